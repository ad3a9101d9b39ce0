/*
 * Reads one row from the static list held by `BeforeAfterPatientList`, shows its name and text,
 * and loads both photos from a fixed thumbnail address. Each photo opens the full-image screen.
 * The row's layout is index 1 name, 2 before photo, 3 after photo, 4 text.
 */
package com.dorvilin.aldalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

/**
 * One patient of BeforeAfterPatientList.GetResponceArray (row at extra "position"): name, text and
 * the before and after photos; tapping a photo shows it in BeforeAfterFullImage.
 */
public class BeforeAfterSection extends BaseActivity {
	/**
	 * Only a file name from the row is appended to this base; the full-image screen receives the
	 * bare name without it.
	 */
	static final String IMAGE_URL = "http://www.clinic-images.example/apps/uploads/recipe/thumb/";
	LinearLayout llContent;
	View lldesign;
	ImageLoader imageloader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		llContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		lldesign = getLayoutInflater().inflate(R.layout.before_after_section, null);
		llContent.addView(lldesign);
		imageloader = new ImageLoader(getApplicationContext());

		// "position" arrives as a string and is parsed to an int. It must index a row already
		// loaded into `BeforeAfterPatientList.GetResponceArray` in this process.
		String[] patient = BeforeAfterPatientList.GetResponceArray
				.get(Integer.parseInt(getIntent().getExtras().getString("position")));
		((TextView) llContent.findViewById(R.id.before_after_section_name)).setText(patient[1]);
		((TextView) llContent.findViewById(R.id.before_after_section_text)).setText(patient[4]);
		showPhoto((ImageView) llContent.findViewById(R.id.before_after_section_before), patient[2]);
		showPhoto((ImageView) llContent.findViewById(R.id.before_after_section_after), patient[3]);
	}

	void showPhoto(ImageView imageView, final String image) {
		imageView.setTag(IMAGE_URL + image);
		imageloader.displayImage(IMAGE_URL + image, this, imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BeforeAfterSection.this, BeforeAfterFullImage.class);
				// The extra is the bare file name, not `IMAGE_URL` + name.
				intent.putExtra("image", image);
				startActivity(intent);
				// The analytics event is logged after the full-image screen has been started.
				FlurryAgent.logEvent("Before And After Full Image");
			}
		});
	}
}
