/*
 * Checked exception that VideoAdPackDownloader raises, without a message, when the packs or cache
 * directory is missing.
 */
package app.error;

public class EmptyDataException extends Exception {

    public EmptyDataException() {
    }

    public EmptyDataException(String message) {
        super(message);
    }

}
