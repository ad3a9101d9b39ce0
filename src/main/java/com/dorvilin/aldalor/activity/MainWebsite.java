/*
 * Shows a web page full-screen inside the base layout, with the base top bar hidden. The WebView
 * has JavaScript, DOM storage, app cache and zoom turned on, with file access and plugins off, and
 * it loads a fixed address. A loading dialog stays up for seven seconds whatever the page's
 * progress.
 */
package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class MainWebsite extends BaseActivity {

	LinearLayout websiteBasell, websiteinflate, llyout;
	ProgressDialog lodingProgressDialog;
	WebView website_webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		base_LY_top.setVisibility(View.GONE);

		
		/* find linearlayout */
		websiteBasell = (LinearLayout) findViewById(R.id.baseLinearLayout);
		websiteBasell.setGravity(Gravity.CENTER_VERTICAL);

		// It is inflated without a parent, so the root's XML layout parameters are not applied;
		// addView then gives it default ones.
		websiteinflate = (LinearLayout) getLayoutInflater().inflate(R.layout.main_website, null);

		website_webview=(WebView)websiteinflate.findViewById(R.id.main_website_webview);
		
		websiteBasell.addView(websiteinflate);

		lodingProgressDialog = ProgressDialog.show(MainWebsite.this, "", "Loading", true);

		website_webview.getSettings().setJavaScriptEnabled(true);
		website_webview.getSettings().setAllowFileAccess(false);
		website_webview.getSettings().setAppCacheEnabled(true);
		website_webview.getSettings().setUserAgentString(
				"Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
		website_webview.getSettings().setDomStorageEnabled(true);
		website_webview.getSettings().setUseWideViewPort(true);
		website_webview.getSettings().setBuiltInZoomControls(true);
		website_webview.getSettings().setPluginState(WebSettings.PluginState.OFF);
		website_webview.getSettings().setAllowFileAccess(false);
		// FAR opens the page zoomed out; it works together with the wide viewport set above.
		website_webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		website_webview.getSettings().setSupportZoom(true);

		website_webview.loadUrl("http://clinic-site.example/");
		website_webview.setVerticalFadingEdgeEnabled(true);

		// The dialog closes after a fixed 7000 ms on the UI thread, whether or not the page has
		// finished loading.
		Thread _trd1 = new Thread() {
			public void run() {

				try {
					sleep(7000);

					runOnUiThread(new Runnable() {
						public void run() {
							lodingProgressDialog.dismiss();

						}
					});

				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		};
		_trd1.start();

	}

}
