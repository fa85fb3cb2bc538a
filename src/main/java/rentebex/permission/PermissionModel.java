/*
 * An unchangeable record of one permission. It holds the Alert's title and text, the system
 * permission string, and the request code that matches the system's answer.
 */
package rentebex.permission;

/**
 * A permission that the game asks for, with the explanation shown before the system asks.
 */
public class PermissionModel {
    public final String name;

    public final String permission;

    public final String explain;

    /**
     * PermissionHelper matches answers by this code alone, so two models sharing a code can't be
     * told apart.
     */
    public final int requestCode;

    public PermissionModel(String name, String permission, String explain, int requestCode) {
        this.name = name;
        this.permission = permission;
        this.explain = explain;
        this.requestCode = requestCode;
    }
}
