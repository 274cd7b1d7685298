/*
 * Class with no members or behavior; it carries nothing beyond its type.
 */
package app.core.common;

public class EmptyMarker {
}
