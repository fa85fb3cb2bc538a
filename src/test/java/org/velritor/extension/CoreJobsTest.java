/*
 * Tests the SDK's core jobs through the static SxkGameSDK calls, on the started GameActivity and
 * fresh ZSDK that GameTestBase sets up. Plugins are given to the SDK only as a class name and a
 * type, then built by loadRegisteringPlugins. Their answers and the SDK's events reach the events
 * list only after idle() drains the main looper, so every check on events follows an idle call.
 * The nested plugin classes record into the static calls list, which is cleared before each test,
 * so it shows exactly what reached a plugin during that test.
 */
package org.velritor.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import rentebex.ZSDK;
import rentebex.events.SDKListener;
import rentebex.plugins.IInit;
import sxk.game.sdk.R;

/**
 * The core jobs: init, plugin loading and calls, the plugin lifecycle, the anti-addiction rules and
 * the font check.
 */
public class CoreJobsTest extends GameTestBase {
    /**
     * Static because register hands the SDK only the class name, so the test never holds the
     * plugin instance and can read what reached it only through a shared field.
     */
    static final List<String> calls = new ArrayList<String>();

    /** An init plugin that succeeds and records what reaches it. */
    public static class Recorder implements IInit {
        @Override
        public void init(SDKListener listener) {
            calls.add("init");
            listener.onSuccess(null);
        }

        /**
         * Other has a who() that answers "plugin", so the answer to callPluginString("who") shows
         * which loaded plugin the call went to.
         */
        public String who() {
            return "init";
        }

        /**
         * Static and taking a String second argument: the test expects callPluginString("join",
         * "[\"a\",1]") to give "a1", so the JSON number 1 must reach this method as the string
         * "1".
         */
        public static String join(String a, String b) {
            return a + b;
        }

        /**
         * Returns void, so callPluginString on it is expected to give null even though the call
         * itself runs.
         */
        public void note(String text) {
            calls.add(text);
        }

        /**
         * Reached through the activity lifecycle, not through callPlugin: lifecycleReachesPlugins
         * expects it after a pause and resume.
         */
        public void onResume() {
            calls.add("onResume");
        }
    }

    /**
     * Not an IInit, so it can check both that init plugins run ahead of it and that a plugin of
     * the wrong kind for its type is refused.
     */
    public static class Other {
        public String who() {
            return "plugin";
        }
    }

    /**
     * Reports error 7 with "down" at once; the test expects that code and message unchanged in
     * plugin_error.
     */
    public static class Failing implements IInit {
        @Override
        public void init(SDKListener listener) {
            listener.onError(7, "down");
        }
    }

    @Before
    public void clearCalls() {
        // Needed because the static list outlives each test.
        calls.clear();
    }

    private static void register(Class<?> plugin, String type) {
        SxkGameSDK.registeringSDKPlugins(plugin.getName(), type);
    }

