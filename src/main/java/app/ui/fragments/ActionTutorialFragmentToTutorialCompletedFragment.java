/*
 * Carries a required String "packName" for the navigation action whose id b() returns. The
 * constructor rejects null, and a() copies the name into a fresh Bundle under the same key.
 * equals, hashCode and toString read it through getPackName, and a null name counts as equal only
 * to another null.
 */
package app.ui.fragments;

import android.os.Bundle;

import b.u.o;

import com.brarato.mixdj.R;

import java.util.HashMap;

public class ActionTutorialFragmentToTutorialCompletedFragment implements o {

    public final HashMap arguments = new HashMap();

    public ActionTutorialFragmentToTutorialCompletedFragment(String packName, TutorialFragmentDirectionsMarker marker) {
        // Failing fast here keeps the stored pack name non-null unless the public map is changed
        // later.
        if (packName == null) {
            throw new IllegalArgumentException("Argument \"packName\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("packName", packName);
    }


    @SuppressWarnings("unchecked")
    @Override public Bundle a() {
        Bundle result = new Bundle();
        if (arguments.containsKey("packName")) {
            String packName = (String) arguments.get("packName");
            result.putString("packName", packName);
        }
        return result;
    }

    @Override
    public int b() {
        return R.id.id0043;
    }

    @SuppressWarnings("unchecked")
    public String getPackName() {
        return (String) arguments.get("packName");
    }

    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionTutorialFragmentToTutorialCompletedFragment.class != object.getClass()) {
            return false;
        }
        ActionTutorialFragmentToTutorialCompletedFragment that = (ActionTutorialFragmentToTutorialCompletedFragment) object;
        // Instances differ if only one of them still holds the key, even when both names read back
        // as null.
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
        // With a null name the result is 31 * 31 + 2131296323 = 2131297284.
        result = 31 * result + (getPackName() != null ? getPackName().hashCode() : 0);
        result = 31 * result + 2131296323;
        return result;
    }
    @Override public String toString() {
        return "ActionTutorialFragmentToTutorialCompletedFragment(actionId=" + b() + "){"
                +"packName=" + getPackName()
                + "}";
    }
}
