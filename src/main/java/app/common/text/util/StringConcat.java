/*
 * Concatenates text and value with Java's + operator, so a null on either side appears as the text
 * "null".
 */
package app.common.text.util;

/**
 * Joins a message with the value it reports, as the data binding mapper builds its errors.
 */
public final class StringConcat {
    public static String concat(String text, Object value) {
        return text + value;
    }
}
