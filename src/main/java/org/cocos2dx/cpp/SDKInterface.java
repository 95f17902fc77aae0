/*
 * Contract of platform hooks the activity calls: startup, exit, the music setting, about, help and
 * more games.
 */
package org.cocos2dx.cpp;

public interface SDKInterface {
	
	void sdkInitialize(final AppActivity app);
	
	void sdkExit(final AppActivity app);
	
	boolean isGameMusicEnabled();
	
	void activateUpdate_GameExit(final AppActivity app);
	
	void activateUpdate_GameAbout(final AppActivity app);
	
	void activateUpdate_GameHelp(final AppActivity app);
	
	void activateUpdate_MoreGames();
	
}
