/*
 * Checks Douyin sign-in from the Lua side: the login and logout answers sent to listeners, the
 * isLoginDy state, and a refused authorization fed back through DouYinEntryActivity.
 */
package com.caldalin.gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.caldalin.gameapp.platform.Cocos2dxPlatformUtils;
import com.melritra.jrtt.douyinapi.DouYinEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Douyin sign-in. */
@RunWith(RobolectricTestRunner.class)
public class DouyinLoginTest {

    @Test
    public void loginAnswersTrueAndLogoutSignsOut() throws Exception {
        AppLaunch.start(null);
        // AppLaunch.lua runs the looper and starts any activity of this app that was requested, so
        // the login answer arrives before the next line.
        AppLaunch.lua("loginDy", "{}", 3);
        assertTrue(AppLaunch.log("Cocos2dxLuaJavaBridge").contains("callLuaFunctionWithString(3, true)\n"));
        assertEquals("true", AppLaunch.lua("isLoginDy", "{}", 0));
        AppLaunch.lua("logoutDy", "{}", 4);
        assertTrue(AppLaunch.log("Cocos2dxLuaJavaBridge").contains("callLuaFunctionWithString(4, true)\n"));
        assertEquals("false", AppLaunch.lua("isLoginDy", "{}", 0));
    }

    @Test
    public void refusedLoginAnswersFalse() throws Exception {
        AppLaunch.start(null);
        // This is called directly, not through AppLaunch.lua, so the requested activity is not
        // started and its intent stays queued for the next line to take.
        Cocos2dxPlatformUtils.callExtendedPlatformUtils("loginDy", "{}", 6);
        Intent agreed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The user refuses in Douyin instead.
        Authorization.Response refusal = new Authorization.Response();
        refusal.errorCode = -2;
        refusal.errorMsg = "refused";
        Bundle answer = new Bundle();
        refusal.toBundle(answer);
        // The refusal's fields are written into a bundle that replaces the intent's extras.
        // DouYinEntryActivity built on that intent is expected to pass on an empty code, which Lua
        // sees as false.
        Robolectric.buildActivity(DouYinEntryActivity.class, new Intent(agreed).replaceExtras(answer)).setup();
        assertTrue(AppLaunch.log("Cocos2dxLuaJavaBridge").contains("callLuaFunctionWithString(6, false)\n"));
        assertEquals("false", AppLaunch.lua("isLoginDy", "{}", 0));
    }
}
