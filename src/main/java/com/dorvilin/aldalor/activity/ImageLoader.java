package com.dorvilin.aldalor.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches an image off the UI thread and shows it while the view's tag still holds its url;
 * noimage_available when it can't be fetched or decoded.
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}

	public void displayImage(final String url, final Activity activity, final ImageView imageView) {
		new Thread() {
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = new URL(url).openConnection().getInputStream();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
				} catch (Exception e) {
				}
				final Bitmap result = bitmap;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (!url.equals(imageView.getTag()))
							return;
						if (result != null)
							imageView.setImageBitmap(result);
						else
							imageView.setImageResource(R.drawable.noimage_available);
					}
				});
			}
		}.start();
	}
}
