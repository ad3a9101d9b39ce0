/*
 * Prefills three fields from PreferenceUtils. Save validates them, writes them back to
 * preferences, then runs an AsyncTask that posts them with the inherited user_id through
 * edit_profile and toasts the first string of the parsed reply. The firstName, email and phone
 * fields carry the values from the click handler to the background task, so they must be set
 * before execute().
 */
package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.utils.PreferenceUtils;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * Personal info: first name, email and phone, kept in PreferenceUtils and sent to the server's
 * profile of the user.
 */
public class MeAndMysergery extends BaseActivity {

	EditText mFirstName, mEmail, mPhone;
	String firstName, email, phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Base.addView(getLayoutInflater().inflate(R.layout.me_and_mysurgery, null));
		mFirstName = (EditText) ll_Base.findViewById(R.id.me_fname);
		mEmail = (EditText) ll_Base.findViewById(R.id.me_email);
		mPhone = (EditText) ll_Base.findViewById(R.id.me_phone);
		mFirstName.setText(PreferenceUtils.getUserName(this));
		mEmail.setText(PreferenceUtils.getUserEmail(this));
		mPhone.setText(PreferenceUtils.getUserPhone(this));

		findViewById(R.id.me_save).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				firstName = mFirstName.getText().toString();
				email = mEmail.getText().toString();
				phone = mPhone.getText().toString();
				// The same placeholders BaseActivity's seminar prompt treats as missing.
				if (missing(firstName, "FirstName") || missing(email, "email@mailinator.com")
						|| missing(phone, "000-000-0000")) {
					Toast.makeText(MeAndMysergery.this, "Please enter your First Name, Email and Phone Number",
							Toast.LENGTH_LONG).show();
					return;
				}
				// Preferences are written before the request, so they keep the new values even if
				// the post fails.
				PreferenceUtils.setUserName(MeAndMysergery.this, firstName);
				PreferenceUtils.setUserEmail(MeAndMysergery.this, email);
				PreferenceUtils.setUserPhone(MeAndMysergery.this, phone);
				new YourAsyncTaskEditProfile().execute();
			}
		});
	}

	/**
	 * True for an empty string or the placeholder in any case, so "firstname" counts as missing.
	 * The text is compared untrimmed.
	 */
	static boolean missing(String value, String placeholder) {
		return value.equals("") || value.equalsIgnoreCase(placeholder);
	}

	class YourAsyncTaskEditProfile extends AsyncTask<Void, Void, Void> {

		private ProgressDialog _ProgressDialog;
		ArrayList<String[]> GetResponceArray = new ArrayList<String[]>();

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(MeAndMysergery.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				// The other edit_profile parameters are passed as empty strings.
				String GetResponceForParse = commonPost.edit_profile(user_id, firstName, "", email, "", "", "", "",
						phone, "", "");
				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				GetResponceArray = commonMethodPars.getEditProfileModelParse(GetResponceForParse);
			} catch (Exception e) {
				GetResponceArray = new ArrayList<String[]>();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Shows element 0 of the first parsed row.
			if (GetResponceArray.size() != 0) {
				Toast.makeText(MeAndMysergery.this, GetResponceArray.get(0)[0], Toast.LENGTH_LONG).show();
			}
			_ProgressDialog.dismiss();
		}
	}
}
