package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.model.MyJourney_bean;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * The user's journey entries.
 */
public class MyJourneyScreenFirst extends BaseActivity {

	LinearLayout journeyllContent;
	LinearLayout journeylldesign;
	ListView journey_list;
	ArrayList<MyJourney_bean> journeyArray = new ArrayList<MyJourney_bean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		journeyllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		journeylldesign = (LinearLayout) getLayoutInflater().inflate(R.layout.bari_list_layout, null);
		journeyllContent.addView(journeylldesign);

		((TextView) journeyllContent.findViewById(R.id.bari_list_txtTitle)).setText("My Journey");
		journey_list = (ListView) journeyllContent.findViewById(R.id.bari_list_listView);

		new YourAsyncTaskMyJourney().execute();
	}

	public class JourneyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return journeyArray.size();
		}

		@Override
		public Object getItem(int position) {
			return journeyArray.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = getLayoutInflater().inflate(R.layout.bari_row, parent, false);
			MyJourney_bean entry = journeyArray.get(position);
			((TextView) rowView.findViewById(R.id.bari_row_text)).setText(entry.getTitle() + "\n" + entry.getDate()
					+ "\n" + entry.getDescription());
			return rowView;
		}
	}

	class YourAsyncTaskMyJourney extends AsyncTask<Void, Void, Void> {

		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(MyJourneyScreenFirst.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				journeyArray = commonMethodPars.getMyjourneyModelParse(commonPost.myJourney(user_id));
			} catch (Exception e) {
				journeyArray = new ArrayList<MyJourney_bean>();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			journey_list.setAdapter(new JourneyAdapter());
			_ProgressDialog.dismiss();
		}
	}
}
