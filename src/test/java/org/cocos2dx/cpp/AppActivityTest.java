/*
 * Robolectric tests that run AppActivity through setup and check what onCreate leaves behind, and
 * that the immersive flags reach the window's decor view.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void startSetsUpTheHelpersFromTheManifest() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

		assertSame(activity, AppHelper.sAppActivity);
		assertEquals("80010001", DataLogHelper.getChannelID());
		assertEquals("2", DataLogHelper.getLoginType());
		assertEquals("0", DataLogHelper.getOperators());
		assertNotNull(PayHelper.s_instance);
		// Expects EgamePay.init, which logs "init " plus the activity, to be the first call logged
		// under that tag after setup.
		assertEquals("init " + activity, ShadowLog.getLogsForTag("EgamePay").get(0).msg);
	}

	@Test
	public void hideSystemUISetsImmersiveFlags() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

		PayHelper.hideSystemUI();
		// The flags are checked only after the main looper has run its queued work, so a change
		// posted there is counted.
		shadowOf(Looper.getMainLooper()).idle();

		int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		// Masking keeps just the three flags under test, so layout flags also set do not affect
		// the comparison.
		assertEquals(flags, activity.getWindow().getDecorView().getSystemUiVisibility() & flags);
	}
}
