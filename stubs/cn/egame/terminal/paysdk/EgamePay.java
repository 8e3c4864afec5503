/*
 * Stand-in for the carrier billing SDK, which no registry serves and which is not rebuilt here:
 * pay always answers unpaid (payFailed with ERROR_UNPAID) unless a test's own call sets sAnswer;
 * exit asks the player in a dialog; moreGame and init only log their call.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public enum Answer { SUCCESS, FAILED, CANCEL }

	public static final int ERROR_UNPAID = 101;

	/** Set by tests only. */
	public static Answer sAnswer = Answer.FAILED;

	private static final String TAG = "EgamePay";

	public static void init(Activity activity) {
		Log.d(TAG, "init " + activity);
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.d(TAG, "pay " + params);
		if (sAnswer == Answer.SUCCESS) {
			listener.paySuccess(params);
		} else if (sAnswer == Answer.CANCEL) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, ERROR_UNPAID);
		}
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
			.setPositiveButton("退出", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					listener.exit();
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					listener.cancel();
				}
			}).show();
	}

	public static void moreGame(Activity activity) {
		Log.d(TAG, "moreGame " + activity);
	}
}
