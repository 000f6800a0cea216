/*
 * Gives each screen a mContext that lives from onCreate to onDestroy, a waiting view to show and
 * hide, and a thread_flag that others can set. Subclasses must assign waitingBox before either
 * waiting call.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the app's screens: keeps the screen as mContext while it lives, and shows or hides
 * its waiting view while a request runs.
 */
public abstract class UIBaseActivity extends Activity implements View.OnClickListener {

	protected Context mContext;
	protected RelativeLayout waitingBox;
	protected boolean thread_flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	@Override
	protected void onDestroy() {
		// Cleared before super.onDestroy, so code that checks mContext for null treats the screen
		// as gone.
		mContext = null;
		super.onDestroy();
	}

	public void showWaitingView() {
		waitingBox.setVisibility(View.VISIBLE);
	}

	public void hideWaitingView() {
		waitingBox.setVisibility(View.GONE);
	}

	public void setThread_flag(boolean flag) {
		thread_flag = flag;
	}
}
