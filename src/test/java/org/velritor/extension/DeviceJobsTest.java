/*
 * Tests the device-facing SxkGameSDK and ZSDK calls against Robolectric shadows. Each test reads
 * back what the call left on the vibrator, the clipboard, the package manager or the queue of
 * started activities. Where the SDK's answer depends on system state, the test first sets that
 * state through a shadow and then asks. Each test starts from the activity and fresh ZSDK that
 * GameTestBase sets up.
 */
package org.velritor.extension;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Vibrator;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.velritor.lime.GameActivity;

import rentebex.ZSDK;

/**
 * The device jobs: vibration, clipboard, device facts, package facts, orientation, mail, close and
 * restart, meta-data and deep links.
 */
public class DeviceJobsTest extends GameTestBase {
    @Test
    public void vibrateRunsAndStops() {
        // The argument is milliseconds: 300 here is read back as 300 from the vibrator shadow, and
        // cannelVibrate stops it.
        SxkGameSDK.vibrate(300);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        SxkGameSDK.cannelVibrate();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void copyTextFillsTheClipboard() {
        // The text is kept as given, including non-ASCII characters and the space.
        SxkGameSDK.copyText("兑换码 A1B2");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("兑换码 A1B2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deviceFacts() throws Exception {
        // The memory answer is a JSON string that carries both availMem and totalMem.
        JSONObject memory = new JSONObject(SxkGameSDK.getApplictionMemory());
        assertTrue(memory.has("availMem") && memory.has("totalMem"));
        assertEquals(Build.MODEL, SxkGameSDK.getModel());
        assertEquals(Build.VERSION.RELEASE, SxkGameSDK.getSystemVersion());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // The capabilities of the active network start with only a cellular transport, so wifi is
        // reported as off.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        assertFalse(SxkGameSDK.isWifiConnected());
        // The same capabilities object is changed in place, and the next answer is expected to
        // follow it. isWifiConnected must therefore read the capabilities on each call rather than
        // keep its first answer.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        assertTrue(SxkGameSDK.isWifiConnected());
    }

    @Test
    public void versionAndSignatureComeFromThePackage() {
        // Version code 1 and name "1.0" come from the package the test build runs as.
        assertEquals(1, SxkGameSDK.getVersionCode());
        assertEquals("1.0", SxkGameSDK.getVersionName());
        // Replaces the package's signatures with one made of the bytes 1, 2, 3; the expected
        // answer for them is the 32 lowercase hex characters below.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3})};
        assertEquals("5289df737df57326fcdd22597afb1fac", SxkGameSDK.getSIGBuffer());
    }

    @Test
    public void orientationIsSetAndRead() {
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE value counts as landscape: SENSOR_LANDSCAPE
        // is expected to read false.
        SxkGameSDK.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertTrue(ZSDK.getInstance().getIsLandScape());
        SxkGameSDK.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        assertFalse(ZSDK.getInstance().getIsLandScape());
    }

    @Test
    public void sendMailOpensAChooser() {
        // The arguments are address, subject, body and chooser title. The SDK starts a chooser
        // that wraps a message/rfc822 intent carrying the address as a one-element array.
        SxkGameSDK.sendMail("help@example.com", "反馈", "正文", "发送邮件");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("发送邮件", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"help@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("反馈", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void closeAndResetEndTheProcess() {
        // close must call exit with status 0. The activity is already finishing, so finish happens
        // before the exit, since the exception thrown at exit stops the rest of the call.
        assertExits(SxkGameSDK::close);
        assertTrue(activity.isFinishing());

        // resetApp starts GameActivity again with FLAG_ACTIVITY_CLEAR_TASK and then exits with
        // status 0.
        assertExits(SxkGameSDK::resetApp);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void metaDataDeepLinksAndProcessName() {
        ZSDK sdk = ZSDK.getInstance();
        // The channel type meta-data is read back as the string "1". A key that is absent from the
        // manifest, such as SXK_PUBLIC here, gives null.
        assertEquals("1", sdk.getMetaDataKey("quicksdk_channel_type"));
        assertNull(sdk.getMetaDataKey("SXK_PUBLIC"));

        // cheakDeeplink answers false until some activity resolves a VIEW intent for the URI.
        // Registering a handler in the package manager shadow makes it true, and openDeeplink then
        // starts a VIEW intent with that data.
        assertFalse(sdk.cheakDeeplink("sxkgame://shop"));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "other.app";
        handler.activityInfo.name = "other.app.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("sxkgame://shop")), handler);
        assertTrue(sdk.cheakDeeplink("sxkgame://shop"));
        sdk.openDeeplink("sxkgame://shop");
        assertEquals("sxkgame://shop", shadowOf(activity).getNextStartedActivity().getDataString());

        int pid = android.os.Process.myPid();
        // getProcessName gives null until the privacy agreement is accepted, then the package
        // name. initSdk's fresh ZSDK keeps the agreement from leaking into this test.
        assertNull(sdk.getProcessName(activity, pid));
        sdk.agreeToPrivacyAgreement();
        assertEquals(activity.getPackageName(), sdk.getProcessName(activity, pid));
    }
}
