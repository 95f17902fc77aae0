/*
 * Singleton implementation of SDKInterface that sets up platform state at startup and drives the
 * about and exit dialogs. sdkInitialize must run first: it sets the global platform tag and
 * carrier type, then asks ThirdSdkDelegate to load. Any exception along the way is logged and
 * swallowed. The exit path shows a confirm dialog whose two callbacks either quit the game or
 * re-enable touch on the running layer.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import com.vellavel.popstar.R;
import com.sns.appservice.InterfaceAppService;

public class GamePlatFormDelegate implements SDKInterface{

	/**
	 * Created eagerly, so getInstance never returns null and needs no locking.
	 */
	private static GamePlatFormDelegate delegate_ = new GamePlatFormDelegate();
	
	public static GamePlatFormDelegate getInstance() {
		return delegate_;
	}
	
	private GamePlatFormDelegate() {
	}
	
	@Override
	public void sdkInitialize(final AppActivity app) {
		try {
			initializeVellavelSdk(app);
			
			initializeThirdSdk(app);
			
		} catch (Exception e) {
			GameLog.printStackTrace(e);
		}
	}
	
	private void initializeVellavelSdk(final AppActivity app) {
		GameLog.CCLOG("Test", "initializeVellavelSdk");
		GameConst.GAME_PLATFORM_TAG      = 1;
		GameConst.MOBILE_OPERATORS_TYPE  = getOperatorType(app);
	}
	
	private void initializeThirdSdk(final AppActivity app) {
		GameLog.CCLOG("Test", "initializeThirdSdk");
		ThirdSdkDelegate.getInstance().loadThirdSdk(app);
	}
	
	@Override
	public void sdkExit(AppActivity app) {
	}

	@Override
	public boolean isGameMusicEnabled() {
		return true;
	}

	@Override
	public void activateUpdate_GameAbout(final AppActivity app) {
		// The single button dismisses the dialog and then re-enables touch on the running layer.
		GameAlertBuilder.alertBuilder(app).setTitle("游戏关于").setMessage(R.string.app_about).setNegativeButton("确定"
, new DialogInterface.OnClickListener(){
    	             @Override
    	             public void onClick(DialogInterface dialog, int which) {  
    	            	 dialog.dismiss();  
    	            	 AppActivity.openTouchEnabledWithRunningLayer();
    	             }
    	         }).create().show();
	}
	
	@Override
	public void activateUpdate_GameHelp(final AppActivity app) {
		
	}
	
	@Override
	public void activateUpdate_MoreGames() {
	}
	
	@Override
	public void activateUpdate_GameExit(final AppActivity app) {
			
		// Tags 0 and 1 both use the confirm dialog, and any other tag hands off to sdkExit.
		switch (GameConst.GAME_PLATFORM_TAG) {
		case 0: {
			defaultExit(app);
		}
			break;
		case 1: {
			defaultExit(app);
		}
			break;
		default: {
			sdkExit(app);
		}
			break;
		}
	}

	public void defaultExit(final AppActivity app) {
		app.activateGameAlertDialog("退出游戏","是否退出游戏"
				,"确定" ,"取消" 
				, new LogicalHandleCallBack() {
					@Override
					public void updateHandle() {
						// The log write runs on its own thread, so the exit calls below don't wait
						// for it.
						new Thread(new Runnable() {  
				             public void run() {  
				            	 InterfaceAppService.getInstance().SaveVIPLogToSQL(null, app.getApplicationContext(),"QuitGame", "QuitGame");
				             }  
						}).start();
						// Native code is told to exit before the activity's own onGameExit runs.
						AppActivity.on2dxGameExit();
						app.onGameExit();
					}
				}, new LogicalHandleCallBack() {
					@Override
					public void updateHandle() {
						AppActivity.openTouchEnabledWithRunningLayer();
					}
				});  
	}
	
	public static int getOperatorType(Context context) {
        // Stays -1 in three cases: the IMSI is null, it matches no listed prefix, or reading it
        // throws, for example a SecurityException.
        int op = -1;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String IMSI = tm.getSubscriberId();
            GameLog.CCLOG("Test", "IMSI = " + IMSI);
            if (IMSI != null) {
                // Matching is by IMSI prefix. For example, an IMSI beginning 46001 gives
                // OPERATORS_UNICOM (2).
                if (IMSI.startsWith("46000") || IMSI.startsWith("46007")) {
                    op = GameConst.OPERATORS_MOBILE; //CMCC
                } else if (IMSI.startsWith("46002")) {
                    op = GameConst.OPERATORS_MOBILE;
                } else if (IMSI.startsWith("46001")) {
                    op = GameConst.OPERATORS_UNICOM; //CUCC
                } else if (IMSI.startsWith("46003")) {
                    op = GameConst.OPERATORS_TELECOM; //CTCC
                }
            }
        } catch (Exception e) {
        	GameLog.printStackTrace(e);
        }
        return op;
    }

}
