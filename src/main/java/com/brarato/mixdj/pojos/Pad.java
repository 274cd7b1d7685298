/*
 * Immutable pad description: one of four colors and whether the pad is marked for long press.
 */
package com.brarato.mixdj.pojos;

public class Pad {

    public enum Color {
        RED,
        CYAN,
        GREEN,
        YELLOW;
    }

    public final Color color;
    public final boolean isLongPressing;

    public Pad(Color color, boolean isLongPressing) {
        this.color = color;
        this.isLongPressing = isLongPressing;
    }
}
