package com.caldalin.gameapp.platform;

import com.caldalin.gameapp.AppActivityDelegate;
import com.caldalin.gameapp.utils.LogUtils;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

/**
 * The Lua side's way in and out. Lua calls callExtendedPlatformUtils with a method name of the
 * registered class; answers and native events go back to Lua on the GL thread.
 */
public class Cocos2dxPlatformUtils {
    /**
     * Global Lua function that receives the native events as JSON text.
     */
    private static final String LUA_NATIVE_MSG = "notifyMsgFromNative";

    private static Class<?> sExtendedPlatformUtils = null;

    public static void registerExtendedPlatformUtils(Class<?> cls) {
        sExtendedPlatformUtils = cls;
    }

    /**
     * Runs the registered class's public static method of that name: its (String, int) form where
     * it has one, else its (String) form. A name it lacks is logged and answers "".
     */
    public static String callExtendedPlatformUtils(String method, String jsonContent, int listener) {
        try {
            try {
                return (String) sExtendedPlatformUtils.getMethod(method, String.class, int.class)
                        .invoke(null, jsonContent, listener);
            } catch (NoSuchMethodException e) {
                return (String) sExtendedPlatformUtils.getMethod(method, String.class)
                        .invoke(null, jsonContent);
            }
        } catch (Exception e) {
            LogUtils.e("callExtendedPlatformUtils(" + method + ")", e);
        }
        return "";
    }

    /**
     * Hands the result to the Lua listener, then releases it, so each listener answers once.
     */
    public static void callLuaFuncAndReleaseListenerOnGLThread(final int listener, final String result) {
        AppActivityDelegate.sAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(listener, result);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(listener);
            }
        });
    }

    public static void notifyMsgFromNative(final JSONObject json) {
        AppActivityDelegate.sAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(LUA_NATIVE_MSG, json.toString());
            }
        });
    }
}
