/*
 * Stand-in for the Cocos2d-x engine's activity. The engine (GL view, renderer, Lua VM) can't be
 * had here: this is a plain Activity, and as there is no GL thread, GL tasks run on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
