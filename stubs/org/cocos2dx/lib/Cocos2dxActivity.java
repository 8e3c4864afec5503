/*
 * Stand-in for the cocos2d-x engine's activity, which is not in this project: it only loads the
 * game's native library (here the stand-in built from stubs/cocos2dcpp.c).
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	static {
		System.loadLibrary("cocos2dcpp");
	}
}
