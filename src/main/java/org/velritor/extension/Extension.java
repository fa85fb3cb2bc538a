/*
 * Gives every engine extension an empty hook for each activity lifecycle step, plus statics shared
 * by all of them for the activity, its context and a main-looper handler. A subclass overrides
 * only the hooks it needs. The two result hooks return true by default, so an extension that
 * ignores results never stops the engine from passing them on.
 */
package org.velritor.extension;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Base of the engine's extensions. The engine's activity sets the statics before it creates the
 * extensions, then forwards its lifecycle to each of them.
 */
public class Extension {
    /**
     * Static, so every extension sees the same activity; it stays null until the engine's activity
     * sets it.
     */
    public static Activity mainActivity;

    public static Context mainContext;

    /**
     * Runs on the main looper; events for Haxe are posted here.
     */
    public static Handler callbackHandler;

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    /**
     * @return true to let the engine pass the result on
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return true;
    }

    /**
     * @return true to let the engine pass the result on
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return true;
    }
}
