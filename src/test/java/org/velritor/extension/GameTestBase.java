/*
 * Sets up each test: it starts a GameActivity, grants INTERNET, and rebuilds ZSDK by clearing its
 * private static _sdk field through reflection before calling SxkGameSDK.init. The Haxe object
 * given to init records every call2 as "name:data" in events, which data() searches from the end.
 * Work the SDK posts to the main looper runs only when idle() is called, so tests call it after
 * each request. assertExits turns System.exit into a SecurityException for the length of one
 * action.
 */
package org.velritor.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.velritor.lime.GameActivity;
import org.velritor.lime.HaxeObject;

import rentebex.ZSDK;

/**
 * Starts the engine's activity and inits the SDK as a game does; the events that reach Haxe are
 * kept in events as "name:data".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * Kept so tests can drive the lifecycle, as in controller.pause().resume().
     */
    protected ActivityController<GameActivity> controller;

    protected GameActivity activity;

    /**
     * Cleared by initSdk, so it holds only the events since the last init.
     */
    protected final List<String> events = new ArrayList<String>();

    @Before
    public void startGame() throws Exception {
        // setup() takes the activity through create, start and resume before any SDK call.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        // Granted so permission checks pass by default; ScreenJobsTest denies it to reach the
        // explanation dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        initSdk();
    }

    /** A new ZSDK (the singleton outlives a test) with no plugins, and init as a game calls it. */
    protected void initSdk() throws Exception {
        // Clearing this field is what gives each test a new ZSDK. If the field is renamed,
        // getDeclaredField throws NoSuchFieldException and every test fails in setup.
        Field sdk = ZSDK.class.getDeclaredField("_sdk");
        sdk.setAccessible(true);
        sdk.set(null, null);
        events.clear();
        SxkGameSDK.init(new HaxeObject() {
            @Override
            public Object call2(String function, Object name, Object data) {
                // Records name and data joined by a colon, so a null data would read "name:null".
                // Returns null because no test needs an answer back.
                events.add(name + ":" + data);
                return null;
            }
        });
        // Runs anything init posted before the test body starts.
        idle();
    }

    protected static void idle() {
        // Runs only tasks already due; advancing the clock for timers needs idleFor, as
        // CoreJobsTest does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void loadChannelPlugins() {
        // The classes are named by string, so they must be on the test classpath or loading
        // reports an error instead.
        SxkGameSDK.registeringSDKPlugins("org.velritor.extension.Init", "init");
        SxkGameSDK.registeringSDKPlugins("org.velritor.extension.LianHuiLogin", "login");
        SxkGameSDK.registeringSDKPlugins("org.velritor.extension.LianHuiPay", "pay");
        SxkGameSDK.registeringSDKPlugins("org.velritor.extension.StandInVideoAd", "video");
        SxkGameSDK.loadRegisteringPlugins();
        idle();
    }

    /** The data of the last event of that name. */
    protected JSONObject data(String name) throws JSONException {
        // Searches backwards so the newest event of that name wins. The prefix includes the colon,
        // so input_changed and input_close never match each other. substring drops the name and
        // the colon and parses the rest as JSON.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).startsWith(name + ":")) {
                return new JSONObject(events.get(i).substring(name.length() + 1));
            }
        }
        // Lists every recorded event so a failure shows what did arrive.
        throw new AssertionError("no " + name + " in " + events);
    }

    /** Runs action, which must end the process; the exit is refused so that the test JVM lives on. */
    protected static void assertExits(Runnable action) {
        // checkPermission allows everything, so only exit is refused. setSecurityManager needs a
        // JVM that still permits installing a security manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Reached only if the action returns without calling exit.
            fail("the game did not exit");
        } catch (SecurityException e) {
            // Any exit status other than 0 fails here.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so a later exit or test is not blocked by this manager.
            System.setSecurityManager(null);
        }
    }
}
