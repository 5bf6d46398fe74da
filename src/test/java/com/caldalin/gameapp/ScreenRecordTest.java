/*
 * Checks screen recording and video sharing through the app's Lua-facing calls, reading answers
 * from the Lua bridge stub's log and from the files left on disk. Recording is started and stopped
 * through Lua and also directly on ScreenRecordManager, whose stop callback must receive the same
 * path that getRecorderVideoPath reports. Sharing is checked for a copied file, a missing file and
 * a request without a path.
 */
package com.caldalin.gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.caldalin.gameapp.platform.ScreenRecordManager;
import com.caldalin.gameapp.utils.InvokeCallback;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screen recording and video sharing. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecordTest {

    @Test
    public void recordingGivesTheVideoFile() throws Exception {
        AppLaunch.start(null);
        assertEquals("true", AppLaunch.lua("isScreenRecorderEnabled", "{}", 0));
        assertEquals("true", AppLaunch.lua("startScreenRecorder", "{}", 0));
        assertEquals("true", AppLaunch.lua("isScreenRecording", "{}", 0));
        AppLaunch.lua("stopScreenRecorder", "{}", 0);
        assertEquals("false", AppLaunch.lua("isScreenRecording", "{}", 0));
        // By the time the Lua stop call returns, the stopped recording's path already names a file
        // on disk.
        assertTrue(new File(AppLaunch.lua("getRecorderVideoPath", "{}", 0)).isFile());
        // A caller that passes a callback to stop gets the video's path there.
        final String[] answer = new String[1];
        // Start takes a null callback here; only stop's callback is checked.
        ScreenRecordManager.getInstance().startScreenRecorder(null);
        ScreenRecordManager.getInstance().stopScreenRecorder(new InvokeCallback() {
            public void onSuccess(Object result) { answer[0] = (String) result; }
            public void onError(int code, String msg) { answer[0] = "error"; }
            public void onCancel() { answer[0] = "cancel"; }
        });
        AppLaunch.runAndroid();
        assertEquals(AppLaunch.lua("getRecorderVideoPath", "{}", 0), answer[0]);
    }

    @Test
    public void sharingSavesTheVideoToTheAlbum() throws Exception {
        AppLaunch.start(null);
        assertEquals("true", AppLaunch.lua("isShareVideoEnabled", "{}", 0));
        // The clip's content is never checked, only that the share copies it.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[] {1, 2, 3});
        // The Lua call returns true at once, and the share's outcome comes back separately as the
        // answer to function 8.
        assertEquals("true", AppLaunch.lua("shareVideo", new JSONObject().put("filepath", video.getPath()).toString(), 8));
        assertTrue(AppLaunch.log("Cocos2dxLuaJavaBridge").contains("callLuaFunctionWithString(8, true)\n"));
        String saved = AppLaunch.lua("getRecorderVideoPath", "{}", 0);
        // A different path that exists shows the clip was copied elsewhere, and that copy is now
        // the recorder video path.
        assertNotEquals(video.getPath(), saved);
        assertTrue(new File(saved).isFile());
    }

    @Test
    public void shareOfAMissingFileFailsAndNoPathCallsNoListener() throws Exception {
        AppLaunch.start(null);
        // A path to no file answers function 9 with false.
        AppLaunch.lua("shareVideo", "{\"filepath\":\"/no/such/clip.mp4\"}", 9);
        assertTrue(AppLaunch.log("Cocos2dxLuaJavaBridge").contains("callLuaFunctionWithString(9, false)\n"));
        // Without a filepath the call still returns true but answers nothing. The check for "(10,"
        // rules out any callLuaFunctionWithString(10, ...) line, while releaseLuaFunction(10)
        // would not match because it has no comma.
        assertEquals("true", AppLaunch.lua("shareVideo", "{}", 10));
        assertFalse(AppLaunch.log("Cocos2dxLuaJavaBridge").contains("(10,"));
    }
}
