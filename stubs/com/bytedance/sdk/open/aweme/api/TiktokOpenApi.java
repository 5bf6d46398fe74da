/*
 * Stand-in for Douyin's open SDK (see TikTokOpenApiFactory). authorize answers as the Douyin app
 * does after the user agrees: it starts the app's entry activity (douyinapi.DouYinEntryActivity)
 * with a fresh auth code and the request's state. handleIntent reads that answer.
 */
package com.bytedance.sdk.open.aweme.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

import java.util.UUID;

public class TiktokOpenApi {
    private static final String TAG = "TiktokOpenApi";
    private static final String ENTRY_ACTIVITY = ".douyinapi.DouYinEntryActivity";
    private final Activity activity;

    public TiktokOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean authorize(Authorization.Request request) {
        Log.i(TAG, "authorize(" + request.scope + ", " + request.state + ")");
        Authorization.Response response = new Authorization.Response();
        response.authCode = UUID.randomUUID().toString();
        response.state = request.state;
        Bundle bundle = new Bundle();
        response.toBundle(bundle);
        String pkg = activity.getPackageName();
        activity.startActivity(new Intent().setClassName(pkg, pkg + ENTRY_ACTIVITY).putExtras(bundle));
        return true;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle == null) {
            handler.onErrorIntent(intent);
            return false;
        }
        handler.onResp(new Authorization.Response(bundle));
        return true;
    }
}
