package com.caldalin.gameapp.payment;

import android.app.Activity;
import android.content.Intent;

import com.caldalin.gameapp.utils.LogUtils;

/**
 * Lazily created singleton for Google Play billing, used only when ConfigInfo.googlePlayEnable.
 * Nothing in this build starts a purchase, so it keeps the activity and logs.
 */
public class GooglePlayBillingManager {
    private static GooglePlayBillingManager instance = null;
    private Activity mActivity = null;

    public static GooglePlayBillingManager getInstance() {
        if (instance == null) {
            instance = new GooglePlayBillingManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        LogUtils.log("GooglePlayBillingManager.init()");
        mActivity = activity;
    }

    public void onDestroy() {
        LogUtils.log("GooglePlayBillingManager.onDestroy()");
        mActivity = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.log("GooglePlayBillingManager.onActivityResult(" + requestCode + ", " + resultCode + ")");
    }
}
