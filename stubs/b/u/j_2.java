// Stands for androidx.navigation.NavController (shrunk); the real-named NavController extends it.
// Reads the navigation graph resource (<navigation app:startDestination>, <fragment android:id
// android:name>, <action android:id app:destination app:popUpTo app:popUpToInclusive
// app:exitAnim>) and keeps the back stack of destinations. Hands on to the nav host's child
// android.app.FragmentManager: every destination is a fragment put into the host's container,
// each one above the start destination also on that manager's back stack.
// a(directions) navigates by an action of the current destination (or to a destination of the
// graph by its id) with the directions' arguments, a(id, inclusive) pops back to a destination,
// d() pops the top one (navigateUp), b() is the current destination.
package b.u;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.navigation.NavDirections;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class j_2 {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String KEY_BACK_STACK = "backStack";

    private final Context context;
    private final FragmentManager manager;
    private final int containerId;
    private final Map<Integer, n> destinations = new HashMap<>();
    private final ArrayList<n> backStack = new ArrayList<>();
    private int[] backStackToRestore;

    protected j_2(Context context, FragmentManager manager, int containerId) {
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    /** setGraph: reads the graph, then restores the saved back stack or shows the start. */
    public void setGraph(int graphResId) {
        int startDestination = 0;
        XmlResourceParser parser = context.getResources().getXml(graphResId);
        try {
            n destination = null;
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                // Argument elements and their defaults are ignored here, while NavController
                // merges a destination's default arguments with the ones given.
                switch (parser.getName()) {
                    // A nested navigation element only overwrites the start destination here,
                    // while NavController builds a nested graph with its own start destination.
                    case "navigation":
                        startDestination = reference(parser, "startDestination");
                        break;
                    case "fragment":
                        destination = new n(parser.getAttributeResourceValue(ANDROID, "id", 0),
                                parser.getAttributeValue(ANDROID, "name"));
                        destinations.put(destination.c, destination);
                        break;
                    case "action":
                        // Only destination, popUpTo, popUpToInclusive and exitAnim are read here,
                        // while NavController also applies enterAnim, popEnterAnim, popExitAnim
                        // and launchSingleTop.
                        int popUpToInclusive = attribute(context, parser, "popUpToInclusive");
                        destination.actions.put(parser.getAttributeResourceValue(ANDROID, "id", 0),
                                new n.Action(reference(parser, "destination"),
                                        reference(parser, "popUpTo"),
                                        popUpToInclusive >= 0
                                                && parser.getAttributeBooleanValue(popUpToInclusive, false),
                                        reference(parser, "exitAnim")));
                        break;
                    default:
                        break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        } finally {
            parser.close();
        }
        if (backStackToRestore != null) {
            for (int id : backStackToRestore) {
                backStack.add(destinations.get(id));
            }
            backStackToRestore = null;
        } else if (backStack.isEmpty()) {
            push(destinations.get(startDestination), null, 0);
        }
    }

    public Bundle saveState() {
        int[] ids = new int[backStack.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = backStack.get(i).c;
        }
        Bundle state = new Bundle();
        state.putIntArray(KEY_BACK_STACK, ids);
        return state;
    }

    /** Called before setGraph with what saveState gave. */
    public void restoreState(Bundle state) {
        backStackToRestore = state.getIntArray(KEY_BACK_STACK);
    }

    /** getCurrentDestination. */
    public n b() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    /** navigate(NavDirections). */
    public void a(NavDirections directions) {
        n current = b();
        n.Action action = current == null ? null : current.c(directions.b());
        if (action == null && destinations.containsKey(directions.b())) {
            // As in the library, an id that is no action of the current destination may name a
            // destination of the graph.
            push(destinations.get(directions.b()), directions.a(), 0);
            return;
        }
        if (action == null) {
            throw new IllegalArgumentException("Navigation action " + directions.b()
                    + " is unknown to the current destination");
        }
        if (action.popUpTo != 0) {
            a(action.popUpTo, action.popUpToInclusive);
        }
        push(destinations.get(action.destinationId), directions.a(), action.exitAnim);
    }

    /** popBackStack(destinationId, inclusive): false when that destination is not on the stack. */
    public boolean a(int destinationId, boolean inclusive) {
        int index = backStack.size() - 1;
        while (index >= 0 && backStack.get(index).c != destinationId) {
            index--;
        }
        if (index < 0) {
            return false;
        }
        int keep = inclusive ? index : index + 1;
        if (keep == backStack.size()) {
            return false;
        }
        while (backStack.size() > keep) {
            backStack.remove(backStack.size() - 1);
        }
        // Entry i of the back stack is on the manager's back stack under the name "i" (i >= 1).
        manager.popBackStack(String.valueOf(Math.max(keep, 1)), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }

    /** navigateUp: pops the current destination unless it is the only one. */
    public boolean d() {
        if (backStack.size() <= 1) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        manager.popBackStack();
        return true;
    }

    private void push(n destination, Bundle args, int exitAnim) {
        Fragment fragment = Fragment.instantiate(context, destination.className, args);
        // The enter animation is always 0 here, and nothing is set for popping.
        FragmentTransaction transaction = manager.beginTransaction()
                .setCustomAnimations(0, exitAnim)
                .replace(containerId, fragment);
        if (!backStack.isEmpty()) {
            transaction.addToBackStack(String.valueOf(backStack.size()));
        }
        backStack.add(destination);
        transaction.commit();
    }

    private int reference(XmlResourceParser parser, String name) {
        int index = attribute(context, parser, name);
        return index < 0 ? 0 : parser.getAttributeResourceValue(index, 0);
    }

    /** The index of the app attribute (app:name) in attrs, or -1. */
    public static int attribute(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == id) {
                return i;
            }
        }
        return -1;
    }
}
