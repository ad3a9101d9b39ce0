/*
 * Shows the saved bariatric name and image at once, then fetches the clinic's contacts in the
 * background. The contacts are joined into one text block under that heading. It reuses the
 * `pre_op_diet` layout and its about-us view ids.
 */
package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldalor.constants.AldaLorConstants;
import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.model.Contact_John_Bean;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * The clinic's contact details under the bariatric name and image the dashboard saved.
 */
public class ContactDoctorActivity extends BaseActivity {

	LinearLayout contactllContent;
	LinearLayout contactlldesign;
	TextView about_us_titletxt, about_us_destxt;
	ImageView aboutus_page_imageView;
	ImageLoader imageloader;
	ArrayList<Contact_John_Bean> contactArray = new ArrayList<Contact_John_Bean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contactllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		contactlldesign = (LinearLayout) getLayoutInflater().inflate(R.layout.pre_op_diet, null);
		contactllContent.addView(contactlldesign);

		about_us_titletxt = (TextView) contactllContent.findViewById(R.id.about_us_titletxt);
		about_us_destxt = (TextView) contactllContent.findViewById(R.id.about_us_destxt);
		aboutus_page_imageView = (ImageView) contactllContent.findViewById(R.id.aboutus_page_imageView);

		SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// If "bariatric_name" was never saved, the title reads just "Contact ".
		about_us_titletxt.setText("Contact " + myPrefs.getString("bariatric_name", ""));

		// If "bari_image" was never saved, the address is the base URL alone.
		String image = AldaLorConstants.Bariatric_Image_URL + myPrefs.getString("bari_image", "");
		aboutus_page_imageView.setTag(image);
		imageloader = new ImageLoader(getApplicationContext());
		imageloader.displayImage(image, this, aboutus_page_imageView);

		// The network fetch starts only after the saved title and image are already on screen.
		new YourAsyncTaskContact().execute();
	}

	class YourAsyncTaskContact extends AsyncTask<Void, Void, Void> {

		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(ContactDoctorActivity.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				contactArray = commonMethodPars.getContactJohnModelParse(commonPost.contact_john(clinic_id));
			} catch (Exception e) {
				// Any failure leaves an empty list, so the description becomes empty text.
				contactArray = new ArrayList<Contact_John_Bean>();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			String details = "";
			for (Contact_John_Bean contact : contactArray) {
				// Each contact adds five lines and a blank separator line. Two contacts give ten
				// text lines with a blank line after each block.
				details += contact.getName() + "\n" + contact.getAddress() + "\n" + contact.getPhone() + "\n"
						+ contact.getEmail() + "\n" + contact.getWebsite() + "\n\n";
			}
			about_us_destxt.setText(details);
			_ProgressDialog.dismiss();
		}
	}
}
