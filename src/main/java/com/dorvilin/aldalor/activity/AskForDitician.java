/*
 * Fills the shared list screen with one row per dietitian: a four-line text block (name, email,
 * phone, description) and a photo address.
 */
package com.dorvilin.aldalor.activity;

import com.aldalor.constants.AldaLorConstants;
import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.model.Ditician_Bean;

import java.util.ArrayList;

/**
 * The clinic's dietitians with their photos and how to reach them.
 */
public class AskForDitician extends BariListActivity {

	String title() {
		return "Ask Our Dietitian";
	}

	void load(PostMethodInterface commonPost, BarriApp_ParseMethodInterface commonMethodPars) {
		// A non-null `photos` list makes `BariListActivity` use the row layout with an image.
		photos = new ArrayList<String>();
		for (Ditician_Bean ditician : commonMethodPars.getDiticianModelParse(commonPost.ditician(clinic_id))) {
			texts.add(ditician.getName() + "\n" + ditician.getEmail() + "\n" + ditician.getPhone() + "\n"
					+ ditician.getDescription());
			// The image file name is appended to the base address, one entry per text, so both
			// lists stay index-aligned.
			photos.add(AldaLorConstants.Ditician_Image_URL + ditician.getImage());
		}
	}
}
