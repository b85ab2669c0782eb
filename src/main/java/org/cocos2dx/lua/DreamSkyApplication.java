/*
 * Application class that installs MultiDex as soon as its base context is attached, so classes in
 * secondary dex files can load.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class DreamSkyApplication extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
