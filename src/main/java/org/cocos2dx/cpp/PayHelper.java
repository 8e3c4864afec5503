/*
 * Bridges native game code to the Egame payment SDK and to Android UI. Static entry points package
 * their arguments into Messages on mPayHandler, and PayHandler then runs the matching pay, toast,
 * dialog or hide-UI action on that handler's thread. Outcomes return to native code through the
 * native callbacks. onCreate must run first: it sets s_instance, which every static entry point
 * dereferences, and it initialises the SDK. mPayHandler is created when the object is constructed,
 * so it is bound to the Looper of the constructing thread.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PayHelper extends AppHelper {
	static PayHelper s_instance = null;
	static String s_paymentID = "12";

	public PayHelper() {
	}

	/**
	 * s_instance must be set before any static entry point runs, or pay, messageBox,
	 * showTextMessage, hideSystemUI, exitGame and showMore throw NullPointerException.
	 */
	public void onCreate() {
		s_instance = this;
		initAiYouXiSDK();
	}

	public void onPause() {
	}

	public void onResume() {
	}
	
	void initAndSDK() {
	}
	
	void initWoSDK() {
	}
	
	void initAiYouXiSDK() {
		EgamePay.init(AppHelper.sAppActivity);
	}
	
	public void onPay(PayInfo payInfo) {
		onPayAiYouXi(payInfo);
	}
	
	public void onPayAnd(PayInfo payInfo) {
	}
	
	public void onPayWo(PayInfo payInfo) {
	}

	/**
	 * Passes payKey as the SDK's tool alias, with sms as the priority. Each outcome reports -1 to
	 * native code, not the pay ID, and then queues a toast through showTextMessage rather than
	 * showing it directly.
	 */
	public void onPayAiYouXi(PayInfo payInfo) {
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", payInfo.payKey);
		payParams.put("priority", "sms");

		EgamePay.pay(AppHelper.sAppActivity, payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				nativeOnPaySuccessful(-1);
				showTextMessage("购买成功");
			}
	
			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				nativeOnPayFailed(-1);
				showTextMessage("道具支付失败,错误代码：" + errorInt);
			}
	
			@Override
			public void payCancel(Map<String, String> params) {
				nativeOnPayCanceled(-1);
				showTextMessage("购买取消");
			}
		});
	}
	
	/**
	 * The positive button, labelled cancel, cancels the dialog, which fires onCancel (0) and then
	 * onDismiss (-1). The negative button, labelled confirm, reports 1, and the automatic
	 * dismissal after the click then reports -1. Native code therefore gets two results per
	 * dialog, and the last is -1.
	 */
	public void onShowMessageBox(final MessageInfo messageInfo) {
		AlertDialog dialog =  new AlertDialog.Builder(AppHelper.sAppActivity).setTitle(messageInfo.title)
			.setMessage(messageInfo.content)
			.setPositiveButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton){
					dialog.cancel();
				}
			}
		).setNegativeButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton){
				nativeHandleMessage(messageInfo.id, 1);
			}
		}).show();
		
		// Stops the back key and outside touches from cancelling, so onCancel is reached only
		// through the cancel button.
		dialog.setCancelable(false);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				nativeHandleMessage(messageInfo.id, 0);
			}
		});
		
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				nativeHandleMessage(messageInfo.id, -1);				
			}
		});
	}

	/**
	 * The what codes 1 pay, 2 text, 3 message box and 4 hide UI must match the branches in
	 * PayHandler.handleMessage. A code with no branch is silently ignored.
	 */
	private void sendPayMessage(int payID, String payKey, String name, String price, String content) {
		if (mPayHandler != null) {
			Message msg = mPayHandler.obtainMessage();
			if (msg != null) {
				msg.what = 1;
				msg.obj = new PayInfo(payID, payKey, name, price, content);
				msg.sendToTarget();
			}
		}
	}
		
	private void sendMessageBoxMessage(int id, String title, String content) {
		if (mPayHandler != null) {
			Message msg = mPayHandler.obtainMessage();
			if (msg != null) {
				msg.what = 3;
				msg.obj = new MessageInfo(id, title, content);
				msg.sendToTarget();
			}
		}
	}

	private void sendShowTextMessage(String content) {
		if (mPayHandler != null) {
			Message msg = mPayHandler.obtainMessage();
			if (msg != null) {
				msg.what = 2;
				msg.obj = content;
				msg.sendToTarget();
			}
		}
	}
	
	public void sendHideSystemUIMessage() {
		if (mPayHandler != null) {
			Message msg = mPayHandler.obtainMessage();
			if (msg != null) {
				msg.what = 4;
				msg.sendToTarget();
			}
		}
	}
	
    /**
     * Can be called from any thread. The SDK payment starts later, when mPayHandler processes the
     * message.
     */
    public static void pay(int payID, String payKey, String name, String price, String content) {
    	s_instance.sendPayMessage(payID, payKey, name, price, content);
    }
    
	public static void messageBox(int id, String title, String content) {
		s_instance.sendMessageBoxMessage(id, title, content);
	}
	
	public static void showTextMessage(String content) {
		s_instance.sendShowTextMessage(content);
	}
	
	public static void hideSystemUI() {
		s_instance.sendHideSystemUIMessage();
	}
	
	/**
	 * Posts to mPayHandler, as the SDK's exit dialog must be shown on the handler's thread.
	 */
	public static void exitGame() {
		s_instance.mPayHandler.post(new Runnable() {
			public void run() {
				EgamePay.exit(AppHelper.sAppActivity, new EgameExitListener(){

					@Override
					public void cancel() {				
					}

					@Override
					public void exit() {
						// Sound is stopped before the activity finishes. killProcess then ends the
						// process outright, so no code after it runs.
						Cocos2dxHelper.stopAllEffects();
						Cocos2dxHelper.stopBackgroundMusic();
				    	AppHelper.sAppActivity.finish();
				        android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
			}
		});
	}
	
	public static void setPaymentID(String paymentID) {
		s_paymentID = paymentID;
	}
	
	/**
	 * Returns true regardless of any setting.
	 */
	public static boolean isOpenMusic() {
		return true;
	}
	
	public static void showMore() {
		s_instance.mPayHandler.post(new Runnable() {
			public void run() {
				EgamePay.moreGame(AppHelper.sAppActivity);
			}
		});
	}
	
	private Handler mPayHandler = new PayHandler();

	public static native void nativeInitSDK();		
	/**
	 * The pay listener in this class passes -1 as payKey to all three outcome callbacks.
	 */
	public static native void nativeOnPayCanceled(int payKey);
	public static native void nativeOnPaySuccessful(int payKey);
	public static native void nativeOnPayFailed(int payKey);
	public static native void nativeHandleMessage(int id, int result);
	public static native void nativeExitGame();
	
	/**
	 * A static nested class, so it holds no outer instance. It reaches the PayHelper through
	 * s_instance instead, which therefore must be set before any message arrives.
	 */
	static class PayHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				PayInfo payInfo = (PayInfo) msg.obj;
				s_instance.onPay(payInfo);
			} else if (msg.what == 2) {
				AppHelper.showText((String) msg.obj);
			} else if (msg.what == 3) {
				MessageInfo messageInfo = (MessageInfo) msg.obj;
				s_instance.onShowMessageBox(messageInfo);			
			} else if (msg.what == 4) {
				AppHelper.sAppActivity.hideSystemUI();
			}
		}
	}
	
	/**
	 * MessageInfo and PayInfo are inner, non-static classes, so each instance needs an enclosing
	 * PayHelper. The send methods supply this as that enclosing object.
	 */
	class MessageInfo {
		int id;
		String title;
		String content;

		public MessageInfo(int id, String title, String content) {
			this.id = id;
			this.title = title;
			this.content = content;
		}
	}

	class PayInfo {
		int payID;
		String payKey;
		String name;
		String price;
		String content;

		public PayInfo(int payID, String payKey, String name, String price,
				String content) {
			this.payID = payID;
			this.payKey = payKey;
			this.name = name;
			this.price = price;
			this.content = content;
		}
	}

}
