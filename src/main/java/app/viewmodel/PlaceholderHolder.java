/*
 * Declares an empty public class with no members of its own.
 */
package app.viewmodel;

public class PlaceholderHolder {
}
