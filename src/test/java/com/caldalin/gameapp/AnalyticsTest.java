/*
 * Exercises the analytics calls the way Lua makes them, through AppLaunch after a full start. Each
 * test checks what ends up logged under the TalkingDataGA, LGLogManager and gameapp tags.
 */
package com.caldalin.gameapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TalkingData and the Toutiao event log. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void talkingDataCallsReachTheSdkWithTheirValues() throws Exception {
        AppLaunch.start(null);
        // Each row holds the Lua method name, its JSON argument, and the line expected in the
        // TalkingDataGA log.
        String[][] calls = {
            {"startTDSession", "{\"appId\":\"TD1\",\"channel\":\"taptap\"}", "init [TD1, taptap]"},
            {"setTDAcount", "{\"id\":\"u1\"}", "setAccountName [u1, guest]"},
            {"onTDChargeRequst", "{\"iapId\":\"gem_10\",\"orderId\":\"o1\",\"price\":6.5,\"currency\":\"CNY\","
                    + "\"count\":10,\"payType\":\"alipay\"}", "onChargeRequest [o1, gem_10, 6.5, CNY, 10.0, alipay]"},
            {"onTDChargeSuccess", "{\"orderId\":\"o1\"}", "onChargeSuccess [o1]"},
            {"onTDReward", "{\"amount\":5,\"reason\":\"daily\"}", "onReward [5.0, daily]"},
            {"onTDPurchase", "{\"item\":\"sword\",\"count\":2,\"price\":30}", "onPurchase [sword, 2, 30.0]"},
            {"onTDUse", "{\"item\":\"potion\",\"count\":1}", "onUse [potion, 1]"},
            {"onTDBegin", "{\"missionId\":\"m1\"}", "onBegin [m1]"},
            {"onTDComplete", "{\"missionId\":\"m1\"}", "onCompleted [m1]"},
            {"onTDFailed", "{\"missionId\":\"m2\",\"cause\":\"boss\"}", "onFailed [m2, boss]"},
            {"onTDEvent", "{\"event\":\"level_up\",\"level\":3}", "onEvent [level_up, {level=3}]"},
        };
        for (String[] call : calls) {
            assertEquals("", AppLaunch.lua(call[0], call[1], 0));
            // Matching with the trailing newline requires the whole logged line, so a longer line
            // that only starts with the expected text fails.
            assertTrue(call[0], AppLaunch.log("TalkingDataGA").contains(call[2] + "\n"));
        }
    }

    @Test
    public void missingKeyLogsAnErrorAndSendsNothing() throws Exception {
        AppLaunch.start(null);
        // onTDFailed lacks "cause", and onTDChargeSuccess has "order" instead of "orderId"; each
        // is expected to take the JSONException path and log "error" once.
        AppLaunch.lua("onTDFailed", "{\"missionId\":\"m2\"}", 0);
        AppLaunch.lua("onTDChargeSuccess", "{\"order\":\"o1\"}", 0);
        String td = AppLaunch.log("TalkingDataGA");
        assertFalse(td.contains("onFailed"));
        assertFalse(td.contains("onChargeSuccess"));
        String log = AppLaunch.log("gameapp");
        // split with limit -1 keeps the trailing empty piece, so "error\nerror\n" gives three
        // pieces and a count of 2.
        assertEquals(2, log.split("error\n", -1).length - 1);
    }

    @Test
    public void loginAndRawEventsReachTheToutiaoLog() throws Exception {
        AppLaunch.start(null);
        AppLaunch.lua("onTDLogin", "{\"snsId\":\"s\",\"playerId\":42,\"nick\":\"n\",\"sex\":1}", 0);
        AppLaunch.lua("onTouTiaoEventRaw", "{\"event\":\"e\",\"k\":\"v\"}", 0);
        String log = AppLaunch.log("LGLogManager");
        assertTrue(log.contains("setUserUniqueID(42)\n"));
        // The "event" key is expected to be taken out of the parameters, and the event carries
        // user id 42, set by the login call just before.
        assertTrue(log.contains("onEventV3(e, {\"k\":\"v\"}) user 42\n"));
    }
}
