/*
 * Drives PayHelper's static entry points against a started AppActivity and checks what they leave
 * visible: toasts, alert dialogs, EgamePay log lines, a finishing activity and a killed process.
 * EgamePay.sAnswer picks the billing outcome and is reset to FAILED after every test, so each test
 * starts from the unpaid answer. Most calls are followed by idle(), because their effects are
 * checked only after the main looper has run its queued work.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The calls of the C++ game into PayHelper, after the game has started. */
@RunWith(RobolectricTestRunner.class)
public class PayHelperTest {
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@After
	public void unpaid() {
		EgamePay.sAnswer = EgamePay.Answer.FAILED;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Calls as the C++ game does, from its own thread, and waits for the call to return. */
	private static void onGameThread(Runnable call) throws InterruptedException {
		Thread game = new Thread(call);
		game.start();
		// Joining makes the test wait until the call returns, so any work it posted is already
		// queued before idle() runs.
		game.join();
	}

	private static String lastBillingLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EgamePay");
		// An empty log list for the tag makes get(-1) throw IndexOutOfBoundsException.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void payShowsTheBillingAnswer() {
		PayHelper.pay(3, "TOOL3", "道具", "2.00", "一把枪");
		idle();
		// EgamePay.pay logs its params map, so the params PayHelper passed are expected to hold
		// toolsAlias=TOOL3 and priority=sms.
		assertTrue(lastBillingLog().contains("toolsAlias=TOOL3"));
		assertTrue(lastBillingLog().contains("priority=sms"));
		// With the default FAILED answer, the toast is expected to carry the item name argument
		// and error code 101, EgamePay.ERROR_UNPAID.
		assertEquals("道具支付失败,错误代码：" + EgamePay.ERROR_UNPAID, ShadowToast.getTextOfLatestToast());

		EgamePay.sAnswer = EgamePay.Answer.SUCCESS;
		PayHelper.pay(3, "TOOL3", "道具", "2.00", "一把枪");
		idle();
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());

		EgamePay.sAnswer = EgamePay.Answer.CANCEL;
		PayHelper.pay(3, "TOOL3", "道具", "2.00", "一把枪");
		idle();
		assertEquals("购买取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void messageBoxClosesOnEitherButton() {
		PayHelper.messageBox(7, "提示", "继续游戏吗？");
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("继续游戏吗？", shadowOf(dialog).getMessage());
		// The positive button is expected to read 取消 and the negative 确定; each click is expected
		// to close the dialog.
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());

		PayHelper.messageBox(8, "提示", "继续游戏吗？");
		idle();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void showTextMessageShowsAToast() {
		PayHelper.showTextMessage("已领取奖励");
		idle();
		assertEquals("已领取奖励", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitGameEndsTheGameOnlyWhenThePlayerExits() throws InterruptedException {
		// The first call comes from a worker thread, the second from the test thread;
		// EgamePay.exit's negative button (取消) must leave the activity and process alive, its
		// positive button (退出) must finish the activity and kill the process.
		onGameThread(PayHelper::exitGame);
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		PayHelper.exitGame();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void showMoreOpensMoreGamesOnTheHandlerThread() throws InterruptedException {
		onGameThread(PayHelper::showMore);
		// Checked before idling: called off the main thread, moreGame is expected to be queued on
		// the main looper rather than run at once.
		assertFalse(lastBillingLog().startsWith("moreGame"));
		idle();
		assertEquals("moreGame " + activity, lastBillingLog());
	}

	@Test
	public void paySettingsAreKept() {
		PayHelper.setPaymentID("15");
		// setPaymentID is expected to store its argument in s_paymentID, and isOpenMusic to be
		// true after a fresh start.
		assertEquals("15", PayHelper.s_paymentID);
		assertTrue(PayHelper.isOpenMusic());
	}
}
