package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldalor.constants.AldaLorConstants;
import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.model.Ditician_Bean;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * The clinic's dietitians with their photos and how to reach them.
 */
public class AskForDitician extends BaseActivity {

	LinearLayout diticianllContent;
	LinearLayout diticianlldesign;
	ListView ditician_list;
	ImageLoader imageloader;
	ArrayList<Ditician_Bean> diticianArray = new ArrayList<Ditician_Bean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		diticianllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		diticianlldesign = (LinearLayout) getLayoutInflater().inflate(R.layout.bari_list_layout, null);
		diticianllContent.addView(diticianlldesign);

		((TextView) diticianllContent.findViewById(R.id.bari_list_txtTitle)).setText("Ask Our Dietitian");
		ditician_list = (ListView) diticianllContent.findViewById(R.id.bari_list_listView);
		imageloader = new ImageLoader(getApplicationContext());

		new YourAsyncTaskDitician().execute();
	}

	public class DiticianAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return diticianArray.size();
		}

		@Override
		public Object getItem(int position) {
			return diticianArray.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = getLayoutInflater().inflate(R.layout.row_photo, parent, false);
			Ditician_Bean ditician = diticianArray.get(position);

			((TextView) rowView.findViewById(R.id.row_photo_text)).setText(ditician.getName() + "\n"
					+ ditician.getEmail() + "\n" + ditician.getPhone() + "\n" + ditician.getDescription());

			ImageView photo = (ImageView) rowView.findViewById(R.id.row_photo_image);
			photo.setTag(AldaLorConstants.Ditician_Image_URL + ditician.getImage());
			imageloader.displayImage(AldaLorConstants.Ditician_Image_URL + ditician.getImage(), AskForDitician.this,
					photo);
			return rowView;
		}
	}

	class YourAsyncTaskDitician extends AsyncTask<Void, Void, Void> {

		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(AskForDitician.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				diticianArray = commonMethodPars.getDiticianModelParse(commonPost.ditician(clinic_id));
			} catch (Exception e) {
				diticianArray = new ArrayList<Ditician_Bean>();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			ditician_list.setAdapter(new DiticianAdapter());
			_ProgressDialog.dismiss();
		}
	}
}
