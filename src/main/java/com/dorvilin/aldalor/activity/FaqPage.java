package com.dorvilin.aldalor.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class FaqPage extends BaseActivity {
	//Initialization of variables
	WebView faq_webview;
	LinearLayout base_LY_top,FaqBasell;
	LinearLayout Faqinflate;
	String URL="";

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// Hides the base layout's top bar so the web page uses the full screen.
		base_LY_top = (LinearLayout) findViewById(R.id.base_LY_top);
		base_LY_top.setVisibility(View.GONE);
		// Obtain reference of base layout
		FaqBasell = (LinearLayout) findViewById(R.id.baseLinearLayout);
		FaqBasell.setBackgroundColor(Color.WHITE);
		// Inflating the layout
		Faqinflate = (LinearLayout) getLayoutInflater().inflate(R.layout.faq_page, null);
		// Add Inflated layout to base
		FaqBasell.addView(Faqinflate);
		 // Initialization of variable
		faq_webview = (WebView) FaqBasell.findViewById(R.id.faq_webview);
		//Get the extras passed with the intent
		Bundle b= getIntent().getExtras();
		//Page address to load
		URL = b.getString("url");
		//Setting Properties to display page content completely
		faq_webview.getSettings().setJavaScriptEnabled(true);
		faq_webview.getSettings().setLoadWithOverviewMode(true);
		faq_webview.getSettings().setUseWideViewPort(true);
		faq_webview.getSettings().setAllowFileAccess(true);
		// A fixed mobile browser user agent makes servers send their mobile page.
		faq_webview.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
		faq_webview.getSettings().setBuiltInZoomControls(true);
		
		//Zoom web view
	    faq_webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        // Starts at 15 percent scale so a wide page opens fully zoomed out, with built-in zoom to
        // enlarge it.
        faq_webview.setInitialScale(15);

        //can zoom controls.
        faq_webview.getSettings().setSupportZoom(true); 
		//Loading web view of url
		faq_webview.loadUrl(URL);
		// With a WebViewClient set, links open inside this WebView instead of handing off to an
		// external browser.
		faq_webview.setWebViewClient(new WebViewClient());
	}

}
