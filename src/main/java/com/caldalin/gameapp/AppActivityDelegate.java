/*
 * Static bridge that the Cocos2dxActivity and its Application call from their lifecycle callbacks.
 * Each callback is passed on to the crash reporter, feedback, platform, billing, video and ad
 * managers. The expected order is attachAppBaseContext, then onAppCreate, then onCreate. onCreate
 * stores the activity in sAppActivity, and the pause, resume, market, browser and settings methods
 * all dereference it, so they must not run before it. Launch intents are turned into a JSON string
 * held in sSchemeStr until a new intent replaces it or clearSchemeUrl resets it.
 */
package com.caldalin.gameapp;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldalin.gameapp.ads.AdmobManager;
import com.caldalin.gameapp.payment.GooglePlayBillingManager;
import com.caldalin.gameapp.platform.AppManager;
import com.caldalin.gameapp.qrcode.QRCodeManager;
import com.caldalin.gameapp.utils.LogUtils;
import com.caldalin.gameapp.videoplay.VideoPlayManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class AppActivityDelegate {
	
	/**
	 * Set only by onCreate and not cleared by onDestroy, so it keeps referring to the last
	 * activity created.
	 */
	public static Cocos2dxActivity sAppActivity = null;

    /**
     * Empty until an intent is saved, and empty again after a null intent or clearSchemeUrl;
     * otherwise it holds the JSON object string built by saveIntentStr.
     */
    public static String sSchemeStr = "";

    /**
     * Attaches the context.
     *
     * @param base
     * @param app
     */
    public static void attachAppBaseContext(Application app, Context base) {
    	// Must run before the other delegate calls, since onAppCreate reads
    	// ConfigInfo.aliFeedbackKey and onCreate reads ConfigInfo.googlePlayEnable.
    	ConfigInfo.init(app);
    	LogUtils.init(app);
    	LogUtils.log("AppActivityDelegate.attachAppBaseContext()");
	}

    /**
     * 在Application的onCreate()中调用.
     *
     * @param app
     */
	public static void onAppCreate(Application app) {
    	LogUtils.log("AppActivityDelegate.onAppCreate()");
		CrabSDKController.getInstance().onAppCreate(app);
        YWController.getInstance().initYW(app, ConfigInfo.aliFeedbackKey);
	}

	/**
	 * 在Cocos2dxActivity的onCreate()中调用.
	 *
	 */
	public static void onCreate(Cocos2dxActivity act, Bundle savedInstanceState) {
    	LogUtils.log("AppActivityDelegate.onCreate()");

		// Assigned first because the splash, DeviceInfo and manager setup below all go through
		// sAppActivity.
		sAppActivity = act;

        //初始化启动图片
        Drawable d = sAppActivity.getResources().getDrawable(R.drawable.splash);
        // The splash overlay is added only when the drawable is taller than 100 pixels. A drawable
        // 100 pixels high or less gets no overlay and no removal task.
        if (d.getIntrinsicHeight() > 100) {
            final ImageView imgLogo = new ImageView(sAppActivity);
            imgLogo.setImageDrawable(d);
            imgLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Added as the last child of the content frame, so it covers the game view until the
            // delayed task removes it.
            FrameLayout layout = sAppActivity.findViewById(android.R.id.content);
            layout.addView(imgLogo);
            // The Handler is bound to the thread running onCreate, which is the UI thread, so the
            // removal after 3000 ms runs where view changes are allowed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup vp = (ViewGroup) imgLogo.getParent();
                    vp.removeView(imgLogo);
                }
            }, 3000);
        }
        // 保存跳转intent中的数据
        saveIntentStr(act.getIntent());
		DeviceInfo.init(sAppActivity);
		
        AppManager.getInstance().onCreate(act,savedInstanceState);

		// Billing is set up only when the flag is on. onDestroy and onActivityResult check the
		// same flag before forwarding, so in this class a disabled billing manager is never
		// called.
		if (ConfigInfo.googlePlayEnable) {
			GooglePlayBillingManager.getInstance().init(sAppActivity);
		}
		
		// video init
		VideoPlayManager.getInstance().init(sAppActivity);

		AdmobManager.getInstance().init(sAppActivity);
	}

	public static void onPause() {
    	LogUtils.log("AppActivityDelegate.onPause()");
		AdmobManager.getInstance().onPause();
		CrabSDKController.getInstance().onPause(sAppActivity);

	}
	
	public static void onResume() {
    	LogUtils.log("AppActivityDelegate.onResume()");
		CrabSDKController.getInstance().onResume(sAppActivity);

        AdmobManager.getInstance().onResume();
	}
	
	public static void onStart() {
    	LogUtils.log("AppActivityDelegate.onStart()");
		if (ConfigInfo.googlePlayEnable) {
		}
	}
	
	public static void onStop() {
    	LogUtils.log("AppActivityDelegate.onStop()");
		if (ConfigInfo.googlePlayEnable) {
		}
	}
	
	public static void onRestart() {
    	LogUtils.log("AppActivityDelegate.onRestart()");
	}
	
	public static void onDestroy() {
    	LogUtils.log("AppActivityDelegate.onDestroy()");
		if (ConfigInfo.googlePlayEnable) {
			GooglePlayBillingManager.getInstance().onDestroy();
		}

		AdmobManager.getInstance().onDestroy();
	}

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    	LogUtils.log("AppActivityDelegate.onActivityResult(" + requestCode + ", " + resultCode + ")");
        // Billing sees the result only when enabled. The QR scanner and AppManager receive every
        // result with the same request code, whatever the flag.
        if (ConfigInfo.googlePlayEnable) {

            GooglePlayBillingManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
        //二维码扫描
        QRCodeManager.get().onActivityResult(requestCode, resultCode, data);
        AppManager.getInstance().onActivityResult(requestCode,resultCode,data);
    }

	public static void onNewIntent(Intent intent) {
		// A new intent on the running activity replaces the stored string and discards any data
		// not yet cleared.
		saveIntentStr(intent);
	}

	/**
	 * 保存lua跳转字符串
	 */
    private static void saveIntentStr(Intent intent) {
    	// A null intent clears the stored string instead of leaving the previous launch data in
    	// place.
    	if (intent == null) {
    		sSchemeStr = "";
    		return;
    	} else {
    		try {
    			JSONObject json = new JSONObject();
    			Uri uri = intent.getData();
    			if (uri != null) {
    				json.put("uri", uri.toString());
    			}
    			
    			Bundle bundle = intent.getExtras();
    			if (bundle != null) {
    				// Each extra is stored as String.valueOf of its value, so numbers become
    				// strings and a null extra becomes "null". For example, extras {level=3} give
    				// {"level":"3"}. An extra named uri overwrites the data URI put just before
    				// it.
    				for (String key : bundle.keySet()) {
    					json.put(key, String.valueOf(bundle.get(key)));
    				}
    			}
    			
    			// Assigned only after the whole object is built. If a put throws, the catch leaves
    			// the previous sSchemeStr unchanged.
    			sSchemeStr = json.toString();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    }
    
    /**
     * 清除跳转字符串
     */
    public static void clearSchemeUrl() {
    	sSchemeStr = "";
    }
    
    /**
     * 启动应用商场进行评分/应用更新
     * @param pkgName
     */
	public static void openMarket(String pkgName) {
		// A null or empty name falls back to this app's own package, so an empty call opens the
		// store details page of the app itself.
		if(pkgName == null || pkgName.equals("")){
			pkgName = sAppActivity.getPackageName();
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=" + pkgName));
		// If no app handles the market scheme, the exception is only printed and nothing opens.
		try {
			sAppActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 启动浏览器进行url跳转
	 * @param url
	 */
	public static void openBrowser(String url){
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(url));
		try {
			sAppActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 启动系统应用详细信息设置界面
	 * @param pkgName
	 */
	public static void openSetting(String pkgName){
        if(pkgName == null || pkgName.equals("")){
            pkgName = sAppActivity.getPackageName();
        }
        Intent intent = new Intent();
        // API 9 and later use the application details settings action with a package URI. API 8
        // and below open the settings component directly and pass the package as an extra. The two
        // ranges cover every level, so the intent always gets an action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package",pkgName, null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", pkgName);
        }
        try {
        	sAppActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        	e.printStackTrace();
        }
	}
	
}
