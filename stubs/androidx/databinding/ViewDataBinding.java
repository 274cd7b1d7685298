// Stand-in for androidx.databinding.ViewDataBinding, the base of the app's binding classes, with
// its real and shrunk member names. mapBindings / a(component, root, n, includes, ids) fills the
// slots of a layout: the root (tag "layout/<name>_0") is slot 0, views tagged "binding_N" are
// slot N, views whose id is in the table get the slot given there, and a child whose root tag
// names an include of its parent's slot is bound through DataBindingUtil. Registered observables
// and LiveData (LiveData only once a lifecycle owner is set) call onFieldChange; a true answer, a
// variable setter or invalidateAll requests a rebind, which runs executeBindings on the main
// looper (or at once through executePendingBindings). A contained binding (field s) rebinds
// through its parent.
// Shrunk names: m = root, s = containing binding, b() = executeBindings, e() = hasPendingBindings,
// f() = invalidateAll, g() = requestRebind, a(int,Object,int) = onFieldChange, a(int) =
// notifyPropertyChanged, a(int, Observable|LiveData) = update(LiveData)Registration, a(owner) =
// setLifecycleOwner, static a(Boolean|Integer) = safeUnbox, a(int[],int) = getFromArray,
// a(View,int) / b(View,int) = colour / drawable from resource, c(binding) = executeBindingsOn,
// a(inflater, ...) = inflateInternal.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public abstract class ViewDataBinding extends BaseObservable {
    public final View m;
    public ViewDataBinding s;
    private final Object bindingComponent;
    private final FieldListener[] listeners;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean executing;
    private boolean inLiveDataRegister;
    /**
     * Posts to the main looper whatever thread builds the binding. AndroidX throws when the
     * creating thread has no looper, and it schedules rebinds with a Choreographer frame callback,
     * not a Handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs executePendingBindings even while the root is detached, where AndroidX waits until the
     * root is attached to a window.
     */
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.m = root;
        this.listeners = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return m;
    }

    // executeBindings / b(): the binding classes override one of the two names.
    protected void executeBindings() {
        b();
    }

    public void b() {
    }

    // hasPendingBindings / e() and invalidateAll / f(): each binding class overrides one name of
    // each pair; either name reaches the override.
    public boolean hasPendingBindings() {
        return e();
    }

    public boolean e() {
        return hasPendingBindings();
    }

    public void invalidateAll() {
        f();
    }

    public void f() {
        invalidateAll();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return a(localFieldId, object, fieldId);
    }

    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    protected void requestRebind() {
        if (s != null) {
            s.requestRebind();
            return;
        }
        // No lifecycle check here: AndroidX drops the request while a set lifecycle owner has not
        // yet reached STARTED.
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        handler.post(rebindRunnable);
    }

    protected void g() {
        requestRebind();
    }

    public void executePendingBindings() {
        if (s != null) {
            s.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // No OnRebindCallback listeners are consulted, so nothing can halt or observe a rebind,
        // unlike AndroidX.
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected static void c(ViewDataBinding other) {
        executeBindingsOn(other);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        // AndroidX also observes the owner's lifecycle and executes pending bindings when it
        // starts; nothing here does.
        lifecycleOwner = owner;
        for (FieldListener listener : listeners) {
            if (listener != null && listener.target instanceof LiveData) {
                listener.unregister();
                listener.register();
            }
        }
    }

    public void setLifecycleOwner(b.q.n owner) {
        setLifecycleOwner((LifecycleOwner) owner);
    }

    public void a(b.q.n owner) {
        setLifecycleOwner(owner);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateTarget(localFieldId, observable);
    }

    protected boolean a(int localFieldId, Observable observable) {
        return updateTarget(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        return updateTarget(localFieldId, liveData);
    }

    protected boolean a(int localFieldId, LiveData<?> liveData) {
        return updateTarget(localFieldId, liveData);
    }

    private boolean updateTarget(int localFieldId, Object target) {
        FieldListener current = listeners[localFieldId];
        if (current != null && current.target == target) {
            return false;
        }
        if (current != null) {
            current.unregister();
            listeners[localFieldId] = null;
        }
        if (target == null) {
            return current != null;
        }
        FieldListener listener = new FieldListener(localFieldId, target);
        listeners[localFieldId] = listener;
        listener.register();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (inLiveDataRegister) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.s = this;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static boolean a(Boolean value) {
        return safeUnbox(value);
    }

    protected static int a(Integer value) {
        return value == null ? 0 : value;
    }

    protected static <T> T getFromArray(T[] array, int index) {
        return array == null || index < 0 || index >= array.length ? null : array[index];
    }

    protected static int getFromArray(int[] array, int index) {
        return array == null || index < 0 || index >= array.length ? 0 : array[index];
    }

    protected static int a(int[] array, int index) {
        return getFromArray(array, index);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static int a(View view, int resourceId) {
        return getColorFromResource(view, resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected static Drawable b(View view, int resourceId) {
        return getDrawableFromResource(view, resourceId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    protected static Object[] mapBindings(b.l.f_2 bindingComponent, View root, int numBindings,
            b_2 includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] a(b.l.f_2 bindingComponent, View root, int numBindings,
            b_2 includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    private static void mapBindings(b.l.f_2 bindingComponent, View view, Object[] bindings,
            b_2 includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(androidx.databinding.library.R.id.dataBinding) instanceof ViewDataBinding) {
            return;
        }
        Object viewTag = view.getTag();
        String tag = viewTag instanceof String ? (String) viewTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumber(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith("binding_") && isNumber(tag, 8)) {
            int index = Integer.parseInt(tag.substring(8));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean isInclude = false;
            if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                int slash = childTag.indexOf('/');
                // Only a single-root include is bound. AndroidX also gathers the consecutive
                // sibling roots of a merged include into one View[] binding, which never happens
                // here.
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && slash > 0) {
                    String includeName = childTag.substring(slash + 1, childTag.length() - 2);
                    String[] names = includes.layouts[indexInIncludes];
                    for (int j = minInclude; j < names.length && !isInclude; j++) {
                        if (names[j].equals(includeName)) {
                            isInclude = true;
                            minInclude = j + 1;
                            int index = includes.indexes[indexInIncludes][j];
                            if (bindings[index] == null) {
                                bindings[index] = DataBindingUtil.bind((DataBindingComponent) bindingComponent,
                                        child, includes.layoutIds[indexInIncludes][j]);
                            }
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumber(String text, int start) {
        if (start >= text.length()) {
            return false;
        }
        for (int i = start; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Observes one registered observable or LiveData for one local field slot. */
    private final class FieldListener extends Observable.OnPropertyChangedCallback implements b.q.v<Object> {
        final int localFieldId;
        final Object target;

        FieldListener(int localFieldId, Object target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void register() {
            if (target instanceof Observable) {
                ((Observable) target).addOnPropertyChangedCallback(this);
            } else if (lifecycleOwner != null) {
                inLiveDataRegister = true;
                try {
                    ((LiveData<Object>) target).observe(lifecycleOwner, this);
                } finally {
                    inLiveDataRegister = false;
                }
            }
        }

        @SuppressWarnings("unchecked")
        void unregister() {
            if (target instanceof Observable) {
                ((Observable) target).removeOnPropertyChangedCallback(this);
            } else {
                ((LiveData<Object>) target).removeObserver(this);
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handleFieldChange(localFieldId, sender, propertyId);
        }

        @Override
        public void a(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }

    /** ViewDataBinding.IncludedLayouts (shrunk): a(slot, names, slots, layoutIds) = setIncludes. */
    public static class b_2 {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public b_2(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    public static class IncludedLayouts extends b_2 {
        public IncludedLayouts(int bindingCount) {
            super(bindingCount);
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            a(index, layouts, indexes, layoutIds);
        }
    }
}
