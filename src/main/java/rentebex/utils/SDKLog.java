/*
 * Two static helpers that join their arguments with single spaces and log the result at info or
 * error level; error("plugin", "a.B", "x") writes "plugin a.B x".
 */
package rentebex.utils;

import android.util.Log;

/**
 * Writes to android.util.Log under the tag "ZSDK", the strings joined by spaces.
 */
public class SDKLog {
    public static final String TAG = "ZSDK";

    public static void log(String... texts) {
        Log.i(TAG, String.join(" ", texts));
    }

    public static void error(String... texts) {
        Log.e(TAG, String.join(" ", texts));
    }
}
