/*
 * EditActivity calls onTextChanged with the full text on every edit, and onClose once.
 */
package rentebex.events;

/**
 * Reports from the input screen.
 */
public interface InputListener {
    void onClose();

    void onTextChanged(String text);
}
