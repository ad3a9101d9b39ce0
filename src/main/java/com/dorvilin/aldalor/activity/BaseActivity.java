/*
 * Provides the shared screen frame that the app's other activities extend: onCreate sets up a
 * layout with a top bar of back, home, settings, nutrition and close controls, and wires their
 * click handlers. Before the back, home and settings handlers are wired, getCurrentTopActivity
 * scans the running tasks once, and the flags it sets decide what those three buttons do. When the
 * online-seminar screen was on top, these handlers can first ask whether the user may be
 * contacted. A yes runs YourAsyncTaskSeminarEmail, which posts the request off the main thread and
 * shows the reply in a second dialog. The subclasses shown call super.onCreate, then add their own
 * content to the frame or hide its buttons.
 */
package com.dorvilin.aldalor.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldalor.controller.PostMethodInterface;
import com.aldalor.utils.PreferenceUtils;
import com.barriapp.android.service.CommonPostMethodBarriapp;

import java.util.List;

import org.json.JSONObject;

public class BaseActivity extends FragmentActivity {
	LinearLayout baseLinearLayout;
    LinearLayout base_LY_top;
    LinearLayout base_layout_tab_back;
    LinearLayout base_layout_tab_back2;
    LinearLayout baseLinearLayout_bottom;
	ImageView base_layout_my_setting_imageview;
	ImageView base_layout_my_Home_imageview;
    ImageView base_layout_back_imageview;
    ImageView base_layout_back_imageview2;
    Button sharee_btn;
    Button mIClose;
    Button save_btnOnImageSharingPage;
    ImageView mHomeNutrition;
    
    /**
     * Built once in onCreate and shared by the back, home and settings prompts. Each handler sets
     * the message and both buttons again just before show, so the buttons on screen are always the
     * ones the tapping handler set.
     */
    AlertDialog.Builder alertBuilder1;
    /**
     * Used only by the seminar task's result dialog. The success and failure branches each set
     * their own message and button before showing it.
     */
    AlertDialog.Builder alertBuilder2;

	/**
	 * Holds getCurrentTopActivity's return value from onCreate. While it is true, the home button
	 * does nothing unless the seminar flag is also set.
	 */
	boolean isDashboardOnTop = false;
	/**
	 * This screen's own: its task scan sets it to true when SettingActivity was on top as it was
	 * created, and the back and home buttons clear it.
	 */
	boolean isSettingOnTop = false;
	/**
	 * Set to true by the task scan when FitBitUserBoard was the top activity of some task.
	 */
	boolean isFitBitUserBoardOnTop;
	/**
	 * Set by the task scan when FitBitLeaderboardListView was on top. The back button consumes it:
	 * it clears the flag, returns to DashboardActivity and finishes this screen.
	 */
	boolean isFitBitLeaderboardOnTop = false;
	/**
	 * Tells the success dialog where to go next. Only the settings button's yes answer sets it to
	 * "1", and the success dialog then opens SettingActivity. Otherwise it stays "nothing" and the
	 * dialog simply finishes the screen.
	 */
	String strSetting = "nothing";
	/**
	 * Reset and recomputed by every scan, using the same DashboardActivity test as the scan's
	 * return value. While it is true, the back button only clears isSettingOnTop and does nothing
	 * more.
	 */
	boolean isDashboardOnTopBackHome = false;
	/**
	 * Set by the scan when OnLineSeminar was on top. The first back, home or settings tap that
	 * sees it clears it again, so the contact prompt appears at most once per scan.
	 */
	boolean onLineSemFlag = false;

