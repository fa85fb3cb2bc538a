/*
 * onInitSuccess comes after every init plugin succeeds; onError ends the load.
 */
package rentebex.events;

/**
 * Answer of PluginsManager.load.
 */
public interface PluginListener {
    void onInitSuccess();

    void onError(int code, String error);
}
