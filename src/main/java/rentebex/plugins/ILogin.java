/*
 * Login and logout each answer through the listener they get, not through a return value.
 */
package rentebex.plugins;

import rentebex.events.SDKListener;

public interface ILogin {
    void login(SDKListener listener);

    void logout(SDKListener listener);
}
