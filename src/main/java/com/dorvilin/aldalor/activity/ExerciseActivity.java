package com.dorvilin.aldalor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldalor.database.DatabaseHandler;
import com.aldalor.model.AllExerciseBean;
import com.barriapp.android.service.AppConstants;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

/**
 * Lists exercises in three tabs (Frequent, My Exercises, All Exercises). The shown list always
 * comes from mDataListRecords, which is replaced on each tab change or search.
 */
public class ExerciseActivity extends BaseActivity{
	// initialize variables
	private EditText edtViewSearch;
	private Button btnViewFrequent,btnViewMyExercise,btnViewAllExercise,btnViewCreateNewEx;
	private ListView listViewData;
	private TextView txtViewScreenTitle,txtViewHeaderTitle;
	private ArrayList<AllExerciseBean> mDataListRecords;
	private DatabaseHandler mDataHandler;
	private LinearLayout ll_Base,ll_Work;
	/**
	 * Holds one of EX_FREQUENT, EX_MYEXERCISE or EX_ALL_EXERCISE. It is set only by
	 * getExerciseRecords, and filterList reads it to decide whether searching applies.
	 */
	int selectionType; // For handling different types of category selection

	// final variables to handle selection category.
	private final int EX_FREQUENT = 1;
	private final int EX_MYEXERCISE = 2;
	private final int EX_ALL_EXERCISE = 3;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDataListRecords = new ArrayList<AllExerciseBean>(); 
		getIntent().getExtras();
		//Open Database
		mDataHandler = DatabaseHandler.getDataBaseHandler(this);

		// Inflate Header By ApplicationBase Layout
		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Work = (LinearLayout)getLayoutInflater().inflate(R.layout.exercise_layout , null);
		ll_Base.addView(ll_Work);
		//Initialization of variables
		txtViewScreenTitle = (TextView) ll_Base.findViewById(R.id.exercise_header_title);
		edtViewSearch  = (EditText) ll_Base.findViewById(R.id.exercise_editText_search);
		btnViewFrequent = (Button) ll_Base.findViewById(R.id.exercise_btn_frequent);
		btnViewMyExercise = (Button) ll_Base.findViewById(R.id.exercise_btn_my_exercises);
		btnViewAllExercise= (Button) ll_Base.findViewById(R.id.exercise_btn_all_exercises);
		btnViewCreateNewEx=(Button) ll_Base.findViewById(R.id.exercise_create_new_btn);
		txtViewHeaderTitle = (TextView) ll_Base.findViewById(R.id.exercise_header_text);
		listViewData = (ListView) ll_Base.findViewById(R.id.exercise_listView);

		//Log event on Flurry
		FlurryAgent.logEvent("exercise  Information");

		txtViewScreenTitle.setText("Aerobic"); // Fixed screen title
		// Setting backgroud colors for buttons
		btnViewFrequent.setBackgroundColor(Color.parseColor("#f5f6f3")); // light gray color code
		// The selected tab is white and the others are light gray. All Exercises starts white to
		// match the getExerciseRecords(EX_ALL_EXERCISE) call at the end of onCreate.
		btnViewAllExercise.setBackgroundColor(Color.parseColor("#ffffff")); // white color
		btnViewMyExercise.setBackgroundColor(Color.parseColor("#f5f6f3")); // light gray color code

