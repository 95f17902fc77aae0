/*
 * Hosts the game on Android: onCreate records this activity as the running instance and
 * initialises the platform SDK delegate. Game requests, which may come from any thread, become
 * messages on a main-looper Handler, so the SDK's exit, more-games, about and help actions and any
 * LogicalHandleCallBack always run on the UI thread. It also offers SDK code two-button alerts and
 * finishing, and declares two native methods.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AppActivity extends Activity {

	/**
	 * Set in onCreate and overwritten by each newer instance; activateGameMessage needs onCreate
	 * to have run first.
	 */
	private static AppActivity app_ = null;

	private SDKInterface sdk_ = GamePlatFormDelegate.getInstance();

	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sent the
	 * message.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Codes not listed here are ignored.
			switch (msg.what) {
			case GameConst.MSG_WHAT_EXIT:
				sdk_.activateUpdate_GameExit(AppActivity.this);
				break;
			case GameConst.MSG_WHAT_MORE:
				sdk_.activateUpdate_MoreGames();
				break;
			case GameConst.MSG_WHAT_ABOUT:
				sdk_.activateUpdate_GameAbout(AppActivity.this);
				break;
			case GameConst.MSG_WHAT_HELP:
				sdk_.activateUpdate_GameHelp(AppActivity.this);
				break;
			case GameConst.MSG_WHAT_CALLBACK:
				((LogicalHandleCallBack) msg.obj).updateHandle();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app_ = this;
		// app_ is set first, so runingApp() already returns this activity while sdkInitialize
		// runs.
		sdk_.sdkInitialize(this);
	}

	public static AppActivity runingApp() {
		return app_;
	}

	//the game's C++ side asks for a GameConst.MSG_WHAT_ code from its own thread
	public static void activateGameMessage(int what) {
		// Only queues the code; the switch in handleMessage acts on it later.
		app_.handler_.sendEmptyMessage(what);
	}

	public void activateCallBackToMsg(LogicalHandleCallBack callBack) {
		// Carries callBack as msg.obj so its updateHandle runs on the main thread.
		handler_.obtainMessage(GameConst.MSG_WHAT_CALLBACK, callBack).sendToTarget();
	}

	public void activateGameAlertDialog(String title, String msg, String okText, String cancelText
			, final LogicalHandleCallBack ok, final LogicalHandleCallBack cancel) {
		// ok and cancel are called without a null check, so both must be given.
		GameAlertBuilder.alertBuilder(this).setTitle(title).setMessage(msg).setPositiveButton(okText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ok.updateHandle();
			}
		}).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancel.updateHandle();
			}
		}).create().show();
	}

	public void onGameExit() {
		finish();
	}

	public static native void on2dxGameExit();

	public static native void openTouchEnabledWithRunningLayer();
}
