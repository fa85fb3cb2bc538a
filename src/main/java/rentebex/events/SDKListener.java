/*
 * A request ends with one of the two; onError codes include PluginsManager's 404 and 400.
 */
package rentebex.events;

import org.json.JSONObject;

/**
 * Answer of a plugin's login, logout, pay, video or init request.
 */
public interface SDKListener {
    void onSuccess(JSONObject data);

    void onError(int code, String error);
}
