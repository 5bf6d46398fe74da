/*
 * Hosts the Cocos2d-x game activity and forwards its lifecycle callbacks to AppActivityDelegate
 * and the ByteSdkManager singleton, while TalkingDataManager gets only create, pause and resume.
 * Setup-side callbacks call the superclass first and then the delegate before the SDK. onStop and
 * onDestroy reverse this: the SDK, then the delegate, then the superclass.
 */
package com.melritra.jrtt;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.caldalin.gameapp.AppActivityDelegate;
import com.caldalin.gameapp.platform.ByteSdkManager;
import com.caldalin.gameapp.platform.Cocos2dxPlatformUtils;
import com.caldalin.gameapp.platform.PlatformUtils;
import com.caldalin.gameapp.platform.TalkingDataManager;
import com.caldalin.gameapp.utils.LogUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    static {
        // Runs once when the class is initialized, so the native game library is loaded before
        // onCreate or any other method here runs.
        System.loadLibrary("gameapp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered after super.onCreate but before the delegate and SDK are set up, so the
        // extended utilities class is in place when they start.
        Cocos2dxPlatformUtils.registerExtendedPlatformUtils(PlatformUtils.class);

        AppActivityDelegate.onCreate(this, savedInstanceState);
        ByteSdkManager.getInstance().onCreate(this, savedInstanceState);

        TalkingDataManager.getInstance().init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppActivityDelegate.onPause();
        ByteSdkManager.getInstance().onPause();
        TalkingDataManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppActivityDelegate.onResume();
        ByteSdkManager.getInstance().onResume();
        TalkingDataManager.getInstance().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppActivityDelegate.onStart();
        ByteSdkManager.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        // Mirrors onStart in reverse, so the helpers stop before the superclass does.
        ByteSdkManager.getInstance().onStop();
        AppActivityDelegate.onStop();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppActivityDelegate.onRestart();
        ByteSdkManager.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        // Helpers are released before the superclass destroys the activity, the reverse of their
        // setup in onCreate.
        ByteSdkManager.getInstance().onDestroy();
        AppActivityDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("onActivityResult(" + requestCode + "," + resultCode + "," + data);
        AppActivityDelegate.onActivityResult(requestCode, resultCode, data);
        ByteSdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Both helpers see the new intent before the superclass handles it.
        AppActivityDelegate.onNewIntent(intent);
        ByteSdkManager.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the SDK takes part in restoring and saving state and in configuration changes; the
        // delegate is not called for these.
        ByteSdkManager.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ByteSdkManager.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ByteSdkManager.getInstance().onConfigurationChanged(newConfig);
    }
}
