/*
 * Declares an empty class with no fields or methods.
 */
package app.ui.fragments;

public class ArgsPlaceholder {
}
