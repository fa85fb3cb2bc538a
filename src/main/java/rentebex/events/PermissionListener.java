/*
 * Takes no arguments, so it carries only the moment of completion.
 */
package rentebex.events;

/**
 * Called once the privacy agreement and the permission check are through.
 */
public interface PermissionListener {
    void onAccessed();
}