    @Test
    public void initSendsEventsToTheHaxeObjectAndGoesFullScreen() {
        // Nothing reaches events before idle(), so the SDK posts the call to the main looper. The
        // expected "ready:" means the data arrives as an empty string, since string concatenation
        // would print a null as "null".
        SxkGameSDK.callHaxeObject("ready", null);
        assertTrue(events.isEmpty());
        idle();
        assertEquals(List.of("ready:"), events);
        // The full-screen flag is already set on the decor view after init and the idle above.
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void initPluginsLoadFirst() {
        // Other is registered before Recorder, yet only one plugin_inited event follows,
        // Recorder's init is recorded, and who() answers "init", so the call reached Recorder.
        register(Other.class, "plugin");
        register(Recorder.class, "init");
        SxkGameSDK.loadRegisteringPlugins();
        idle();
        assertEquals(List.of("plugin_inited:"), events);
        assertEquals(List.of("init"), calls);
        assertEquals("init", SxkGameSDK.callPluginString("who", "[]"));
    }

    @Test
    public void pluginLoadStopsAtTheFirstError() throws Exception {
        // Three cases, each after a fresh initSdk. An unknown class name gives code 404, Other
        // registered as "pay" gives 400, and a failing init plugin's own code and message are
        // passed on.
        SxkGameSDK.registeringSDKPlugins("org.velritor.extension.NoSuchPlugin", "login");
        SxkGameSDK.loadRegisteringPlugins();
        idle();
        assertEquals(404, data("plugin_error").getInt("code"));

        // Resets the singleton and events, so the plugin list and error of the previous case do
        // not carry over.
        initSdk();
        register(Other.class, "pay");
        SxkGameSDK.loadRegisteringPlugins();
        idle();
        assertEquals(400, data("plugin_error").getInt("code"));

        initSdk();
        register(Failing.class, "init");
        register(Recorder.class, "init");
        SxkGameSDK.loadRegisteringPlugins();
        idle();
        assertEquals("{\"code\":7,\"error\":\"down\"}", data("plugin_error").toString());
        // Empty because Recorder, registered after the failing init plugin, never has its init
        // called.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void requestsWithoutAPluginFail() throws Exception {
        // initSdk left no plugins loaded, so each request reports its own *_error event with code
        // 404.
        SxkGameSDK.login();
        SxkGameSDK.pay("o1", "钻石", "60颗", 6);
        SxkGameSDK.showVideoAd();
        idle();
        assertEquals(404, data("login_error").getInt("code"));
        assertEquals(404, data("pay_error").getInt("code"));
        assertEquals(404, data("video_error").getInt("code"));
    }

    @Test
    public void hasUserInfoFollowsLoginAndLogout() {
        // Loads the plugin classes that GameTestBase names; hasUserInfo changes only after idle()
        // lets the login or logout answer run.
        loadChannelPlugins();
        assertFalse(SxkGameSDK.hasUserInfo());
        SxkGameSDK.login();
        idle();
        assertTrue(SxkGameSDK.hasUserInfo());
        SxkGameSDK.logout();
        idle();
        assertFalse(SxkGameSDK.hasUserInfo());
    }

    @Test
    public void callPluginRunsTheNamedMethod() {
        // Registered as a plain "plugin", so its init is not called and calls holds nothing until
        // note runs.
        register(Recorder.class, "plugin");
        SxkGameSDK.loadRegisteringPlugins();
        idle();
        // The arguments are a JSON array matched to the method's parameters in order.
        SxkGameSDK.callPlugin("note", "[\"hi\"]");
        assertEquals(List.of("hi"), calls);
        assertEquals("a1", SxkGameSDK.callPluginString("join", "[\"a\",1]"));
        assertNull(SxkGameSDK.callPluginString("note", "[\"void\"]"));
        // Bad JSON and an unknown method both give null instead of an exception.
        assertNull(SxkGameSDK.callPluginString("join", "not json"));
        assertNull(SxkGameSDK.callPluginString("missing", "[]"));
    }

    @Test
    public void lifecycleReachesPlugins() {
        register(Recorder.class, "plugin");
        SxkGameSDK.loadRegisteringPlugins();
        idle();
        // Recorder has no onPause and its init is not called here, so only "onResume" is recorded.
        controller.pause().resume();
        assertEquals(List.of("onResume"), calls);
    }

    @Test
    public void cheakCanBuyFollowsTheAgeBands() {
        // With no authentication, even (1, 0) is refused. The checks below give the bands: at age
        // 7 everything is refused. At 8 the first argument may be at most 50 and the second at
        // most 150. At 16 the limits are 100 and 300. At 18, (1000, 5000) still passes. The
        // answers are the strings "true" and "false", not booleans.
        assertEquals("false", SxkGameSDK.cheakCanBuy(1, 0));
        ZSDK sdk = ZSDK.getInstance();
        sdk.authenticate(7, false);
        assertEquals("false", SxkGameSDK.cheakCanBuy(1, 0));
        sdk.authenticate(8, false);
        assertEquals("true", SxkGameSDK.cheakCanBuy(50, 150));
        assertEquals("false", SxkGameSDK.cheakCanBuy(51, 0));
        assertEquals("false", SxkGameSDK.cheakCanBuy(50, 151));
        sdk.authenticate(16, false);
        assertEquals("true", SxkGameSDK.cheakCanBuy(100, 300));
        assertEquals("false", SxkGameSDK.cheakCanBuy(101, 0));
        assertEquals("false", SxkGameSDK.cheakCanBuy(100, 301));
        sdk.authenticate(18, false);
        assertEquals("true", SxkGameSDK.cheakCanBuy(1000, 5000));
    }

    @Test
    public void authenticationIsStoredAndAMinorsTimerClosesTheGame() {
        ZSDK sdk = ZSDK.getInstance();
        // With the second argument true the age is stored and read back. For an adult, 91 minutes
        // on the main looper's clock pass without the activity finishing.
        sdk.authenticate(18, true);
        assertTrue(sdk.getIsAuthenticate());
        assertEquals(18, sdk.getAuthenticationAge());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(91));
        assertFalse(activity.isFinishing());

        sdk.authenticate(12, true);
        // For age 12 the same 91 minutes end the game with exit status 0, after a toast whose text
        // contains "游戏时间已结束" and after finishing the activity.
        assertExits(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(91)));
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tvTextToast);
        assertTrue(text.getText().toString().contains("游戏时间已结束"));
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hasGlyphAnswersFromTheLoadedFont() {
        SxkGameSDK.loadNativeFont("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
        assertTrue(SxkGameSDK.hasGlyph("A"));
        assertFalse(SxkGameSDK.hasGlyph("\u0378"));
    }
}
