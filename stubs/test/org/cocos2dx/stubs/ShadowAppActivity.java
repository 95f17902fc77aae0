// Stand-in for the game's native side under Robolectric: AppActivity's JNI calls
// write their own names to the Android log under ShadowThirdSdkDelegate.TAG.
package org.cocos2dx.stubs;

import android.util.Log;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {

	@Implementation
	protected static void on2dxGameExit() {
		Log.i(ShadowThirdSdkDelegate.TAG, "on2dxGameExit");
	}

	@Implementation
	protected static void openTouchEnabledWithRunningLayer() {
		Log.i(ShadowThirdSdkDelegate.TAG, "openTouchEnabledWithRunningLayer");
	}
}
