/*
 * Holds the int argument "index" for the navigation action whose id b() returns, and passes it on
 * under the same key in the Bundle that a() builds. The constructor always stores the index, and
 * getIndex unboxes it. equals, hashCode and toString all rely on it being present.
 */
package app.ui.fragments;

import android.os.Bundle;

import b.u.o;

import com.brarato.mixdj.R;

import java.util.HashMap;

public class ActionTutorialListFragmentToTutorialFragment implements o {

    public final HashMap arguments = new HashMap();

    public ActionTutorialListFragmentToTutorialFragment(int index, TutorialListFragmentDirectionsMarker marker) {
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
        return R.id.id0044;
    }

    @SuppressWarnings("unchecked")
    public int getIndex() {
        // A missing entry, which can only happen if the public map is changed, makes this unboxing
        // throw NullPointerException.
        return (int) arguments.get("index");
    }

    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionTutorialListFragmentToTutorialFragment.class != object.getClass()) {
            return false;
        }
        ActionTutorialListFragmentToTutorialFragment that = (ActionTutorialListFragmentToTutorialFragment) object;
        // Key presence is compared before the values, the same way the other argument holders do
        // it.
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
        // Example: index 0 gives 31 * 1 + 0 = 31, then 31 * 31 + 2131296324 = 2131297285.
        result = 31 * result + getIndex();
        result = 31 * result + 2131296324;
        return result;
    }
    @Override public String toString() {
        return "ActionTutorialListFragmentToTutorialFragment(actionId=" + b() + "){"
                +"index=" + getIndex()
                + "}";
    }
}
