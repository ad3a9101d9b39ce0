/*
 * Lists items fetched from the server and opens PreOpDietDetails for the one tapped. onCreate
 * starts YourAsyncTaskPreOpDiet, which shows a Loading dialog, posts the fixed clinic_id and
 * parses the reply into GetResponceArray. That list holds String arrays with name, recipe and
 * picture at indexes 0, 1 and 2. Back on the UI thread the task builds PreOfDietAdapter, which
 * copies the names into nameList for the rows. The click handler reads the tapped row's three
 * strings back from GetResponceArray.
 */
package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

public class PreOpDietNewList extends BaseActivity {

	LinearLayout recipesllContent;

	RelativeLayout recipeslldesign;

	String name = "";
	String clinic_id = "35";
	String GetResponceForParse;
	String recipe = "";
	String picture = "";

	ListView check_list;
	/**
	 * Starts empty so that onPostExecute can test its size even when fetching or parsing fails
	 * before the list is replaced.
	 */
	ArrayList<String[]> GetResponceArray;

	/**
	 * Row titles, filled by the PreOfDietAdapter constructor from index 0 of each entry.
	 */
	String[] nameList = null;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		recipesllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);

		recipeslldesign = (RelativeLayout) getLayoutInflater().inflate(R.layout.pre_of_diet_newlist, null);

		recipesllContent.addView(recipeslldesign);

		
		base_layout_back_imageview = (ImageView) findViewById(R.id.base_layout_back_imageview);

		

		GetResponceArray = new ArrayList<String[]>();

		new YourAsyncTaskPreOpDiet().execute();

		// Assigned after execute() but still in time: onPostExecute runs on the UI thread only
		// after onCreate returns, so check_list is set before the adapter is attached.
		check_list = (ListView) recipesllContent.findViewById(R.id.pre_of_diet_listview);

		
		
		check_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// arg2 is the tapped position. It matches the index in GetResponceArray because the
			// adapter lists entries in that order.
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				for (int i = 0; i < 3; i++) {
					name = GetResponceArray.get(arg2)[0].toString();

					recipe = GetResponceArray.get(arg2)[1].toString();
					picture = GetResponceArray.get(arg2)[2].toString();
				}

				Intent i = new Intent(PreOpDietNewList.this, PreOpDietDetails.class);

				Bundle recipeDetailsExtras = new Bundle();
				recipeDetailsExtras.putString("name", name);

				recipeDetailsExtras.putString("recipe", recipe);
				recipeDetailsExtras.putString("picture", picture);

				i.putExtras(recipeDetailsExtras);

				startActivity(i);

				// Records an analytics event with Flurry after the detail screen is started.
				FlurryAgent.logEvent("Pre - Op Diet Detail Information");

			}

		});

	}

	public class PreOfDietAdapter extends BaseAdapter {

		Context ctx;
		String name = "";
		String recipe = "";
		String picture = "";

		/**
		 * Takes a snapshot of the names at construction, so a new adapter must be made if
		 * GetResponceArray changes.
		 */
		public PreOfDietAdapter(Context context) {

			ctx = context;

			nameList = new String[GetResponceArray.size()];

			for (int i = 0; i < GetResponceArray.size(); i++) {
				nameList[i] = GetResponceArray.get(i)[0];

			}

		}

		@Override
		public int getCount() {

			return GetResponceArray.size();
		}

		@Override
		public Object getItem(int arg0) {

			// Returns the position itself, not the entry.
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {

			return arg0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {

			// Inflates a new row_recipeslist row on each call and sets its text from nameList at
			// that position.
			LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.row_recipeslist, arg2, false);

			TextView row_text_recipes = (TextView) rowView.findViewById(R.id.row_text_recipes);

			LinearLayout layout = (LinearLayout) rowView.findViewById(R.id.row_receips_LinLL);

			row_text_recipes.setText(nameList[arg0]);

			return rowView;

		}
	}

	class YourAsyncTaskPreOpDiet extends AsyncTask<Void, Void, Void> {

		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(PreOpDietNewList.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				// Network and parse errors are swallowed, and GetResponceArray then keeps its
				// previous value.
				GetResponceForParse = commonPost.preOfDietNewPost(clinic_id);
				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				GetResponceArray = commonMethodPars.getPreOpDietModelParse(GetResponceForParse);

				Log.d("GetResponceForParse------------------------------------", GetResponceForParse);

			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try {

				// No adapter is set when the list is empty, so the ListView stays blank.
				if (GetResponceArray.size() != 0) {

					check_list.setAdapter(new PreOfDietAdapter(PreOpDietNewList.this));
				}

			} catch (Exception e) {
			}
			// Dismissed outside the try so that the dialog closes even if building the adapter
			// throws.
			_ProgressDialog.dismiss();

		}

	}

	

}
