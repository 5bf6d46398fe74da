package com.caldalin.gameapp.ads;

import android.app.Activity;

import com.caldalin.gameapp.utils.LogUtils;

/**
 * Lazily created singleton for AdMob. This build shows its ads through ByteDance's SDK
 * (AdManager), so it keeps the activity and logs the lifecycle.
 */
public class AdmobManager {
    private static AdmobManager instance = null;
    private Activity mActivity = null;

    public static AdmobManager getInstance() {
        if (instance == null) {
            instance = new AdmobManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        LogUtils.log("AdmobManager.init()");
        mActivity = activity;
    }

    public void onPause() {
        LogUtils.log("AdmobManager.onPause()");
    }

    public void onResume() {
        LogUtils.log("AdmobManager.onResume()");
    }

    public void onDestroy() {
        LogUtils.log("AdmobManager.onDestroy()");
        mActivity = null;
    }
}
