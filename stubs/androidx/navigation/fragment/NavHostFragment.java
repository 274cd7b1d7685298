// Stands for androidx.navigation.fragment.NavHostFragment: the fragment (a b.m.a.h_2, so an
// android.app.Fragment) that the activity layout holds as <fragment app:navGraph=...
// app:defaultNavHost=...>. Its view is the container of the destinations, which its
// NavController (b.u.j_2) puts there through its child fragment manager; the graph is the
// resource app:navGraph names. With app:defaultNavHost it becomes the activity fragment
// manager's primary navigation fragment, through which the activity's back press pops the graph.
// findNavController(fragment) / b(fragment) give the controller of the host above a fragment.
package androidx.navigation.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

import b.m.a.h_2;
import b.u.j_2;

public class NavHostFragment extends h_2 {
    private static final String KEY_GRAPH_ID = "navGraphId";
    private static final String KEY_NAV_STATE = "navControllerState";

    private int graphId;
    private boolean defaultNavHost;
    private NavController navController;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        int navGraph = j_2.attribute(context, attrs, "navGraph");
        if (navGraph >= 0) {
            graphId = attrs.getAttributeResourceValue(navGraph, 0);
        }
        int defaultHost = j_2.attribute(context, attrs, "defaultNavHost");
        defaultNavHost = defaultHost >= 0 && attrs.getAttributeBooleanValue(defaultHost, false);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        navController = new NavController(Aa(), getChildFragmentManager(), getId());
        if (savedInstanceState != null) {
            // A restored fragment is created again before the layout inflates it.
            graphId = savedInstanceState.getInt(KEY_GRAPH_ID);
            navController.restoreState(savedInstanceState.getBundle(KEY_NAV_STATE));
        }
        // This is called even when no graph id was found (0). The library sets a graph only when
        // an id is present.
        navController.setGraph(graphId);
        if (defaultNavHost) {
            getFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(getId());
        return frame;
    }

    @Override
    public void e(Bundle outState) {
        super.e(outState);
        outState.putInt(KEY_GRAPH_ID, graphId);
        outState.putBundle(KEY_NAV_STATE, navController.saveState());
    }

    /**
     * This walks only the fragment and its parents. At each level the library also checks the
     * primary navigation fragment of the parent fragment manager, and at the end it looks for a
     * controller set on the fragment's view.
     */
    public static NavController findNavController(h_2 fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).navController;
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    /** findNavController. */
    public static j_2 b(h_2 fragment) {
        return findNavController(fragment);
    }
}
