package com.caldalin.gameapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.caldalin.gameapp.platform.Cocos2dxPlatformUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start: Robolectric plays Android, and this class plays Android's launcher and the
 * Lua game layer. Run it with {@code mvn -B test -Dtest=AppLaunch}; -Duri gives the launch
 * intent's data, -Dlua the Lua calls ("method json;method json"). The tests start the app here too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    /** Starts the manifest's launcher activity as Android does: create, start, resume. */
    public static ActivityController<? extends Activity> start(Intent launch) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch != null) {
            intent.setData(launch.getData()).putExtras(launch);
        }
        return startActivity(intent);
    }

    private static ActivityController<? extends Activity> startActivity(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** One Lua call through the bridge, then Android runs what the app asked of it. */
    public static String lua(String method, String json, int listener) throws Exception {
        String result = Cocos2dxPlatformUtils.callExtendedPlatformUtils(method, json, listener);
        runAndroid();
        return result;
    }

    /** Runs the main looper, and starts each activity of this app that the app asked for. */
    public static void runAndroid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && app.getPackageName().equals(next.getComponent().getPackageName())) {
                startActivity(next);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** All that was logged under the tag, one message a line. */
    public static String log(String tag) {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    /** Views over the engine's content: the splash while it shows. */
    public static int splashViews(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    @Test
    public void launch() throws Exception {
        // What MainApplication logged before this ran, then the rest as it comes.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        String uri = System.getProperty("uri");
        ActivityController<? extends Activity> app =
                start(uri == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        Log.i("AppLaunch", "splash views: " + splashViews(app.get()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Log.i("AppLaunch", "splash views after 4 s: " + splashViews(app.get()));
        Log.i("AppLaunch", "scheme: " + AppActivityDelegate.sSchemeStr);
        String calls = System.getProperty("lua", "");
        int listener = 1;
        for (String call : calls.split(";")) {
            if (!call.trim().isEmpty()) {
                String[] parts = call.trim().split(" ", 2);
                String json = parts.length > 1 ? parts[1] : "{}";
                String result = lua(parts[0], json, listener++);
                Log.i("AppLaunch", parts[0] + " " + json + " -> " + result);
            }
        }
        app.pause().stop().destroy();
    }
}
