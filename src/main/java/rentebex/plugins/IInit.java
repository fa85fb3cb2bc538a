/*
 * Loading pauses at each init plugin until it calls onSuccess; onError stops loading.
 */
package rentebex.plugins;

import rentebex.events.SDKListener;

/**
 * A plugin initialised while the plugins load; the next one waits for its onSuccess.
 */
public interface IInit {
    void init(SDKListener listener);
}
