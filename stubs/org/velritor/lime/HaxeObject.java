/*
 * Stand-in for the game engine's HaxeObject, the handle through which Java calls back into Haxe.
 */
package org.velritor.lime;

/**
 * Prints each call on one line of standard output instead of running Haxe code.
 */
public class HaxeObject {
    /**
     * The engine returns the Haxe function's result; this stub always returns null.
     */
    public Object call2(String function, Object arg0, Object arg1) {
        System.out.println(function + " " + arg0 + " " + arg1);
        return null;
    }
}
