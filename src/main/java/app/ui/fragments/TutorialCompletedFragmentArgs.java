/*
 * Reads a "packName" argument from a public map and compares, hashes and prints instances by it.
 * Nothing in this class fills the map, so callers must put the entry there, and getPackName
 * returns null when it is absent.
 */
package app.ui.fragments;

import b.u.e_2;

import java.util.HashMap;

public class TutorialCompletedFragmentArgs implements e_2 {

    public final HashMap arguments = new HashMap();
    @SuppressWarnings("unchecked")
    public String getPackName() {
        return (String) arguments.get("packName");
    }
    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TutorialCompletedFragmentArgs.class != object.getClass()) {
            return false;
        }
        TutorialCompletedFragmentArgs that = (TutorialCompletedFragmentArgs) object;
        // An absent key and a key mapped to null read the same through getPackName, so presence is
        // compared first.
        if (arguments.containsKey("packName") != that.arguments.containsKey("packName")) {
            return false;
        }
        if (getPackName() != null ? !getPackName().equals(that.getPackName()) : that.getPackName() != null) {
            return false;
        }
        return true;
    }
    @Override public int hashCode() {
        int result = 1;
        // An absent or null name hashes to 31.
        result = 31 * result + (getPackName() != null ? getPackName().hashCode() : 0);
        return result;
    }
    @Override public String toString() {
        return "TutorialCompletedFragmentArgs{" +
                "packName=" + getPackName() +
                "}";
    }
}
