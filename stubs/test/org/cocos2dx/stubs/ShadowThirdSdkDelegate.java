// Stand-in for the game's native side under Robolectric: ThirdSdkDelegate's billing
// callbacks write their own names to the Android log under TAG.
package org.cocos2dx.stubs;

import android.util.Log;

import org.cocos2dx.cpp.ThirdSdkDelegate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ThirdSdkDelegate.class)
public class ShadowThirdSdkDelegate {

	public static final String TAG = "Native";

	@Implementation
	protected static void onCallbackWithCancel() {
		Log.i(TAG, "onCallbackWithCancel");
	}

	@Implementation
	protected static void onCallbackWithSuccess() {
		Log.i(TAG, "onCallbackWithSuccess");
	}

	@Implementation
	protected static void onCallbackWithFailed() {
		Log.i(TAG, "onCallbackWithFailed");
	}
}
