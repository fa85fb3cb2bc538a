/*
 * Sorting compares the ordinals, so moving a constant changes the load order.
 */
package rentebex.plugins;

/**
 * Kinds of registered plugins, in the order they are sorted and loaded.
 */
public enum PluginType {
    INIT, LOGIN, PAY, VIDEO, PLUGIN
}
