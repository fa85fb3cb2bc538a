/*
 * Stand-in for the game engine's activity; it draws no game.
 */
package org.velritor.lime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.velritor.extension.Extension;
import org.velritor.extension.HXLianHuiQuickSDK;
import org.velritor.extension.SxkGameSDK;

/**
 * Sets Extension's statics, creates the extensions and forwards its lifecycle to them.
 */
public class GameActivity extends Activity {
    /**
     * The engine's activity builds this list from the extensions configured for the project; this
     * stub always creates these two and no others.
     */
    private final Extension[] extensions = new Extension[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Extension.mainActivity = this;
        Extension.mainContext = this;
        Extension.callbackHandler = new Handler(Looper.getMainLooper());
        extensions[0] = new SxkGameSDK();
        extensions[1] = new HXLianHuiQuickSDK();
        for (Extension extension : extensions) {
            extension.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (Extension extension : extensions) {
            extension.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Extension extension : extensions) {
            extension.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (Extension extension : extensions) {
            extension.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (Extension extension : extensions) {
            extension.onStop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (Extension extension : extensions) {
            extension.onRestart();
        }
    }

    @Override
    protected void onDestroy() {
        for (Extension extension : extensions) {
            extension.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (Extension extension : extensions) {
            extension.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Extension extension : extensions) {
            if (!extension.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (Extension extension : extensions) {
            if (!extension.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
