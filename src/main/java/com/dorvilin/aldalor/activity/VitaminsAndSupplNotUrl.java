/*
 * Lists vitamin and supplement entries parsed from a JSON response held by DashboardActivity and
 * opens a detail screen for the tapped row. onCreate parses response.VitaminSupplement into
 * jsonArray, which both the adapter and the click listener read by position. When
 * DashboardActivity.FlagVitaminsTitle is set, the first row opens VitaminsSupplements on a fixed
 * web address instead. Every other tap copies the row's title, content and image into this
 * activity's own extras and starts PreOpDiet.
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

import com.flurry.android.FlurryAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VitaminsAndSupplNotUrl extends BaseActivity{

	TextView weight_loss_surgery_title_txt,weight_loss_surgery_content_txt,vitamins_list_page_title,
	 weight_loss_surgery_falseRes_txt;
	ListView weight_loss_surgery_listview;
	Context ctxx;
	LinearLayout WeightLossSurgFalseGrllContent,WeightLossSurgFalselldesign,base_LY_top;
	String content="";
	String title1 = "", image = "";
	JSONObject jsonobObject = null;
	JSONObject myjson1 = null;
	JSONArray jsonArray = null;
	public JSONObject medicineObject = null;
	static boolean flagVitamins = false;
	Bundle bundle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// These incoming extras are reused as the outgoing bundle for PreOpDiet, so whatever this
		// screen was started with is passed on as well.
		bundle = getIntent().getExtras();
		WeightLossSurgFalseGrllContent =(LinearLayout)findViewById(R.id.baseLinearLayout);
		WeightLossSurgFalselldesign =(LinearLayout) getLayoutInflater().inflate(R.layout.weightloss_false_response, null);
		WeightLossSurgFalseGrllContent.addView(WeightLossSurgFalselldesign);
		ctxx = getApplicationContext();
		
		vitamins_list_page_title = (TextView)WeightLossSurgFalseGrllContent.findViewById(R.id.vitamins_list_page_title);
		weight_loss_surgery_listview = (ListView)WeightLossSurgFalseGrllContent.findViewById(R.id.weight_loss_surgery_listview);
		
		if(DashboardActivity.FlagVitaminsTitle)
		{
			vitamins_list_page_title.setText("Vitamins & Supplements");
		}
		
  	try {
  		
  		// Expected shape: an object whose response member holds a VitaminSupplement array of
  		// objects, each with title, content and image strings.
  		jsonobObject = new JSONObject(DashboardActivity.GetResponceForParseVitamins);

  		myjson1 = jsonobObject.getJSONObject("response");
  		
  		jsonArray = myjson1.getJSONArray("VitaminSupplement");
		
	} catch (JSONException e1) {
		e1.printStackTrace();
	}
  	
  	weight_loss_surgery_listview.setAdapter(new WeightLossSurgeryBaseAdapter());
  	
  	weight_loss_surgery_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			
			if(DashboardActivity.FlagVitaminsTitle)
			{
				// Example: with the flag set, tapping position 0 opens the web screen under the
				// Victaminsurl key that VitaminsSupplements reads, while position 3 opens
				// PreOpDiet with jsonArray element 3.
				if(arg2 == 0)
				{
					Intent VitaminsIntent = new Intent(VitaminsAndSupplNotUrl.this,VitaminsSupplements.class);
					Bundle b =new Bundle();
					String _url="http://www.supplements.example/service/referrerCode?";
					b.putString("Victaminsurl", _url);
					b.putString("fbb", "hello");
					VitaminsIntent.putExtras(b);
					startActivity(VitaminsIntent);
					
				}
				else
				{
					try {
						// If any getString throws, the fields keep the values from the last
						// successful tap, and those are the ones sent.
						medicineObject = jsonArray.getJSONObject(arg2);
						title1 = medicineObject.getString("title");
						content = medicineObject.getString("content");
						image = medicineObject.getString("image");
					} catch (JSONException e) {
						e.printStackTrace();
					}

					Intent intent = new Intent(VitaminsAndSupplNotUrl.this,
							PreOpDiet.class);
					// A static flag set before every detail launch and never cleared in this
					// class, so once any entry is opened it stays true for the rest of the
					// process.
					flagVitamins = true;
					bundle.putString("content", content);
					bundle.putString("title", title1);
					bundle.putString("picture", image);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
			
			else
			{
				try {
					medicineObject = jsonArray.getJSONObject(arg2);
					title1 = medicineObject.getString("title");
					content = medicineObject.getString("content");
					image = medicineObject.getString("image");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				Intent intent = new Intent(VitaminsAndSupplNotUrl.this,
						PreOpDiet.class);
				flagVitamins = true;
				bundle.putString("content", content);
				bundle.putString("title", title1);
				bundle.putString("picture", image);
				intent.putExtras(bundle);
				startActivity(intent);
			}

			// Logged after either branch, including the web-page row.
			FlurryAgent.logEvent("Vitamins & Supplements Detail Information");
		}
  		
  	});
  	
	}

	/**
	 * Rows map one-to-one onto jsonArray entries; getItem and getItemId carry no data, so clicks
	 * are resolved by position alone.
	 */
	public class WeightLossSurgeryBaseAdapter extends BaseAdapter{

		public int getCount() {
			return jsonArray.length();
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int arg0) {
			return 0;
		}

		public View getView(int pos, View arg1, ViewGroup arg2) {
			LayoutInflater inflater = (LayoutInflater)ctxx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on each call, and the parent passed in is used only for layout
			// parameters.
			View row1 = inflater.inflate(R.layout.row_weightloss_false_response, arg2, false);
			TextView title_txt = (TextView)row1.findViewById(R.id.row_weight_loss_txttitle);
			
			String title =  null;
			try {
				
				// Uses the shared medicineObject field as scratch, so drawing rows overwrites the
				// object the click listener last stored.
				medicineObject = jsonArray.getJSONObject(pos);
				title = medicineObject.getString("title");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			title_txt.setLinksClickable(true);
			title_txt.setText(title);         
			
			return row1;
		}

	}
}
