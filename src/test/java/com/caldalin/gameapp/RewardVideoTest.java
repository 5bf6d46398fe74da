/*
 * Drives the rewarded-video flow through the app's Lua-facing calls and checks, in order, the
 * lines the Lua bridge stub logs. The stub ad service answers a load, and a shown stub ad plays
 * through (shown, reward, complete, closed), only in tasks posted to the main looper. Each test
 * therefore chooses how far queued work runs. AppLaunch.lua and runAndroid let the expected
 * answers arrive, while runOneTask runs a single queued task.
 */
package com.caldalin.gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldalin.gameapp.platform.AdManager;
import com.caldalin.gameapp.platform.Cocos2dxPlatformUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rewarded video ads. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    /**
     * Prefix of every global event line: the bridge stub logs
     * callLuaGlobalFunctionWithString(name, value), so an event such as adShow appears as NATIVE +
     * "adShow\"})" on its own line.
     */
    private static final String NATIVE = "callLuaGlobalFunctionWithString(notifyMsgFromNative, {\"event\":\"";

    @Test
    public void videoLoadsPlaysRewardsAndReloads() throws Exception {
        AppLaunch.start(null);
        AppLaunch.runAndroid();
        assertEquals("true", AppLaunch.lua("getVideoState", "{}", 0));
        AppLaunch.lua("playRewardVideo", "{}", 5);
        // Expected order: the start's load (adReload, adDidLoad), then for request 5 the show and
        // the next load starting before the answer true, the release of 5, and only after that the
        // new load's adDidLoad.
        assertTrue(AppLaunch.log("Cocos2dxLuaJavaBridge").contains(NATIVE + "adReload\"})\n"
                + NATIVE + "adDidLoad\"})\n" + NATIVE + "adShow\"})\n" + NATIVE + "adReload\"})\n"
                + "callLuaFunctionWithString(5, true)\nreleaseLuaFunction(5)\n" + NATIVE + "adDidLoad\"})\n"));
    }

    @Test
    public void playWhileLoadingPlaysOnceLoaded() throws Exception {
        AppLaunch.start(null);
        AppLaunch.runAndroid();
        Cocos2dxPlatformUtils.callExtendedPlatformUtils("playRewardVideo", "{}", 5);
        // The video plays through and the next load starts, but has not answered yet.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Request 6 arrives while the next ad is still loading; the check below shows it has
        // neither shown an ad nor been answered yet.
        Cocos2dxPlatformUtils.callExtendedPlatformUtils("playRewardVideo", "{}", 6);
        assertTrue(AppLaunch.log("Cocos2dxLuaJavaBridge").endsWith("releaseLuaFunction(5)\n"));
        // Letting queued work run delivers adDidLoad, after which the waiting request 6 is shown
        // and answered true.
        AppLaunch.runAndroid();
        assertTrue(AppLaunch.log("Cocos2dxLuaJavaBridge").contains(NATIVE + "adDidLoad\"})\n" + NATIVE + "adShow\"})\n"
                + NATIVE + "adReload\"})\ncallLuaFunctionWithString(6, true)\n"));
    }

    @Test
    public void closingBeforeTheEndAnswersFalseAndLoadsTheNextAd() throws Exception {
        AppLaunch.start(null);
        AppLaunch.runAndroid();
        Cocos2dxPlatformUtils.callExtendedPlatformUtils("playRewardVideo", "{}", 7);
        // The player closes the shown ad before its video has ended.
        AdManager.getInstance().onAdClose();
        // No adShow is expected because the posted show never ran: the early close alone answers 7
        // with false, releases it and starts the next load, which has not answered yet.
        assertTrue(AppLaunch.log("Cocos2dxLuaJavaBridge").endsWith(NATIVE + "adDidLoad\"})\n" + NATIVE + "adReload\"})\n"
                + "callLuaFunctionWithString(7, false)\nreleaseLuaFunction(7)\n"));
    }

    @Test
    public void loadErrorAnswersFalseAndWaitsBeforeReloading() throws Exception {
        AppLaunch.start(null);
        // The ad service answers the load with an error.
        AdManager.getInstance().onError(40001, "no fill");
        AppLaunch.lua("playRewardVideo", "{}", 8);
        assertEquals("false", AppLaunch.lua("getVideoState", "{}", 0));
        String lua = AppLaunch.log("Cocos2dxLuaJavaBridge");
        // The failure is passed on with its code, and request 8 is answered false at once rather
        // than waiting for an ad.
        assertTrue(lua.contains(NATIVE + "adLoadFailed\",\"code\":40001})\ncallLuaFunctionWithString(8, false)\n"));
        // Less than 60 s since the load began: no new load.
        assertEquals(lua.indexOf("adReload"), lua.lastIndexOf("adReload"));
    }
}
