/*
 * Singleton that handles in-game purchases by pricing point and reports each outcome to native
 * code through the three static native callbacks. notifyBilling2Pay picks the outcome from
 * GameConst.GAME_PLATFORM_TAG. activateDebugPayDialog instead lets a tester choose success,
 * failure or cancel from a three-button dialog built on the running activity. getPricingPointInfo
 * maps each point to its display string.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.sns.appservice.InterfaceAppService;

public class ThirdSdkDelegate {
  
	private static ThirdSdkDelegate delegate_ = new ThirdSdkDelegate();
	
	public static final int PRICIING_POINT_01  = 1;
	public static final int PRICIING_POINT_02  = 2;
	public static final int PRICIING_POINT_03  = 3;
	public static final int PRICIING_POINT_04  = 4;
	public static final int PRICIING_POINT_05  = 5;
	public static final int PRICIING_POINT_06  = 6;
	
	/**
	 * Indexed by pricing point minus one, so its order must match PRICIING_POINT_01 through _06.
	 */
	int id_pingbi[] = new int[] {614, 613, 615, 612, 601, 592};
	
	public static ThirdSdkDelegate getInstance() {
		return delegate_;
	}
	
	/**
	 * Returns the same instance as getInstance, typed as Object.
	 */
	public static Object getInstance2Jni() {
		return delegate_;
	}
	
	private ThirdSdkDelegate() {
	}
	
	public void loadThirdSdk(final Activity activity) {
		
	}
	
	public void notifyBilling2Pay(final int pricingPoint) {
		
		// Tag 0 reports success at once with no service call. A positive tag sends the point's
		// id_pingbi entry first. A negative tag matches neither branch, so no callback fires.
		if (GameConst.GAME_PLATFORM_TAG == 0) {
			onCallbackWithSuccess();
		} else if (GameConst.GAME_PLATFORM_TAG > 0) {
			final boolean existThirdSdk = false;
			if (!existThirdSdk) {
				// pricingPoint must be 1 to 6: point 1 sends "614", while 0 or 7 throws
				// ArrayIndexOutOfBoundsException before any callback.
				InterfaceAppService.getInstance().GetTask(""+this.id_pingbi[pricingPoint - 1],AppActivity.runingApp(),"");
				onCallbackWithSuccess();
			} else {
				
				GameLog.CCLOG("Test", "激活第三方SDK计费");
			  
			}
			
		}
	}
	
	public void activateDebugPayDialog(final String msg) {
		
		final AppActivity app = AppActivity.runingApp();
		
		// The dialog is built inside a callback handed to the activity rather than shown directly
		// from this method.
		app.activateCallBackToMsg(new LogicalHandleCallBack() {
			@Override
			public void updateHandle() {
					 
				ccShowDebugPayDialog(app,"调试计费", msg
						,"计费成功","计费失败" ,"计费取消");
   	    
			}
		});
		
	}
	
	private void ccShowDebugPayDialog(Context app, String title, String msg, String btnText1 , String btnText2, String btnText3){

	         // The positive, neutral and negative buttons map to success, failed and cancel. Each
	         // native call is wrapped so that an exception is only logged.
	         GameAlertBuilder.alertBuilder(app).setTitle(title).setMessage(msg).setPositiveButton(btnText1, new DialogInterface.OnClickListener() {				
				 
	    	             @Override
	    	             public void onClick(DialogInterface dialog, int which) {
	    	            	try {
	    	            		onCallbackWithSuccess();
	    	            	} catch (Exception e) {
	    		        		GameLog.printStackTrace(e);
	    		        	}
	    	             }
	    	         }).setNeutralButton(btnText2, new DialogInterface.OnClickListener(){
	    	             @Override
	    	             public void onClick(DialogInterface dialog, int which) {  
	    	            	try {
	    	            		onCallbackWithFailed();
	    	            	} catch (Exception e) {
	    		        		GameLog.printStackTrace(e);
	    		        	}
	    	                 
	    	             }
	    	         }).setNegativeButton(btnText3, new DialogInterface.OnClickListener(){
	    	             @Override
	    	             public void onClick(DialogInterface dialog, int which) {  
	    	            	try {
	    	            		onCallbackWithCancel();
	    	            	} catch (Exception e) {
	    		        		GameLog.printStackTrace(e);
	    		        	}
	    	                 
	    	             }
	    	         }).create().show();
	}

	public String getPricingPointInfo(int pp) {
		// Any point outside 1–6 falls through the switch and returns the empty string.
		String pInfo = "";
		switch(pp){
		case PRICIING_POINT_01:{
			pInfo += "购买【新年礼包】 10元 金币x(50+50) 所有道具x1";
		}
			break;
		case PRICIING_POINT_02:{
			pInfo += "购买【豪华礼包】 20元 金币x(100+150) 所有道具x3";
		}
			break;
		case PRICIING_POINT_03:{
			pInfo += "购买【消灭星星额外加分】 2元"; 
		}
			break;
		case PRICIING_POINT_04:{
			pInfo += "购买【挑战模式】 1元"; 
		}
			break;
		case PRICIING_POINT_05:{
			pInfo += "购买【复活继续游戏】 2元"; 
		}
			break;	
		case PRICIING_POINT_06:{
			pInfo += "购买【限时优惠】 6元  金币x(30+25)"; 
		}
			break;
		}
		
		return pInfo;
	}
	
	//回调函数
	public static native void onCallbackWithCancel();
	
	//回调函数
	public static native void onCallbackWithSuccess();
		
	//回调函数
	public static native void onCallbackWithFailed();
}
