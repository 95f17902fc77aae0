/*
 * Robolectric tests drive AppActivity with launches under different IMSIs, game messages and
 * dialog clicks, then check the results in the Android log. Native calls appear under
 * ShadowThirdSdkDelegate.TAG and app-service calls under InterfaceAppService.TAG. The helpers
 * launch the activity, idle the main looper so queued handler messages run, and read the latest
 * alert dialog. Tests that depend on GameConst.GAME_PLATFORM_TAG set it themselves.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.sns.appservice.InterfaceAppService;
import com.vellavel.popstar.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.stubs.ShadowThirdSdkDelegate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/**
	 * The subscriber ID goes on the shadow TelephonyManager before setup() runs onCreate, since
	 * the operator type the first test checks comes from it during launch.
	 */
	private AppActivity launch(String imsi) {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
		TelephonyManager tm = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSubscriberId(imsi);
		return controller.setup().get();
	}

	private static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	/**
	 * Sends what the way the game would, then idles the main looper so the handler runs. Returns
	 * null if no alert has been shown in this test.
	 */
	private static AlertDialog ask(int what) {
		AppActivity.activateGameMessage(what);
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idling after the click runs any work the button's listener queued on the main looper.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchInitializesPlatformAndOperatorFromImsi() {
		// Each IMSI pairs with the type at the same index: 46000, 46007 and 46002 give 0, 46003
		// gives 1, 46001 gives 2, and 310 or null gives -1.
		String[] imsis = {"4600012", "4600712", "4600212", "4600312", "4600112", "3102600", null};
		int[] types = {0, 0, 0, 1, 2, -1, -1};
		for (int i = 0; i < imsis.length; i++) {
			// Reset first, so that reading 1 after launch proves the launch set it.
			GameConst.GAME_PLATFORM_TAG = 0;
			AppActivity app = launch(imsis[i]);
			assertEquals(app, AppActivity.runingApp());
			assertEquals(1, GameConst.GAME_PLATFORM_TAG);
			assertEquals(imsis[i], types[i], GameConst.MOBILE_OPERATORS_TYPE);
		}
	}

	@Test
	public void exitConfirmedLogsQuitTellsGameAndFinishes() throws Exception {
		AppActivity app = launch("4600012");
		AlertDialog dialog = ask(GameConst.MSG_WHAT_EXIT);
		assertEquals("退出游戏", shadowOf(dialog).getTitle());
		assertEquals("是否退出游戏", shadowOf(dialog).getMessage());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		// The quit entry may be written after the click returns, so this polls up to 100 times at
		// 20 ms, about two seconds.
		for (int i = 0; i < 100 && logs(InterfaceAppService.TAG).isEmpty(); i++) {
			Thread.sleep(20);
		}
		// Confirming exit logs the quit through the app service, calls the native exit and
		// finishes the activity.
		assertEquals(List.of("SaveVIPLogToSQL QuitGame QuitGame"), logs(InterfaceAppService.TAG));
		assertEquals(List.of("on2dxGameExit"), logs(ShadowThirdSdkDelegate.TAG));
		assertTrue(app.isFinishing());
	}

	@Test
	public void exitCancelledReenablesTouch() {
		AppActivity app = launch("4600012");
		click(ask(GameConst.MSG_WHAT_EXIT), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(List.of("openTouchEnabledWithRunningLayer"), logs(ShadowThirdSdkDelegate.TAG));
		assertFalse(app.isFinishing());
	}

	@Test
	public void aboutShowsTextAndReenablesTouch() {
		AppActivity app = launch("4600012");
		AlertDialog dialog = ask(GameConst.MSG_WHAT_ABOUT);
		assertEquals("游戏关于", shadowOf(dialog).getTitle());
		assertEquals(app.getString(R.string.app_about), shadowOf(dialog).getMessage());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertEquals(List.of("openTouchEnabledWithRunningLayer"), logs(ShadowThirdSdkDelegate.TAG));
	}

	@Test
	public void helpAndMoreGamesShowNothingOnThisPlatform() {
		AppActivity app = launch("4600012");
		// At the platform tag that launch sets, help and more games show no dialog and make no
		// native call.
		assertNull(ask(GameConst.MSG_WHAT_HELP));
		assertNull(ask(GameConst.MSG_WHAT_MORE));
		assertEquals(List.of(), logs(ShadowThirdSdkDelegate.TAG));
		assertFalse(app.isFinishing());
	}

	@Test
	public void musicIsEnabledOnThisPlatform() {
		assertTrue(GamePlatFormDelegate.getInstance().isGameMusicEnabled());
	}

	@Test
	public void billingAtTagZeroSucceedsWithoutTask() {
		launch("4600012");
		// Set after launch, which makes it 1, so billing takes the tag-0 path with no app-service
		// task.
		GameConst.GAME_PLATFORM_TAG = 0;
		((ThirdSdkDelegate) ThirdSdkDelegate.getInstance2Jni()).notifyBilling2Pay(1);
		assertEquals(List.of(), logs(InterfaceAppService.TAG));
		assertEquals(List.of("onCallbackWithSuccess"), logs(ShadowThirdSdkDelegate.TAG));
	}

	@Test
	public void billingOnPlatformHandsTaskIdThenSucceeds() {
		launch("4600012");
		((ThirdSdkDelegate) ThirdSdkDelegate.getInstance2Jni()).notifyBilling2Pay(6);
		// Point 6 on the platform asks the app service for task 592 with an empty parameter, then
		// reports success.
		assertEquals(List.of("GetTask 592 "), logs(InterfaceAppService.TAG));
		assertEquals(List.of("onCallbackWithSuccess"), logs(ShadowThirdSdkDelegate.TAG));
	}

	@Test
	public void debugPayDialogButtonsReachTheirCallbacks() throws Exception {
		launch("4600012");
		int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE};
		for (int button : buttons) {
			// Calls from a separate thread as game code would. join and then idling the main
			// looper make sure whatever it queued has run before the latest dialog is read.
			Thread game = new Thread(new Runnable() {
				public void run() {
					ThirdSdkDelegate.getInstance().activateDebugPayDialog("测试");
				}
			});
			game.start();
			game.join();
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("调试计费", shadowOf(dialog).getTitle());
			assertEquals("测试", shadowOf(dialog).getMessage());
			click(dialog, button);
		}
		// Positive, neutral and negative map in order to success, failed and cancel.
		assertEquals(List.of("onCallbackWithSuccess", "onCallbackWithFailed", "onCallbackWithCancel"), logs(ShadowThirdSdkDelegate.TAG));
	}

	@Test
	public void pricingTextsForKnownPointsOnly() {
		ThirdSdkDelegate delegate = ThirdSdkDelegate.getInstance();
		assertEquals("购买【新年礼包】 10元 金币x(50+50) 所有道具x1", delegate.getPricingPointInfo(ThirdSdkDelegate.PRICIING_POINT_01));
		assertEquals("购买【限时优惠】 6元  金币x(30+25)", delegate.getPricingPointInfo(ThirdSdkDelegate.PRICIING_POINT_06));
		// A point with no text, here 7, gives an empty string.
		assertEquals("", delegate.getPricingPointInfo(7));
	}
}
