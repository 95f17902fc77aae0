/*
 * Debug and error logging that does nothing unless GameConst.GAME_DEBUG is true.
 */
package org.cocos2dx.cpp;

import android.util.Log;

public class GameLog {

	public static void CCLOG(String tag, String msg) {
		if (GameConst.GAME_DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void printStackTrace(Exception e) {
		if (GameConst.GAME_DEBUG) {
			Log.e(GameConst.TAG, "", e);
		}
	}
}
