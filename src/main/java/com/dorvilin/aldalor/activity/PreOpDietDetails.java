/*
 * Detail screen for one item opened from PreOpDietNewList. It reads the name, recipe and picture
 * extras, shows the name as text and renders the recipe in a WebView. It loads a thumbnail from
 * the fixed upload folder only when a picture name is given.
 */
package com.dorvilin.aldalor.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PreOpDietDetails extends BaseActivity {


	LinearLayout recipesDetailsllContent;

	LinearLayout recipesDetailslldesign;
	TextView receips_details_page_name;

	ImageView receips_details_page_imageView;

	String name1 = "";
	String recipe1 = "";
	String picture1 = "";

	ImageLoader imageloader;
	
	WebView receips_details_page_descri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		recipesDetailsllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);

		recipesDetailslldesign = (LinearLayout) getLayoutInflater().inflate(R.layout.preop_diet_details, null);

		recipesDetailsllContent.addView(recipesDetailslldesign);
		imageloader = new ImageLoader(getApplicationContext());

		receips_details_page_name = (TextView) recipesDetailsllContent
				.findViewById(R.id.pre_opdiet_details_page_name);

		receips_details_page_descri = (WebView) recipesDetailsllContent
				.findViewById(R.id.pre_opdiet__details_page_descri);

		receips_details_page_imageView = (ImageView) recipesDetailsllContent
				.findViewById(R.id.pre_opdiet__details_page_imageView);
		

		// These keys must match the ones PreOpDietNewList puts: name, recipe and picture.
		Bundle recipeDetailsExtras = getIntent().getExtras();

		name1 = recipeDetailsExtras.getString("name");

		recipe1 = recipeDetailsExtras.getString("recipe");
		picture1 = recipeDetailsExtras.getString("picture");

		receips_details_page_name.setText(name1);

		// The recipe text is rendered as HTML markup, as it is: "%" and "#" stay text.
		receips_details_page_descri.loadDataWithBaseURL(null, recipe1, "text/html", "UTF-8", null);

		// An empty picture name hides the image. A missing picture extra gives null here, and this
		// call throws.
		if (picture1.equals("")) {

			receips_details_page_imageView.setVisibility(View.GONE);
		} else {

			// Load errors are dropped, and the view then keeps whatever the layout shows. The tag
			// holds the same address given to the loader.
			try {

				receips_details_page_imageView
						.setTag("http://www.clinicapp.example/apps/uploads/recipe/thumb/" + picture1);

				imageloader.displayImage("http://www.clinicapp.example/apps/uploads/recipe/thumb/" + picture1, this,
						receips_details_page_imageView);
			} catch (Exception e) {
			}

		}

	}
}
