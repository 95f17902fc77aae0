/*
 * Holds the game's shared constants and two mutable globals, the platform tag and the carrier
 * type. GamePlatFormDelegate writes both at startup, and the exit and billing code branch on the
 * platform tag.
 */
package org.cocos2dx.cpp;

public class GameConst {
	
	public static final boolean GAME_DEBUG                             = false;
	
	public static final String  TAG                                    = GameConst.class.getSimpleName();
	/**
	 * Starts at 0, and initializeVellavelSdk sets it to 1. Exit handling treats 0 and 1 alike,
	 * while billing treats 0 differently from any positive value.
	 */
	public static int 			GAME_PLATFORM_TAG                      = 0;
	/**
	 * Stays -1 until getOperatorType's result is stored, and remains -1 when the carrier is
	 * unknown.
	 */
	public static int 			MOBILE_OPERATORS_TYPE                  = -1;	
	
	public static final int  	OPERATORS_MOBILE                       = 0;
	public static final int  	OPERATORS_TELECOM                      = 1;
	public static final int  	OPERATORS_UNICOM                       = 2;  
	                     		
	public static final int  	MSG_WHAT_TOAST                         = 0x0001; 
  
	public static final int  	MSG_WHAT_EXIT                          = 0x0002; 
	public static final int  	MSG_WHAT_MORE                          = 0x0003; 
	public static final int  	MSG_WHAT_ABOUT                         = 0x0004; 
	public static final int  	MSG_WHAT_HELP                          = 0x0005; 	
	
	public static final int  	MSG_WHAT_CALLBACK                      = 0x9c9c;
	
	public static final int     MSG_THREAD_HANDLE_CALLBACK             = 0x474747;  
	
}
