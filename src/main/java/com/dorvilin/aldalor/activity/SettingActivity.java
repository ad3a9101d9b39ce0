/*
 * Reuses the bari_list_layout list with a one-entry ArrayAdapter whose rows use bari_row's text
 * view. The click handler ignores the position, so any row opens MeAndMysergery and logs a Flurry
 * event.
 */
package com.dorvilin.aldalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

/**
 * Settings list; its one row, "Personal Info", opens MeAndMysergery.
 */
public class SettingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Base.addView(getLayoutInflater().inflate(R.layout.bari_list_layout, null));
		((TextView) ll_Base.findViewById(R.id.bari_list_txtTitle)).setText("Settings");
		ListView listViewData = (ListView) ll_Base.findViewById(R.id.bari_list_listView);
		// If entries are added here, the click handler must branch on position, because it opens
		// the same screen for every row.
		listViewData.setAdapter(new ArrayAdapter<String>(this, R.layout.bari_row, R.id.bari_row_text,
				new String[] { "Personal Info" }));
		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(SettingActivity.this, MeAndMysergery.class));
				FlurryAgent.logEvent("Personal Info");
			}
		});
	}
}
