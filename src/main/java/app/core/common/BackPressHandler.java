/*
 * Contract for registering and removing listeners that may consume a back press.
 */
package app.core.common;

public interface BackPressHandler {
    interface BackPressListener {
        boolean onBackPressed();
    }
    void addBackPressListener(BackPressListener listener);
    void removeBackPressListener(BackPressListener listener);
}
