/*
 * Hosts the game in a Cocos2dxActivity: on creation it publishes itself in AppHelper.sAppActivity,
 * reads metadata, builds a PayHelper and a DataLogHelper, then forwards each pause, resume and
 * destroy to both helpers, pay helper first.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	private PayHelper mPayHelper;
	private DataLogHelper mDataLogHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static reference is in place before metadata is read and before either helper is
		// created or started.
		AppHelper.sAppActivity = this;
		AppHelper.initMetaData();
		mPayHelper = new PayHelper();
		mDataLogHelper = new DataLogHelper();
		mPayHelper.onCreate();
		mDataLogHelper.onCreate();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mPayHelper.onPause();
		mDataLogHelper.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mPayHelper.onResume();
		mDataLogHelper.onResume();
	}

	@Override
	protected void onDestroy() {
		// Helpers are torn down before super.onDestroy, the reverse of onCreate, where super runs
		// first.
		mPayHelper.onDestroy();
		mDataLogHelper.onDestroy();
		super.onDestroy();
	}

	public void hideSystemUI() {
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
