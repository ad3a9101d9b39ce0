package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.model.Calendar_Bean;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * The clinic's calendar events.
 */
public class CalenderPage extends BaseActivity {

	LinearLayout calendarllContent;
	LinearLayout calendarlldesign;
	ListView calendar_list;
	String device_id = "";
	ArrayList<Calendar_Bean> calendarArray = new ArrayList<Calendar_Bean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		calendarllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		calendarlldesign = (LinearLayout) getLayoutInflater().inflate(R.layout.bari_list_layout, null);
		calendarllContent.addView(calendarlldesign);

		((TextView) calendarllContent.findViewById(R.id.bari_list_txtTitle)).setText("Calendar");
		calendar_list = (ListView) calendarllContent.findViewById(R.id.bari_list_listView);
		device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		new YourAsyncTaskCalendar().execute();
	}

	public class CalendarAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return calendarArray.size();
		}

		@Override
		public Object getItem(int position) {
			return calendarArray.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = getLayoutInflater().inflate(R.layout.bari_row, parent, false);
			Calendar_Bean event = calendarArray.get(position);
			((TextView) rowView.findViewById(R.id.bari_row_text)).setText(event.getTitle() + "\n" + event.getDate()
					+ " " + event.getTime() + "\n" + event.getDescription());
			return rowView;
		}
	}

	class YourAsyncTaskCalendar extends AsyncTask<Void, Void, Void> {

		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(CalenderPage.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				calendarArray = commonMethodPars.getCalendarModelParse(commonPost.calendar(clinic_id, device_id));
			} catch (Exception e) {
				calendarArray = new ArrayList<Calendar_Bean>();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			calendar_list.setAdapter(new CalendarAdapter());
			_ProgressDialog.dismiss();
		}
	}
}
