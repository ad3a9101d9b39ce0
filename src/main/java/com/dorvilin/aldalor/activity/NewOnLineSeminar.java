/*
 * Offers two actions for an online seminar, each run as an AsyncTask that posts to the server in
 * doInBackground and reads the reply in onPostExecute on the UI thread. Requesting a password
 * sends the fixed clinic_id with the user_id stored in default preferences, and watching sends
 * clinic_id with the menu_id from the launching intent. Both tasks write the raw reply into the
 * shared GetResponceForParse field, so a failed call leaves whatever that field held before. A
 * watch reply either opens FaqPage with a url or is parsed for an embed src and height and opens
 * OnLineSeminar.
 */
package com.dorvilin.aldalor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aldalor.controller.PostMethodInterface;
import com.barriapp.android.service.CommonPostMethodBarriapp;

import org.json.JSONObject;

public class NewOnLineSeminar extends BaseActivity {
	LinearLayout llyout;

	LinearLayout onLineSeminarinflate, onLineSeminarBasell;
	Button mRequestPasswordBtn, mWatchSeminarBtn;

	String GetResponceForParse = "";
	String clinic_id = "35";
	String user_id = "";
	String menu_id = "";

	AlertDialog.Builder alertbox;

	LinearLayout base_LY_top;

	static boolean flagNewOnLSe = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		onLineSeminarBasell = (LinearLayout) findViewById(R.id.baseLinearLayout);

		onLineSeminarinflate = (LinearLayout) getLayoutInflater().inflate(
				R.layout.online_seminarnew, null);
		
		onLineSeminarBasell.addView(onLineSeminarinflate);

		mRequestPasswordBtn = (Button) onLineSeminarBasell
				.findViewById(R.id.online_request_password_button);
		mWatchSeminarBtn = (Button) onLineSeminarBasell
				.findViewById(R.id.online_watch_seminar_button);

		alertbox = new AlertDialog.Builder(this);

		// Falls back to "nothing" when no user_id has been saved, and that value is then sent to
		// the server as it is.
		user_id = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("user_id", "nothing");

		// The launching intent must carry extras: getExtras() returns null otherwise, and the next
		// line throws.
		Bundle bundle = getIntent().getExtras();
		menu_id = bundle.getString("menu_id");

		mRequestPasswordBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new YourAsyncTaskOnLineSeminar().execute();
			}
		});

		mWatchSeminarBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new YourAsyncTaskOnLineSeminarForWatching().execute();
			}
		});
	}

	class YourAsyncTaskOnLineSeminar extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				GetResponceForParse = commonPost.requestPassword(clinic_id,
						user_id);

				Log.d("GetResponceForParse------------------------------------",
						GetResponceForParse);

			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// An empty or unparsable reply makes the JSONObject constructor throw, and the catch
			// then shows nothing at all.
			try {

				JSONObject json_response;
				json_response = new JSONObject(GetResponceForParse);
				String response = json_response.getString("response");

				// The dialog appears only when the reply matches this exact text, and any other
				// reply is dropped without feedback. Pressing OK closes this screen.
				if (response
						.equals("We have received your request and will email you with a password to our seminar shortly")) {
					alertbox.setMessage("We have received your request and will email you with a password to our seminar shortly");
					alertbox.setNegativeButton("OK",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									finish();
								}
							});
					alertbox.show();
				}

			} catch (Exception e) {
			}
		}
	}

	class YourAsyncTaskOnLineSeminarForWatching extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				GetResponceForParse = commonPost.supportGroup(clinic_id, menu_id);

				Log.d("GetResponceForParse------------------------------------",
						GetResponceForParse);

			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try {

				JSONObject jsonobObject = new JSONObject(GetResponceForParse);

				JSONObject myjson1 = jsonobObject.getJSONObject("response");

				String is_url = myjson1.getString("is_url");

				// An is_url of "1" means the reply carries a plain url to open in FaqPage. Any
				// other value means content holds embed markup.
				if (is_url.equals("1")) {

					flagNewOnLSe = true;

					String url = myjson1.getString("url");

					Intent i1 = new Intent(NewOnLineSeminar.this, FaqPage.class);

					Bundle bundle = new Bundle();
					bundle.putString("url", url);
					bundle.putString("fbb", "hello");
					i1.putExtras(bundle);

					startActivity(i1);
				} else {
					Intent i = new Intent(NewOnLineSeminar.this,
							OnLineSeminar.class);
					String content = myjson1.getString("content");

					// Pull the src and height attribute values out of the embed markup
					String[] srcSplit = content.split("src=");

					// Throws if content has no src=, and the catch below then opens OnLineSeminar
					// without extras.
					String url = srcSplit[1];

					String heightSplit[] = url.split("height");

					String srcValue = heightSplit[0];
					String heightAttr[] = heightSplit[1].split("=");

					// Example: for content <embed src="v.swf" height="300" width="400">,
					// srcSplit[1] is "v.swf" height="300" width="400">. heightSplit[0] is "v.swf"
					// plus a space, so src drops the leading quote and the trailing quote and
					// space, giving v.swf. heightAttr[1] is "300" width, so heightWords[0] is
					// "300", and video_url becomes v.swf height=300.
					String src = srcValue.substring(1,
							srcValue.length() - 2);

					String heightWords[] = heightAttr[1].split(" ");

					String video_url = src
							+ " height="
							+ heightWords[0].substring(1,
									heightWords[0].length() - 1);

					Bundle bundle = new Bundle();

					bundle.putString("OnLineSeminarurl", video_url);
					bundle.putString("content", content);

					i.putExtras(bundle);

					startActivity(i);

				}

			} catch (Exception e) {
				// Any failure in the watch flow, such as a missing key or markup that does not
				// split as expected, still opens the player screen, only with no extras.
				Intent i = new Intent(NewOnLineSeminar.this, OnLineSeminar.class);

				startActivity(i);

			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("test=====================================================",
				"test");
		// Clears the static flag OnLineSeminar keeps whenever this screen comes back to the front.
		if (OnLineSeminar.floagOnlineSem) {
			OnLineSeminar.floagOnlineSem = false;

		}

	}

}
