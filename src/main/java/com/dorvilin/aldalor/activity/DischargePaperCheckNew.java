/*
 * Shows a title and image from the intent extras above a checkbox list backed by the static
 * `DashboardActivity.ParseDisChargeContent`. Each checkbox change sets the item's flag in that
 * shared list. It then starts a background post with the new value. The reply is ignored, and the
 * screen's `menu_id` travels with every post.
 */
package com.dorvilin.aldalor.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldalor.constants.AldaLorConstants;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.model.DischargeBean;
import com.barriapp.android.service.CommonPostMethodBarriapp;

/**
 * The discharge checklist the dashboard loaded into DashboardActivity.ParseDisChargeContent; each
 * tick or clear is sent to the server, which keeps it for the user.
 */
public class DischargePaperCheckNew extends BaseActivity {

	LinearLayout dischargellContent;
	LinearLayout dischargelldesign;
	ListView discharge_list;
	ImageLoader imageloader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dischargellContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		dischargelldesign = (LinearLayout) getLayoutInflater().inflate(R.layout.discharge_check, null);
		dischargellContent.addView(dischargelldesign);

		Bundle bundle = getIntent().getExtras();
		// `menu_id` is not declared here; it is stored for the background posts, which send it as
		// the discharge id.
		menu_id = bundle.getString("menu_id");
		((TextView) dischargellContent.findViewById(R.id.discharge_title)).setText(bundle.getString("title"));

		ImageView discharge_image = (ImageView) dischargellContent.findViewById(R.id.discharge_image);
		// The picture name from the extras is appended to the recipe image base address.
		String picture = AldaLorConstants.Recipe_Image_URL + bundle.getString("picture");
		discharge_image.setTag(picture);
		imageloader = new ImageLoader(getApplicationContext());
		imageloader.displayImage(picture, this, discharge_image);

		discharge_list = (ListView) dischargellContent.findViewById(R.id.discharge_list);
		discharge_list.setAdapter(new CheckListAdapter());
	}

	public class CheckListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The static list is read live; it must already be loaded by the dashboard before this
			// screen opens.
			return DashboardActivity.ParseDisChargeContent.size();
		}

		@Override
		public Object getItem(int position) {
			return DashboardActivity.ParseDisChargeContent.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final DischargeBean item = DashboardActivity.ParseDisChargeContent.get(position);
			// A new `CheckBox` is made on each call and `convertView` is ignored. So no listener
			// from an earlier row is carried over.
			CheckBox checkBox = new CheckBox(DischargePaperCheckNew.this);
			checkBox.setText(item.getContent());
			// "1" means ticked and anything else unticked. `setChecked` runs before the listener
			// is attached, so drawing a row does not trigger a post.
			checkBox.setChecked(item.getCheck().equals("1"));
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// The shared bean is updated before posting, so the task sends the new value
					// and a redrawn row shows it.
					item.setCheck(isChecked ? "1" : "0");
					new YourAsyncTaskCheck().execute(item);
				}
			});
			return checkBox;
		}
	}

	class YourAsyncTaskCheck extends AsyncTask<DischargeBean, Void, Void> {

		@Override
		protected Void doInBackground(DischargeBean... items) {
			PostMethodInterface commonPost = new CommonPostMethodBarriapp();
			// The check flag is sent as "message", the item id as "article_no", its text as
			// "title" and `menu_id` as "discharge_id". The reply, or a null from a failure, is
			// ignored.
			commonPost.discharge_content_check(items[0].getCheck(), items[0].getId(), user_id, items[0].getContent(),
					menu_id);
			return null;
		}
	}
}
