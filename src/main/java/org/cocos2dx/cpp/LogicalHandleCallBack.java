/*
 * An action run later, by a dialog button or a handler message.
 */
package org.cocos2dx.cpp;

public interface LogicalHandleCallBack {

	void updateHandle();
}
