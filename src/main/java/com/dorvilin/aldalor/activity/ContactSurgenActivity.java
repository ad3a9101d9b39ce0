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
import com.aldalor.model.Surgeons_Bean;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * The clinic's surgeons with their photos.
 */
public class ContactSurgenActivity extends BaseActivity {

	LinearLayout surgeonllContent;
	LinearLayout surgeonlldesign;
	ListView surgeon_list;
	ImageLoader imageloader;
	ArrayList<Surgeons_Bean> surgeonArray = new ArrayList<Surgeons_Bean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		surgeonllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		surgeonlldesign = (LinearLayout) getLayoutInflater().inflate(R.layout.bari_list_layout, null);
		surgeonllContent.addView(surgeonlldesign);

		((TextView) surgeonllContent.findViewById(R.id.bari_list_txtTitle)).setText("Our Providers");
		surgeon_list = (ListView) surgeonllContent.findViewById(R.id.bari_list_listView);
		imageloader = new ImageLoader(getApplicationContext());

		new YourAsyncTaskSurgeons().execute();
	}

	public class SurgeonAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return surgeonArray.size();
		}

		@Override
		public Object getItem(int position) {
			return surgeonArray.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = getLayoutInflater().inflate(R.layout.row_photo, parent, false);
			Surgeons_Bean surgeon = surgeonArray.get(position);

			((TextView) rowView.findViewById(R.id.row_photo_text)).setText(surgeon.getName() + "\n"
					+ surgeon.getDesignation() + "\n" + surgeon.getDescription());

			ImageView photo = (ImageView) rowView.findViewById(R.id.row_photo_image);
			photo.setTag(AldaLorConstants.Surgeons_Image_URL + surgeon.getImage());
			imageloader.displayImage(AldaLorConstants.Surgeons_Image_URL + surgeon.getImage(),
					ContactSurgenActivity.this, photo);
			return rowView;
		}
	}

	class YourAsyncTaskSurgeons extends AsyncTask<Void, Void, Void> {

		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(ContactSurgenActivity.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				surgeonArray = commonMethodPars.getSurgeonsModelParse(commonPost.surgeons(clinic_id));
			} catch (Exception e) {
				surgeonArray = new ArrayList<Surgeons_Bean>();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			surgeon_list.setAdapter(new SurgeonAdapter());
			_ProgressDialog.dismiss();
		}
	}
}
