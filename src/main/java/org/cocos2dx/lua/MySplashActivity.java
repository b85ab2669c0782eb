/*
 * Splash screen on QuickSdkSplashActivity; when the splash ends it opens AppActivity and finishes
 * itself so Back does not return here.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class MySplashActivity extends QuickSdkSplashActivity {
        @Override
        public int getBackgroundColor() {
                // 自定义闪屏的背景色 -1 标识白色
                return Color.WHITE;
        }

        @Override
        public void onSplashStop() {
		System.out.println("闪屏调用成功----");
		startActivity(new Intent(this, AppActivity.class));
		this.finish();
        }
}
