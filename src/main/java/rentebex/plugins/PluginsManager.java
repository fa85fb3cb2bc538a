/*
 * Keeps plugin registrations as a class name and a type. load creates each one by reflection,
 * checks it against its type's interface and stops at the first failure. Only a load with no
 * failure replaces the loaded list. The init plugins then run one at a time, each starting the
 * next from its onSuccess. Login, logout, pay and video go to the first loaded plugin of their
 * type. Lifecycle calls and callStringArgs find methods by name and parameter types. A successful
 * login or logout records whether a user is signed in.
 */
package rentebex.plugins;

import android.content.Intent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

import rentebex.events.PluginListener;
import rentebex.events.SDKListener;
import rentebex.permission.PermissionHelper;
import rentebex.utils.SDKLog;

/**
 * Keeps the plugins that the game registers by class name, creates them, runs the init plugins and
 * hands each request and lifecycle call to the loaded plugins.
 */
public class PluginsManager {
    /** A class that can't be found or created, or no loaded plugin of the kind asked for. */
    public static final int ERROR_NOT_FOUND = 404;

    /** A class that isn't of its type's interface. */
    public static final int ERROR_WRONG_TYPE = 400;

    /**
     * Used both for registrations, whose instance stays null, and for loaded copies, which load
     * fills.
     */
    private static class Plugin {
        final String className;
        final PluginType type;
        Object instance;

        Plugin(String className, PluginType type) {
            this.className = className;
            this.type = type;
        }
    }

    private final ArrayList<Plugin> registered = new ArrayList<Plugin>();

    /**
     * An empty list until a load succeeds, so requests made before that get a 404 error.
     */
    private ArrayList<Plugin> loaded = new ArrayList<Plugin>();

    /**
     * Set only by a successful login (true) or logout (false); errors leave it as it was.
     */
    private boolean userInfo = false;

    public void register(String className, PluginType type) {
        registered.add(new Plugin(className, type));
    }

    /**
     * Orders the registrations by type; the sort is stable, so each type keeps its order.
     */
    public void sortRegister() {
        // For example, registrations PAY a, INIT b, PAY c become INIT b, PAY a, PAY c.
        registered.sort(Comparator.comparing((Plugin plugin) -> plugin.type));
    }

    /**
     * Creates every registered plugin, then runs the init plugins one after another.
     */
    public void load(PluginListener listener) {
        // Built on the side, so a failing class leaves the previous loaded list in place.
        ArrayList<Plugin> plugins = new ArrayList<Plugin>();
        for (Plugin registration : registered) {
            // Fresh copies: each load makes new instances and leaves the registrations untouched.
            Plugin plugin = new Plugin(registration.className, registration.type);
            try {
                // Needs an accessible constructor with no arguments; otherwise the exception is
                // reported as a 404 error.
                plugin.instance = Class.forName(plugin.className).getDeclaredConstructor().newInstance();
            } catch (Exception | LinkageError e) {
                SDKLog.error("plugin", plugin.className, e.toString());
                listener.onError(ERROR_NOT_FOUND, "cannot create plugin " + plugin.className + ": " + e);
                return;
            }
            if (!interfaceOf(plugin.type).isInstance(plugin.instance)) {
                listener.onError(ERROR_WRONG_TYPE, plugin.className + " is not a " + plugin.type + " plugin");
                return;
            }
            plugins.add(plugin);
        }
        loaded = plugins;
        // The list is set first, because initFrom and the init callbacks read it.
        initFrom(0, listener);
    }

    private static Class<?> interfaceOf(PluginType type) {
        switch (type) {
            case INIT:
                return IInit.class;
            case LOGIN:
                return ILogin.class;
            case PAY:
                return IPay.class;
            case VIDEO:
                return IVideo.class;
            default:
                // PLUGIN lands here, so a class of that type needs no interface and always passes
                // the check.
                return Object.class;
        }
    }

