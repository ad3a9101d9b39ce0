/*
 * Inflates a list into BaseActivity's base layout, then fetches the recipes for the inherited
 * clinic_id in an AsyncTask. The parsed rows go into GetResponceArray, which both the adapter and
 * the click handler index by position. The adapter is attached only in onPostExecute, so taps can
 * reach only rows that exist once loading has finished.
 */
package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

/**
 * The clinic's recipes; a tapped row opens its details.
 */
public class RecipesPage extends BaseActivity {

	LinearLayout recipesllContent;
	RelativeLayout recipeslldesign;
	ListView recipes_list;
	/**
	 * Each entry is [name, recipe, picture].
	 */
	ArrayList<String[]> GetResponceArray = new ArrayList<String[]>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		recipesllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		recipeslldesign = (RelativeLayout) getLayoutInflater().inflate(R.layout.pre_of_diet_newlist, null);
		recipesllContent.addView(recipeslldesign);

		recipes_list = (ListView) recipesllContent.findViewById(R.id.pre_of_diet_listview);
		recipes_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent i = new Intent(RecipesPage.this, PreOpDietDetails.class);
				Bundle recipeDetailsExtras = new Bundle();
				// arg2 is the tapped row's position; it indexes the same list the adapter shows
				// and supplies the three extras that PreOpDietDetails receives.
				recipeDetailsExtras.putString("name", GetResponceArray.get(arg2)[0]);
				recipeDetailsExtras.putString("recipe", GetResponceArray.get(arg2)[1]);
				recipeDetailsExtras.putString("picture", GetResponceArray.get(arg2)[2]);
				i.putExtras(recipeDetailsExtras);
				startActivity(i);
				FlurryAgent.logEvent("Recipe Detail Information");
			}
		});

		// Started last, after the click listener is in place.
		new YourAsyncTaskReceips().execute();
	}

	public class RecipesAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return GetResponceArray.size();
		}

		@Override
		public Object getItem(int position) {
			return GetResponceArray.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on each call and convertView is not reused. Only element 0,
			// the name, is shown.
			View rowView = getLayoutInflater().inflate(R.layout.row_recipeslist, parent, false);
			((TextView) rowView.findViewById(R.id.row_text_recipes)).setText(GetResponceArray.get(position)[0]);
			return rowView;
		}
	}

	class YourAsyncTaskReceips extends AsyncTask<Void, Void, Void> {

		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(RecipesPage.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				// Reassigns the field on the background thread; the UI reads it only after
				// onPostExecute sets the adapter.
				GetResponceArray = commonMethodPars.getReceipsModelParse(commonPost.receips(clinic_id));
			} catch (Exception e) {
				// On any failure the list is empty and the screen shows no rows.
				GetResponceArray = new ArrayList<String[]>();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A new adapter is created so that the ListView reads the replaced list.
			recipes_list.setAdapter(new RecipesAdapter());
			_ProgressDialog.dismiss();
		}
	}
}
