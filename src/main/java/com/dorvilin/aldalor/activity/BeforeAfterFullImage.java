/*
 * Shows a single image full screen inside the shared frame. onCreate hides the frame's back, home
 * and settings controls and shows its close button. It inflates the image layout into the frame's
 * content area and hands ImageLoader an address built from the "image" extra to fill the
 * ImageView. On low-density screens the view is first fixed at 120 by 120 dp. The other helpers
 * fetch and decode bitmaps over HTTP themselves and send the basic-auth header only over HTTPS,
 * while getDensity maps the screen's density to a bucket name.
 */
package com.dorvilin.aldalor.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class BeforeAfterFullImage extends BaseActivity {
	LinearLayout llContent;
	LinearLayout lldesign;
	ImageView mImageView;
	LinearLayout contact_surgen_layout_btnPreviousLL;
	LinearLayout contact_surgen_layout_nextLL;
	String imageURL = "";
	Bitmap resizedBitmap = null;
	ImageLoader imageloader;
	/**
	 * Static, so every call of drawableWidht shares it, and it outlives any single screen.
	 */
	static Bitmap fetchedBitmap = null;
	int newWidth;
	int newHeight;
	Bitmap x = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        base_layout_my_Home_imageview.setVisibility(View.GONE);
        base_layout_my_setting_imageview.setVisibility(View.GONE);
        base_layout_back_imageview2.setVisibility(View.GONE);
        base_layout_back_imageview.setVisibility(View.GONE);
        // The frame's close button finishes this screen, and it is the only navigation control
        // left visible.
        mIClose.setVisibility(View.VISIBLE);
		llContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		llContent.setGravity(Gravity.CENTER_HORIZONTAL);
		imageloader = new ImageLoader(getApplicationContext());

		Bundle bundle = getIntent().getExtras();
		// The "image" extra holds the part of the address that follows the thumbnail path. The
		// launching intent must carry extras, or getExtras returns null here.
		imageURL = bundle.getString("image");
		lldesign = (LinearLayout) getLayoutInflater().inflate(
				R.layout.fullview_before_after, null);

		// setGravity replaces the whole gravity value, so this CENTER_VERTICAL supersedes the
		// CENTER_HORIZONTAL set above.
		llContent.setGravity(Gravity.CENTER_VERTICAL);
		llContent.addView(lldesign);

		mImageView = (ImageView) llContent.findViewById(R.id.before_after_full_image);
		pix = getDensity(BeforeAfterFullImage.this);
		if(pix.equals("ldpi"))
        {
			// For example, at the low-density scale of 0.75, 120 dp becomes 120 × 0.75 + 0.5 =
			// 90.5, which truncates to 90 pixels.
			LayoutParams layoutParams = new LayoutParams(convertDipToPixels(120), convertDipToPixels(120));
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			mImageView.setLayoutParams(layoutParams);	
        }
		
		mImageView.setTag(
				"http://www.clinic-images.example/apps/uploads/recipe/thumb/"
						+ imageURL);

		imageloader.displayImage(
				"http://www.clinic-images.example/apps/uploads/recipe/thumb/"
						+ imageURL,
				BeforeAfterFullImage.this, mImageView);

	}
	String pix = "";
	private Bitmap LoadImage(String URL, BitmapFactory.Options options) {
		Bitmap bitmap = null;

		try {
			InputStream in = OpenHttpConnection(URL);
			try {
				bitmap = BitmapFactory.decodeStream(in, null, options);
				in.close();
			} catch (OutOfMemoryError e) {

				e.printStackTrace();
			}
		} catch (IOException e1) {
		}
		return bitmap;
	}

	/**
	 * Returns the body stream only for HTTP 200. Any other status, or any exception after the
	 * connection is opened, gives null. Errors from building the URL or opening the connection
	 * propagate to the caller.
	 */
	private InputStream OpenHttpConnection(String strURL) throws IOException {
		InputStream inputStream = null;
		URL url = new URL(strURL);
		URLConnection conn = url.openConnection();

		try {
			// The cast sits inside the try, so a connection that is not HTTP is caught there and
			// yields null.
			HttpURLConnection httpConn = (HttpURLConnection) conn;
			String authStringEnc = Base64.encodeToString(
					"USERNAME:PASSWORD".getBytes(), Base64.NO_WRAP);
			// The credentials go only over TLS, never in clear text.
			if (conn instanceof HttpsURLConnection)
				conn.setRequestProperty("Authorization", "Basic " + authStringEnc);
			httpConn.setRequestMethod("GET");
			httpConn.connect();

			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = httpConn.getInputStream();
			}
		} catch (Exception ex) {
		}
		return inputStream;
	}

	/**
	 * Decodes the response body at url, logs the bitmap's width and returns the bitmap. A failed
	 * request, a failed decode or running out of memory leaves null. Once the stream is open, the
	 * finally block closes it and disconnects.
	 */
	public static Bitmap drawableWidht(String url) throws IOException {
		// A failed request gives null, not the bitmap an earlier call left in the shared field.
		fetchedBitmap = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();

			String authStringEnc = Base64.encodeToString(
					"USERNAME:PASSWORD".getBytes(), Base64.NO_WRAP);
			// The credentials go only over TLS, never in clear text.
			if (connection instanceof HttpsURLConnection)
				connection.setRequestProperty("Authorization", "Basic "
						+ authStringEnc);
			connection.connect();
			InputStream input = connection.getInputStream();
			try {
				fetchedBitmap = BitmapFactory.decodeStream(input);
				int WIDTH = fetchedBitmap.getWidth();
				Log.d("width_tmp", "" + WIDTH);
			} catch (OutOfMemoryError e) {

				e.printStackTrace();
			} finally {
				input.close();
				connection.disconnect();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return fetchedBitmap;
	}
    
    /**
     * A context that is not an activity always gets "hdpi". For an activity, up to DENSITY_LOW
     * (120 dpi) gives "ldpi", up to DENSITY_MEDIUM (160) gives "mdpi", and anything higher "hdpi".
     * A screen exactly 720 pixels wide is then reported as "xhdpi" whatever its density, so 240
     * dpi at 720 px gives "xhdpi", but at 1080 px gives "hdpi".
     */
    public static String getDensity(Context context) {
        String r = null;
        int densityDpi = 0;
        Activity activity;
        final DisplayMetrics metrics = new DisplayMetrics(); 
        if (context instanceof Activity) {
            activity = (Activity) context;
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            context.getResources().getDisplayMetrics();
            densityDpi = metrics.densityDpi;
            if (densityDpi <= DisplayMetrics.DENSITY_LOW) {
                r = "ldpi";
                
            } else if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
                r = "mdpi";
            } else {
                r = "hdpi";
            }
        	if(metrics.widthPixels== 720){
        		
        		r="xhdpi";
        		
        	}
        		
        } else {
            r = "hdpi";
        }

        return r;
    }
    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. For example, 3
     * dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    public int convertDipToPixels(float dips) {
        return (int) (dips * getApplicationContext().getResources()
                .getDisplayMetrics().density + 0.5f);
    }
	
}
