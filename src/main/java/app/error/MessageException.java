/*
 * Checked exception that always carries a message, since its only constructor requires one.
 */
package app.error;

public class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
    }

}
