/*
 * Lists before-and-after patient entries inside the shared frame. onCreate adds the list layout
 * and starts YourAsyncTaskBeforeAfter. That task fetches the entries for clinic_id and menu_id off
 * the main thread and parses them into string rows in the static GetResponceArray, then attaches
 * PatientListAdapter, which labels each row with entry 4. Tapping a row opens BeforeAfterSection
 * with the row's position as a string extra and logs an analytics event. That position indexes
 * GetResponceArray, which is public and static.
 */
package com.dorvilin.aldalor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.controller.PostMethodInterface;
import com.barriapp.android.service.BarriApp_CommonMethodParsing;
import com.barriapp.android.service.CommonPostMethodBarriapp;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class BeforeAfterPatientList extends BaseActivity{
	LinearLayout llContent;
	LinearLayout lldesign;
    LinearLayout base_LY_top;
    ListView mListView;
	String GetResponceForParse = "";
	public static ArrayList<String[]> GetResponceArray = null;
	/**
	 * These fields hide BaseActivity's clinic_id and menu_id of the same names, so the request
	 * made here sends this class's menu_id of "21".
	 */
	String clinic_id = "35";
	String menu_id = "21";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		
		llContent  = (LinearLayout) findViewById(R.id.baseLinearLayout);

		lldesign = (LinearLayout) getLayoutInflater().inflate(R.layout.before_after_patientlist, null);
		
		llContent.addView(lldesign);
		
		
		mListView = (ListView) llContent.findViewById(R.id.before_after_patient_list);
		mListView.setItemsCanFocus(true);
		mListView.setClickable(false);
		// Starts empty. If the fetch or the parse throws, it stays empty and the list shows no
		// rows.
		GetResponceArray = new ArrayList<String[]>();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override	
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
		        Intent intent = new Intent(BeforeAfterPatientList.this, BeforeAfterSection.class);
			    Bundle bundle = new Bundle();
			    // The position travels as a string extra, not as an int.
			    bundle.putString("position", String.valueOf(position));
			    intent.putExtras(bundle);
		        startActivity(intent);
		        FlurryAgent.logEvent("Before And After Detail Information");
			}
		});	
		new YourAsyncTaskBeforeAfter().execute(); 
	}
	
	/**
	 * Only getCount and getView carry data. getItem always returns null and getItemId always
	 * returns 0.
	 */
	class PatientListAdapter extends BaseAdapter {
        View rowView;
        @Override
        public int getCount() {
            return GetResponceArray.size();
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
        	rowView = convertView;
        	LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
           // Every call inflates a fresh row, whether or not a recycled convertView was passed in.
           rowView = inflater.inflate(R.layout.row_before_after, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView)rowView.findViewById(R.id.before_after_listitem_LY_top_imageView);
            viewHolder.textView = (TextView)rowView.findViewById(R.id.before_after_listitem_LY_top_textView);
            viewHolder.dashboard_listitem_LY_top = (LinearLayout)rowView.findViewById(R.id.before_after_listitem_LY_top);
            // The label is entry 4 of the row's array, so each parsed row needs at least five
            // entries.
            viewHolder.textView.setText(GetResponceArray.get(position)[4]);
            return rowView;
        }
    }
	
    public class ViewHolder {
        ImageView imageView;
        TextView textView;
		LinearLayout dashboard_listitem_LY_top;
    }
    
    class YourAsyncTaskBeforeAfter extends AsyncTask<Void, Void, Void> {

        ProgressDialog _ProgressDialog;

        protected void onPreExecute() {
            _ProgressDialog = ProgressDialog.show(BeforeAfterPatientList.this,
                    "", "Loading", true);
            
        }

        /**
         * Runs on a worker thread. The parsed rows replace the static list before onPostExecute
         * reads it on the UI thread.
         */
        protected Void doInBackground(Void... unused) {
            try {
            	
                PostMethodInterface commonPost = new CommonPostMethodBarriapp();
                GetResponceForParse = commonPost.beforeAndAfter(clinic_id,menu_id);
                BarriApp_ParseMethodInterface commonMethodPars = new BarriApp_CommonMethodParsing();
                GetResponceArray = commonMethodPars.getBeforeAfterRes(GetResponceForParse);
                Log.d("GetResponceForParse------------------------------------",GetResponceForParse);
            } catch (Exception e) {
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            try {
                
            	// The adapter is attached only after the fetch step has finished, so getCount sees
            	// whatever list that step left.
            	mListView.setAdapter(new PatientListAdapter());	
            } catch (Exception e) {
            }
            // Sits outside the try, so the progress dialog closes even when attaching the adapter
            // throws.
            _ProgressDialog.dismiss();
        }
    }
}
