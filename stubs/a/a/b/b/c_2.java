// Stand-in for a class the shrinker merged from several AndroidX static helpers. Each overload
// keeps its own exact parameter types:
//   a(Cursor, String)        Room CursorUtil.getColumnIndexOrThrow
//   a(TextView, String)      TextViewBindingAdapter.setText (hands on to the real-named adapter)
//   a(owner, factory)        ViewModelProviders.of for a fragment or an activity: a b.q.E over
//                            the owner's view-model store, kept per owner, cleared at its destroy
//   a(int, int)              GravityCompat.getAbsoluteGravity (platform Gravity)
//   a(Notification)          NotificationCompat.getExtras
//   a/b(MarginLayoutParams)  MarginLayoutParamsCompat.getMarginStart/End
//   b(Object, Object)        ObjectsCompat.equals
//   a(Context, int)          ResourcesCompat.getFont (platform Resources.getFont)
//   a(T)                     Preconditions.checkNotNull
package a.a.b.b;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelStore;

import b.q.E;
import b.q.j_2;
import b.q.n;

import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public final class c_2 {
    private static final Map<Object, ViewModelStore> STORES = new WeakHashMap<>();

    private c_2() {
    }

    public static int a(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndexOrThrow(name);
    }

    public static void a(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static E a(b.m.a.h_2 fragment, E.b_2 factory) {
        return new E(storeOf(fragment), factory);
    }

    public static E a(Activity activity, E.b_2 factory) {
        return new E(storeOf(activity), factory);
    }

    /**
     * Unlike the lifecycle library, each owner object gets a fresh store that is cleared at every
     * destroy, a configuration change included. View models therefore never outlive a recreated
     * activity or fragment.
     */
    private static ViewModelStore storeOf(Object owner) {
        ViewModelStore store = STORES.get(owner);
        if (store != null) {
            return store;
        }
        ViewModelStore created = new ViewModelStore();
        STORES.put(owner, created);
        if (owner instanceof n) {
            ((n) owner).a().a((LifecycleEventObserver) (source, event) -> {
                if (event == j_2.a_2.ON_DESTROY) {
                    STORES.remove(owner);
                    created.clear();
                }
            });
        } else {
            Activity activity = (Activity) owner;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity destroyed) {
                    if (destroyed == activity) {
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                        STORES.remove(owner);
                        created.clear();
                    }
                }

                @Override
                public void onActivityCreated(Activity created, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity started) {
                }

                @Override
                public void onActivityResumed(Activity resumed) {
                }

                @Override
                public void onActivityPaused(Activity paused) {
                }

                @Override
                public void onActivityStopped(Activity stopped) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity saving, Bundle outState) {
                }
            });
        }
        return created;
    }

    public static int a(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }

    public static Bundle a(Notification notification) {
        return notification.extras;
    }

    public static int a(ViewGroup.MarginLayoutParams params) {
        return params.getMarginStart();
    }

    public static int b(ViewGroup.MarginLayoutParams params) {
        return params.getMarginEnd();
    }

    public static boolean b(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static Typeface a(Context context, int id) {
        return context.getResources().getFont(id);
    }

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
