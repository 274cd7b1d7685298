/*
 * Holds the single int argument "index" for the navigation action whose id b() returns, under the
 * same key that a() uses in the Bundle it builds. The constructor always stores the index, so the
 * Bundle carries it unless the entry is removed through the public map. equals, hashCode and
 * toString all read it through getIndex.
 */
package app.ui.fragments;

import android.os.Bundle;

import b.u.o;

import com.brarato.mixdj.R;

import java.util.HashMap;

public class ActionTutorialFragmentSelf implements o {

    public final HashMap arguments = new HashMap();

    public ActionTutorialFragmentSelf(int index, TutorialFragmentDirectionsMarker marker) {
        this.arguments.put("index", index);
    }

    @SuppressWarnings("unchecked")
    @Override public Bundle a() {
        Bundle result = new Bundle();
        if (arguments.containsKey("index")) {
            int index = (Integer) arguments.get("index");
            result.putInt("index", index);
        }
        return result;
    }

    @Override
    public int b() {
        return R.id.id0042;
    }

    public int getIndex() {
        // The cast unboxes the stored Integer, so a missing "index" entry throws
        // NullPointerException.
        return (int) arguments.get("index");
    }

    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionTutorialFragmentSelf.class != object.getClass()) {
            return false;
        }
        ActionTutorialFragmentSelf that = (ActionTutorialFragmentSelf) object;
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
        // Example: index 3 gives 31 * 1 + 3 = 34, then 31 * 34 + 2131296322 = 2131297376.
        result = 31 * result + getIndex();
        result = 31 * result + 2131296322;
        return result;
    }
    @Override public String toString() {
        return "ActionTutorialFragmentSelf(actionId=" + b() + "){"
                + "index=" + getIndex()
                + "}";
    }

}
