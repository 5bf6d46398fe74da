/*
 * Static entry points take a JSON string from the game script side and forward it to the
 * analytics, login, ad and screen-recording managers. Most of them parse the fields they need on
 * the calling thread, then post the manager call to the UI thread through
 * AppActivityDelegate.sAppActivity, so sAppActivity must be set before they run. A JSONException
 * from a missing or mistyped field is logged, and nothing is posted. Methods that take a listener
 * id report the outcome later as "true", "false" or "" through Cocos2dxPlatformUtils on the GL
 * thread. The query methods call their manager directly and return "true" or "false".
 */
package com.caldalin.gameapp.platform;

import com.caldalin.gameapp.AppActivityDelegate;
import com.caldalin.gameapp.utils.InvokeCallback;
import com.caldalin.gameapp.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformUtils {
	/**
	 * Passes the JSON text through unparsed and returns an empty string at once, before the
	 * session is started on the UI thread.
	 */
	public static String startTDSession(final String jsonContent) {
		AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TalkingDataManager.getInstance().startSession(jsonContent);
			}
		});
		return "";
	}

	/**
	 * Only the "id" field is read, and it must be present. The other arguments that setUserId
	 * receives on the UI thread are fixed values.
	 */
	public static String setTDAcount(final String jsonContent) {
		try {
			JSONObject json = new JSONObject(jsonContent);
			final String accountId = json.getString("id");
            
			AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TalkingDataManager.getInstance().setUserId(accountId, 0, "guest", 0, 0, 0, "s1");
				}
			});
		} catch (JSONException e) {
			LogUtils.e("error", e);
		}
		return "";
	}

	/**
	 * All six fields are required, so if one is missing nothing is posted. Example:
	 * {"iapId":"a","orderId":"o1","price":6,"currency":"CNY","count":1,"payType":"p"} leads to
	 * requestTDCharge("o1","a",6.0,"CNY",1,"p").
	 */
	public static String onTDChargeRequst(final String jsonContent) {
		try {
			JSONObject json = new JSONObject(jsonContent);
			final String iapId = json.getString("iapId");
			final String orderId = json.getString("orderId");
			final double price = json.getDouble("price");
			final String currency = json.getString("currency");
			final int count = json.getInt("count");
			final String payType = json.getString("payType");

			AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// orderId comes before iapId here, which is the reverse of the order they were
					// parsed in.
					TalkingDataManager.getInstance().requestTDCharge(orderId, iapId, price, currency, count, payType);
				}
			});
		} catch (JSONException e) {
			LogUtils.e("error", e);
		}
		return "";
	}

	/**
	 * Like startTDSession, forwards the raw text so that the manager can parse it.
	 */
	public static String onTDChargeSuccess(final String jsonContent) {
		AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TalkingDataManager.getInstance().chargeTDSuccess(jsonContent);
			}
		});
		return "";
	}

	/**
	 * "amount" is read as a double and "reason" as a string. The posted call uses the values
	 * captured here, not the JSON object.
	 */
	public static String onTDReward(final String jsonContent) {
		try {
			JSONObject json = new JSONObject(jsonContent);
			final double amount = json.getDouble("amount");
			final String reason = json.getString("reason");
			AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TalkingDataManager.getInstance().onTDReward(amount, reason);
				}
			});
		} catch (JSONException e) {
			LogUtils.e("error", e);
		}
		return "";
	}

	public static String onTDPurchase(final String jsonContent) {
		try {
			JSONObject json = new JSONObject(jsonContent);
			final String itemName = json.getString("item");
			final int count = json.getInt("count");
			// getInt keeps only the integer part of a fractional price, so 9.5 becomes 9, unlike
			// the double price in onTDChargeRequst.
			final int price = json.getInt("price");
			AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TalkingDataManager.getInstance().purchaseTDItem(itemName, count, price);
				}
			});
		} catch (JSONException e) {
			LogUtils.e("error", e);
		}
		return "";
	}

	/**
	 * Needs both "item" and "count". If either is absent, the error is logged and no use is
	 * recorded.
	 */
	public static String onTDUse(final String jsonContent) {
		try {
			JSONObject json = new JSONObject(jsonContent);
			final String itemName = json.getString("item");
			final int count = json.getInt("count");
			AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TalkingDataManager.getInstance().onTDUse(itemName, count);
				}
			});
		} catch (JSONException e) {
			LogUtils.e("error", e);
		}
		return "";
	}

	/**
	 * Raw pass-through, as in onTDComplete, so any validation happens in the manager.
	 */
	public static String onTDBegin(final String jsonContent) {
		AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TalkingDataManager.getInstance().onTDBegin(jsonContent);
			}
		});
		return "";
	}

	public static String onTDComplete(final String jsonContent) {
		AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TalkingDataManager.getInstance().onTDComplete(jsonContent);
			}
		});
		return "";
	}

	/**
	 * Both "missionId" and "cause" must be strings in the JSON, or nothing is posted.
	 */
	public static String onTDFailed(final String jsonContent) {
		try {
			JSONObject json = new JSONObject(jsonContent);
			final String missionId = json.getString("missionId");
			final String cause = json.getString("cause");
			AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TalkingDataManager.getInstance().onTDFailed(missionId, cause);
				}
			});
		} catch (JSONException e) {
			LogUtils.e("error", e);
		}
		return "";
	}

	/**
	 * Every key except "event" becomes an event parameter. For example, {"event":"win","level":3}
	 * logs "win" with {level=3}. Values keep their JSON types, so a nested object arrives as a
	 * JSONObject.
	 */
	public static String onTDEvent(final String jsonContent) {
		try {
			JSONObject json = new JSONObject(jsonContent);
			final String eventId = json.getString("event");
			final Map<String, Object> eventMap = new HashMap<String, Object>();
			// The map is built completely here, before posting, so the runnable only reads it.
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				if (!key.equals("event")) {
					eventMap.put(key, json.get(key));
				}
			}
			AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TalkingDataManager.getInstance().logTDEvent(eventId, eventMap);
				}
			});
		} catch (JSONException e) {
			LogUtils.e("error", e);
		}
		return "";
	}

	/**
	 * Forwards to ByteSdkManager.onEnterGame, not to TalkingDataManager. "playerId" and "sex" must
	 * be convertible to int.
	 */
	public static String onTDLogin(final String jsonContent) {
		try {
			JSONObject json = new JSONObject(jsonContent);
			final String snsId = json.getString("snsId");
			final int playerId = json.getInt("playerId");
			final String nick = json.getString("nick");
			final int sex = json.getInt("sex");
			AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ByteSdkManager.getInstance().onEnterGame(snsId, playerId, nick, sex);
				}
			});
		} catch (JSONException e) {
			LogUtils.e("error", e);
		}
		return "";
	}

	public static String onTDEventRaw(final String jsonContent) {
		return "";
	}

	/**
	 * The parsed object itself is handed over once "event" is removed. For example,
	 * {"event":"e","a":1} sends "e" with {"a":1}.
	 */
	public static String onTouTiaoEventRaw(final String jsonContent) {

		try {
			final JSONObject json = new JSONObject(jsonContent);
			final String eventId = json.getString("event");

			// Removing the key before posting means the UI-thread call never sees "event" among
			// the parameters.
			json.remove("event");

			AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ByteSdkManager.getInstance().sendEvent(eventId, json);
				}
			});
		} catch (JSONException e) {
			LogUtils.e("error", e);
		}
		return "";
	}

	public static String initVideoAd(final String jsonContent) {
		return "";
	}

	/**
	 * The listener id is passed to the ad callback, which releases it once the video reports a
	 * state.
	 */
	public static String playRewardVideo(final String jsonContent, final int listener) {

		AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdManager.getInstance().playVideo(new PlatformCallback(){
					@Override
					public void callback(int state, String content) {
						// State 1 maps to "true", and any other state maps to "false".
						String result = (state == 1) ? "true" : "false";
						Cocos2dxPlatformUtils.callLuaFuncAndReleaseListenerOnGLThread(listener, result);
					}
				});
			}
		});
		return "";
	}

	/**
	 * Runs on the caller's thread without posting. The JSON argument is ignored, and an empty
	 * string is passed to the manager.
	 */
	public static String getVideoState(final String jsonContent) {
		boolean result = AdManager.getInstance().getVideoState("");
		return result ? "true" : "false";
	}

	/**
	 * The first argument to login is null. Every outcome releases the listener: success sends
	 * "true", error sends "false" and cancel sends "".
	 */
	public static String loginDy(final String jsonContent, final int listener) {

		AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ByteSdkManager.getInstance().login(null, new InvokeCallback() {
					@Override
					public void onError(int code, String msg) {
						Cocos2dxPlatformUtils.callLuaFuncAndReleaseListenerOnGLThread(listener, "false");
					}

					@Override
					public void onSuccess(Object result) {
						Cocos2dxPlatformUtils.callLuaFuncAndReleaseListenerOnGLThread(listener, "true");
					}

					@Override
					public void onCancel() {
						Cocos2dxPlatformUtils.callLuaFuncAndReleaseListenerOnGLThread(listener, "");
					}
				});
			}
		});
		return "";
	}

	/**
	 * Uses the same result mapping as loginDy: "true" on success, "false" on error and "" on
	 * cancel.
	 */
	public static String logoutDy(final String jsonContent, final int listener) {

		AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ByteSdkManager.getInstance().logout(null, new InvokeCallback() {
					@Override
					public void onError(int code, String msg) {
						Cocos2dxPlatformUtils.callLuaFuncAndReleaseListenerOnGLThread(listener, "false");
					}

					@Override
					public void onSuccess(Object result) {
						Cocos2dxPlatformUtils.callLuaFuncAndReleaseListenerOnGLThread(listener, "true");
					}

					@Override
					public void onCancel() {
						Cocos2dxPlatformUtils.callLuaFuncAndReleaseListenerOnGLThread(listener, "");
					}
				});
			}
		});
		return "";
	}

	/**
	 * Read directly on the calling thread. The argument is unused.
	 */
	public static String isLoginDy(final String jsonContent){
		boolean result = ByteSdkManager.getInstance().isLogin();
		return result?"true":"false";
	}

	/**
	 * Reports enabled only when both the recording check and the sharing check passed in
	 * ScreenRecordManager.onCreate.
	 */
	public static String isScreenRecorderEnabled(final String jsonContent) {
		boolean result = ScreenRecordManager.getInstance().isScreenRecorderEnabled();
		return result?"true":"false";
	}

	public static String isScreenRecording(final String jsonContent) {
		boolean result = ScreenRecordManager.getInstance().isScreenRecording();
		return result?"true":"false";
	}

	/**
	 * Returns "true" as soon as the start is posted, before recording begins. A null callback is
	 * passed, so completion is not reported here.
	 */
	public static String startScreenRecorder(final String jsonContent) {
		AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ScreenRecordManager.getInstance().startScreenRecorder(null);
			}
		});
		return "true";
	}

	/**
	 * Like startScreenRecorder, returns "true" before the stop runs and passes no callback.
	 */
	public static String stopScreenRecorder(final String jsonContent) {
		AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ScreenRecordManager.getInstance().stopScreenRecorder(null);
			}
		});
		return "true";
	}

	/**
	 * May return null until a recording finishes or a share saves a file to the album.
	 */
	public static String getRecorderVideoPath(final String jsonContent){
		return ScreenRecordManager.getInstance().getVideoPath();
	}

	public static String isShareVideoEnabled(final String jsonContent){
		boolean result = ScreenRecordManager.getInstance().isShareScreenEnabled();
		return result?"true":"false";
	}

	/**
	 * Requires a "filepath" field. On a parse error the listener is not called, and "true" is
	 * returned in every case.
	 */
	public static String shareVideo(final String jsonContent,final int listener)
	{
		try {
			JSONObject json = new JSONObject(jsonContent);
			final String path = json.getString("filepath");
			AppActivityDelegate.sAppActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ScreenRecordManager.getInstance().shareVideo(path, new InvokeCallback() {
					@Override
					public void onError(int code, String msg) {
						Cocos2dxPlatformUtils.callLuaFuncAndReleaseListenerOnGLThread(listener, "false");
					}

					@Override
					public void onSuccess(Object result) {
						Cocos2dxPlatformUtils.callLuaFuncAndReleaseListenerOnGLThread(listener, "true");
					}

					@Override
					public void onCancel() {
						Cocos2dxPlatformUtils.callLuaFuncAndReleaseListenerOnGLThread(listener, "");
					}
				});
				}
			});
		}catch (Exception e) {
			LogUtils.e("error", e);
		}
		return "true";
	}
}
