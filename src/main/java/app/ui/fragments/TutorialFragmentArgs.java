/*
 * Reads an int "index" argument from a public map and bases equality, hash and text on it. The map
 * starts empty and is filled outside this class.
 */
package app.ui.fragments;

import b.u.e_2;

import java.util.HashMap;

public class TutorialFragmentArgs implements e_2 {

    public final HashMap arguments = new HashMap();
    public int getIndex() {
        // Unboxing needs the entry: an absent index throws NullPointerException here and in
        // equals, hashCode and toString.
        return (int) arguments.get("index");
    }
    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TutorialFragmentArgs.class != object.getClass()) {
            return false;
        }
        TutorialFragmentArgs that = (TutorialFragmentArgs) object;
        if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
            return false;
        }
        if (getIndex() != that.getIndex()) {
            return false;
        }
        return true;
    }
    @Override public int hashCode() {
        int result = 1;
        // Index 5 hashes to 31 + 5 = 36.
        result = 31 * result + getIndex();
        return result;
    }
    @Override public String toString() {
        return "TutorialFragmentArgs{"
                + "index=" + getIndex() + "}";
    }
}
