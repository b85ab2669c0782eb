/*
 * The game screen: the app's own subclass of the cocos2d-x engine activity, which Splash and
 * MySplashActivity open.
 */
package org.cocos2dx.lua;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
}
