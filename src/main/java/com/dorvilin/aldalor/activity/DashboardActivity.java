/*
 * Builds the clinic app's home dashboard and routes each menu choice to its screen. onCreate adds
 * the dashboard layout and starts YourAsyncTaskBariatric, which loads the clinic record, stores it
 * in preferences and in name[0], then starts YourAsyncTaskMainMenu. That task fetches the menu ids
 * and hands them to BaseImageAdapter, which turns each id into an index into the parallel name and
 * mImageIds arrays. A row click matches the row's label text, then either starts an activity or
 * sets menu_id and starts a task that posts supportGroup or DisCharge and branches on the reply's
 * is_url flag. The reply fields are shared by several tasks, and some results sit in static fields
 * so the next screen can reach them. The plus button opens an ArcMenu dialog of nutrition
 * shortcuts.
 */
package com.dorvilin.aldalor.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.model.DischargeBean;
import com.aldalor.model.LocalEventBean;
import com.barriapp.android.service.AppConstants;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;
import com.capricorn.ArcMenu;
import com.flurry.android.FlurryAgent;
import com.jalvorio.solution.activity.nutrition.NutritionTrackerHome;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends BaseActivity {

	/**
	 * Container from the base layout; onCreate inflates the dashboard layout into it.
	 */
	LinearLayout llContent;
	RelativeLayout lldesign;

	LinearLayout base_LY_top;
	ListView listView;

	Button home_weigh_me_btn;
	Button home_my_journey_btn;
	/**
	 * Raw reply shared by the FAQ, weight loss surgery and about-us tasks; public static, so it
	 * stays readable after the task ends.
	 */
	public static String WeightLossGetResponceForParse;
	static ArrayList<String[]> arrayListWeightloss;
	/**
	 * Static flag set to true when the vitamins reply has no url and the list screen is opened.
	 */
	static boolean FlagVitaminsTitle = false;

	/**
	 * Raw vitamins reply, written in the background and parsed in onPostExecute.
	 */
	public static String GetResponceForParseVitamins = "";
	/**
	 * Static list of {question, answer} pairs, rebuilt by YourAsyncTaskFaq before FaqFalse starts
	 * with no extras.
	 */
	static ArrayList<String[]> arrayList;

	/**
	 * GetResponceForParse is overwritten by the main menu, pre-op, seminar, discharge and support
	 * group tasks. When a request throws, the field keeps the previous task's reply, and that
	 * reply is the one parsed.
	 */
	String GetResponceForParse = "", GetResponceForParseBart = "";
	/**
	 * Row 0 of GetResponceArray holds the menu id strings that drive the list. Both lists start
	 * empty so the size checks in onPostExecute have something to test.
	 */
	ArrayList<String[]> GetResponceArray = null, GetResponceArrayBart = null;
	ImageLoader imageloader;

	/**
	 * bariatic_name is taken from the first clinic row. The click handler compares it to name[0]
	 * to spot the contact row.
	 */
	String bariatic_name = "", bariatic_image = "";
	/**
	 * Fixed clinic id sent with every request in this class.
	 */
	String clinic_id = "35";
	/**
	 * user_id comes from preferences, default "nothing". The click handler sets menu_id before it
	 * starts a task that sends it.
	 */
	String user_id = "", menu_id = "";
	/**
	 * Static; the online seminar task resets it to 0 when the reply carries a url.
	 */
	static int onlinsemi = 0;

	public static String menu = "";
	/**
	 * Filled by the main menu task from the local notification reply for the current month.
	 */
	private ArrayList<LocalEventBean> localEventArray;

	LayoutInflater inflator;

	/**
	 * Default shared preferences; the clinic task writes the clinic fields here.
	 */
	SharedPreferences myPrefs1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		llContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		// Inflated with no parent and then added to llContent, so the dashboard sits inside the
		// base activity's layout.
		lldesign = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.dashboard, null);
		llContent.addView(lldesign);

		base_LY_top = (LinearLayout) findViewById(R.id.base_LY_top);
		listView = (ListView) findViewById(R.id.dashboard_LY_Bottom_listView);
		// Looked up through llContent, which works only because the dashboard layout was added to
		// it just above.
		home_weigh_me_btn = (Button) llContent
				.findViewById(R.id.home_weigh_me_btn);

		home_my_journey_btn = (Button) llContent
				.findViewById(R.id.home_my_journey_btn);
		imageloader = new ImageLoader(getApplicationContext());

		GetResponceArray = new ArrayList<String[]>();
		GetResponceArrayBart = new ArrayList<String[]>();
		myPrefs1 = PreferenceManager.getDefaultSharedPreferences(this);

		// Both views are inherited. The back arrow is hidden on the home screen, and the nutrition
		// button opens the arc menu.
		base_layout_back_imageview.setVisibility(View.GONE);
		mHomeNutrition.setVisibility(View.VISIBLE);
		mHomeNutrition.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				plusViewDialog();
			}
		});

		// Starts the loading chain: the clinic data first, then the main menu from that task's
		// onPostExecute.
		new YourAsyncTaskBariatric().execute();

		// Left empty because every row sets its own click listener in getView.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
			}
		});

		arrayListWeightloss = new ArrayList<String[]>();
		// Read after the clinic task has started. This still works because only the main menu task
		// sends user_id, and it begins after the clinic task finishes.
		user_id = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("user_id", "nothing");
		// Copied into a shared constant so code outside this activity can read the user id.
		AppConstants.USER_ID = user_id;
		base_LY_top.setVisibility(View.GONE);

		home_my_journey_btn
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(DashboardActivity.this,
								MyJourneyScreenFirst.class);
						startActivity(i);
						// Logs an analytics event after the journey screen is started.
						FlurryAgent.logEvent("My Journey Information");
					}
				});

		home_weigh_me_btn
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(DashboardActivity.this,
								WeighMe.class);
						startActivity(i);
					}
				});

	}


	/**
	 * Shows a full-screen dialog with a translucent background that offers aerobic or strength
	 * exercise. Each choice starts its activity and then dismisses the dialog.
	 */
	protected void showExercisePoup() {
		final Dialog selectDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar);
		selectDialog.setContentView(R.layout.exercise_dialog);
		selectDialog.setCancelable(true);

		TextView aerobicTextView = (TextView) selectDialog
				.findViewById(R.id.textView_aerobic);
		TextView strengthTextView = (TextView) selectDialog
				.findViewById(R.id.textView_strength);
		ImageView closeImageView = (ImageView) selectDialog
				.findViewById(R.id.imageView_close);

		selectDialog.setTitle(null);
		selectDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#AA000000")));
		closeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectDialog.dismiss();
			}
		});

		aerobicTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DashboardActivity.this,
						ExerciseActivity.class);
				startActivity(intent);
				selectDialog.dismiss();
			}
		});

		strengthTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DashboardActivity.this,
						StrengthActivity.class);
				startActivity(intent);
				selectDialog.dismiss();
			}
		});
		
		selectDialog.show();
	}

	/**
	 * Holds one row's views. getView creates a new holder for every row, so nothing in it is
	 * reused.
	 */
	public class ViewHolder {
		TextView textView;
		ImageView imageView;
		LinearLayout dashboard_listitem_LY_top;

	}

	/**
	 * Loads the menu ids and this month's local events, then fills the list.
	 */
	class YourAsyncTaskMainMenu extends AsyncTask<Void, Void, Void> {
		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				// Posts the clinic and user ids. The reply is parsed into GetResponceArray, whose
				// row 0 lists the menu ids.
				GetResponceForParse = commonPost.mainMenu(clinic_id, user_id);

				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				GetResponceArray = commonMethodPars
						.getMainmenuModelParse(GetResponceForParse);

				
				Calendar now = Calendar.getInstance();
				int year = now.get(Calendar.YEAR);
				// Calendar.MONTH counts from zero, hence the +1 below. A month value of 2 gives a
				// period of "3-" followed by the year.
				int month = now.get(Calendar.MONTH);

				String localNotificationResponse = commonPost
						.localNotification(clinic_id, (month + 1) + "-" + year);

				localEventArray = commonMethodPars
						.getLocalNotificationParse(DashboardActivity.this,
								localNotificationResponse);
				
				Log.d("GetResponceForParse------------------------------------",
						GetResponceForParse);
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// The adapter is set only when rows exist, so an empty reply leaves the list
				// blank. An exception here is swallowed, and the dialog is still dismissed.
				if (GetResponceArray.size() != 0) {
					listView.setAdapter(new BaseImageAdapter(
							DashboardActivity.this));

				}
			} catch (Exception e) {
			}
			_ProgressDialog.dismiss();

		}

	}

	/**
	 * Loads the clinic record. On a parsed reply it stores the record and then starts the main
	 * menu load.
	 */
	class YourAsyncTaskBariatric extends AsyncTask<Void, Void, Void> {
		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				GetResponceForParseBart = commonPost.bariatric(clinic_id);

				BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
				GetResponceArrayBart = commonMethodPars
						.getBariatricModelParse(GetResponceForParseBart);

				Log.d("GetResponceForParseBart------------------------------------",
						GetResponceForParseBart);

			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Dismissed first, so a failure in the parsing below can't leave the dialog showing.
			_ProgressDialog.dismiss();

			try {

				if (GetResponceArrayBart.size() != 0) {
					// Columns used from the first row: 0 is the name, 2 the image and 3 the clinic
					// name, matching the preference keys written below.
					bariatic_image = GetResponceArrayBart.get(0)[2];
					// Replacing name[0] makes the first menu row read "Contact " plus the clinic
					// name. It also makes that row's label equal bariatic_name, which the click
					// handler checks.
					name[0] = GetResponceArrayBart.get(0)[0].toString();
					bariatic_name = GetResponceArrayBart.get(0)[0].toString();

					SharedPreferences.Editor prefsEditorrr = myPrefs1.edit();
					prefsEditorrr.putString("bariatric_name",
							GetResponceArrayBart.get(0)[0].toString());
					prefsEditorrr.putString("bari_image",
							GetResponceArrayBart.get(0)[2]);
					prefsEditorrr.putString("clinic_name1",
							GetResponceArrayBart.get(0)[3]);
					// commit writes synchronously, so the stored values exist before the main menu
					// task starts.
					prefsEditorrr.commit();

					// Chained here so the menu is drawn only after name[0] holds the clinic name.
					new YourAsyncTaskMainMenu().execute();

				}
			} catch (Exception e) {
				// On an exception the menu still loads, with name[0] unchanged. An empty, non-null
				// clinic list starts neither branch, so the menu never loads.
				new YourAsyncTaskMainMenu().execute();
				
			}

		}

	}

	/**
	 * Loads the vitamins section. It opens a web screen when the reply has a url, and otherwise a
	 * list screen.
	 */
	class YourAsyncTaskVictaminsUrl extends AsyncTask<Void, Void, Void> {
		private ProgressDialog _ProgressDialog;
		JSONObject myjson1;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				GetResponceForParseVitamins = commonPost.supportGroup(clinic_id,
						menu_id);
				Log.d("GetResponceForParse------------------------------------",
						GetResponceForParseVitamins);

			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			_ProgressDialog.dismiss();
			Bundle bundle;
			String url = null;
			try {

				// The reply must have a "response" object; otherwise the catch below finds myjson1
				// null and opens nothing.
				myjson1 = new JSONObject(GetResponceForParseVitamins)
						.getJSONObject("response");
				String url1 = myjson1.getString("is_url");

				// is_url "1" sends the url to VitaminsSupplements under "Victaminsurl".
				if (url1.equals("1")) {

					Intent intent = new Intent(DashboardActivity.this,
							VitaminsSupplements.class);
					bundle = new Bundle();
					url1 = myjson1.getString("url");
					bundle.putString("Victaminsurl", url1);
					bundle.putString("fbb", "hello");
					intent.putExtras(bundle);
					startActivity(intent);

				} else {

					Intent intent = new Intent(DashboardActivity.this,
							VitaminsAndSupplNotUrl.class);
					bundle = new Bundle();
					FlagVitaminsTitle = true;
					// Each pass overwrites the same three bundle keys, so only the last entry
					// reaches the next screen. With three entries, the third one's picture,
					// content and title are sent. An empty array sends none of the keys, and the
					// screen still opens.
					JSONArray jsonArray = myjson1.getJSONArray("VitaminSupplement");
                    for (int i =0; i < jsonArray.length(); i++){
					JSONObject MedicineObject = jsonArray.getJSONObject(i);
					String content = MedicineObject
							.getString("content");
					String title = MedicineObject
							.getString("title");
					String picture = MedicineObject
							.getString("image");

					bundle.putString("picture", picture);
					bundle.putString("content", content);
					bundle.putString("title", title);
				}
					intent.putExtras(bundle);
					startActivity(intent);

				}

			} catch (Exception e) {
				// Any failure after "response" was read, including a missing key in one entry,
				// still opens the URL screen. url stays null when "url" is absent. With no
				// "response" object (a failed request, or no content) nothing opens.
				if (myjson1 == null)
					return;
				try {
					url = myjson1.getString("url");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				Intent intent = new Intent(DashboardActivity.this,
						VitaminsSupplements.class);
				bundle = new Bundle();
				bundle.putString("Victaminsurl", url);
				bundle.putString("fbb", "hello");
				intent.putExtras(bundle);
				startActivity(intent);

			}

		}

	}

	/**
	 * Loads the peri-operative diet section and opens it as a web page or as a single content
	 * screen.
	 */
	class YourAsyncTaskPreOp extends AsyncTask<Void, Void, Void> {
		ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading", true);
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
				JSONObject myjson1 = new JSONObject(GetResponceForParse)
						.getJSONObject("response");
				String url = myjson1.getString("is_url");

				// With is_url "1" the page opens in FaqPage under the key "url". Other
				// values open PreOpDietNewList with content, title and image. A missing key throws
				// and opens nothing.
				if (url.equals("1")) {
					url = myjson1.getString("url");

					Intent intent = new Intent(DashboardActivity.this,
							FaqPage.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", url);
					bundle.putString("fbb", "hello");
					intent.putExtras(bundle);
					startActivity(intent);
				} else {

					Intent intent = new Intent(DashboardActivity.this,
							PreOpDietNewList.class);
					Bundle bundle = new Bundle();

					String content = myjson1.getString("content");
					String title = myjson1.getString("title");
					String picture = myjson1.getString("image");
					bundle.putString("content", content);
					bundle.putString("title", title);
					bundle.putString("picture", picture);
					intent.putExtras(bundle);
					startActivity(intent);

				}
			} catch (Exception e) {
			}
			// Outside the try, so the dialog closes whether or not anything opened.
			_ProgressDialog.dismiss();

		}

	}

	/**
	 * Loads the online seminar section; either branch opens OnLineSeminar.
	 */
	class YourAsyncTaskOnLineSeminar extends AsyncTask<Void, Void, Void> {
		private ProgressDialog _ProgressDialog;
		JSONObject myjson1 = null;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading", true);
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

			// Dismissed before parsing, so the early return in the catch can't leave the dialog
			// up.
			_ProgressDialog.dismiss();

			String url = null;
			try {

				myjson1 = new JSONObject(GetResponceForParse)
						.getJSONObject("response");
				String url1 = myjson1.getString("is_url");

				if (url1.equals("1")) {
					// Reset only on the url branch; the content branch leaves the static value as
					// it was.
					onlinsemi = 0;
					url1 = myjson1.getString("url");
					Intent intent = new Intent(DashboardActivity.this,
							OnLineSeminar.class);
					Bundle bundle = new Bundle();

					bundle.putString("OnLineSeminarurl", url1);
					bundle.putString("fbb", "hello");
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					Intent intent = new Intent(DashboardActivity.this,
							OnLineSeminar.class);
					String content = myjson1.getString("content");
					Bundle bundle = new Bundle();

					// The content text travels under the same "OnLineSeminarurl" key, so
					// OnLineSeminar receives either a url or body text there.
					bundle.putString("OnLineSeminarurl", content);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			} catch (Exception e) {
				// With no "response" object (a failed request, or no content) nothing opens.
				if (myjson1 == null)
					return;
				try {
					url = myjson1.getString("url");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				Intent intent = new Intent(DashboardActivity.this,
						OnLineSeminar.class);
				Bundle bundle = new Bundle();

				bundle.putString("OnLineSeminarurl", url);
				bundle.putString("fbb", "hello");
				intent.putExtras(bundle);
				startActivity(intent);

			}
		}

	}

	/**
	 * Loads the discharge paperwork. It builds a checklist screen from the reply's entries, or
	 * opens a web page when is_url is "1".
	 */
	class YourAsyncTaskDischargePa extends AsyncTask<Void, Void, Void> {
		ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				// Sends the user id along with the clinic and menu ids, so the reply's check state
				// can differ per user.
				GetResponceForParse = commonPost.DisCharge(clinic_id, menu_id,
						user_id);
				Log.d("GetResponceForParse------------------------------------",
						GetResponceForParse);

			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try {
				JSONObject myjson1 = new JSONObject(GetResponceForParse)
						.getJSONObject("response");
				String url = myjson1.getString("is_url");

				if (!url.equals("1")) {
					Intent intent = new Intent(DashboardActivity.this,
							DischargePaperCheckNew.class);
					Bundle bundle = new Bundle();

					String title = myjson1.getString("title");

					String picture = myjson1.getString("image");
					// The menu id is passed on, so the checklist screen can refer to this section.
					bundle.putString("menu_id", menu_id);
					bundle.putString("title", title);
					bundle.putString("picture", picture);

					intent.putExtras(bundle);

					// The static list is rebuilt before each load and read by the next screen.
					// startActivity comes after the loop, so the list is complete when that screen
					// starts. If one entry lacks a key, the loop throws and nothing opens, leaving
					// the list only partly filled.
					ParseDisChargeContent = new ArrayList<DischargeBean>();
					JSONArray contentDetails = myjson1
							.getJSONArray("content_details");
					for (int i = 0; i < contentDetails.length(); i++) {
						JSONObject contentObject = contentDetails
								.getJSONObject(i);
						DischargeBean diPaperCheck = new DischargeBean();

						String id = contentObject.getString("id");

						String content = contentObject.getString("content");

						String check = contentObject.getString("check");

						String check_id = contentObject.getString("check_id");

						diPaperCheck.setId(id);
						diPaperCheck.setContent(content);
						diPaperCheck.setCheck(check);
						diPaperCheck.setCheck_id(check_id);

						ParseDisChargeContent.add(diPaperCheck);

					}
					startActivity(intent);
				} else {

					// The url branch needs a "url" key; without it the exception is swallowed and
					// nothing opens.
					url = myjson1.getString("url");

					Intent intent = new Intent(DashboardActivity.this,
							FaqPage.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", url);
					bundle.putString("fbb", "hello");
					intent.putExtras(bundle);
					startActivity(intent);
				}

			} catch (Exception e) {
			}
			_ProgressDialog.dismiss();
		}

	}

	/**
	 * Loads the support group section and opens its url in FaqPage.
	 */
	class YourAsyncTaskSupportGroupUrl extends AsyncTask<Void, Void, Void> {
		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading", true);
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

			_ProgressDialog.dismiss();

			try {

				JSONObject myjson1 = new JSONObject(GetResponceForParse)
						.getJSONObject("response");

				// Both keys are read before the branch, so a reply missing either one opens
				// nothing.
				String url1 = myjson1.getString("url");

				String is_facebook = myjson1.getString("is_facebook");

				// Either is_facebook value opens the group's page in FaqPage.
				if (!is_facebook.equals("1")) {
					Intent intent = new Intent(DashboardActivity.this,
							FaqPage.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", url1);
					bundle.putString("fbb", "hello");
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					Intent intent = new Intent(DashboardActivity.this,
							FaqPage.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", url1);
					bundle.putString("fbb", "hello");
					intent.putExtras(bundle);
					startActivity(intent);
				}
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Loads the FAQ section. With no url it fills the static question list and opens FaqFalse;
	 * with a url it opens FaqPage.
	 */
	class YourAsyncTaskFaq extends AsyncTask<Void, Void, Void> {
		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				WeightLossGetResponceForParse = commonPost.supportGroup(
						clinic_id, menu_id);

				Log.d("WeightLossGetResponceForParse------------------------------------",
						WeightLossGetResponceForParse);

			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			JSONObject jsonobObject = null;
			JSONObject myjson1;

			try {
				// jsonobObject is declared outside the try, so the catch can retry with the object
				// built before the failure.
				jsonobObject = new JSONObject(WeightLossGetResponceForParse);
				myjson1 = jsonobObject.getJSONObject("response");
				String url = myjson1.getString("is_url");

				if (!url.equals("1")) {

					// A fresh list for each load, so answers from an earlier load never mix in.
					arrayList = new ArrayList<String[]>();

					JSONArray faqArray = myjson1.getJSONArray("faqs");
					for (int i = 0; i < faqArray.length(); i++) {
						// Each pair holds the question at index 0 and the answer at index 1.
						String key[] = new String[2];

						JSONObject faqObject = faqArray
								.getJSONObject(i);

						String question = faqObject
								.getString("question");

						String answer = faqObject.getString("answer");


						key[0] = question;
						key[1] = answer;

						arrayList.add(key);
					}

					// No extras are sent; FaqFalse has to read the static arrayList filled just
					// above.
					Intent intent = new Intent(DashboardActivity.this,
							FaqFalse.class);

					startActivity(intent);
				} else {

					Intent intent = new Intent(DashboardActivity.this,
							FaqPage.class);
					Bundle bundle = new Bundle();
					url = myjson1.getString("url");
					bundle.putString("url", url);
					intent.putExtras(bundle);
					startActivity(intent);
				}

			} catch (Exception e) {
				// When the full parse fails but the top-level object was built, a non-empty "url"
				// still opens FaqPage. An empty one, or no reply at all, opens nothing.
				try {
					myjson1 = jsonobObject.getJSONObject("response");
					String url = myjson1.getString("url");
					if (!url.equals("")) {
						Intent intent = new Intent(DashboardActivity.this,
								FaqPage.class);
						Bundle bundle = new Bundle();
						url = myjson1.getString("url");
						bundle.putString("url", url);
						intent.putExtras(bundle);
						startActivity(intent);
					}

				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			// Runs after both the main path and the fallback, so the dialog always closes.
			_ProgressDialog.dismiss();
		}

	}

	/**
	 * Loads the weight loss surgery section. It opens PreOpDiet with every surgery entry joined
	 * into one text, or a web screen when is_url is "1".
	 */
	class YourAsyncTaskWeightLossSur extends AsyncTask<Void, Void, Void> {
		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				WeightLossGetResponceForParse = commonPost.supportGroup(
						clinic_id, menu_id);
				Log.d("WeightLossGetResponceForParse------------------------------------",
						WeightLossGetResponceForParse);
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			JSONObject myjson1;
			try {
				myjson1 = new JSONObject(WeightLossGetResponceForParse)
						.getJSONObject("response");
				String url = myjson1.getString("is_url");
				// One bundle serves both branches; each branch fills it before starting its
				// screen.
				Bundle bundle = new Bundle();
				if (!url.equals("1")) {

					Intent intent = new Intent(DashboardActivity.this,
							PreOpDiet.class);

					JSONArray jsonArray = myjson1.getJSONArray("surgery");
					// Every surgery entry's title and content go into the page's text, in order.
					String allContent = "";
					for (int i = 0; i < jsonArray.length(); i++){
						JSONObject surgeryObject = jsonArray.getJSONObject(i);
						String content = surgeryObject
								.getString("content");
						String title = surgeryObject
								.getString("title");
	
						// Two entries, titled A with content a and titled B with content b, build
						// "A\na\n\nB\nb\n\n". After trim this becomes "A\na\n\nB\nb".
						allContent += title + "\n" + content + "\n\n";

					}
					bundle.putString("content", allContent.trim());
					// The title is fixed, not taken from the reply.
					bundle.putString("title", "Weight Loss Surgery");
					intent.putExtras(bundle);
					startActivity(intent);

				} else {
					Intent intent = new Intent(DashboardActivity.this,
							WeightLossSurgeory.class);

					String urlll = myjson1.getString("url");
					bundle.putString("url", urlll);
					intent.putExtras(bundle);
					startActivity(intent);
				}

			} catch (Exception e) {
			}
			_ProgressDialog.dismiss();
		}

	}

	/**
	 * Loads the about-us section through the same supportGroup request, keyed by the menu_id set
	 * by the click.
	 */
	class YourAsyncTaskAboutUs extends AsyncTask<Void, Void, Void> {
		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				WeightLossGetResponceForParse = commonPost.supportGroup(
						clinic_id, menu_id);
				Log.d("WeightLossGetResponceForParse------------------------------------",
						WeightLossGetResponceForParse);

			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			JSONObject myjson1;
			try {
				// Shares WeightLossGetResponceForParse with the FAQ and surgery tasks; whichever
				// task ran last fills it.
				myjson1 = new JSONObject(WeightLossGetResponceForParse)
						.getJSONObject("response");
				String url = myjson1.getString("is_url");
				// With is_url "1", FaqPage gets the url. Otherwise PreOpDiet gets content, title
				// and picture.
				if (url.equals("1")) {
					Intent intent = new Intent(DashboardActivity.this,
							FaqPage.class);
					Bundle bundle = new Bundle();
					String urlll = myjson1.getString("url");
					bundle.putString("url", urlll);

					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					Intent intent = new Intent(DashboardActivity.this,
							PreOpDiet.class);
					Bundle bundle = new Bundle();
					String content = myjson1.getString("content");
					String title = myjson1.getString("title");
					String picture = myjson1.getString("image");
					bundle.putString("content", content);
					bundle.putString("title", title);
					bundle.putString("picture", picture);
					intent.putExtras(bundle);
					startActivity(intent);
				}

			} catch (Exception e) {
			}
			_ProgressDialog.dismiss();
		}

	}

	// Adapter for the main menu list built from the server's menu ids.
	public class BaseImageAdapter extends BaseAdapter {
		/**
		 * Context used to get the layout inflater for each row.
		 */
		Context ctx;
		ImageView mImages[];
		View lastView;
		View rowView;
		int value = 0;

		public BaseImageAdapter(Context context) {
			this.ctx = context;
			this.mImages = new ImageView[mImageIds.length];
		}

		@Override
		public int getCount() {
			// One row for each menu id in row 0 of GetResponceArray. getItem and getItemId just
			// return the position.
			return GetResponceArray.get(0).length;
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated for every position, so every row gets its own holder and its
			// own click listener.
			this.rowView = convertView;
			LayoutInflater inflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			holder = new ViewHolder();
			rowView = inflater
					.inflate(R.layout.dashboard_listitem, parent, false);

			holder.imageView = (ImageView) rowView
					.findViewById(R.id.dashboard_listitem_LY_top_imageView);
			holder.textView = (TextView) rowView
					.findViewById(R.id.dashboard_listitem_LY_top_textView);

			holder.dashboard_listitem_LY_top = (LinearLayout) rowView
					.findViewById(R.id.dashboard_listitem_LY_top);

			// Server menu ids are mapped onto indexes of name and mImageIds;
			// some entries are hidden.
			value = Integer.parseInt(GetResponceArray.get(0)[position]) - 1;

			// Ids "14" and "15" both end at index 13 with the row hidden. Ids "50" to "52" are
			// hidden and tagged 16, 17 and 18.
			if (value == 14) {

				value = 13;
				holder.dashboard_listitem_LY_top.setVisibility(View.GONE);
			} else if (value == 0) {
				holder.textView.setText("Contact " + name[value]);
				holder.imageView.setImageResource(mImageIds[value]);
			} else if (value == 13) {

				holder.dashboard_listitem_LY_top.setVisibility(View.GONE);
			} else if (value == 19) {
				value = 14;

				holder.textView.setText("" + name[value]);
				holder.imageView.setImageResource(mImageIds[value]);

			} else if (value == 20) {
				value = 15;

				holder.textView.setText("" + name[value]);
				holder.imageView.setImageResource(mImageIds[value]);
			} else if (value == 49) {
				value = 16;
				holder.dashboard_listitem_LY_top.setVisibility(View.GONE);
			} else if (value == 50) {
				value = 17;
				holder.dashboard_listitem_LY_top.setVisibility(View.GONE);
			} else if (value == 51) {
				value = 18;
				holder.dashboard_listitem_LY_top.setVisibility(View.GONE);
			} else if (value == 18) {
				value = 13;
				holder.textView.setText("" + name[value]);
				holder.imageView.setImageResource(mImageIds[value]);
			} else {
				holder.imageView.setImageResource(mImageIds[value]);
				holder.textView.setText("" + name[value]);
			}
			// The tag keeps the remapped index so the click handler can look up the same name
			// entry shown in the row.
			holder.dashboard_listitem_LY_top.setTag(value);
			holder.dashboard_listitem_LY_top
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							
							// Routing is by label text, so each string compared below must match a
							// name entry exactly. The contact row matches only once the clinic
							// task has set name[0] equal to bariatic_name.
							String userTypes = name[(Integer) v.getTag()];
							String StrSuccess = myPrefs1.getString("success",
									"nothing");
							if (userTypes.equals(bariatic_name)) {
								Intent i = new Intent(DashboardActivity.this,
										ContactDoctorActivity.class);
								startActivity(i);
								FlurryAgent.logEvent("Contact Us Information");
							}
							if (userTypes.equals("Our Providers")) {
								Intent i = new Intent(DashboardActivity.this,
										ContactSurgenActivity.class);
								startActivity(i);
								FlurryAgent.logEvent("Our Team Information");
							}
							if (userTypes.equals("Ask Our Dietitian")) {

								Intent i = new Intent(DashboardActivity.this,
										AskForDitician.class);
								startActivity(i);
								FlurryAgent
										.logEvent("Ask A Dietitian Information");
							}

							if (userTypes.equals("Calendar")) {
								Intent i = new Intent(DashboardActivity.this,
										CalenderPage.class);
								startActivity(i);
								FlurryAgent.logEvent(" Calender Information");
							}

							if (userTypes.equals("Make An Appointment")) {
								Intent i = new Intent(DashboardActivity.this,
										AppointmentPage.class);
								startActivity(i);
							}
							if (userTypes.equals("Recipes")) {
								Intent i = new Intent(DashboardActivity.this,
										RecipesPage.class);
								startActivity(i);
								FlurryAgent.logEvent("Appointment Requests");
							}
							if (userTypes.equals("Weight Loss Surgery")) {
								// menu_id takes the raw server id at this position, not the
								// remapped index, and the task sends it from its background step.
								menu_id = GetResponceArray.get(0)[position];
								new YourAsyncTaskWeightLossSur().execute();
							}

							if (userTypes.equals("FAQ's")) {
								
								// The FAQ row opens the exercise video list directly.
								Intent intent = new Intent(DashboardActivity.this,
										ExerciseVideoListActivity.class);
								startActivity(intent);
								
								FlurryAgent.logEvent("FAQ Information");
							}
							if (userTypes.equals("Vitamins & Supplements")) {

								menu_id = GetResponceArray.get(0)[position];
								new YourAsyncTaskVictaminsUrl().execute();
								FlurryAgent
										.logEvent("Vitamins & Supplements Information");
							}
							if (userTypes.equals("Travel for Surgery")) {
								menu_id = GetResponceArray.get(0)[position];

								Intent i = new Intent(DashboardActivity.this,
										TravalForSurgeory.class);
								startActivity(i);
								FlurryAgent
										.logEvent("Travel for Surgery Information");

							}
							if (userTypes.equals("Main Website")) {
								Intent i = new Intent(DashboardActivity.this,
										MainWebsite.class);
								startActivity(i);
								FlurryAgent.logEvent("Our Website Information");
							}

							if (userTypes.equals("Free Podcasts")) {
								menu_id = GetResponceArray.get(0)[position];
								Intent i = new Intent(DashboardActivity.this,
										PodcastsActivity.class);
								startActivity(i);
								FlurryAgent
										.logEvent("Free Podcasts Information");

							}
							if (userTypes.equals("About Us")) {
								menu_id = GetResponceArray.get(0)[position];
								new YourAsyncTaskAboutUs().execute();
								FlurryAgent.logEvent("About Us Information");
							}
							if (userTypes.equals("Online Seminar")) {
								menu_id = GetResponceArray.get(0)[position];
								new YourAsyncTaskOnLineSeminar().execute();
								FlurryAgent.logEvent("Online Seminar Information");
							}

							if (userTypes.equals("Map")) {
								Intent i = new Intent(DashboardActivity.this,
										MapViewPage.class);
								startActivity(i);
								FlurryAgent.logEvent("Map Information");
							}
							if (userTypes.equals("Discharge Paperwork")) {

								menu_id = GetResponceArray.get(0)[position];
								new YourAsyncTaskDischargePa().execute();
								FlurryAgent
										.logEvent("Discharge Instructions Information");
							}

							if (userTypes.equals("PeriOperative Diet")) {
								menu_id = GetResponceArray.get(0)[position];
								new YourAsyncTaskPreOp().execute();
								FlurryAgent.logEvent("Pre-Op Diet Information");
							}

							if (userTypes.equals("Before & After")) {

								Intent i = new Intent(DashboardActivity.this,
										BeforeAfterPatientList.class);
								startActivity(i);

								FlurryAgent
										.logEvent("Before & After Information");
							}
							if (userTypes.equals("Support Group")) {
								menu_id = GetResponceArray.get(0)[position];
								new YourAsyncTaskSupportGroupUrl().execute();
								FlurryAgent.logEvent("Support Group Section Browse");
							}

						}
					});

			return rowView;
		}
	}

	/**
	 * Kept as a field so the arc menu item listeners can dismiss it; each press of the plus button
	 * replaces it.
	 */
	private Dialog menuDialog;

	private void plusViewDialog() {
		// Custom Android Dialog
		menuDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar);
		menuDialog.setContentView(R.layout.arc_menu_layout);
		menuDialog.setCancelable(true);
		final ArcMenu arcMenu2 = (ArcMenu) menuDialog
				.findViewById(R.id.arc_menu_2);

		menuDialog.setTitle(null);
		menuDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#CC000000")));

		// Gives the arc menu the dialog and activity it belongs to.
		arcMenu2.setDialog(menuDialog, DashboardActivity.this);

		// The order of these drawables fixes each item's position, which initArcMenu maps to an
		// action.
		initArcMenu(arcMenu2, new int[] { R.drawable.home_summary,
				R.drawable.home_water, R.drawable.home_food,
				R.drawable.home_exercise, R.drawable.home_weights });

		menuDialog.show();
		// Sleeps 100 ms on a worker thread, then expands the menu on the UI thread, where views
		// must be changed. This puts the expansion after show().
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						arcMenu2.doExpand();
					}
				});
			}
		}).start();

	}

	/**
	 * Adds one ImageView per drawable. Each listener keeps its own copy of the index and dismisses
	 * the dialog before acting.
	 */
	private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
		final int itemCount = itemDrawables.length;
		for (int i = 0; i < itemCount; i++) {
			ImageView item = new ImageView(this);
			item.setImageResource(itemDrawables[i]);
			final int position = i;
			menu.addItem(item, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					menuDialog.dismiss();
					// Positions 0 to 2 open NutritionTrackerHome with a module key: summary, water
					// or food diary. Position 3 shows the exercise dialog and 4 opens WeighMe.
					if (position == 0) {
						Intent i = new Intent(DashboardActivity.this,
								NutritionTrackerHome.class);
						Bundle dataBundle = new Bundle();
						dataBundle.putString(
								NutritionTrackerHome.B_Key_Value,
								"Summary_Module");
						i.putExtras(dataBundle);
						startActivity(i);
					} else if (position == 1) {
						Intent i = new Intent(DashboardActivity.this,
								NutritionTrackerHome.class);
						Bundle dataBundle = new Bundle();
						dataBundle.putString(
								NutritionTrackerHome.B_Key_Value,
								"Water_Module");
						i.putExtras(dataBundle);
						startActivity(i);
					} else if (position == 2) {
						Intent i = new Intent(DashboardActivity.this,
								NutritionTrackerHome.class);
						Bundle dataBundle = new Bundle();
						dataBundle
								.putString(
										NutritionTrackerHome.B_Key_Value,
										"Food_Diary_Module");
						i.putExtras(dataBundle);
						startActivity(i);
					} else if (position == 3) {
						showExercisePoup();

					} else if (position == 4) {
						Intent i = new Intent(DashboardActivity.this,
								WeighMe.class);
						startActivity(i);
					}
				}
			});
		}
	}

	/**
	 * Parallel to name, with the same 19 entries in the same order. The adapter's remapped indexes
	 * assume the two arrays stay aligned.
	 */
	private Integer[] mImageIds = { R.drawable.home_contact,
			R.drawable.home_surgeons, R.drawable.home_calendar,
			R.drawable.home_appointment, R.drawable.home_seminar,
			R.drawable.home_suppot, R.drawable.home_dietitian,
			R.drawable.home_vitamins, R.drawable.home_recipes,
			R.drawable.home_weight, R.drawable.home_map, R.drawable.home_faqs,
			R.drawable.home_about, R.drawable.home_discharge,
			R.drawable.home_pre_op_diet, R.drawable.home_before_after,
			R.drawable.home_travel, R.drawable.home_main_website,
			R.drawable.home_free_proadcasts };

	/**
	 * These labels are also the routing keys in the row click handler. Entry 0 is replaced at
	 * runtime with the clinic name.
	 */
	private String[] name = { "Contact Cat", "Our Providers", "Calendar",
			"Make An Appointment", "Online Seminar", "Support Group",
			"Ask Our Dietitian", "Vitamins & Supplements", "Recipes",
			"Weight Loss Surgery", "Map", "FAQ's", "About Us",
			"Discharge Paperwork", "PeriOperative Diet", "Before & After",
			"Travel for Surgery", "Main Website", "Free Podcasts" };

	/**
	 * Static checklist filled by the discharge task; it is null until that task first succeeds.
	 */
	public static ArrayList<DischargeBean> ParseDisChargeContent = null;
}
