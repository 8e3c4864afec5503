/*
 * Holds process-wide static state that the helper subclasses share: the activity reference, the
 * channel and login-type strings read from manifest metadata, and the logging and toast helpers.
 * sAppActivity must be assigned before initMetaData, showText or any subclass static that uses it
 * runs.
 */
package org.cocos2dx.cpp;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

public class AppHelper {
	public static AppActivity sAppActivity = null;
	public static int s_operatorsID = 0;

	public static String s_channelID = "0";
	public static String s_loginType = "0";
	
	public AppHelper() {
	}

	public void onCreate() {
	}

	public void onPause() {
	}

	public void onResume() {
	}
	
	public void onDestroy() {
	}
	
	public static void initMetaData() {
    	try {
    		//读取meta中的内容
    		ApplicationInfo ai = AppHelper.sAppActivity.getPackageManager().getApplicationInfo(
    				AppHelper.sAppActivity.getPackageName(), PackageManager.GET_META_DATA);
    		// A missing key makes get return null, so the concatenation stores the text "null". A
    		// null metaData throws, the exception is caught, and the "0" defaults stay.
    		AppHelper.s_channelID = "" + ai.metaData.get("CHANNEL_ID");
    		AppHelper.s_loginType = "" + ai.metaData.get("LOGIN_TYPE");
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	}
	
	public static void logDebug(String message) {
		Log.d("ZombieKiller2", message);
	}
	
	public static void showText(String content) {
		AppHelper.logDebug(content);
		Toast.makeText(sAppActivity, content, Toast.LENGTH_SHORT).show();
	}
}
