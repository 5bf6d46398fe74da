/*
 * Stand-in for Douyin's open SDK, whose sign-in service (the Douyin app) can't be had here.
 */
package com.bytedance.sdk.open.aweme;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.api.TiktokOpenApi;

public class TikTokOpenApiFactory {

    public static TiktokOpenApi create(Activity activity, int target) {
        return new TiktokOpenApi(activity);
    }
}
