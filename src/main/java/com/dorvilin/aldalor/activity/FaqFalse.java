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
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Lists FAQ questions held in DashboardActivity.arrayList and opens FaqDetails for the one tapped.
 */
public class FaqFalse extends BaseActivity  {
	// Declaration of variable
	LinearLayout base_LY_top,FaqBasell;
	RelativeLayout Faqinflate;
	Context ctx ;
	ListView faq_listview;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Obtain reference of base
		FaqBasell = (LinearLayout) findViewById(R.id.baseLinearLayout);
		// Inflating the layout
		 Faqinflate = (RelativeLayout) getLayoutInflater().inflate(R.layout.faq_false_response, null);	
		// Add Inflated layout to base
		FaqBasell.addView(Faqinflate);
		//Assign application context 
		ctx = getApplicationContext(); 
		// Initialization of variable
		faq_listview=(ListView)FaqBasell.findViewById(R.id.faq_listview1);
		// Created a adapter for list
		faq_listview.setAdapter(new ListBaseAdapter());
	    //Created a onlick event for list to navigate to another page on clicking.
		faq_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				//Assign  Question and  answer to the different variable
				Intent i = new Intent(FaqFalse.this,FaqDetails.class);
				Bundle bundle = new Bundle();
				// Each entry is an array with the question at [0] and the answer at [1]. These
				// keys must match what FaqDetails reads.
				bundle.putString("question",DashboardActivity.arrayList.get(position)[0]);
				bundle.putString("answer",DashboardActivity.arrayList.get(position)[1]);
				i.putExtras(bundle);
				startActivity(i);	}
		});
		
	}

	// Inner class to create adapter for the List View
	public class ListBaseAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// The count and the rows both read DashboardActivity.arrayList, so click positions
			// line up with the rows shown. If the list changes while this screen is open, they can
			// differ until the list redraws.
			return DashboardActivity.arrayList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Uses the application context stored in ctx for the inflater, not the activity.
			LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.row_false_question, parent, false);
			// Initialization of variable
			TextView textView = (TextView) rowView.findViewById(R.id.faq_false_question_txt);
			// assign Question from Array to text view
			textView.setText(DashboardActivity.arrayList.get(position)[0]);
			return rowView;
		}
	}
}
