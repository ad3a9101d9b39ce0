/*
 * Shows one day's nutrition summary: rounded totals for calories, protein, carbs, sugar, fiber and
 * fat from DatabaseHandler, water in ounces from twelve cup flags, calories burned in exercise,
 * and the number of strength entries. onCreateView calls initializeGUI, which binds the views and
 * wires the listeners, then fills the values for the day chosen by currentDateCounter. That
 * counter starts from the static NT_Constants.S_F_F_currentDateCounter. The "1" arrow buttons move
 * it within -7..1 and refresh the screen. The row, edit, add and trends handlers write any needed
 * state into NT_Constants statics, then ask the hosting activity, via SlideMenuDelegate, to switch
 * fragments.
 */
package com.jalvorio.solution.activity.modules;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldalor.database.DatabaseHandler;
import com.aldalor.model.Exercise_LogBean;
import com.aldalor.model.NT_WaterBean;
import com.aldalor.model.Strength_LogBean;
import com.aldalor.utils.AldaLorUtils;
import com.jalvorio.solution.activity.delegates.SlideMenuDelegate;
import com.jalvorio.solution.activity.nutrition.NutritionTrackerHome;
import com.dorvilin.aldalor.activity.R;

import java.util.ArrayList;

public class SummaryModule extends Fragment {
	private DatabaseHandler mDataHandler;
	private Button btnViewLeftSlide, btnViewEdit, btnViewLeftSwipe,
			btnViewRightswipe, btnViewAddDiary1, btnViewAddDiary2, btnViewLeftSlide1,
			btnViewLeftSwipe1, 	btnViewRightswipe1, btnViewTrends;
	private RelativeLayout txtViewWater, txtViewCal, txtViewProtein,
			txtViewCarbs, txtViewFiber, txtViewFat, txtViewSuger;
	private TextView txtViewHeader, txtViewTotalCal, txtViewTotalProtein,
			txtViewTotalCarbs, txtViewTotalSuger, txtViewTotalFiber,
			txtViewTotalFat, txtViewTotalWater, txtViewTotalExercise,
			txtViewTotalStrength;
	/**
	 * Date key taken from element 1 of AldaLorUtils.getCurrentDate; every per-day database query
	 * in initializeFieldsValue and getWaterOz uses it.
	 */
	private String mCurrentDate = "";
	/**
	 * Day offset passed to getCurrentDate; the swipe handlers keep it strictly between -8 and 2,
	 * that is from -7 to 1.
	 */
	private int currentDateCounter = 0;
	/**
	 * Set only in onActivityCreated, which runs after onCreateView, so the click handlers that use
	 * it depend on that lifecycle order.
	 */
	private SlideMenuDelegate mSlideMenuDelegate;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.nut_summary, container, false);

		// Values are loaded before the view is returned, so the first frame already shows the
		// day's totals; getActivity() is non-null here because the fragment is attached before
		// onCreateView.
		initializeGUI(rootView);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runtime cast: a host activity that does not implement SlideMenuDelegate fails here with
		// ClassCastException.
		mSlideMenuDelegate = (SlideMenuDelegate) getActivity();
	}

	private void initializeGUI(View rootView) {
		// Reading the shared static lets the screen reopen on the day last saved by the edit or
		// add-to-diary handlers.
		currentDateCounter = NT_Constants.S_F_F_currentDateCounter;
		// Element 0 becomes the header text and element 1 the date key, so both always describe
		// the same offset.
		String[] str = AldaLorUtils.getCurrentDate(currentDateCounter);

		mCurrentDate = str[1];
		mDataHandler = DatabaseHandler
				.getDataBaseHandler(getActivity());

		btnViewLeftSlide = (Button) rootView
				.findViewById(R.id.nut_trak_menuBtn);
		btnViewLeftSlide1 = (Button) rootView
				.findViewById(R.id.nut_trak_menuBtn1);
		btnViewAddDiary1 = (Button) rootView
				.findViewById(R.id.nut_trak_plusBtn);
		btnViewAddDiary2 = (Button) rootView
				.findViewById(R.id.nut_trak_addDiaryBtn);
		btnViewLeftSwipe = (Button) rootView
				.findViewById(R.id.nut_trak_leftBtn);
		btnViewRightswipe = (Button) rootView
				.findViewById(R.id.nut_trak_rightBtn);
		btnViewLeftSwipe1 = (Button) rootView
				.findViewById(R.id.nut_trak_leftBtn1);
		btnViewRightswipe1 = (Button) rootView
				.findViewById(R.id.nut_trak_rightBtn1);
		btnViewEdit = (Button) rootView.findViewById(R.id.nut_trak_editBtn);
		txtViewHeader = (TextView) rootView
				.findViewById(R.id.nut_trak_headerTxt);

		//"trends" button
		btnViewTrends = (Button) rootView
				.findViewById(R.id.nut_summary_trendsBtn);

		txtViewCal = (RelativeLayout) rootView
				.findViewById(R.id.nut_trak_menu_rlH4);
		txtViewProtein = (RelativeLayout) rootView
				.findViewById(R.id.nut_trak_menu_rlH5);
		txtViewCarbs = (RelativeLayout) rootView
				.findViewById(R.id.nut_trak_menu_rlH6);
		txtViewSuger = (RelativeLayout) rootView
				.findViewById(R.id.nut_trak_menu_rlH61);
		txtViewFiber = (RelativeLayout) rootView
				.findViewById(R.id.nut_trak_menu_rlH71);
		txtViewFat = (RelativeLayout) rootView
				.findViewById(R.id.nut_trak_menu_rlH7);
		txtViewWater = (RelativeLayout) rootView
				.findViewById(R.id.nut_trak_menu_rlH8);

		txtViewTotalCal = (TextView) rootView
				.findViewById(R.id.nut_trak_h4total);
		txtViewTotalProtein = (TextView) rootView
				.findViewById(R.id.nut_trak_h5total);
		txtViewTotalCarbs = (TextView) rootView
				.findViewById(R.id.nut_trak_h6total);
		txtViewTotalSuger = (TextView) rootView
				.findViewById(R.id.nut_trak_h61total);
		txtViewTotalFiber = (TextView) rootView
				.findViewById(R.id.nut_trak_h71total);
		txtViewTotalFat = (TextView) rootView
				.findViewById(R.id.nut_trak_h7total);
		txtViewTotalWater = (TextView) rootView
				.findViewById(R.id.nut_trak_h8total);
		txtViewTotalExercise = (TextView) rootView.findViewById(R.id.nut_trak_h9total);
		txtViewTotalStrength = (TextView) rootView.findViewById(R.id.nut_trak_h10total);

		// Each nutrient row passes its own type string to moveToGraphModule; the seven rows differ
		// only in that string.
		txtViewCal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				moveToGraphModule("Cal_Consumed");
			}
		});

		txtViewProtein.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				moveToGraphModule("Pro_Consumed");
			}
		});
		txtViewCarbs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				moveToGraphModule("Carb_Consumed");
			}
		});
		txtViewSuger.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				moveToGraphModule("Suger_Consumed");
			}
		});
		txtViewFiber.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				moveToGraphModule("Fiber_Consumed");
			}
		});
		txtViewFat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				moveToGraphModule("Fat_Consumed");
			}
		});
		txtViewWater.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				moveToGraphModule("Water_Consumed");
			}
		});

		btnViewLeftSlide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reaches the slide menu through a static field on NutritionTrackerHome, not
				// through mSlideMenuDelegate.
				NutritionTrackerHome.nutritionTrackerHome.toggle();
			}
		});

		btnViewLeftSlide1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		btnViewAddDiary1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addToDiary();
			}
		});

		btnViewAddDiary2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addToDiary();
			}
		});

		btnViewLeftSwipe1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Decrement first, then range-check, and undo if outside. Example: at -7 a tap
				// gives -8, which fails -8 > -8, so the counter returns to -7 and neither header
				// nor values change.
				currentDateCounter--;
				if (currentDateCounter > -8 && currentDateCounter < 2) {
					String[] str = AldaLorUtils
							.getCurrentDate(currentDateCounter);

					updateHeader(str[0]);

					mCurrentDate = str[1];
					initializeFieldsValue();
				} else {
					currentDateCounter++;
				}
			}
		});
		btnViewRightswipe1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same rule going forward: at 1 a tap gives 2, which fails 2 < 2, so the counter
				// drops back to 1 and nothing is reloaded.
				currentDateCounter++;
				if (currentDateCounter > -8 && currentDateCounter < 2) {
					String[] str = AldaLorUtils
							.getCurrentDate(currentDateCounter);

					updateHeader(str[0]);

					mCurrentDate = str[1];
					initializeFieldsValue();
				} else {
					currentDateCounter--;
				}
			}
		});

		btnViewEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Saves the shown day before switching, so the diary and a later return to this
				// screen start on the same offset.
				NT_Constants.S_F_F_currentDateCounter = currentDateCounter;
				mSlideMenuDelegate.moveToFragment("Food_Diary_Module", false);
			}
		});

		btnViewTrends.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToTrends();
			}
		});

		// Runs after all listeners are wired, so the first display uses the offset read at the top
		// of this method.
		updateHeader(str[0]);
		initializeFieldsValue();
	}

	/**
	 * Passes the chart type and day offset through static fields rather than arguments, so both
	 * must be written before moveToFragment is called.
	 */
	protected void moveToGraphModule(String t_Consumed) {
		NT_Constants.Graph_Current_Type = t_Consumed;
		NT_Constants.Graph_Current_Data_Counter = currentDateCounter;
		mSlideMenuDelegate.moveToFragment("Graph_MODULE", false);
	}

	private void initializeFieldsValue() {
		// These daily totals come back as strings and serve only as a gate: a consumed value is
		// read when the matching string parses. The Sugar and Water results are not kept.
		String TotalCalc = mDataHandler.getValues("Calories");
		String TotalProtein = mDataHandler.getValues("Protein");
		String TotalCarbs = mDataHandler.getValues("Carbs");
		mDataHandler.getValues("Sugar");
		String TotalFat = mDataHandler.getValues("Fat");
		mDataHandler.getValues("Water");
		String TotalFiber = mDataHandler.getValues("Fiber");

		// Placeholder text; each field is overwritten below with a rounded whole number.
		txtViewTotalCal.setText("0.00");
		txtViewTotalProtein.setText("0.00");
		txtViewTotalCarbs.setText("0.00");
		txtViewTotalSuger.setText("0.00");
		txtViewTotalFiber.setText("0.00");
		txtViewTotalFat.setText("0.00");
		txtViewTotalWater.setText("0.00");

		// a consumed value is only read when the matching daily total parses
		float Cal_Consumed = 0;
		// A null or non-numeric TotalCalc makes parseFloat throw, the catch skips the query, and 0
		// is shown. Example: a query result of 1234.6 is shown as 1235 after Math.round.
		try {
			Float.parseFloat(TotalCalc);
			Cal_Consumed = mDataHandler.getSummaryMealObj(mCurrentDate,
					"nf_calories");
		} catch (Exception e) {
		}
		txtViewTotalCal.setText("" + (Math.round(Cal_Consumed)));

		float Pro_Consumed = 0;
		try {
			Float.parseFloat(TotalProtein);
			Pro_Consumed = mDataHandler.getSummaryMealObj(mCurrentDate,
					"nf_protein");
		} catch (Exception e) {
		}
		txtViewTotalProtein.setText("" + Math.round(Pro_Consumed));

		float Carb_Consumed = 0;
		try {
			Float.parseFloat(TotalCarbs);
			Carb_Consumed = mDataHandler.getSummaryMealObj(mCurrentDate,
					"nf_total_carbohydrate");
		} catch (Exception e) {
		}
		txtViewTotalCarbs.setText("" + Math.round(Carb_Consumed));

		float Sugar_Consumed = 0;
		try {
			// Sugar has no parse gate, so only a failing query leaves it at 0.
			Sugar_Consumed = mDataHandler.getSummaryMealObj(mCurrentDate,
					"nf_sugars");
		} catch (Exception e) {
		}
		txtViewTotalSuger.setText("" + Math.round(Sugar_Consumed));

		float Fat_Consumed = 0;
		try {
			Float.parseFloat(TotalFat);
			Fat_Consumed = mDataHandler.getSummaryMealObj(mCurrentDate,
					"nf_total_fat");
		} catch (Exception e) {
		}
		txtViewTotalFat.setText("" + Math.round(Fat_Consumed));

		float Fiber_Consumed = 0;
		try {
			Float.parseFloat(TotalFiber);
			Fiber_Consumed = mDataHandler.getSummaryMealObj(mCurrentDate,
					"nf_dietary_fiber");
		} catch (Exception e) {
		}
		txtViewTotalFiber.setText("" + Math.round(Fiber_Consumed));

		// Water comes from cup flags, not from the "Water" value fetched above.
		int WATER_Consumed = getWaterOz();

		txtViewTotalWater.setText(WATER_Consumed + "");

		//exercise calorie count and strength entries
		ArrayList<Exercise_LogBean> mExerciseList = mDataHandler.getAllExerciseLog(mCurrentDate);
		ArrayList<Strength_LogBean> mStrengthList = mDataHandler.getAllStrengthLog(mCurrentDate);
		txtViewTotalExercise.setText("" + getExerciseCal(mExerciseList));
		txtViewTotalStrength.setText("" + mStrengthList.size());

	}

	/**
	 * Sums the calories burned of each entry whose value parses, skipping the rest. Example:
	 * "120.4", "abc", "80.3" give 200.7, returned as "201".
	 */
	private String getExerciseCal(ArrayList<Exercise_LogBean> exerciseList) {
		float CaloriesConsumed = 0;
		for (int i = 0; i < exerciseList.size(); i++) {
			Exercise_LogBean foodObj = exerciseList.get(i);
			try {
				float oneItemCal = Float.parseFloat(foodObj
						.getKEY_CALORIES_BURNED());
				CaloriesConsumed += (oneItemCal );
			} catch (Exception e) {

			}
		}// for
		int tCaloriesConsumed = Math.round(CaloriesConsumed);
		return tCaloriesConsumed + "";
	}

	/**
	 * Same steps as the edit button: save the offset, then open the food diary.
	 */
	protected void addToDiary() {
		NT_Constants.S_F_F_currentDateCounter = currentDateCounter;
		mSlideMenuDelegate.moveToFragment("Food_Diary_Module", false);
	}

	//Open trends screen
	protected void goToTrends() {
		// Unlike the diary path, no day offset is saved before switching.
		mSlideMenuDelegate.moveToFragment("TRENDS_MODULE", false);
	}

	private void updateHeader(String header) {
		txtViewHeader.setText(header);
	}

	/**
	 * Counts cups flagged "1" and returns count × 8 oz. Example: five flags gives 40. A null water
	 * record gives 0. Any exception thrown while reading the flags is logged and also gives 0,
	 * because counting happens only after all twelve checks.
	 */
	private int getWaterOz() {
		int returnVal = 0;
		try {

			// One slot per field w0..w11; unset slots stay false, so absent cups are not counted.
			boolean[] mImgStatusArray = new boolean[12];

			NT_WaterBean waterObj = mDataHandler.getWaterObj(mCurrentDate);

			if (waterObj != null) {
				String KEY_w0 = waterObj.getKEY_w0();
				String KEY_w1 = waterObj.getKEY_w1();
				String KEY_w2 = waterObj.getKEY_w2();
				String KEY_w3 = waterObj.getKEY_w3();
				String KEY_w4 = waterObj.getKEY_w4();
				String KEY_w5 = waterObj.getKEY_w5();
				String KEY_w6 = waterObj.getKEY_w6();
				String KEY_w7 = waterObj.getKEY_w7();
				String KEY_w8 = waterObj.getKEY_w8();
				String KEY_w9 = waterObj.getKEY_w9();
				String KEY_w10 = waterObj.getKEY_w10();
				String KEY_w11 = waterObj.getKEY_w11();

				if (KEY_w0.equalsIgnoreCase("1")) {
					mImgStatusArray[0] = true;
				}
				if (KEY_w1.equalsIgnoreCase("1")) {
					mImgStatusArray[1] = true;
				}
				if (KEY_w2.equalsIgnoreCase("1")) {
					mImgStatusArray[2] = true;
				}
				if (KEY_w3.equalsIgnoreCase("1")) {
					mImgStatusArray[3] = true;
				}
				if (KEY_w4.equalsIgnoreCase("1")) {
					mImgStatusArray[4] = true;
				}
				if (KEY_w5.equalsIgnoreCase("1")) {
					mImgStatusArray[5] = true;
				}
				if (KEY_w6.equalsIgnoreCase("1")) {
					mImgStatusArray[6] = true;
				}
				if (KEY_w7.equalsIgnoreCase("1")) {
					mImgStatusArray[7] = true;
				}
				if (KEY_w8.equalsIgnoreCase("1")) {
					mImgStatusArray[8] = true;
				}
				if (KEY_w9.equalsIgnoreCase("1")) {
					mImgStatusArray[9] = true;
				}
				if (KEY_w10.equalsIgnoreCase("1")) {
					mImgStatusArray[10] = true;
				}
				if (KEY_w11.equalsIgnoreCase("1")) {
					mImgStatusArray[11] = true;
				}

			}

			// to check that which cups are taken by user
			for (int i = 0; i < mImgStatusArray.length; i++) {
				if (mImgStatusArray[i]) {
					returnVal++;
				}
			}

		} catch (Exception e) {
			Log.e("", e.toString());
		}

		// each taken cup counts as 8 oz
		return returnVal * 8;
	}
}
