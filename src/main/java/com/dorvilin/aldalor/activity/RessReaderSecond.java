package com.dorvilin.aldalor.activity;

import com.aldalor.Utility.Utility;

/**
 * The second podcast feed, listed and played as in RssReaderActivity.
 */
public class RessReaderSecond extends RssReaderActivity {

	@Override
	String feedUrl() {
		return Utility.urlWeightlossSurgery;
	}
}
