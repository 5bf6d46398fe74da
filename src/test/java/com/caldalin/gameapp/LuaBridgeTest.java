/*
 * Checks the bridge's by-name dispatch: a listener answer followed by its release, and an unknown
 * name.
 */
package com.caldalin.gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lua calls PlatformUtils by name; listener answers come back and are released. */
@RunWith(RobolectricTestRunner.class)
public class LuaBridgeTest {

    @Test
    public void listenerAnswerReachesLuaAndIsReleased() throws Exception {
        AppLaunch.start(null);
        assertEquals("", AppLaunch.lua("logoutDy", "{}", 7));
        assertTrue(AppLaunch.log("Cocos2dxLuaJavaBridge")
                .contains("callLuaFunctionWithString(7, true)\nreleaseLuaFunction(7)\n"));
        assertEquals("false", AppLaunch.lua("isLoginDy", "{}", 0));
    }

    @Test
    public void unknownNameAnswersEmptyAndIsLogged() throws Exception {
        AppLaunch.start(null);
        // Neither the (String, int) lookup nor the (String) lookup finds the name. The second
        // NoSuchMethodException lands in the outer catch and is logged, and "" is returned.
        assertEquals("", AppLaunch.lua("noSuchMethod", "{}", 3));
        assertTrue(AppLaunch.log("gameapp").contains("callExtendedPlatformUtils(noSuchMethod)"));
    }
}
