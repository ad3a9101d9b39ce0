/*
 * Supplies BariListActivity with this list's title and rows: load fetches the journey for the
 * inherited user_id and adds one three-line text per entry to texts.
 */
package com.dorvilin.aldalor.activity;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.model.MyJourney_bean;

/**
 * The user's journey entries.
 */
public class MyJourneyScreenFirst extends BariListActivity {

	String title() {
		return "My Journey";
	}

	void load(PostMethodInterface commonPost, BarriApp_ParseMethodInterface commonMethodPars) {
		for (MyJourney_bean entry : commonMethodPars.getMyjourneyModelParse(commonPost.myJourney(user_id)))
			texts.add(entry.getTitle() + "\n" + entry.getDate() + "\n" + entry.getDescription());
	}
}
