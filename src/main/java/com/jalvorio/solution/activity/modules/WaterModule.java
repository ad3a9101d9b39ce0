/*
 * Lists the twelve cup slots for the day that NT_Constants.S_F_F_currentDateCounter selects.
 * Tapping a slot flips it, then saves and uploads the whole day. onCreateView loads the stored
 * record into mCups through getCups. The CupAdapter, the click listener and saveCups all read and
 * write that one array. saveCups writes every slot to the database and then starts
 * YourAsyncTaskWater to post the number of cups taken.
 */
package com.jalvorio.solution.activity.modules;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldalor.controller.PostMethodInterface;
import com.aldalor.database.DatabaseHandler;
import com.aldalor.model.NT_WaterBean;
import com.aldalor.utils.AldaLorUtils;
import com.barriapp.android.service.AppConstants;
import com.barriapp.android.service.CommonPostMethodBarriapp;
import com.dorvilin.aldalor.activity.R;

/**
 * The day's twelve 8 oz cups. A tap marks or clears one; the day is then saved and posted.
 */
public class WaterModule extends Fragment {
	private DatabaseHandler mDataHandler;
	private String mCurrentDate;
	private String[] mCups;
	private BaseAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.bari_list_layout, container, false);
		// Index 0 is only used in the title; index 1 is the key for the database record and for
		// the upload.
		String[] str = AldaLorUtils.getCurrentDate(NT_Constants.S_F_F_currentDateCounter);
		mCurrentDate = str[1];
		mDataHandler = DatabaseHandler.getDataBaseHandler(getActivity());
		// This must run before the adapter is attached, because getCount reads mCups.length.
		mCups = getCups(mDataHandler.getWaterObj(mCurrentDate));

		((TextView) rootView.findViewById(R.id.bari_list_txtTitle)).setText("Water - " + str[0]);
		ListView listViewData = (ListView) rootView.findViewById(R.id.bari_list_listView);
		mAdapter = new CupAdapter();
		listViewData.setAdapter(mAdapter);
		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Any value other than "1" becomes "1", so a slot that was never set counts as a
				// first tap.
				mCups[position] = "1".equals(mCups[position]) ? "0" : "1";
				mAdapter.notifyDataSetChanged();
				// Every tap saves and posts, so each tap starts its own upload and progress
				// dialog.
				saveCups();
			}
		});
		return rootView;
	}

	/**
	 * Builds a new bean holding all twelve slots, so the stored record matches mCups exactly.
	 */
	private void saveCups() {
		NT_WaterBean waterObj = new NT_WaterBean();
		waterObj.setKEY_DATE(mCurrentDate);
		waterObj.setKEY_w0(mCups[0]);
		waterObj.setKEY_w1(mCups[1]);
		waterObj.setKEY_w2(mCups[2]);
		waterObj.setKEY_w3(mCups[3]);
		waterObj.setKEY_w4(mCups[4]);
		waterObj.setKEY_w5(mCups[5]);
		waterObj.setKEY_w6(mCups[6]);
		waterObj.setKEY_w7(mCups[7]);
		waterObj.setKEY_w8(mCups[8]);
		waterObj.setKEY_w9(mCups[9]);
		waterObj.setKEY_w10(mCups[10]);
		waterObj.setKEY_w11(mCups[11]);
		mDataHandler.saveWaterObj(waterObj);
		// The body is "date=<key>&cups=<n>". For example, three slots set to "1" post cups=3.
		new YourAsyncTaskWater().execute("date=" + mCurrentDate + "&cups=" + countCups(mCups));
	}

	/** The twelve cup slots of a day's record ("1" = taken); a day without one has none taken. */
	static String[] getCups(NT_WaterBean w) {
		// A day with no record is treated as an empty bean, so every slot comes from its defaults.
		if (w == null) {
			w = new NT_WaterBean();
		}
		return new String[] { w.getKEY_w0(), w.getKEY_w1(), w.getKEY_w2(), w.getKEY_w3(),
				w.getKEY_w4(), w.getKEY_w5(), w.getKEY_w6(), w.getKEY_w7(), w.getKEY_w8(),
				w.getKEY_w9(), w.getKEY_w10(), w.getKEY_w11() };
	}

	/**
	 * Only an exact "1" is counted. For example, {"1","0",null,"1"} gives 2.
	 */
	static int countCups(String[] cups) {
		int count = 0;
		for (String cup : cups) {
			if ("1".equals(cup)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Each item is just its position. Its label is built from mCups at that position.
	 */
	private class CupAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mCups.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, so the label always reflects the current mCups
			// after notifyDataSetChanged.
			View rowView = getActivity().getLayoutInflater().inflate(R.layout.bari_row, parent, false);
			((TextView) rowView.findViewById(R.id.bari_row_text)).setText("Cup " + (position + 1)
					+ " (8 oz)" + ("1".equals(mCups[position]) ? " - taken" : ""));
			return rowView;
		}
	}

	/**
	 * Shows a progress dialog on the main thread, uploads in the background, and closes the dialog
	 * once the upload returns.
	 */
	class YourAsyncTaskWater extends AsyncTask<String, Void, Void> {
		ProgressDialog _ProgressDialog;

		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(getActivity(), "", "Loading", true);
		}

		protected Void doInBackground(String... url) {
			PostMethodInterface commonPost = new CommonPostMethodBarriapp();
			// url[0] is the whole body built in saveCups, sent with AppConstants.USER_ID.
			commonPost.nut_WaterUpload(AppConstants.USER_ID, url[0]);
			return null;
		}

		protected void onPostExecute(Void result) {
			_ProgressDialog.dismiss();
		}
	}
}
