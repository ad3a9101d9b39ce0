package com.dorvilin.aldalor.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FaqDetails extends BaseActivity{
	// Initialization variable

	LinearLayout base_LY_top,FaqDetailsBasell;
	RelativeLayout FaqDetailsinflate;
	String strQuestion="",strAnswer="";
    TextView faq_question_datails_page;
    WebView faq_answer_datails_page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// Obtain reference for base layaout
		FaqDetailsBasell = (LinearLayout) findViewById(R.id.baseLinearLayout);
		// Inflating the main layout
		FaqDetailsinflate = (RelativeLayout) getLayoutInflater().inflate(R.layout.faq_details, null);
		// Add Inflated layout to base
		FaqDetailsBasell.addView(FaqDetailsinflate);
		//Initialization of variables
		faq_question_datails_page=(TextView)FaqDetailsBasell.findViewById(R.id.faq_question_datails_page);
		faq_answer_datails_page=(WebView)FaqDetailsBasell.findViewById(R.id.faq_answer_datails_page);
		
		//  get the question and answer into bundle
		Bundle b = getIntent().getExtras();
		// The starter must supply "question" and "answer". Without any extras, b is null and this
		// line throws.
		strQuestion = b.getString("question");
		strAnswer = b.getString("answer");
		//show question and answer
		faq_question_datails_page.setText(strQuestion);
		// The answer is rendered as HTML, so markup in it is interpreted, not shown as text.
		faq_answer_datails_page.loadDataWithBaseURL(null, strAnswer, "text/html","UTF-8", null);
		
		}
	
	
}
