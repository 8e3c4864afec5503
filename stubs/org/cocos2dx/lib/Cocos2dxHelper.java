/*
 * Stand-in for the cocos2d-x engine's helper, which is not in this project: the engine's audio is
 * not rebuilt, each call is only logged.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {
	private static final String TAG = "Cocos2dxHelper";

	public static void stopAllEffects() {
		Log.d(TAG, "stopAllEffects");
	}

	public static void stopBackgroundMusic() {
		Log.d(TAG, "stopBackgroundMusic");
	}
}
