/*
 * Tests the channel plugins end to end through SxkGameSDK; the plugins are loaded before each
 * test. Each test starts a job, answers where the channel would through QuickSDK's notifiers or
 * objects, drains the main looper with idle, and checks the recorded event strings or their JSON
 * data.
 */
package org.velritor.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/**
 * The channel jobs, with the plugins registered and loaded as a game does.
 */
public class ChannelJobsTest extends GameTestBase {
    @Before
    public void loadPlugins() {
        loadChannelPlugins();
        // Cleared, so each test sees only its own events and not the load's.
        events.clear();
    }

    @Test
    public void pluginsLoadThroughInit() throws Exception {
        // Starts again from init, so the load's own event can be seen.
        initSdk();
        loadChannelPlugins();
        // A load produces exactly one event, plugin_inited, with empty data.
        assertEquals(List.of("plugin_inited:"), events);
        assertEquals(1, HXLianHuiQuickSDK.getChannelType());
    }

    @Test
    public void loginSendsTheGuestAccount() throws Exception {
        SxkGameSDK.login();
        idle();
        JSONObject user = data("login_success");
        assertTrue(user.getString("name").length() > 0);
        assertTrue(user.getString("uid").length() > 0);
        assertTrue(user.getString("token").length() > 0);
        assertEquals(1, user.getInt("channel"));
    }

    @Test
    public void eachLoginGetsOneAnswer() throws Exception {
        SxkGameSDK.login();
        // Answers the pending login by hand through the notifier.
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        idle();
        // A cancel reports code 400 with "cannel"; a failure below reports 404 with its two
        // strings joined by a comma.
        assertEquals(List.of("login_error:{\"code\":400,\"error\":\"cannel\"}"), events);
        // An error leaves no user recorded.
        assertFalse(SxkGameSDK.hasUserInfo());

        events.clear();
        SxkGameSDK.login();
        QuickSDK.getInstance().getLoginNotifier().onFailed("a", "b");
        idle();
        assertEquals(List.of("login_error:{\"code\":404,\"error\":\"a,b\"}"), events);
    }

    @Test
    public void logoutAnswersTheRequestOrTellsOfASwitch() {
        SxkGameSDK.login();
        SxkGameSDK.logout();
        idle();
        // Index 1, because event 0 is the login's.
        assertEquals("login_out:", events.get(1));
        SxkGameSDK.logout();
        idle();
        // A second logout with nobody logged in reports login_out_error.
        assertEquals("login_out_error:", events.get(2));

        SxkGameSDK.login();
        idle();
        // A logout that starts on the channel side, not through SxkGameSDK, arrives as
        // onSwitchUser at index 4.
        User.getInstance().logout(activity);
        idle();
        assertEquals("onSwitchUser:", events.get(4));
    }

    @Test
    public void switchAccountSendsTheNewUser() throws Exception {
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "玩家二", "t2"));
        idle();
        JSONObject user = data("onSwitchUser");
        assertEquals("u2", user.getString("uid"));
        assertEquals("玩家二", user.getString("name"));
    }

    @Test
    public void payIsUnpaidUnlessBillingPays() throws Exception {
        SxkGameSDK.pay("order-7", "钻石", "60颗钻石", 6);
        idle();
        // While billing is unpaid, the channel answers 500 and the error starts with the order id.
        assertEquals(500, data("pay_error").getInt("code"));
        assertTrue(data("pay_error").getString("error").startsWith("order-7,"));

        Payment.getInstance().setPaid(true);
        try {
            SxkGameSDK.pay("order-8", "钻石", "60颗钻石", 6);
            idle();
            // Index 1, because event 0 is the first pay's error.
            assertEquals("pay_check:", events.get(1));
        } finally {
            // Reset in finally, so the other tests still see unpaid billing.
            Payment.getInstance().setPaid(false);
        }
    }

    @Test
    public void videoAdRewards() {
        SxkGameSDK.showVideoAd();
        idle();
        assertEquals(List.of("video_reward:"), events);
    }

    @Test
    public void channelExitClosesTheGame() {
        assertExits(() -> QuickSDK.getInstance().getExitNotifier().onSuccess());
        assertTrue(activity.isFinishing());
    }
}
