/*
 * Shows the web page named by the url extra, inside the base layout with the top bar hidden.
 * onCreate builds the view, shows a Loading dialog, sets up the WebView zoomed far out and starts
 * the load. A background thread closes the dialog after two seconds, whether or not the page has
 * loaded. onDestroy closes it as well.
 */
package com.dorvilin.aldalor.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class WeightLossSurgeory  extends BaseActivity{

	LinearLayout WeightLossSurgeoryGrllContent,WeightLossSurgeorylldesign,base_LY_top;
	WebView weightloss_surgery_webView;
	ProgressDialog lodingProgressDialog;
	String URL ="";
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// Relies on super.onCreate having set the base layout, because this class sets no content
		// view of its own.
		WeightLossSurgeoryGrllContent =(LinearLayout)findViewById(R.id.baseLinearLayout);
		WeightLossSurgeoryGrllContent.setBackgroundColor(Color.WHITE);
		
		WeightLossSurgeorylldesign =(LinearLayout) getLayoutInflater().inflate(R.layout.weightloss_surgeory, null);
		WeightLossSurgeoryGrllContent.addView(WeightLossSurgeorylldesign);
		
		lodingProgressDialog = ProgressDialog.show(WeightLossSurgeory.this, "", "Loading", true);
		
		base_LY_top = (LinearLayout)findViewById(R.id.base_LY_top);
		
		
		base_LY_top.setVisibility(View.GONE);
		
		
		// The url extra is required; if the activity was started with no extras, getExtras returns
		// null and this line throws.
		URL = this.getIntent().getExtras().getString("url");
		
		weightloss_surgery_webView = (WebView) WeightLossSurgeoryGrllContent.findViewById(R.id.weightloss_surgery_webView);
		
		weightloss_surgery_webView.getSettings().setJavaScriptEnabled(true);
		weightloss_surgery_webView.getSettings().setLoadWithOverviewMode(true);
		weightloss_surgery_webView.getSettings().setUseWideViewPort(true);
		weightloss_surgery_webView.getSettings().setAllowFileAccess(false);
		weightloss_surgery_webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17"); 
		weightloss_surgery_webView.getSettings().setBuiltInZoomControls(true);
		weightloss_surgery_webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		// An initial scale of 15 percent, together with wide viewport and overview mode, opens the
		// page zoomed far out.
		weightloss_surgery_webView.setInitialScale(15);
		weightloss_surgery_webView.getSettings().setSupportZoom(true);
		weightloss_surgery_webView.loadUrl(URL);
		// A plain WebViewClient keeps links opening in this WebView instead of handing them to
		// another app.
		weightloss_surgery_webView.setWebViewClient(new WebViewClient());
		
		
		// Dismiss the loading dialog after a fixed delay
		Thread _trd1 = new Thread() 
		{
		    public void run() 
		    {	
		    	try {
		    		
		    			sleep(2000);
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