	/**
	 * Sent with the seminar request together with user_id. user_id is read from the default shared
	 * preferences in onCreate and falls back to "nothing" when the key is absent.
	 */
	String clinic_id = "35";
	String user_id = "";
	String menu_id = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Must run before setContentView, because the platform rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_base);
		
		base_LY_top = (LinearLayout)findViewById(R.id.base_LY_top);
        base_layout_tab_back = (LinearLayout)findViewById(R.id.base_layout_tab_back);
        base_layout_tab_back2 = (LinearLayout)findViewById(R.id.base_layout_tab_back2);
		base_layout_back_imageview2 = (ImageView)findViewById(R.id.base_layout_back_imageview2);
		base_layout_my_setting_imageview = (ImageView)findViewById(R.id.base_layout_my_setting_imageview);
		base_layout_my_Home_imageview = (ImageView)findViewById(R.id.base_layout_my_Home_imageview);
        base_layout_back_imageview = (ImageView)findViewById(R.id.base_layout_back_imageview);
        sharee_btn = (Button) findViewById(R.id.sharee_btn);
        mIClose = (Button) findViewById(R.id.base_layout_full_image_close);
        save_btnOnImageSharingPage = (Button) findViewById(R.id.savee_btn);

        mHomeNutrition = (ImageView)findViewById(R.id.base_layout_nutrition_imageview);
        // Opens TimeLineGallery without finishing this screen, so back returns here.
        mHomeNutrition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BaseActivity.this,TimeLineGallery.class);
                startActivity(i);
            }
        });
        // The scan runs only here, so every flag reflects the task state at creation time rather
        // than at the moment a button is tapped.
        isDashboardOnTop = getCurrentTopActivity(getApplicationContext());
        alertBuilder1 = new AlertDialog.Builder(this);
        alertBuilder2 = new AlertDialog.Builder(this);

        user_id = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).getString("user_id", "nothing");

        mIClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When the scan found DashboardActivity on top, back does nothing beyond clearing
        // isSettingOnTop. Otherwise the leaderboard case wins over the seminar prompt, and with
        // neither flag set the screen just finishes.
        base_layout_back_imageview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	isSettingOnTop = false;
                if(!isDashboardOnTopBackHome){
                    if(isFitBitLeaderboardOnTop){
                    	isFitBitLeaderboardOnTop = false;

                        Intent mIntent =new Intent(BaseActivity.this, DashboardActivity.class);
                        // CLEAR_TOP removes the activities stacked above an existing
                        // DashboardActivity, so the user lands on the dashboard rather than on the
                        // screens in between. The finish call that follows also removes this
                        // screen.
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mIntent);
                        finish();

                    }
                    else if(onLineSemFlag == true){
                        onLineSemFlag = false;
                        alertBuilder1.setMessage("Thank you for watching our online seminar, can we contact you regarding our services?");
                        alertBuilder1.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        String FirstNameStr = PreferenceUtils.getUserName(BaseActivity.this);
                                        String EmailStr = PreferenceUtils.getUserEmail(BaseActivity.this);
                                        String PhoneStr = PreferenceUtils.getUserPhone(BaseActivity.this);
                                        // Sends the request only when name, email and phone are
                                        // all non-empty and none equals its default value,
                                        // compared ignoring case. If any check fails, the user is
                                        // told to complete the details in Settings.
                                        if(!(FirstNameStr.equalsIgnoreCase(""))&& !(FirstNameStr.equalsIgnoreCase("FirstName"))&& !(EmailStr.equalsIgnoreCase(""))&& !(EmailStr.equalsIgnoreCase("email@mailinator.com"))&& !(PhoneStr.equalsIgnoreCase(""))&& !(PhoneStr.equalsIgnoreCase("000-000-0000"))){
                                        new YourAsyncTaskSeminarEmail().execute();
                                        }else{

                                            // The OK button of this static dialog opens
                                            // MeAndMysergery. This screen stays open.
                                            showDoalogPopUpDetails(BaseActivity.this,"Please enter yout First Name, Email and Phone Number by going in Settings>Personal Info so that we can contact you.");
                                        }
                                    }
                                });
                        alertBuilder1.setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    	finish();
                                    }
                                });
                                alertBuilder1.show();
                    }
                    else{
                        finish();
                    }
                }
            }
        });
        
        base_layout_my_setting_imageview.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Unlike the back button, a yes here sends the request without checking the
                // contact details. It also marks strSetting, so the success dialog reopens
                // SettingActivity.
                if(onLineSemFlag==true){
                    onLineSemFlag = false;
                    alertBuilder1.setMessage("Thank you for watching our online seminar, can we contact you regarding our services?");
                    alertBuilder1.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                strSetting = "1";
                                new YourAsyncTaskSeminarEmail().execute();
                            }
                        });
                    alertBuilder1.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent mIntent=new Intent(BaseActivity.this, SettingActivity.class);
                            startActivity(mIntent);
                            finish();
                        }
                });
                alertBuilder1.show();
                }
            else if(isSettingOnTop==false)
            {
                // Reached only when no seminar prompt is pending and the scan did not find
                // SettingActivity on top. This screen is kept on the back stack.
                Intent mIntent =new Intent(BaseActivity.this, SettingActivity.class);
                startActivity(mIntent);
            }
            }
    });
        
        // Home clears isSettingOnTop first, and the seminar prompt takes priority. Otherwise it
        // returns to the dashboard only when the creation-time scan found no DashboardActivity on
        // top.
        base_layout_my_Home_imageview.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	isSettingOnTop = false;
                if(onLineSemFlag==true){
                    onLineSemFlag = false;
                    alertBuilder1.setMessage("Thank you for watching our online seminar, can we contact you regarding our services?");
                    alertBuilder1.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        	// Sends without checking the contact details. strSetting is left as it
                        	// is, so when it still holds "nothing", the success dialog just
                        	// finishes this screen.
                        	new YourAsyncTaskSeminarEmail().execute();
                        }
                    });
                    alertBuilder1.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            	finish();
                            }
                    });
                    alertBuilder1.show();
                }
                else if(isDashboardOnTop==false){
                Intent mIntent =new Intent(BaseActivity.this, DashboardActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                finish();
                }
            }
    });
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_base, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	
    /**
     * Scans the top activity of every running task and sets the navigation flags. Returns true
     * when any task has DashboardActivity on top. Apart from isDashboardOnTopBackHome, this method
     * only ever sets the flags to true and never clears them.
     */
    public boolean getCurrentTopActivity(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Activity.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for as many tasks as the platform will report.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
		// This local shadows the field of the same name. The result reaches the field only through
		// the assignment in onCreate.
		boolean isDashboardOnTop = false;
		// Reset before the loop so that this flag reflects only the current scan.
		isDashboardOnTopBackHome = false;

		for (int i = 0; i < tasks.size(); i++) {
			// Compares the top component's toString form, ignoring case, against a fixed package
			// and class pair. For example, a task topped by this package's DashboardActivity sets
			// both the return value and isDashboardOnTopBackHome.
			if (tasks.get(i).topActivity.toString().equalsIgnoreCase(
					"ComponentInfo{com.dorvilin.aldalor.activity/com.dorvilin.aldalor.activity.DashboardActivity}")) {
				isDashboardOnTop = true;
			}
			if (tasks.get(i).topActivity.toString().equalsIgnoreCase(
					"ComponentInfo{com.dorvilin.aldalor.activity/com.dorvilin.aldalor.activity.SettingActivity}")) {
				isSettingOnTop = true;
			}
			if (tasks.get(i).topActivity.toString().equalsIgnoreCase(
					"ComponentInfo{com.dorvilin.aldalor.activity/com.dorvilin.aldalor.activity.DashboardActivity}")){
				isDashboardOnTopBackHome = true;
            }
            if (tasks.get(i).topActivity.toString().equalsIgnoreCase(
					"ComponentInfo{com.dorvilin.aldalor.activity/com.dorvilin.aldalor.activity.FitBitUserBoard}")) {
                isFitBitUserBoardOnTop = true;
            }
            if (tasks.get(i).topActivity.toString().equalsIgnoreCase(
					"ComponentInfo{com.dorvilin.aldalor.activity/com.dorvilin.aldalor.activity.FitBitLeaderboardListView}")) {
                isFitBitLeaderboardOnTop = true;
            }

            if (tasks.get(i).topActivity.toString().equalsIgnoreCase(
					"ComponentInfo{com.dorvilin.aldalor.activity/com.dorvilin.aldalor.activity.OnLineSeminar}")){
				onLineSemFlag = true;
            }
		}
		return isDashboardOnTop;
	}

    /**
     * Shows a one-button dialog that the user cannot dismiss by cancelling, with the given message
     * under a fixed title. OK starts MeAndMysergery from the given activity and then closes the
     * dialog.
     */
    public static  void showDoalogPopUpDetails(final Activity currentActivity,
                                                     String messageStr) {

        // Builder

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                currentActivity);


        // set title
        alertDialogBuilder.setTitle("Texas");


        // set dialog message
        alertDialogBuilder.setMessage(messageStr).setCancelable(false).setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent i = new Intent(currentActivity,
                                MeAndMysergery.class);
                        currentActivity.startActivity(i);
                        dialog.cancel();

                    }

                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }
    
    /**
     * Posts the seminar contact request for clinic_id and user_id on a worker thread, then reports
     * the outcome in alertBuilder2's dialog. A progress dialog covers the wait, from onPreExecute
     * until the end of onPostExecute.
     */
    class YourAsyncTaskSeminarEmail extends AsyncTask<Void, Void, Void> {

        /**
         * Written by doInBackground and read by onPostExecute. AsyncTask runs these two steps in
         * that order, and the second one on the UI thread.
         */
        private String GetResponceForParse;
        ProgressDialog _ProgressDialog;

        protected void onPreExecute() {

            _ProgressDialog = ProgressDialog.show(BaseActivity.this, "",
                    "Loading", true);

        }

        /**
         * Any exception, including one from the request itself, ends this step silently. The
         * result step then decides from whatever reply was stored.
         */
        protected Void doInBackground(Void... unused) {
            try {
                PostMethodInterface commonPost = new CommonPostMethodBarriapp();
                GetResponceForParse = commonPost.seminarEmail(clinic_id,
                        user_id);
                Log.d("GetResponceForParse------------------------------------",GetResponceForParse);
            } catch (Exception e) {
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            try {

                // A failed request leaves no reply, which reads as an empty one.
                JSONObject jObj = new JSONObject(GetResponceForParse == null ? "{}" : GetResponceForParse);
                String responseStr = jObj.optString("response");
                // Success only for the exact, case-sensitive text "Thank You" under the "response"
                // key. Any other value, or none, shows the failure dialog.
                if (responseStr.equals("Thank You")) {

                    alertBuilder2.setMessage("Thank You");

                    alertBuilder2.setNegativeButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Resetting strSetting before navigating means a later request
                                    // started from another button only finishes the screen.
                                    if(strSetting.equalsIgnoreCase("1")){
                                        strSetting = "nothing";
                                        Intent mIntent =new Intent(BaseActivity.this, SettingActivity.class);
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(mIntent);
                                        finish();
                                    }
                                    else{
                                        finish();
                                    }
                                }

                            });
                    alertBuilder2.show();
                } else {

                    alertBuilder2.setMessage("Failed the sending mail request");

                    alertBuilder2.setNegativeButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // On failure, OK finishes the screen whichever button started
                                    // the request.
                                    finish();
                                }

                            });
                    alertBuilder2.show();
                }
            } catch (Exception e) {
            }
            // Sits outside the try, so the progress dialog closes even when parsing or building
            // the dialog throws.
            _ProgressDialog.dismiss();
        }
    }

}
