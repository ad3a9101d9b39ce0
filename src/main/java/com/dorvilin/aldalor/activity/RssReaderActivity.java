/*
 * Builds the shared list layout titled Podcasts and starts RssFeedTask with feedUrl(), passing
 * this activity as the listener. onTaskComplete then swaps in the returned entries and attaches
 * the adapter. A subclass changes the feed by overriding feedUrl(), which is the only value
 * onCreate takes from it.
 */
package com.dorvilin.aldalor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldalor.Utility.Utility;
import com.aldalor.data.AsyncTaskCompletionListener;
import com.aldalor.data.RssFeedStructure;
import com.aldalor.data.RssFeedTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the episodes of the podcast feed at feedUrl(); tapping one plays it in ListenLive.
 */
public class RssReaderActivity extends BaseActivity implements AsyncTaskCompletionListener {
	LinearLayout ll_Base, ll_Work;
	TextView txtViewTitle;
	ListView listViewData;
	/**
	 * Starts empty, so the list has no rows until onTaskComplete replaces it.
	 */
	List<RssFeedStructure> feedList = new ArrayList<RssFeedStructure>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.bari_list_layout, null);
		ll_Base.addView(ll_Work);
		txtViewTitle = (TextView) ll_Base.findViewById(R.id.bari_list_txtTitle);
		listViewData = (ListView) ll_Base.findViewById(R.id.bari_list_listView);
		txtViewTitle.setText("Podcasts");
		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(RssReaderActivity.this, ListenLive.class);
				// position indexes feedList, the same list the adapter renders; the entry's url is
				// passed as the audio extra.
				intent.putExtra("audio", feedList.get(position).getUrl());
				startActivity(intent);
			}
		});
		new RssFeedTask(this, this).execute(feedUrl());
	}

	/**
	 * Default feed; RessReaderSecond overrides this to list a different one.
	 */
	String feedUrl() {
		return Utility.url;
	}

	@Override
	public void onTaskComplete(List<RssFeedStructure> result) {
		// The result replaces the list; it is not appended.
		feedList = result;
		listViewData.setAdapter(new FeedAdapter());
	}

	class FeedAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return feedList.size();
		}

		@Override
		public Object getItem(int position) {
			// getItem and getItemId are not used by the click handler, which reads feedList
			// directly.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.bari_row, parent, false);
			TextView textView = (TextView) rowView.findViewById(R.id.bari_row_text);
			textView.setText(feedList.get(position).getTitle());
			return rowView;
		}
	}
}
