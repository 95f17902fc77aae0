// Stand-in for the third-party app-service SDK, whose server can't be had here:
// it makes no network call and writes each call, with its arguments, to the Android log under TAG.
package com.sns.appservice;

import android.content.Context;
import android.util.Log;

public class InterfaceAppService {

	public static final String TAG = "AppService";

	private static InterfaceAppService service_ = new InterfaceAppService();

	public static InterfaceAppService getInstance() {
		return service_;
	}

	public void SaveVIPLogToSQL(Object obj, Context context, String key, String value) {
		Log.i(TAG, "SaveVIPLogToSQL " + key + " " + value);
	}

	public void GetTask(String taskId, Context context, String param) {
		Log.i(TAG, "GetTask " + taskId + " " + param);
	}
}
