/*
 * Asks a plugin to charge price for item id and to answer through the listener.
 */
package rentebex.plugins;

import rentebex.events.SDKListener;

public interface IPay {
    void pay(String id, String name, String desc, int price, SDKListener listener);
}