		//Textwatcher listener to key release event
		edtViewSearch.addTextChangedListener(new 	TextWatcher(){ 
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) { 
				// Search runs only for non-empty text. Deleting all text reloads the tab's full
				// list.
				int textlength=cs.length(); 
				// Method called when text is entered in search box
				if(textlength > 0)
					filterList(cs.toString());
				else
					getExerciseRecords(selectionType);
			}
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3){}
			public void afterTextChanged(Editable arg0) {}
		});


		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				// Position indexes the current mDataListRecords. The adapter reads the same field,
				// so the clicked row and the bean match.
				AllExerciseBean allexBean = mDataListRecords.get(position);
				Intent intent = new Intent(ExerciseActivity.this ,ExcerciseDetailActivity.class);
				// The bean travels as an intent extra, so AllExerciseBean has to be Serializable
				// or Parcelable for this call to compile.
				intent.putExtra("B_KEY_OBJ", allexBean);
				startActivity(intent);				
			}
        });
		
		btnViewFrequent.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getExerciseRecords(EX_FREQUENT);
				btnViewFrequent.setBackgroundColor(Color.parseColor("#ffffff"));
				btnViewAllExercise.setBackgroundColor(Color.parseColor("#f5f6f3"));
				btnViewMyExercise.setBackgroundColor(Color.parseColor("#f5f6f3"));
			}
		});
		
		btnViewMyExercise.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getExerciseRecords(EX_MYEXERCISE);
				btnViewFrequent.setBackgroundColor(Color.parseColor("#f5f6f3"));
				btnViewAllExercise.setBackgroundColor(Color.parseColor("#f5f6f3"));
				btnViewMyExercise.setBackgroundColor(Color.parseColor("#ffffff"));
			}
		});
		
		btnViewAllExercise.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getExerciseRecords(EX_ALL_EXERCISE);
				btnViewFrequent.setBackgroundColor(Color.parseColor("#f5f6f3"));
				btnViewAllExercise.setBackgroundColor(Color.parseColor("#ffffff"));
				btnViewMyExercise.setBackgroundColor(Color.parseColor("#f5f6f3"));
			}
		});
		
		btnViewCreateNewEx.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Started without "B_KEY_OBJ", unlike a row click, so the detail screen receives
				// no exercise.
				Intent intent = new Intent(ExerciseActivity.this ,ExcerciseDetailActivity.class);
				startActivity(intent);
				// Flurry Created for Add Entry for Exercise Information 
				FlurryAgent.logEvent(" Add Entry in exercise Information");
			}
		});

		//Assign static variable.
		AppConstants.msExerciseActivity = ExerciseActivity.this;
		// Method called for fetching  records
		getExerciseRecords(EX_ALL_EXERCISE);

	}

	@Override
	protected void onDestroy() {
		// The static reference lets go of this screen once it is gone.
		if (AppConstants.msExerciseActivity == this)
			AppConstants.msExerciseActivity = null;
		super.onDestroy();
	}

	//This method is used to set records on list according to selection
	private void getExerciseRecords(int currentType){
		
			 mDataListRecords.clear(); // Safety concern for duplicate value
			 // Recorded before the branches, so an unknown type still changes selectionType but
			 // leaves the list and header untouched.
			 selectionType = currentType; // Assign current selection to global variable
			
			 if(currentType == EX_FREQUENT){
				 
				 txtViewHeaderTitle.setText("Frequent");
				 mDataListRecords = mDataHandler.getFrequentExerciseList();
				 
			 }
			 else if(currentType == EX_MYEXERCISE){
				 
				 txtViewHeaderTitle.setText("My Exercises");
				 mDataListRecords = mDataHandler.getMyExerciseList();
				
			 }
			 else if(currentType == EX_ALL_EXERCISE){
				 
				 txtViewHeaderTitle.setText("All Exercises");
				 mDataListRecords = mDataHandler.getAllExerciseList();
				 
			 }
			 
			 // A new adapter is set after the field is replaced so the ListView asks for the new
			 // count and rows.
			 listViewData.setAdapter(new AllExerciseAdapter()); // call to set adapter according to the records
	}
	
		//Used to filter the list records on basis of searched text.
		private void filterList(String description){
			
			// Filtering applies only on the All Exercises tab; on the other tabs, typing has no
			// effect.
			if(selectionType == EX_ALL_EXERCISE){
				 
				ArrayList<AllExerciseBean> found = mDataHandler.getAllExerciseList(description);
				
				// An empty search result keeps the previous list and adapter in place.
				if(found.size()>0){
				 mDataListRecords = found;
				 listViewData.setAdapter(new AllExerciseAdapter());
				}
			 }
		}
		
		//Inner class to create adapter for list
		private class AllExerciseAdapter extends BaseAdapter{

			public AllExerciseAdapter(){
				
				//Constructor for exercise adapter
			}
			@Override
			public int getCount() {
				return mDataListRecords.size();
			}

			@Override
			public Object getItem(int position) {
				// Returns the position, not the bean. Code needing the bean reads mDataListRecords
				// directly.
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) 
			{
				AllExerciseBean allexBean = mDataListRecords.get(position);
				// Inflating the row layout for this exercise
				LayoutInflater inflater = (LayoutInflater) getApplicationContext().
											getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Passing the parent with attachToRoot false applies the row's layout params
				// without adding it to the list twice.
				View rowView = inflater.inflate(R.layout.exercise_row, parent, false);
			
				TextView row_text_1 = (TextView)rowView.findViewById(R.id.exercise_row_text1);
				row_text_1.setText(allexBean.getKEY_DESCRIPTION());
				
				TextView row_text_2 = (TextView)rowView.findViewById(R.id.exercise_row_text2);
				
				// An empty minutes value hides the second line. Otherwise "30" shows as "30
				// minutes". A null value would throw here.
				if(allexBean.getKEY_MINUTES().equalsIgnoreCase("")){
					
					row_text_2.setVisibility(View.GONE);
					
				}
				else{
				
					String minutesStr = allexBean.getKEY_MINUTES() + " minutes";
					row_text_2.setText(minutesStr);
				}
			return rowView;
		 }
	}

}
