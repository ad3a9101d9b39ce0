package com.dorvilin.aldalor.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {

	public ImageLoader(Context context) {
	}

	public void displayImage(String url, Activity activity, ImageView imageView) {
	}
}
