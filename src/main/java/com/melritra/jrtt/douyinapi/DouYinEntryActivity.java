/*
 * Receives Douyin's authorization answer and forwards the auth code to
 * ByteSdkManager.loginCallback. The code is empty when the answer is not a success or the intent
 * can't be read. The activity then finishes at once, so the screen returns to the game.
 */
package com.melritra.jrtt.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.TikTokOpenApiFactory;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.caldalin.gameapp.platform.ByteSdkManager;

/**
 * Douyin answers ByteSdkManager.login here. The auth code goes on to loginCallback; a refusal or
 * an error gives an empty code.
 */
public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TikTokOpenApiFactory.create(this, 1).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // The cast to Authorization.Response is made only on success, so a failed response of
        // another type never reaches it.
        String code = resp.isSuccess() ? ((Authorization.Response) resp).authCode : "";
        ByteSdkManager.getInstance().loginCallback(code);
        finish();
    }

    @Override
    public void onErrorIntent(Intent intent) {
        ByteSdkManager.getInstance().loginCallback("");
        finish();
    }
}
