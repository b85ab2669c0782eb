/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity. The real one hosts the native renderer and
 * the Lua runtime, which are not rebuilt here: this is a plain Activity so that the app's own
 * AppActivity can start.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public abstract class Cocos2dxActivity extends Activity {
}
