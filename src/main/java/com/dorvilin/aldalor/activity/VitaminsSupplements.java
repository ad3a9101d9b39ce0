/*
 * Shows the web page whose address arrives in the Victaminsurl extra, inside the base layout with
 * the top bar hidden. onCreate shows a Loading dialog and builds the view, then loadUrl sets up
 * the WebView and starts the load. A background thread closes the dialog after six seconds,
 * regardless of the page. onDestroy also closes it if the screen ends first.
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

@SuppressLint("SetJavaScriptEnabled")
public class VitaminsSupplements extends BaseActivity{

	LinearLayout base_LY_top,VictaminsllContent,Victaminslldesign;
	WebView vitamins_webview_supplements;
	
	ProgressDialog lodingProgressDialog;
	String URL ="";
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// Shown before the view is built so that it covers the whole setup; the timer and
		// onDestroy are the only places it is closed.
		lodingProgressDialog = ProgressDialog.show(VitaminsSupplements.this, "", "Loading", true);
		
		VictaminsllContent =(LinearLayout)findViewById(R.id.baseLinearLayout);
		VictaminsllContent.setBackgroundColor(Color.WHITE);
		base_LY_top = (LinearLayout)findViewById(R.id.base_LY_top);
		Victaminslldesign =(LinearLayout) getLayoutInflater().inflate(R.layout.vitamins_supplements, null);
		VictaminsllContent.addView(Victaminslldesign);
		vitamins_webview_supplements = (WebView)VictaminsllContent.findViewById(R.id.vitamins_webview_supplements);
		
		base_LY_top.setVisibility(View.GONE);
		
		// Requires the Victaminsurl extra; if the activity was started with no extras at all,
		// getExtras returns null and this line throws.
		URL = this.getIntent().getExtras().getString("Victaminsurl");
		
		loadUrl();
		// Dismiss the loading dialog after a fixed delay
		Thread _trd1 = new Thread() 
		{
		    public void run() 
		    {	
		    	try {
		    		
		    			sleep(6000);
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
	
	
	public void loadUrl()
	{
		vitamins_webview_supplements.getSettings().setJavaScriptEnabled(true);
		vitamins_webview_supplements.getSettings().setLoadWithOverviewMode(true);
		vitamins_webview_supplements.getSettings().setUseWideViewPort(true);
		vitamins_webview_supplements.getSettings().setAllowFileAccess(false);
		vitamins_webview_supplements.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17"); 
		vitamins_webview_supplements.getSettings().setBuiltInZoomControls(true);
		vitamins_webview_supplements.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		// An initial scale of 15 percent, together with wide viewport and overview mode, opens the
		// page zoomed far out.
		vitamins_webview_supplements.setInitialScale(15);
  	  	vitamins_webview_supplements.getSettings().setSupportZoom(true);
  	  	vitamins_webview_supplements.loadUrl(URL);
		// A plain WebViewClient keeps link navigation inside this WebView rather than handing the
		// URLs to another app.
		vitamins_webview_supplements.setWebViewClient(new WebViewClient());
	}
}
