/*
 * Tests the SDK's dialogs and screens. Each test makes an SxkGameSDK or ZSDK call, then finds the
 * result as the latest Dialog through ShadowDialog or as the started Intent through the activity
 * shadow. It drives the result with clicks, or by building the target activity from that Intent
 * with Robolectric. text() and shownUrl() read a dialog's TextView and the last URL its WebView
 * loaded. Events appear in the list only after idle().
 */
package org.velritor.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rentebex.ZSDK;
import rentebex.activitys.EditActivity;
import rentebex.activitys.WebViewActivity;
import rentebex.dialog.PermissionPrompt;
import sxk.game.sdk.R;

/**
 * The screen jobs: privacy prompt and permission check, input screen, agreement pages, web dialog,
 * web activity and toast.
 */
public class ScreenJobsTest extends GameTestBase {
    private static String text(Dialog dialog, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, and
        // NullPointerException if the dialog has none.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String shownUrl() {
        // Reads from whichever dialog was shown last, which must contain R.id.webview.
        return shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void permissionAccessAfterAgreementSkipsThePrompt() {
        // With the agreement already stored, permissionAccess(0) sends "inited:" without showing
        // any dialog.
        ZSDK.getInstance().agreeToPrivacyAgreement();
        SxkGameSDK.permissionAccess(0);
        idle();
        assertEquals(List.of("inited:"), events);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void acceptedPromptStoresTheAgreement() {
        SxkGameSDK.permissionAccess(0);
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PermissionPrompt);
        // The user label opens the public agreement page in a new web dialog, which becomes the
        // latest dialog. The prompt stays reachable only through the variable above.
        prompt.findViewById(R.id.user_label).performClick();
        assertEquals("file:///android_asset/sxk_public.html", shownUrl());

        // Accepting dismisses the prompt, sends "inited:" and stores the agreement.
        prompt.findViewById(R.id.yes).performClick();
        idle();
        assertEquals(List.of("inited:"), events);
        assertFalse(prompt.isShowing());
        assertTrue(ZSDK.getInstance().getIsAgreeToPrivacyAgreement());
    }

    @Test
    public void declinedPromptClosesTheGame() {
        SxkGameSDK.permissionAccess(0);
        idle();
        View cannel = ShadowDialog.getLatestDialog().findViewById(R.id.cannel);
        // Declining exits with status 0 and leaves the agreement unstored.
        assertExits(cannel::performClick);
        assertFalse(ZSDK.getInstance().getIsAgreeToPrivacyAgreement());
    }

    @Test
    public void missingPermissionIsExplainedThenAsked() {
        // Denying INTERNET makes permissionAccess(1) show an explanation dialog instead of sending
        // "inited:".
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.INTERNET);
        SxkGameSDK.permissionAccess(1);
        idle();
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertEquals("网络请求", text(explanation, R.id.txt_title));
        explanation.findViewById(R.id.btn_pos).performClick();
        // The positive button asks for the permission with request code 102, and no event is sent
        // while the answer is pending.
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
        idle();
        assertTrue(events.isEmpty());

        // Only the result delivered with the same code 102 and a granted INTERNET lets init
        // finish.
        activity.onRequestPermissionsResult(102, new String[] {Manifest.permission.INTERNET},
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(List.of("inited:"), events);
    }

    @Test
    public void keyboardInputIsLimitedAndReported() throws Exception {
        // Starts EditActivity with the current text and a limit of 5. The test builds that
        // activity from the started Intent so it receives the same extras.
        SxkGameSDK.showKeyboard("abc", 5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        EditActivity input = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        EditText field = input.findViewById(R.id.rentebex_editview);
        assertEquals("abc", field.getText().toString());

        // Eight characters are cut to the limit of 5, and input_changed reports the cut text
        // "abcde".
        field.setText("abcdefgh");
        idle();
        assertEquals("abcde", data("input_changed").getString("text"));

        // The done action finishes the input activity, and the last event is input_close with
        // empty data.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertTrue(input.isFinishing());
        assertEquals("input_close:", events.get(events.size() - 1));
    }

    @Test
    public void agreementPagesOpenInAWebDialog() throws Exception {
        // A given title is shown as is; showPrivate(null) falls back to the title "游戏隐私政策".
        SxkGameSDK.showPublic("用户协议");
        assertEquals("用户协议", text(ShadowDialog.getLatestDialog(), R.id.title));
        assertEquals("file:///android_asset/sxk_public.html", shownUrl());
        SxkGameSDK.showPrivate(null);
        assertEquals("游戏隐私政策", text(ShadowDialog.getLatestDialog(), R.id.title));
        ZSDK.getInstance().showSDKProfile();
        assertEquals("file:///android_asset/sxk_sdklist.html", shownUrl());
        // Checks that each page the dialogs load is packaged in the assets and has an <h1>.
        for (String page : new String[] {"sxk_public.html", "sxk_private.html", "sxk_sdklist.html"}) {
            try (InputStream in = activity.getAssets().open(page)) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>"));
            }
        }

        // Sets SXK_PUBLIC on the package meta-data. The SDK is then initialised again before
        // showPublic is expected to load that URL instead of the asset page.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("SXK_PUBLIC", "http://localhost/agreement.html");
        initSdk();
        SxkGameSDK.showPublic(null);
        assertEquals("http://localhost/agreement.html", shownUrl());
    }

    @Test
    public void openWebViewShowsTheUrl() {
        // Shows the given title and URL; the close button dismisses the dialog.
        SxkGameSDK.openWebView("活动", "http://localhost/event.html");
        assertEquals("活动", text(ShadowDialog.getLatestDialog(), R.id.title));
        assertEquals("http://localhost/event.html", shownUrl());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void webActivityLoadsTheUrlUnderAColouredBar() {
        // Starts WebViewActivity. The colour is applied to the background of the back button's
        // parent, and pressing back finishes the page.
        ZSDK.getInstance().openWebView("http://localhost/news.html", Color.RED);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.v_a_e_web);
        assertEquals("http://localhost/news.html", shadowOf(web).getLastLoadedUrl());
        View back = page.findViewById(R.id.v_a_e_backImgBtn);
        assertEquals(Color.RED, ((ColorDrawable) ((View) back.getParent()).getBackground()).getColor());
        back.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void longToastShowsTheText() {
        // The toast uses the SDK's own layout with the text in tvTextToast and the long duration.
        ZSDK.getInstance().showLongToast("已复制");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals("已复制", ((TextView) toast.getView().findViewById(R.id.tvTextToast)).getText().toString());
    }
}
