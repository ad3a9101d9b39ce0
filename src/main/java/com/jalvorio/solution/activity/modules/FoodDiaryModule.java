/*
 * When the view is created, it fixes the day from NT_Constants.S_F_F_currentDateCounter, keeps the
 * display form for the header and the stored form in mCurrentDate, and lists that day's meals from
 * DatabaseHandler. Adding a food writes it to the local database, starts an AsyncTask that posts
 * it, and reloads the list at once without waiting for the post. The counter is read only in
 * onCreateView, so a changed value takes effect when the view is recreated.
 */
package com.jalvorio.solution.activity.modules;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldalor.controller.PostMethodInterface;
import com.aldalor.database.DatabaseHandler;
import com.aldalor.model.NT_FoodBean;
import com.aldalor.utils.AldaLorUtils;
import com.barriapp.android.service.CommonPostMethodBarriapp;
import com.dorvilin.aldalor.activity.R;

import java.util.ArrayList;

/**
 * The foods of the day NT_Constants.S_F_F_currentDateCounter names; a food added with its
 * nutrients is saved as a meal and posted.
 */
public class FoodDiaryModule extends Fragment {
	private DatabaseHandler mDataHandler;
	/**
	 * Element 1 of getCurrentDate; every meal added and listed here is keyed by this value.
	 */
	private String mCurrentDate;
	private ArrayList<NT_FoodBean> mMealList;
	private ListView listViewData;
	private EditText edtName, edtCal, edtProtein, edtCarbs, edtSugar, edtFat, edtFiber;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.nut_food_diary, container, false);
		// Element 0 goes into the header and element 1 is stored.
		String[] str = AldaLorUtils.getCurrentDate(NT_Constants.S_F_F_currentDateCounter);
		mCurrentDate = str[1];
		mDataHandler = DatabaseHandler.getDataBaseHandler(getActivity());

		((TextView) rootView.findViewById(R.id.nut_food_header)).setText("Food Diary - " + str[0]);
		edtName = (EditText) rootView.findViewById(R.id.nut_food_name);
		edtCal = (EditText) rootView.findViewById(R.id.nut_food_calories);
		edtProtein = (EditText) rootView.findViewById(R.id.nut_food_protein);
		edtCarbs = (EditText) rootView.findViewById(R.id.nut_food_carbs);
		edtSugar = (EditText) rootView.findViewById(R.id.nut_food_sugar);
		edtFat = (EditText) rootView.findViewById(R.id.nut_food_fat);
		edtFiber = (EditText) rootView.findViewById(R.id.nut_food_fiber);
		listViewData = (ListView) rootView.findViewById(R.id.nut_food_listView);

		rootView.findViewById(R.id.nut_food_addBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addFood();
			}
		});
		showMeals();
		return rootView;
	}

	private void showMeals() {
		// Reread from the database each time, so the list includes the row that addMeal just
		// wrote.
		mMealList = mDataHandler.getMealList(mCurrentDate);
		listViewData.setAdapter(new MealAdapter());
	}

	protected void addFood() {
		// Only the name is required. The nutrient fields are stored as typed: untrimmed and
		// possibly empty.
		if (edtName.getText().toString().trim().equals("")) {
			Toast.makeText(getActivity(), "Please enter the food", Toast.LENGTH_SHORT).show();
			return;
		}
		NT_FoodBean food = new NT_FoodBean();
		food.setKEY_DATE(mCurrentDate);
		food.setKEY_ITEM_NAME(edtName.getText().toString().trim());
		food.setKEY_NF_CALORIES(edtCal.getText().toString());
		food.setKEY_NF_PROTEIN(edtProtein.getText().toString());
		food.setKEY_NF_TOTAL_CARBOHYDRATE(edtCarbs.getText().toString());
		food.setKEY_NF_SUGARS(edtSugar.getText().toString());
		food.setKEY_NF_TOTAL_FAT(edtFat.getText().toString());
		food.setKEY_NF_DIETARY_FIBER(edtFiber.getText().toString());
		// The local write happens before the upload starts, so the meal is listed even if the post
		// fails.
		mDataHandler.addMeal(food);
		// The same bean reaches the background task as food[0].
		new YourAsyncTaskFood().execute(food);
		// Runs while the upload is still in progress.
		showMeals();
	}

	private class MealAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mMealList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			NT_FoodBean food = mMealList.get(position);
			// Reuses the exercise_row layout, with the name in the first text and the calories
			// plus " cal" in the second, for example "120 cal".
			View rowView = getActivity().getLayoutInflater().inflate(R.layout.exercise_row, parent, false);
			((TextView) rowView.findViewById(R.id.exercise_row_text1)).setText(food.getKEY_ITEM_NAME());
			((TextView) rowView.findViewById(R.id.exercise_row_text2)).setText(food.getKEY_NF_CALORIES() + " cal");
			return rowView;
		}
	}

	class YourAsyncTaskFood extends AsyncTask<NT_FoodBean, Void, Void> {
		ProgressDialog _ProgressDialog;

		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(getActivity(), "", "Loading", true);
		}

		protected Void doInBackground(NT_FoodBean... food) {
			PostMethodInterface commonPost = new CommonPostMethodBarriapp();
			// The reply of nut_FoodUpload is not read; onPostExecute only dismisses the dialog.
			commonPost.nut_FoodUpload(food[0]);
			return null;
		}

		protected void onPostExecute(Void result) {
			_ProgressDialog.dismiss();
		}
	}
}
