/*
 * Shows one entry: title and content text taken from the launching intent's extras, and a
 * thumbnail. The picture extra is a file name that is appended to a fixed upload folder and handed
 * to ImageLoader.
 */
package com.dorvilin.aldalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PreOpDiet extends BaseActivity {

	LinearLayout AboutUsFalseResllContent;

	LinearLayout AboutUsFalseReslldesign;
	ImageLoader imageloader;

	TextView about_us_destxt, about_us_titletxt;

	ImageView aboutus_page_imageView;
	String content1 = "";
	String title1 = "";
	String picture1 = "";

	LinearLayout base_LY_top;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The intent must carry extras, or the getString calls below throw.
		Bundle bundle = getIntent().getExtras();
		imageloader = new ImageLoader(getApplicationContext());

		AboutUsFalseResllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);

		AboutUsFalseReslldesign = (LinearLayout) getLayoutInflater().inflate(R.layout.pre_op_diet, null);

		AboutUsFalseResllContent.addView(AboutUsFalseReslldesign);

		base_LY_top = (LinearLayout) findViewById(R.id.base_LY_top);
		// Hides the top bar of the base layout on this screen.
		base_LY_top.setVisibility(View.GONE);

		about_us_titletxt = (TextView) AboutUsFalseResllContent.findViewById(R.id.about_us_titletxt);

		about_us_destxt = (TextView) AboutUsFalseResllContent.findViewById(R.id.about_us_destxt);

		aboutus_page_imageView = (ImageView) AboutUsFalseResllContent.findViewById(R.id.aboutus_page_imageView);

		content1 = bundle.getString("content");

		title1 = bundle.getString("title");
		picture1 = bundle.getString("picture");

		about_us_titletxt.setText(title1);
		about_us_destxt.setText(content1);

		// Any exception from building or loading the image address is dropped, leaving the
		// ImageView as the layout defines it. The tag is set to the same address that the loader
		// is given.
		try {

			aboutus_page_imageView.setTag("http://www.clinicapp.example/apps/uploads/recipe/thumb/" + picture1);
			imageloader.displayImage("http://www.clinicapp.example/apps/uploads/recipe/thumb/" + picture1, this,
					aboutus_page_imageView);
		} catch (Exception e) {
		}

	}

}
