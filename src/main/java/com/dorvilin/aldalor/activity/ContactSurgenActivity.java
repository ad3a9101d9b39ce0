/*
 * Fills the shared list screen with one row per surgeon: a three-line text (name, designation,
 * description) and a photo address.
 */
package com.dorvilin.aldalor.activity;

import com.aldalor.constants.AldaLorConstants;
import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.model.Surgeons_Bean;

import java.util.ArrayList;

/**
 * The clinic's surgeons with their photos.
 */
public class ContactSurgenActivity extends BariListActivity {

	String title() {
		return "Our Providers";
	}

	void load(PostMethodInterface commonPost, BarriApp_ParseMethodInterface commonMethodPars) {
		// Setting `photos` selects the image row layout in `BariListActivity`.
		photos = new ArrayList<String>();
		for (Surgeons_Bean surgeon : commonMethodPars.getSurgeonsModelParse(commonPost.surgeons(clinic_id))) {
			texts.add(surgeon.getName() + "\n" + surgeon.getDesignation() + "\n" + surgeon.getDescription());
			// One address is added per text, which keeps `texts` and `photos` index-aligned as the
			// adapter requires.
			photos.add(AldaLorConstants.Surgeons_Image_URL + surgeon.getImage());
		}
	}
}
