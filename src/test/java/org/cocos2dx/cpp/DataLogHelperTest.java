/*
 * Robolectric tests that set the SIM subscriber ID and the active network on the shadowed system
 * services of a started AppActivity, then read them back through DataLogHelper's static getters.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DataLogHelperTest {
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void imsiIdIsThePhoneNumberOfTheSim() {
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSubscriberId("460001234567890");
		// The subscriber ID is expected to give the same "1395123" that PhoneUtil.getMobileByIMSI
		// gives for this ID, and a null ID an empty string.
		assertEquals("1395123", DataLogHelper.getIMSIID());

		shadowOf(telephony).setSubscriberId(null);
		assertEquals("", DataLogHelper.getIMSIID());
	}

	@Test
	public void networkTypeTellsWifiMobileAndNone() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI));
		// Expected codes are 2 for Wi-Fi, 1 for mobile and 0 when there is no active network.
		assertEquals(2, DataLogHelper.getNetworkType());

		shadowOf(connectivity).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_MOBILE));
		assertEquals(1, DataLogHelper.getNetworkType());

		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals(0, DataLogHelper.getNetworkType());
	}

	/**
	 * Builds a connected, available NetworkInfo of the given type with subtype 0.
	 */
	private static NetworkInfo connected(int type) {
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED);
	}
}
