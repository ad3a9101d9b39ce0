/*
 * Save sends the trimmed weight, the untrimmed note and the inherited user_id through weigh_me in
 * an AsyncTask. The parsed reply replaces GetResponceArray, which a new adapter renders in
 * onPostExecute. The list fills only after a save, because onCreate starts no request.
 */
package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * Records a weight and note on the server and lists the user's weigh-ins it sends back.
 */
public class WeighMe extends BaseActivity {

	LinearLayout weighllContent;
	LinearLayout weighlldesign;
	EditText weigh_me_weight, weigh_me_note;
	ListView weigh_me_list;
	/**
	 * Each entry is [date, weight, note], newest first.
	 */
	ArrayList<String[]> GetResponceArray = new ArrayList<String[]>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		weighllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		weighlldesign = (LinearLayout) getLayoutInflater().inflate(R.layout.weigh_me, null);
		weighllContent.addView(weighlldesign);

		// Looked up on the activity rather than on weighlldesign; this works because the inflated
		// layout was already added to the base layout.
		weigh_me_weight = (EditText) findViewById(R.id.weigh_me_weight);
		weigh_me_note = (EditText) findViewById(R.id.weigh_me_note);
		weigh_me_list = (ListView) findViewById(R.id.weigh_me_list);

		findViewById(R.id.weigh_me_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String weight = weigh_me_weight.getText().toString().trim();
				// Only emptiness is checked. The weight is sent as text and never parsed, so
				// whatever was typed goes out.
				if (weight.length() == 0) {
					Toast.makeText(WeighMe.this, "Please enter your weight", Toast.LENGTH_SHORT).show();
					return;
				}
				// The weight and note arrive as values[0] and values[1] in doInBackground.
				new YourAsyncTaskWeighMe().execute(weight, weigh_me_note.getText().toString());
			}
		});
	}

	public class WeighMeAdapter extends BaseAdapter {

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
			View rowView = getLayoutInflater().inflate(R.layout.bari_row, parent, false);
			String[] row = GetResponceArray.get(position);
			((TextView) rowView.findViewById(R.id.bari_row_text)).setText(row[0] + "  " + row[1] + "\n" + row[2]);
			return rowView;
		}
	}

	class YourAsyncTaskWeighMe extends AsyncTask<String, Void, Void> {

		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(WeighMe.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(String... values) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				// The same call sends the new weigh-in and returns the list that is parsed; the
				// arguments go in the order weight, note, user id.
				GetResponceArray = commonMethodPars.getWeighMeModelParse(commonPost.weigh_me(values[0], values[1],
						user_id));
			} catch (Exception e) {
				// A failed request or parse empties the list, so the earlier rows disappear.
				GetResponceArray = new ArrayList<String[]>();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A new adapter is created so that the ListView reads the replaced list.
			weigh_me_list.setAdapter(new WeighMeAdapter());
			_ProgressDialog.dismiss();
		}
	}
}