    /**
     * Scans from index for the next INIT plugin, calls it and returns; that plugin's onSuccess
     * resumes the scan at i + 1. For loaded INIT a, INIT b, LOGIN c: a runs, a's success runs b,
     * and b's success finds no more INIT plugins and calls onInitSuccess. An init plugin that
     * never answers leaves loading unfinished.
     */
    private void initFrom(int index, final PluginListener listener) {
        for (int i = index; i < loaded.size(); i++) {
            if (loaded.get(i).type == PluginType.INIT) {
                final int next = i + 1;
                ((IInit) loaded.get(i).instance).init(new SDKListener() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        initFrom(next, listener);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // An error ends the chain, and the later init plugins don't run.
                        listener.onError(code, error);
                    }
                });
                // Only the callback goes on, so two init plugins never run at the same time.
                return;
            }
        }
        listener.onInitSuccess();
    }

    /**
     * The first loaded plugin of that type; with none, the listener gets an error and this gives
     * null.
     */
    private Object first(PluginType type, SDKListener listener) {
        for (Plugin plugin : loaded) {
            if (plugin.type == type) {
                return plugin.instance;
            }
        }
        listener.onError(ERROR_NOT_FOUND, "no " + type + " plugin loaded");
        return null;
    }

    public void login(SDKListener listener) {
        ILogin plugin = (ILogin) first(PluginType.LOGIN, listener);
        if (plugin != null) {
            // The wrapper records the login state before it passes the answer on.
            plugin.login(settingUserInfo(true, listener));
        }
    }

    public void logout(SDKListener listener) {
        ILogin plugin = (ILogin) first(PluginType.LOGIN, listener);
        if (plugin != null) {
            plugin.logout(settingUserInfo(false, listener));
        }
    }

    /**
     * Passes the answer on; a success first sets whether a user is logged in.
     */
    private SDKListener settingUserInfo(final boolean loggedIn, final SDKListener listener) {
        return new SDKListener() {
            @Override
            public void onSuccess(JSONObject data) {
                // Set before the caller hears of it, so a listener already sees the new state
                // through hasUserInfo.
                userInfo = loggedIn;
                listener.onSuccess(data);
            }

            @Override
            public void onError(int code, String error) {
                listener.onError(code, error);
            }
        };
    }

    public boolean hasUserInfo() {
        return userInfo;
    }

    public void pay(String id, String name, String desc, int price, SDKListener listener) {
        IPay plugin = (IPay) first(PluginType.PAY, listener);
        if (plugin != null) {
            plugin.pay(id, name, desc, price, listener);
        }
    }

    public void showVideoAd(SDKListener listener) {
        IVideo plugin = (IVideo) first(PluginType.VIDEO, listener);
        if (plugin != null) {
            plugin.showVideoAd(listener);
        }
    }

    /**
     * Calls, on the first loaded plugin that has it, the public method func taking one String per
     * item of args.
     *
     * @return the method's value as a String; null for void or when no plugin has it
     */
    public String callStringArgs(String func, JSONArray args) {
        // Every argument is passed as a String; args [6, "a"] call func(String, String) with "6"
        // and "a".
        Class<?>[] types = new Class<?>[args.length()];
        Object[] values = new Object[args.length()];
        for (int i = 0; i < values.length; i++) {
            types[i] = String.class;
            values[i] = String.valueOf(args.opt(i));
        }
        // Plugins are tried in load order. The first one with a matching public method is used,
        // even when its call fails.
        for (Plugin plugin : loaded) {
            Method method = method(plugin, func, types);
            if (method != null) {
                Object result = invoke(method, plugin, values);
                // invoke gives null for a void method; other results become text, so Integer 3
                // becomes "3".
                return result == null ? null : String.valueOf(result);
            }
        }
        SDKLog.error("callPlugin", func, "no plugin has it");
        return null;
    }

    private static Method method(Plugin plugin, String name, Class<?>[] types) {
        try {
            // getMethod finds only public methods, inherited ones included.
            return plugin.instance.getClass().getMethod(name, types);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Object invoke(Method method, Plugin plugin, Object[] args) {
        try {
            return method.invoke(plugin.instance, args);
        } catch (ReflectiveOperationException e) {
            SDKLog.error("plugin", plugin.className, method.getName(), e.toString());
            return null;
        }
    }

    /**
     * Calls name on every loaded plugin that has a public method with exactly these parameter
     * types and skips the rest. Primitive types must match primitive parameters, so a plugin's
     * onActivityResult(int, int, Intent) is found but one that takes Integer isn't.
     */
    private void dispatch(String name, Class<?>[] types, Object... args) {
        for (Plugin plugin : loaded) {
            Method method = method(plugin, name, types);
            if (method != null) {
                invoke(method, plugin, args);
            }
        }
    }

    public void onResume() {
        // Plugins get lifecycle calls by method name alone; they need no interface for them.
        dispatch("onResume", new Class<?>[0]);
    }

    public void onPause() {
        dispatch("onPause", new Class<?>[0]);
    }

    public void onStart() {
        dispatch("onStart", new Class<?>[0]);
    }

    public void onStop() {
        dispatch("onStop", new Class<?>[0]);
    }

    public void onRestart() {
        dispatch("onRestart", new Class<?>[0]);
    }

    public void onDestroy() {
        dispatch("onDestroy", new Class<?>[0]);
    }

    public void onNewIntent(Intent intent) {
        dispatch("onNewIntent", new Class<?>[] {Intent.class}, intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dispatch("onActivityResult", new Class<?>[] {int.class, int.class, Intent.class}, requestCode, resultCode, data);
    }

    /**
     * The answer to a permission request goes to the PermissionHelper that asked, then to the
     * plugins.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper goes first, so its next Alert is already up before the plugins hear the
        // answer.
        PermissionHelper.onPermissionsResult(requestCode);
        dispatch("onRequestPermissionsResult", new Class<?>[] {int.class, String[].class, int[].class}, requestCode, permissions, grantResults);
    }
}
