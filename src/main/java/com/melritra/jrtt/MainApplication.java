/*
 * Forwards process-wide events to AppActivityDelegate and the ByteSdkManager singleton, delegate
 * first.
 */
package com.melritra.jrtt;

import android.app.Application;
import android.content.Context;

import com.caldalin.gameapp.AppActivityDelegate;
import com.caldalin.gameapp.platform.ByteSdkManager;

public class MainApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Both helpers get the base context here, before onCreate.
        AppActivityDelegate.attachAppBaseContext(this, base);
        ByteSdkManager.getInstance().attachAppBaseContext(this, base);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        AppActivityDelegate.onAppCreate(this);
        ByteSdkManager.getInstance().onAppCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Only the SDK is told of termination.
        ByteSdkManager.getInstance().onApplicationTerminate(this);
    }
}
