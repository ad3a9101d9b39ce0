/*
 * Shows a fixed list of nine FAQ video titles and, when one is tapped, opens a video player screen
 * with that video's address. onCreate fills the title array before setting the adapter, because
 * the adapter reads that array for both its row count and its row text. The click handler picks
 * the address by the tapped row's index in the same order as the titles, so a title and its video
 * must stay at the same index.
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

public class ExerciseVideoListActivity extends BaseActivity{
	// Titles of all videos in the list
	private String mVideoTitles[];
	// Initializing the variable
	private LinearLayout ll_Base,ll_Work;
	private TextView txtViewTitle;
	private ListView listViewData;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The size must equal the number of titles assigned below, since getCount reports the
		// array length and each slot becomes a row.
		mVideoTitles = new String[9];
		//Assigning video name to array list
		mVideoTitles[0] ="Can I just diet instead of surgery?";
		mVideoTitles[1] ="Excess skin after surgery?";
		mVideoTitles[2] ="Smoking & bariatric surgery patients?";
		mVideoTitles[3] ="What about alcohol after surgery?";
		mVideoTitles[4] ="What about pregnancy after surgery?";
		mVideoTitles[5] ="What foods do I have to avoid after surgery?";
		mVideoTitles[6] ="What is recovery like after surgery?";
		mVideoTitles[7] ="Which surgery is right for me?";
		mVideoTitles[8] ="Is bariatric surgery just the easy way out?";
		//Get reference for base layout
		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		// The screen content is inflated without a parent and then added to the base layout, so it
		// sits inside that layout.
		ll_Work = (LinearLayout)getLayoutInflater().inflate(R.layout.bari_list_layout , null);
		ll_Base.addView(ll_Work);
		// Initialization of variable
		txtViewTitle = (TextView) ll_Base.findViewById(R.id.bari_list_txtTitle);
		listViewData = (ListView) ll_Base.findViewById(R.id.bari_list_listView);
		//Set name of page
		txtViewTitle.setText("FAQ's");
		//Created a adapter for List View
		listViewData.setAdapter(new ListBaseAdapter());
		
		//Create a event onclick to open the particular  video on clicking it.
		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id)
			{
				// This default covers any position outside 0 to 8; position 0 sets the same value
				// again. For example, tapping row 3 ("What about alcohol after surgery?") selects
				// the alcohol video.
				String strURL="https://videos.example/apps/Can_instead_of_surgery.mp4";
				if(position==0){strURL="https://videos.example/apps/Can_instead_of_surgery.mp4";}
				else if(position==1){strURL="https://videos.example/apps/Excess_Skin.mp4";}
				else if(position==2){strURL="https://videos.example/apps/Smoking_&_Bariatric.mp4";}
				else if(position==3){strURL="https://videos.example/apps/What_About_Alcohol.mp4";}
				else if(position==4){strURL="https://videos.example/apps/What_About_Pregnancy.mp4";}
				else if(position==5){strURL="https://videos.example/apps/What_Foods.mp4";}
				else if(position==6){strURL="https://videos.example/apps/What_is_Recovery.mp4";}
				else if(position==7){strURL="https://videos.example/apps/Which_Surgery_is_Right_for_me.mp4";}
				else if(position==8){strURL="https://videos.example/apps/Is_bariatric_surgery.mp4";}
				// Pass the URL of video which clicked by user to navigate next page
				Intent intent = new Intent(ExerciseVideoListActivity.this ,BariVideoViewActivity.class);
				Bundle bundle = new Bundle();
				// The address travels under the key B_KEY_URL, so the receiving screen must read
				// the same key.
				bundle.putString("B_KEY_URL" , strURL);
				intent.putExtras(bundle);
				startActivity(intent);
				FlurryAgent.logEvent("FAQ Detail Information");
			}
		});
		
	}
	
	// created inner class for creating Custom Base adapter for the Listview
		public class ListBaseAdapter extends BaseAdapter{
		@Override
		
		public int getCount() {
			// The row count follows the title array, so adding a title adds a row; it still needs
			// a matching branch in the click handler.
			return mVideoTitles.length;
		}

		@Override
		public Object getItem(int position) {

			// The click handler uses only the position, so nothing here relies on this item or the
			// id below.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// A new row is inflated on every call, and convertView is not used.
			LayoutInflater inflater =  (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.bari_row, parent, false);
	
			TextView row_text = (TextView)rowView.findViewById(R.id.bari_row_text);
			// The position indexes the title array directly, which keeps each row in the same
			// order as the click handler's addresses.
			row_text.setText(mVideoTitles[position]);
			return rowView;
		}
	}

}
