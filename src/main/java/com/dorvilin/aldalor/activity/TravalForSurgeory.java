/*
 * Shows a fixed web page inside the base activity's layout with the top bar hidden. onCreate
 * inflates the travel page, sets up its WebView and starts the load. It then shows a Loading
 * dialog that a background thread closes after seven seconds, whatever state the page is in.
 * onDestroy closes the same dialog if the screen ends first.
 */
package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class TravalForSurgeory extends BaseActivity{
	LinearLayout travalBasell;
	LinearLayout travalinflate,llyout;
	WebView traval_webview;
	ProgressDialog lodingProgressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on super.onCreate having set the base layout, which holds base_LY_top and
		// baseLinearLayout, because this class sets no content view of its own.
		base_LY_top.setVisibility(View.GONE);
		travalBasell =(LinearLayout)findViewById(R.id.baseLinearLayout);
		travalBasell.setGravity(Gravity.CENTER_VERTICAL);
		// Inflated with no parent, so addView below gives it default layout parameters.
		travalinflate = (LinearLayout)getLayoutInflater().inflate(R.layout.travel_page, null);
		traval_webview = (WebView)travalinflate.findViewById(R.id.traval_webview);
		travalBasell.addView(travalinflate);
		// An indeterminate, untitled dialog; only the timer below and onDestroy close it.
		lodingProgressDialog = ProgressDialog.show(TravalForSurgeory.this, "", "Loading", true);	
		
		traval_webview.getSettings().setJavaScriptEnabled(true);
		traval_webview.getSettings().setAllowFileAccess(true);
		traval_webview.getSettings().setAppCacheEnabled(true);
		traval_webview.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17"); 
		traval_webview.getSettings().setDomStorageEnabled(true);
		traval_webview.getSettings().setUseWideViewPort(true);
		traval_webview.getSettings().setBuiltInZoomControls(true);
		traval_webview.getSettings().setPluginState(WebSettings.PluginState.OFF);
		traval_webview.getSettings().setAllowFileAccess(true);
		traval_webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		traval_webview.getSettings().setSupportZoom(true);
		traval_webview.loadUrl("http://clinic.example/travel-program/");
		traval_webview.setVerticalFadingEdgeEnabled(true);
		
		// Dismiss the loading dialog after a fixed delay
		Thread _trd1 = new Thread() 
		{
		    public void run() 
		    {	
		    	try {
		    		
		    			sleep(7000);
		    			runOnUiThread(new Runnable() 
		    			{
		    				
							public void run() 
							{
								lodingProgressDialog.dismiss();
							}
						});
		    			
		    		
		    	}
		    	catch (InterruptedException e) 
		    	{
		    		e.printStackTrace();
		    	}
		    }
		 };
		 _trd1.start();
	}	

	@Override
	protected void onDestroy() {
		// The delayed dismiss may come after the screen is gone: close the dialog with it.
		lodingProgressDialog.dismiss();
		super.onDestroy();
	}
	
}
