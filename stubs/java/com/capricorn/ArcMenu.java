// Stand-in for the com.capricorn ArcMenu library view (not served): a row of item views that stay hidden until doExpand shows them.
package com.capricorn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class ArcMenu extends LinearLayout {

	private Dialog mDialog;
	private Activity mActivity;

	public ArcMenu(Context context) {
		this(context, null);
	}

	public ArcMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/** Keeps the dialog the menu sits in and the activity that opened it. */
	public void setDialog(Dialog dialog, Activity activity) {
		mDialog = dialog;
		mActivity = activity;
	}

	/** Adds the item hidden, with its click listener; doExpand shows it. */
	public void addItem(View item, View.OnClickListener listener) {
		item.setVisibility(View.GONE);
		item.setOnClickListener(listener);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int margin = (int) (8 * getResources().getDisplayMetrics().density);
		params.setMargins(margin, margin, margin, margin);
		addView(item, params);
	}

	/** Shows every item, in one row in the order they were added. */
	public void doExpand() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(View.VISIBLE);
		}
	}
}
