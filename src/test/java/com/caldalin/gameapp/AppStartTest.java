/*
 * Starts the whole app through AppLaunch and checks, mostly through logged lines, what start-up
 * sets up and in what order, and when the splash goes. It also covers how lifecycle calls and
 * activity results fan out, how intents become the scheme JSON, what the open* helpers start, and
 * what a Lua error report carries.
 */
package com.caldalin.gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.melritra.jrtt.AppActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** Start-up, lifecycle, deep link, the open* intents and crash reports. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startUpSetsUpEachPartAndShowsTheSplashFor3s() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> launched = AppLaunch.start(null);

        // The crash SDK must be given the key from R.string.baidu_crab_key, the same value
        // ConfigInfo reads.
        assertTrue(AppLaunch.log("CrabSDK").contains("init(" + app.getString(R.string.baidu_crab_key) + ")"));
        assertTrue(AppLaunch.log("LGSDK").contains(", taptap, melritra)"));
        String log = AppLaunch.log("gameapp");
        assertTrue(log.contains("YWController.initYW(" + app.getString(R.string.ali_feedback_key) + ")"));
        // The four init lines must be adjacent and in this order, so any start-up step that logs
        // between them breaks this check.
        assertTrue(log.contains("DeviceInfo.init()\nAppManager.onCreate()\nVideoPlayManager.init()\nAdmobManager.init()\n"));
        // taptap channel: google_play_enable is false, so billing is never set up.
        assertFalse(log.contains("GooglePlayBillingManager"));
        assertTrue(log.contains("TalkingDataManager.init()"));
        // sAppActivity must be the launched activity itself, since Cocos2dxPlatformUtils posts
        // every answer to Lua through it.
        assertSame(launched.get(), AppActivityDelegate.sAppActivity);

        // One child over the content view means the splash is up. It is still there at 2.9 s and
        // gone at 3.1 s, so its removal falls between those two points.
        assertEquals(1, AppLaunch.splashViews(launched.get()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(1, AppLaunch.splashViews(launched.get()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, AppLaunch.splashViews(launched.get()));
    }

    @Test
    public void lifecycleReachesTheDelegateAndItsManagersInOrder() throws Exception {
        ActivityController<? extends Activity> launched = AppLaunch.start(null);
        Configuration landscape = new Configuration(launched.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The manifest lets the activity handle the change itself: no second onCreate.
        launched.configurationChange(landscape);
        launched.saveInstanceState(new Bundle());
        // restart runs onRestart and then onStart before resume, which is why the expected log has
        // onRestart, onStart and onResume in a row.
        launched.pause().stop().restart().resume();
        ((AppActivity) launched.get()).onActivityResult(7, Activity.RESULT_OK, null);
        launched.pause().stop().destroy();

        String log = AppLaunch.log("gameapp");
        // Equal first and last positions mean the line is written at most once.
        assertEquals(log.indexOf("AppActivityDelegate.onCreate()"), log.lastIndexOf("AppActivityDelegate.onCreate()"));
        assertTrue(log.contains("AppActivityDelegate.onPause()\nAdmobManager.onPause()\n"
                + "AppActivityDelegate.onStop()\nAppActivityDelegate.onRestart()\nAppActivityDelegate.onStart()\n"
                + "AppActivityDelegate.onResume()\nAdmobManager.onResume()\n"));
        // -1 is Activity.RESULT_OK. The delegate handles the result first, then QRCodeManager,
        // then AppManager, with nothing logged between them.
        assertTrue(log.contains("AppActivityDelegate.onActivityResult(7, -1)\n"
                + "QRCodeManager.onActivityResult(7, -1)\nAppManager.onActivityResult(7, -1)\n"));
        assertTrue(log.endsWith("AppActivityDelegate.onDestroy()\nAdmobManager.onDestroy()\n"));
        assertTrue(AppLaunch.log("CrabSDK").contains("onPause(AppActivity)\nonResume(AppActivity)\n"));
        // The TalkingData pause receives the activity object itself, which shows
        // TalkingDataManager.init was given the launched activity.
        assertTrue(AppLaunch.log("TalkingDataGA").contains("onPause [" + launched.get() + "]"));
    }

    @Test
    public void deepLinkBecomesTheSchemeJson() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jrtt://room?id=7")).putExtra("from", "push");
        // AppLaunch.start copies the link's data and extras into the launcher intent, so the
        // scheme JSON gets both the uri and the "from" extra.
        ActivityController<? extends Activity> launched = AppLaunch.start(link);
        JSONObject scheme = new JSONObject(AppActivityDelegate.sSchemeStr);
        assertEquals("jrtt://room?id=7", scheme.getString("uri"));
        assertEquals("push", scheme.getString("from"));

        ActivityInfo info = launched.get().getPackageManager()
                .getActivityInfo(launched.get().getComponentName(), 0);
        // singleTask sends later intents to onNewIntent of the same activity instead of creating a
        // new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        launched.newIntent(new Intent().putExtra("from", "share"));
        // A new intent without data gives JSON with only the extras and no "uri" key.
        assertEquals("{\"from\":\"share\"}", AppActivityDelegate.sSchemeStr);
        AppActivityDelegate.clearSchemeUrl();
        assertEquals("", AppActivityDelegate.sSchemeStr);
        launched.newIntent(new Intent().putExtra("from", "share"));
        // A null intent leaves the scheme empty, even right after a new intent has set it.
        AppActivityDelegate.onNewIntent(null);
        assertEquals("", AppActivityDelegate.sSchemeStr);
    }

    @Test
    public void openMarketBrowserAndSettingStartTheirIntents() throws Exception {
        AppLaunch.start(null);
        ShadowApplication android = shadowOf(RuntimeEnvironment.getApplication());
        AppActivityDelegate.openMarket("");
        // An empty package name falls back to the app's own package in the market link.
        assertEquals("market://details?id=com.melritra.jrtt", android.getNextStartedActivity().getDataString());
        AppActivityDelegate.openBrowser("https://example.com/news");
        Intent browser = android.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://example.com/news", browser.getAction() + " " + browser.getDataString());
        AppActivityDelegate.openSetting("");
        Intent setting = android.getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:com.melritra.jrtt",
                setting.getAction() + " " + setting.getDataString());

        // No app handles the market: the failure is caught.
        android.checkActivities(true);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
        // that nothing resolves. Reaching the assertion with no recorded start therefore shows
        // openMarket handled that exception itself.
        AppActivityDelegate.openMarket("com.other.game");
        assertNull(android.getNextStartedActivity());
    }

    @Test
    public void luaErrorReachesTheCrashReportWithItsPairs() throws Exception {
        AppLaunch.start(null);
        CrabSDKController.getInstance().addExtInfo("uid", "42");
        CrabSDKController.getInstance().uploadExceptionCrab(null);
        assertFalse(AppLaunch.log("CrabSDK").contains("report"));
        CrabSDKController.getInstance().uploadException("main.lua:12: attempt to index nil");
        String report = AppLaunch.log("CrabSDK");
        assertTrue(report.contains("custom: {uid=42}"));
        // The report carries the pairs added earlier with addExtInfo and names CrabLuaException,
        // with the Lua error text on the next line.
        assertTrue(report.contains("CrabLuaException\nmain.lua:12: attempt to index nil"));
    }
}
