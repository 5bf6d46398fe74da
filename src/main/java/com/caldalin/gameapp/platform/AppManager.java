package com.caldalin.gameapp.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caldalin.gameapp.utils.LogUtils;

/**
 * Lazily created singleton for app-level requests of the activity. It keeps the activity and logs
 * the results it is handed.
 */
public class AppManager {
    private static AppManager instance = null;
    private Activity mActivity = null;

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        LogUtils.log("AppManager.onCreate()");
        mActivity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.log("AppManager.onActivityResult(" + requestCode + ", " + resultCode + ")");
    }
}
