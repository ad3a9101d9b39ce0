/*
 * Hosts a list screen that subclasses fill in. `onCreate` sets the title from `title()` and starts
 * a background task that calls the subclass's `load`. Back on the UI thread, that task attaches
 * `RowAdapter`. `texts` and `photos` are shared between `load` and the adapter. A null `photos`
 * means text-only rows; otherwise `photos` must hold one address per text, at the same index.
 */
package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * A titled list of what the server sends: each subclass fetches its rows as texts, and photo
 * addresses when its rows have pictures.
 */
public abstract class BariListActivity extends BaseActivity {

	LinearLayout listllContent;
	LinearLayout listlldesign;
	ListView bari_list;
	ImageLoader imageloader;
	ArrayList<String> texts = new ArrayList<String>();
	/**
	 * Null is the signal for text-only rows; a subclass sets it to a list inside `load` when its
	 * rows have pictures.
	 */
	ArrayList<String> photos = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		listllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		listlldesign = (LinearLayout) getLayoutInflater().inflate(R.layout.bari_list_layout, null);
		listllContent.addView(listlldesign);

		((TextView) listllContent.findViewById(R.id.bari_list_txtTitle)).setText(title());
		bari_list = (ListView) listllContent.findViewById(R.id.bari_list_listView);
		imageloader = new ImageLoader(getApplicationContext());

		new YourAsyncTaskList().execute();
	}

	abstract String title();

	/** Runs off the UI thread: fills texts, and photos for rows with pictures. */
	abstract void load(PostMethodInterface commonPost, BarriApp_ParseMethodInterface commonMethodPars);

	public class RowAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return texts.size();
		}

		@Override
		public Object getItem(int position) {
			return texts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// `convertView` is not reused, so each row is inflated fresh.
			if (photos == null) {
				View rowView = getLayoutInflater().inflate(R.layout.bari_row, parent, false);
				((TextView) rowView.findViewById(R.id.bari_row_text)).setText(texts.get(position));
				return rowView;
			}
			View rowView = getLayoutInflater().inflate(R.layout.row_photo, parent, false);
			((TextView) rowView.findViewById(R.id.row_photo_text)).setText(texts.get(position));
			ImageView photo = (ImageView) rowView.findViewById(R.id.row_photo_image);
			photo.setTag(photos.get(position));
			// This needs `photos` to be at least as long as `texts`; otherwise `get` throws for
			// the extra rows.
			imageloader.displayImage(photos.get(position), BariListActivity.this, photo);
			return rowView;
		}
	}

	class YourAsyncTaskList extends AsyncTask<Void, Void, Void> {

		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(BariListActivity.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				load(new CommonPostMethodBarriapp(), new BarriApp_CommonMethodParsing());
			} catch (Exception e) {
				// On any failure the texts are cleared, so the list shows zero rows and `photos`
				// is never read.
				texts.clear();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The adapter is attached only after `load` finishes, so `getCount` sees the final
			// size.
			bari_list.setAdapter(new RowAdapter());
			_ProgressDialog.dismiss();
		}
	}
}
