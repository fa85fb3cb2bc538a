/*
 * Plays a video ad; the result comes back through the listener.
 */
package rentebex.plugins;

import rentebex.events.SDKListener;

public interface IVideo {
    void showVideoAd(SDKListener listener);
}
