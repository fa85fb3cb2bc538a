/*
 * Runs the engine's activity under Robolectric and makes a game's calls in order: init, permission
 * access, plugin registration and loading, then login, pay and a video ad. After each step it
 * drains the main looper, so the posted callbacks run before the next call.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velritor.extension.SxkGameSDK;
import org.velritor.lime.GameActivity;
import org.velritor.lime.HaxeObject;

/**
 * The start: the engine's activity under Robolectric, and the calls a game's Haxe code makes.
 * Each event prints as "onEvent name data".
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void runGame() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Granted at install, as the system does for a normal permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET);

        SxkGameSDK.init(new HaxeObject());
        SxkGameSDK.permissionAccess(1);
        idle();

        // Registered in the order init, login, pay, video, each kind given as a string.
        SxkGameSDK.registeringSDKPlugins("org.velritor.extension.Init", "init");
        SxkGameSDK.registeringSDKPlugins("org.velritor.extension.LianHuiLogin", "login");
        SxkGameSDK.registeringSDKPlugins("org.velritor.extension.LianHuiPay", "pay");
        SxkGameSDK.registeringSDKPlugins("org.velritor.extension.StandInVideoAd", "video");
        SxkGameSDK.loadRegisteringPlugins();
        idle();

        SxkGameSDK.login();
        idle();
        SxkGameSDK.pay("order-1", "钻石", "60颗钻石", 6);
        idle();
        SxkGameSDK.showVideoAd();
        idle();
    }

    private static void idle() {
        // Runs every task already posted to the main looper, where the SDK's events for Haxe go.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
