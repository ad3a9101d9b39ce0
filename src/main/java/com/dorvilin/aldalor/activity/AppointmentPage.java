/*
 * Collects five text fields and refuses to send while any is blank. It then posts them off the UI
 * thread as an appointment and shows the first string of the parsed reply in a dialog. The
 * background task hands its result to `onPostExecute` through `GetResponceArray`.
 */
package com.dorvilin.aldalor.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * Sends an appointment request (title, message, from, to, place) and shows the server's reply.
 */
public class AppointmentPage extends BaseActivity {

	LinearLayout appointmentllContent;
	LinearLayout appointmentlldesign;
	EditText[] fields;
	/**
	 * Written by the background task and read in `onPostExecute`; each row is a `String[]` from
	 * the parser.
	 */
	ArrayList<String[]> GetResponceArray = new ArrayList<String[]>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appointmentllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		appointmentlldesign = (LinearLayout) getLayoutInflater().inflate(R.layout.appointment_page, null);
		appointmentllContent.addView(appointmentlldesign);

		// The order matters: values[0..4] become title, message, from, to and place in the
		// appointment call.
		fields = new EditText[] { (EditText) findViewById(R.id.appointment_title),
				(EditText) findViewById(R.id.appointment_message), (EditText) findViewById(R.id.appointment_from),
				(EditText) findViewById(R.id.appointment_to), (EditText) findViewById(R.id.appointment_place) };

		findViewById(R.id.appointment_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] values = new String[fields.length];
				for (int i = 0; i < fields.length; i++) {
					// Input is trimmed, so a field holding only spaces counts as empty.
					values[i] = fields[i].getText().toString().trim();
					// The first empty field shows a toast and stops the click; nothing is sent.
					if (values[i].length() == 0) {
						Toast.makeText(AppointmentPage.this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				// The five values arrive in `doInBackground` as its varargs array.
				new YourAsyncTaskAppointment().execute(values);
			}
		});
	}

	class YourAsyncTaskAppointment extends AsyncTask<String, Void, Void> {

		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(AppointmentPage.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(String... values) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				// Status is always "1". `user_id` is not declared in this class and comes from the
				// base activity.
				GetResponceArray = commonMethodPars.getAppointmentModelParse(commonPost.appointment("1", values[0],
						values[1], values[2], values[3], values[4], user_id));
			} catch (Exception e) {
				// Any failure, such as the parser failing on a null reply, leaves an empty list,
				// so no dialog appears.
				GetResponceArray = new ArrayList<String[]>();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			_ProgressDialog.dismiss();
			// With an empty list nothing is shown; otherwise only the first string of the first
			// row is displayed.
			if (GetResponceArray.size() != 0) {
				new AlertDialog.Builder(AppointmentPage.this).setMessage(GetResponceArray.get(0)[0])
						.setPositiveButton("Ok", null).show();
			}
		}
	}
}
