/*
 * Boxed Boolean answers: null or false both leave the alert open.
 */
package rentebex.events;

import rentebex.dialog.Alert;

/**
 * Button answers of an Alert. Returning true closes the alert.
 */
public interface AlertListener {
    Boolean onOk(Alert alert);

    Boolean onCannel(Alert alert);
}
