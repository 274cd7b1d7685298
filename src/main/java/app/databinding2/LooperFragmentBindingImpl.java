/*
 * Data binding for the looper screen that tracks changed inputs as bits in dirtyFlags. Setters and
 * change callbacks OR in bits and request a rebind. b() takes a snapshot of the bits and clears
 * them, reads the state's title LiveData, forwards the record view model and click listener to the
 * included header, sets the title text and then passes the header to ViewDataBinding.c. The header
 * also receives this binding's lifecycle owner, and clicks reach the fragment through
 * onIndexedClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LiveData;

import app.view.click.IndexedClickListener;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PadsLayout;
import com.brarato.mixdj.views.LooperFragment;
import com.shawnlin.numberpicker.NumberPicker;

import app.viewmodel.PadEditViewModel;
import app.viewmodel.RecordViewModel;

/**
 * Binds the looper screen: the title text, the included record indicator header, and one click
 * listener. dirtyFlags bits: 0x1 title LiveData, 0x2 header, 0x4 fragment, 0x8 controller, 0x10
 * state, 0x20 full rebind.
 */
public class LooperFragmentBindingImpl extends LooperFragmentBinding implements IndexedClickListener.Callback {

    /**
     * Slot 2 of the nine-slot bindings array holds the binding of the layout included under the
     * "record_indicator" tag of the root (slot 0).
     */
    public static final ViewDataBinding.b_2 sIncludes = new ViewDataBinding.b_2(9);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.a(0
                        , new String[]{"record_indicator"}
                        , new int[]{2}
                        , new int[]{R.layout.layout006b});

        // Views that have ids but no bound values; they fill slots 3 to 8 of the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id00bb, 3);
        sViewsWithIds.put(R.id.id00ba, 4);
        sViewsWithIds.put(R.id.id00b7, 5);
        sViewsWithIds.put(R.id.id00b6, 6);
        sViewsWithIds.put(R.id.id00b8, 7);
        sViewsWithIds.put(R.id.id00b9, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout root;
    /**
     * This is slot 1 of the bindings array. Its text is written only in b(), under mask 0x31.
     */
    @NonNull
    public final TextView titleView;

    // listeners
    @NonNull
    public final View.OnClickListener clickListener;

    // holders
    public long dirtyFlags = -1L;

    /**
     * Pending if this binding has flags set or the included header reports pending work of its
     * own.
     */
    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The header is asked outside this binding's lock, so its own locking is never nested
        // inside this one.
        return (headerBinding.e());
    }
    /**
     * Requests a full rebind. Overwriting the pending bits loses nothing, because 0x20 is in every
     * mask b() tests.
     */
    @Override
    public void f() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The header is invalidated too, so a full rebind reaches the included layout as well.
        headerBinding.f()
        ;
        // g() is the same rebind request that the setters make after raising their bits.
        g();
    }

    /**
     * Local field 0 is the title LiveData and 1 is the included header. Only fieldId 0 counts as a
     * change; any other id sets nothing and returns false.
     */
    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeIndicator((PlayableImageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which is in b()'s 0x31 mask, so the next pass rereads the title. It returns true
     * only when a bit was set.
     */
    public final boolean onChangeLabel(LiveData<String> Label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which no mask in b() tests. The header is refreshed through the ViewDataBinding.c
     * call that ends every pass, whatever bits are set.
     */
    public final boolean onChangeIndicator(PlayableImageBinding Indicator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        // Snapshot and clear under the lock, so flags raised while this pass runs are kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works from one set of inputs
        // even if a setter runs meanwhile.
        RecordViewModel recordViewModel = this.recordViewModel;
        PadEditViewModel looperState = this.looperState;
        LiveData<String> looperStateTitle = null;
        String looperStateTitleValue = null;

        // 0x31 means the title changed (0x1), the state was replaced (0x10) or a full rebind
        // (0x20). A null state or title leaves null for the text view.
        if ((dirtyFlags & 0x31L) != 0) {
                if (looperState != null) {
                    // read looperState.title
                    looperStateTitle = looperState.getTitle();
                }
                // Called even when the state or its title is null. Changes on this field arrive
                // through onChangeLabel.
                a(0, looperStateTitle);

                if (looperStateTitle != null) {
                    // read looperState.title.getValue()
                    looperStateTitleValue = looperStateTitle.a();
                }
        }
        // 0x28 means the controller was replaced (0x8) or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            // A null record view model is passed through to the header as null.
            this.headerBinding.setRecordViewModel(recordViewModel);
        }
        // The listener never changes, so it is handed to the header only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.headerBinding.setClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // This uses the same 0x31 mask as the read above, so the title view is written only
            // when its value was recomputed. On other passes the local stays null and must not be
            // applied.
            a.a.b.b.c_2.a(this.titleView, looperStateTitleValue);
        }
        // Runs at the end of every pass, whatever bits were set.
        ViewDataBinding.c(this.headerBinding);
    }

    // injected listeners
    @Override
    public final void onIndexedClick(int id, @NonNull View view) {
        // The fragment is read at click time, so no rebind is needed when it changes. With no
        // fragment, the click does nothing.
        LooperFragment fragment = this.fragment;
        if (fragment != null) {
            // invocation
            fragment.recordLoop();
        }
    }

    public LooperFragmentBindingImpl(@NonNull b.l.f_2 component, @NonNull View view) {
        // 9 is the length of the bindings array, so it must stay above the highest slot used,
        // which is 8.
        this(component, view, ViewDataBinding.a(component, view, 9, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and the array carries them into the superclass constructor.
    private LooperFragmentBindingImpl(@NonNull b.l.f_2 component, @NonNull View view, Object[] bindings) {
        // Slot order follows sIncludes and sViewsWithIds: 2 is the header and 3 to 8 are the
        // id-mapped views. 0 and 1 are the root and the title.
        super(component, view, 2
                , (PlayableImageBinding) bindings[2]
                , (GridLayout) bindings[6]
                , (NumberPicker) bindings[5]
                , (PadsLayout) bindings[7]
                , (PadsLayout) bindings[8]
                , (ImageView) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        // Stores this binding on the root view under the data binding tag key.
        view.setTag(b.l.a.a_2.dataBinding, this);

        // listeners
        this.clickListener = new IndexedClickListener(this, 1);

        // rebind
        f();
    }


    /**
     * Sets 0x4, which no mask in b() tests. The click handler reads the field directly.
     */
    @Override
    public void setFragment(@Nullable LooperFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // The setters pass different ids to a(): 23 here, 26 and 29 below, one for each bound
        // variable.
        a(23);
        super.g();
    }
    @Override
    public void setRecordViewModel(@Nullable RecordViewModel recordViewModel) {
        // Setting 0x8 makes the next b() pass hand this model to the header under mask 0x28.
        super.recordViewModel = recordViewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        a(26);
        super.g();
    }
    @Override
    public void setLooperState(@Nullable PadEditViewModel LooperState) {
        // 0x10 is in mask 0x31, so the next pass reads the title from the new state and moves the
        // field 0 registration to its LiveData.
        super.looperState = LooperState;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        a(29);
        super.g();
    }

    /**
     * The included header gets the same lifecycle owner as this binding.
     */
    @Override
    public void a(b.q.n lifecycleOwner) {
        super.a(lifecycleOwner);
        this.headerBinding.a(lifecycleOwner);
    }
}
