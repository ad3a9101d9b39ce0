/*
 * Menu screen with two buttons: one opens RssReaderActivity and the other RessReaderSecond, each
 * through a plain explicit Intent with no extras.
 */
package com.dorvilin.aldalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class PodcastsActivity extends BaseActivity {
	LinearLayout baseLayout, inflatedLayout;
	Button mDocWeightLossBtn, mWeightLossSurgerySBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		baseLayout = (LinearLayout) findViewById(R.id.baseLinearLayout);
		// Centers the inflated button panel vertically inside the base layout.
		baseLayout.setGravity(Gravity.CENTER_VERTICAL);

		inflatedLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.podcating_page, null);
		baseLayout.addView(inflatedLayout);

		// The buttons are looked up through baseLayout, so this must come after addView has
		// attached the inflated panel. Before that, the lookup returns null.
		mDocWeightLossBtn = (Button) baseLayout.findViewById(R.id.podcasts_doc_weight_loss_btn);
		mWeightLossSurgerySBtn = (Button) baseLayout.findViewById(R.id.podcasts_weight_loss_surgeory_success_btn);

		mDocWeightLossBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent(PodcastsActivity.this, RssReaderActivity.class);
				PodcastsActivity.this.startActivity(i);

			}
		});

		mWeightLossSurgerySBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(PodcastsActivity.this, RessReaderSecond.class);
				PodcastsActivity.this.startActivity(i);

			}
		});

	}
}
