/*
 * Wraps one private SharedPreferences file named "rentebex" behind static getters and an int
 * setter. init has to run first, because every other method uses the preferences it loads.
 */
package rentebex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored values, in one SharedPreferences file.
 */
public class SharedObject {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("rentebex", Context.MODE_PRIVATE);
    }

    /**
     * @return 0 when unset
     */
    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * @return null when unset
     */
    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    public static void updateKey(String key, int value) {
        // apply writes to disk in the background, but getInt sees the new value at once.
        preferences.edit().putInt(key, value).apply();
    }
}
