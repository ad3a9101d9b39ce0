/*
 * Downloads and parses an RSS feed off the UI thread, then passes its items to the completion
 * listener on the UI thread. onPreExecute shows an indeterminate "Loading" dialog. doInBackground
 * opens the address given as the first execute argument and walks the XML with a pull parser.
 * onPostExecute dismisses that dialog before calling back, so the dialog must exist when the
 * result arrives.
 */
package com.aldalor.data;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the RSS feed at the given address and hands its items to the listener; a feed that
 * fails to load gives an empty list.
 */
public class RssFeedTask extends AsyncTask<String, Void, List<RssFeedStructure>> {
	private Context context;
	private AsyncTaskCompletionListener listener;
	private ProgressDialog _ProgressDialog;

	public RssFeedTask(Context context, AsyncTaskCompletionListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		_ProgressDialog = ProgressDialog.show(context, "", "Loading", true);
	}

	@Override
	protected List<RssFeedStructure> doInBackground(String... params) {
		List<RssFeedStructure> items = new ArrayList<RssFeedStructure>();
		try {
			InputStream in = new URL(params[0]).openStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			RssFeedStructure item = null;
			// Fields are filled only while an item is open, so a channel-level title before the
			// first item is ignored; nextText moves the parser to the element's end tag before
			// next() continues.
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if (name.equals("item")) {
						item = new RssFeedStructure();
					} else if (item != null && name.equals("title")) {
						item.setTitle(parser.nextText());
					} else if (item != null && name.equals("pubDate")) {
						item.setPubDate(parser.nextText());
					} else if (item != null && name.equals("enclosure")) {
						item.setUrl(parser.getAttributeValue(null, "url"));
					}
				} else if (type == XmlPullParser.END_TAG && parser.getName().equals("item")) {
					items.add(item);
					item = null;
				}
			}
			in.close();
		} catch (Exception e) {
			// Any failure discards the items already parsed, so the listener gets either the whole
			// feed or an empty list, never part of one.
			items.clear();
		}
		return items;
	}

	@Override
	protected void onPostExecute(List<RssFeedStructure> result) {
		_ProgressDialog.dismiss();
		listener.onTaskComplete(result);
	}
}
