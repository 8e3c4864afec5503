/*
 * Extends AppHelper with static queries that native game code can make about the device and build:
 * login type, channel, operator ID, network type, and a phone-number guess built from the
 * subscriber ID through PhoneUtil. The level, item, coin, payment and event reporting methods have
 * empty bodies, so calling them has no effect. Every method that reaches the system goes through
 * the shared sAppActivity, which must already be set.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class DataLogHelper extends AppHelper {
	
	public DataLogHelper() {
	}

	public void onCreate() {		
	}

	void initNetworkData() {
	}
	
	public void onPause() {
	}
	
	public void onResume() {
	}
	
	public void onDestroy() {
	}
	
	public static String getLoginType() {
		return AppHelper.s_loginType;
	}
	
	/**
	 * Looks up the installed package's version name and returns the empty string if the lookup
	 * throws.
	 */
	private String getVersionName()
	{
		try
		{
			PackageManager packageManager = DataLogHelper.sAppActivity.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(DataLogHelper.sAppActivity.getPackageName(), 0);
			return packInfo.versionName;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Reads the subscriber ID from the telephony service and logs it. It then hands the ID to
	 * PhoneUtil.getMobileByIMSI, so the result is a derived number string, or "" when the ID is
	 * null, non-numeric or too short.
	 */
	public static String getIMSIID()
	{
		TelephonyManager mTelephonyMgr = (TelephonyManager) sAppActivity.getSystemService(Context.TELEPHONY_SERVICE);  
		String imsi = mTelephonyMgr.getSubscriberId();
		logDebug("imsi" + imsi);
		
		return PhoneUtil.getMobileByIMSI(imsi);
	}

	public static String getChannelID() {
		return DataLogHelper.s_channelID;
	}
	
	public static void startLevel(String levelId) {

	}
	
	
	public static void passLevel(String levelID) {

	}

	public static void failLevel(String levelID) {
	}
	
	public static void loginPlayer(String accountID) {

	}
	
	public static void logoutPlayer() {

	}
	
	public static void setPlayerLevel(int level) {
	}

	public static void buyItem(String itemID, String itemType, int itemCount, int virtualCurrency, String currencyType, String consumePoint) {

	}
	
	public static void buyItemInLevel(String itemID, String itemType, int itemCount, int virtualCurrency, String currencyType, String consumePoint, String levelID) {
	}
	
	public static void getItem(String itemID, String itemType, int itemCount, String reason) {
	}

	public static void getItemInLevel(String itemID, String itemType, int itemCount, String reason, String levelID) {
	}
	
	public static void useItem(String itemID, String itemType, int itemCount, String reason) {
	}
	
	public static void useItemInLevel(String itemID, String itemType, int itemCount, String reason, String levelID) {
	}	
	
	public static void setCoinCount(int count, String coinType) {
	}
	
	public static void addCoin(int deltaCount, int total, String coinType, String reason) {
	}
	
	public static void addCoinInLevel(int deltaCount, int total, String coinType, String reason, String levelID) {
	}

	public static void paySuccess(String orderID, String payID, int price, String paymentType) {		
	}
	
	public static void paySuccessInLevel(String orderID, String payID, int price, String paymentType, String levelID) {		
	}
	
	public static void onEvent(String eventID) {

	}
	
	public static void onEvent(String eventID, String eventLabel) {

	}
	
	/**
	 * Both data getters ignore keyName and defaultValue: the int version returns 0 and the string
	 * version returns "".
	 */
	public static int getIntData(String keyName, int defaultValue) {
		return 0;
	}
	
	public static String getStringData(String keyName, String defaultValue) {
		return "";
	}

	/**
	 * Nothing here assigns s_operatorsID, so this returns "0" unless other code sets it.
	 */
	public static String getOperators() {
		return "" + DataLogHelper.s_operatorsID;
	}
	
	private static native void nativeDataOnUpdate();
	
	/*
	  0：无网络
	  1：移动网络
	  2：wifi
	 */
	public static int getNetworkType() {
		ConnectivityManager connectMgr = (ConnectivityManager) sAppActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectMgr.getActiveNetworkInfo();
		
		// Starts at 0 so that no active network, or an active type other than wifi or mobile
		// (ethernet, for example), reports 0.
		int networkType = 0;
		
		 if(info != null) {
			 if(info.getType() == ConnectivityManager.TYPE_WIFI) {
				 networkType = 2;
			 } else if(info.getType() == ConnectivityManager.TYPE_MOBILE){
				 networkType = 1;
			 }
		 }
		 
		 logDebug("network type:" + networkType);
		 
		 return networkType;
	}
}
