/*
 * Keeps the main screen's views in step with a recording view model and a playback view model, and
 * routes four image clicks to the fragment. Setters and LiveData change handlers only OR bits into
 * dirtyFlags while holding the object lock. b() then takes and clears all bits in one locked step
 * and recomputes only the view properties whose masks intersect them. Each LiveData is passed to
 * a(n, ...) under the same id, 0 to 5, that a(int, Object, int) uses to choose its onChange
 * handler, so those ids must stay aligned in both places.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.ABSwitcher;
import com.brarato.mixdj.customviews.PadsContainer;
import com.brarato.mixdj.views.MainFragment;

import app.view.click.IndexedClickListener;
import app.viewmodel.PlaybackViewModel;
import app.viewmodel.RecordViewModel;

/**
 * Binds the main screen. dirtyFlags bits: 0x1 switch state, 0x2 elapsed text, 0x4 recording, 0x8
 * page mode, 0x10 beat pattern, 0x20 title, 0x40 fragment, 0x80 record view model, 0x100 main view
 * model, 0x200 full rebind.
 */
public class MainFragmentBindingImpl extends MainFragmentBinding implements IndexedClickListener.Callback {

    public static final ViewDataBinding.b_2 sIncludes = null;
    /**
     * Maps four layout ids to slots 9 to 12, which the private constructor casts to the two
     * guidelines, the switcher and the pad container. Slots 0 to 8 are cast to the remaining
     * views, with slot 0 as the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id01dd, 9);
        sViewsWithIds.put(R.id.id01c3, 10);
        sViewsWithIds.put(R.id.id00bc, 11);
        sViewsWithIds.put(R.id.id00c0, 12);
    }

    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    // listeners
    @NonNull
    public final View.OnClickListener tutorialClickListener;
    @NonNull
    public final View.OnClickListener recordClickListener;
    @NonNull
    public final View.OnClickListener loopClickListener;

    @NonNull
    public final View.OnClickListener currentPackClickListener;

    /**
     * Starts at -1 with every bit set, until the constructor's f() call replaces it with 0x200
     * alone.
     */
    public long dirtyFlags = -1L;

    public MainFragmentBindingImpl(@Nullable b.l.f_2 component, @NonNull View view) {
        // Asks for 13 slots because the highest index the private constructor casts is 12.
        this(component, view, ViewDataBinding.a(component, view, 13, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and the array carries them into the superclass constructor.
    private MainFragmentBindingImpl(@Nullable b.l.f_2 component, @NonNull View view, Object[] bindings) {
        // localFieldCount 6 matches the six LiveData ids, 0 to 5, that a(int, Object, int)
        // dispatches.
        super(component, view, 6, (ABSwitcher) bindings[11], (CheckBox) bindings[7], (ImageView) bindings[8], (ImageView) bindings[3], (PadsContainer) bindings[12], (ImageView) bindings[4], (TextView) bindings[6], (ImageView) bindings[2], (Guideline) bindings[10], (Guideline) bindings[9]);
        this.checkBox.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.cueImage.setTag(null);
        this.titleText.setTag(null);
        this.closeImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[5];
        this.labelView.setTag(null);
        view.setTag(b.l.a.a_2.dataBinding, this);

        // listeners
        this.tutorialClickListener = new IndexedClickListener(this, 2);
        // Click ids map as follows: 1 calls onCurrentPackClicked, 2 onTutorialClicked, 3
        // onLoopClicked and 4 onRecordClicked.
        this.recordClickListener = new IndexedClickListener(this, 4);
        this.loopClickListener = new IndexedClickListener(this, 3);
        // All four listeners are assigned before the f() call below, so their fields are already
        // set whenever a pass with 0x200 attaches them to the views.
        this.currentPackClickListener = new IndexedClickListener(this, 1);
        // rebind
        f();
    }

    /**
     * Returns true while any bit is set. b() clears the field, so this stays false after a pass
     * until a setter or change handler sets a bit again.
     */
    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    /**
     * Replaces the flags rather than ORing, so any pending bits collapse into 0x200. That bit is
     * part of every mask b() tests except 0x2000, which b() derives itself. The method then calls
     * g().
     */
    @Override
    public void f() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        g();

    }

    /**
     * Routes a change on local field id 0 to 5 to its handler, and any other id returns false.
     * Each cast assumes the object has the LiveData type that b() passes to a() under that id.
     */
    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeElapsedText((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeRecording((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangePageMode((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeBeatPattern((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler follows the same pattern: only fieldId 0 sets its bit and returns
     * true, and any other fieldId leaves the flags alone and returns false. Here the bit is 0x1,
     * which falls in mask 0x301 and updates the checkbox.
     */
    public final boolean onChangeSwitchState(LiveData<Boolean> SwitchState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls in mask 0x286, so a new elapsed text first re-reads the recording state, and
     * the label shows the text only while recording is true.
     */
    public final boolean onChangeElapsedText(LiveData<String> ElapsedText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 also falls in 0x286, so a recording change recomputes the label text as well.
     */
    public final boolean onChangeRecording(LiveData<Boolean> Recording, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches mask 0x308, which recomputes the right image resource.
     */
    public final boolean onChangePageMode(LiveData<Boolean> PageMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches mask 0x310, which changes the checkbox, left image and title visibility
     * together.
     */
    public final boolean onChangeBeatPattern(LiveData<Boolean> BeatPattern, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches mask 0x320, which re-reads and applies the title.
     */
    public final boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, then works only on the local copy. A change
     * that arrives mid-pass therefore sets fresh bits for the next pass instead of being lost.
     * Worked example: setRecordViewModel sets 0x80, and 0x80 & 0x286 is nonzero, so the recording
     * state is read. If it is true, 0x2000 is added locally, and the elapsed text is then read and
     * shown in the label.
     */
    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads both variables once, so every branch in this pass uses the same view models even
        // if a setter runs meanwhile.
        RecordViewModel recordViewModel = this.recordViewModel;
        PlaybackViewModel mainViewModel = this.mainViewModel;
        boolean isRecording = false;
        boolean switchChecked = false;
        int rightImageResource = 0;
        int toggleVisibility = 0;
        int titleVisibility = 0;
        String title = null;
        String elapsed = null;

        // Mask 0x286 covers a full rebind, a new record view model, a recording change and an
        // elapsed text change. The elapsed text is included because whether it is shown depends on
        // the recording state recomputed here.
        if ((dirtyFlags & 0x286L) != 0) {
            LiveData<Boolean> recording = null;
            if (recordViewModel != null) {
                // read recordViewModel.isRecording()
                recording = recordViewModel.isRecording();
            }
            a(2, recording);

            // read recordViewModel.isRecording().getValue()
            isRecording = ViewDataBinding.a(recording != null ? recording.a() : null);
            // Setting 0x2000 on the local copy is what lets the elapsed-text block below run in
            // this same pass.
            if (isRecording) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        // 0x339 is the union of the four sub-masks below, so the whole group is skipped unless a
        // full rebind, the main view model or one of its four LiveData bits is set.
        if ((dirtyFlags & 0x339L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Boolean> switchState = null;
                if (mainViewModel != null) {
                    // read mainViewModel.getPageMode()
                    switchState = mainViewModel.getPageMode();
                }
                // Id 0 must match case 0 in a(int, Object, int), which maps changes to bit 0x1.
                a(0, switchState);
                switchChecked = ViewDataBinding.a(switchState != null ? switchState.a() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Boolean> pageModeData = null;
                if (mainViewModel != null) {
                    // read mainViewModel.getPageMode()
                    pageModeData = mainViewModel.getPageMode();
                }
                a(3, pageModeData);
                boolean pageMode = ViewDataBinding.a(pageModeData != null ? pageModeData.a() : null);
                dirtyFlags |= pageMode ? 0x20000L : 0x10000L;
                // Example: page mode on shows draw00af; anything else shows draw00a3.
                rightImageResource = pageMode ? R.drawable.draw00af : R.drawable.draw00a3;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Boolean> beatPatternData = null;
                if (mainViewModel != null) {
                    // read mainViewModel.getHasBeatPattern()
                    beatPatternData = mainViewModel.getHasBeatPattern();
                }
                a(4, beatPatternData);
                boolean hasBeatPattern = ViewDataBinding.a(beatPatternData != null ? beatPatternData.a() : null);
                if (hasBeatPattern) {
                    dirtyFlags |= 0x800L | 0x8000L;
                } else {
                    dirtyFlags |= 0x400L | 0x4000L;
                }
                // the checkbox and left image show with a beat pattern, the title without
                toggleVisibility = hasBeatPattern ? View.VISIBLE : View.GONE;
                titleVisibility = hasBeatPattern ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> titleData = null;
                if (mainViewModel != null) {
                    // read mainViewModel.getTitle()
                    titleData = mainViewModel.getTitle();
                }
                a(5, titleData);
                // A null title LiveData leaves title null, and that null is still passed on at the
                // 0x320 step below.
                if (titleData != null) {
                    title = titleData.a();
                }
            }
        }
        // Tested on the local copy, so this block runs only when the recording branch above found
        // recording true in this same pass.
        if ((dirtyFlags & 0x2000L) != 0) {
            LiveData<String> elapsedText = null;
            if (recordViewModel != null) {
                // read recordViewModel.elapsedText()
                elapsedText = recordViewModel.elapsedText();
            }
            a(1, elapsedText);
            // If the view model supplies no elapsed LiveData, elapsed stays null and the label
            // receives null while recording.
            if (elapsedText != null) {
                // read recordViewModel.elapsedText().getValue()
                elapsed = elapsedText.a();
            }
        }
        String labelText = null;
        if ((dirtyFlags & 0x286L) != 0) {
            // Example: with recording true and elapsed "00:12", the label gets "00:12". With
            // recording false it gets the str0062 resource string, whatever the elapsed value is.
            labelText = isRecording ? elapsed : labelView.getResources().getString(R.string.str0062);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            CompoundButton compoundButton = this.checkBox;
            if (compoundButton.isChecked() != switchChecked) {
                compoundButton.setChecked(switchChecked);
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.checkBox.setVisibility(toggleVisibility);
            this.leftImage.setVisibility(toggleVisibility);
            this.titleText.setVisibility(titleVisibility);
        }
        // The listener fields are final, so they are attached only on a full rebind, and a plain
        // data change leaves them in place.
        if ((dirtyFlags & 0x200L) != 0) {
            this.rightImage.setOnClickListener(this.loopClickListener);
            this.cueImage.setOnClickListener(this.recordClickListener);
            this.closeImage.setOnClickListener(this.tutorialClickListener);
            this.iconView.setOnClickListener(this.currentPackClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.rightImage.setImageResource(rightImageResource);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            a.a.b.b.c_2.a(this.titleText, title);
        }
        if ((dirtyFlags & 0x286L) != 0) {
            a.a.b.b.c_2.a(this.labelView, labelText);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onIndexedClick(int id, @NonNull View view) {
        // Reads fragment at click time, so setFragment takes effect on the next click even though
        // no branch of b() tests its bit 0x40. A null fragment, or an id other than 1 to 4, drops
        // the click.
        switch(id) {
            case 1: {
                // block 1
                MainFragment fragment = this.fragment;
                if (fragment != null) {
                    // invocation
                    fragment.onCurrentPackClicked();
                }
                break;
            }
            case 2: {
                // block 2
                MainFragment fragment = this.fragment;
                if (fragment != null) {
                    // invocation
                    fragment.onTutorialClicked();
                }
                break;
            }
            case 3: {
                // block 3
                MainFragment fragment = this.fragment;
                if (fragment != null) {
                    // invocation
                    fragment.onLoopClicked();
                }
                break;
            }
            case 4: {
                // block 4
                MainFragment fragment = this.fragment;
                if (fragment != null) {
                    // invocation
                    fragment.onRecordClicked();
                }
                break;
            }
        }
    }

    @Override
    public void setFragment(@Nullable MainFragment Fragment) {
        // Each setter writes its value before taking the lock to set its bit. A b() pass that
        // later takes the same lock and clears that bit therefore reads the new value.
        super.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        a(23);
        super.g();
    }
    @Override
    public void setRecordViewModel(@Nullable RecordViewModel recordViewModel) {
        this.recordViewModel = recordViewModel;
        synchronized (this) {
            // 0x80 lies in mask 0x286, so a new record view model recomputes the recording state
            // and the label.
            dirtyFlags |= 0x80L;
        }
        a(26);
        super.g();
    }
    @Override
    public void setMainViewModel(@Nullable PlaybackViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized (this) {
            // 0x100 lies in 0x339 and in each of its four sub-masks, so a new main view model
            // refreshes the checkbox, right image, visibilities and title.
            dirtyFlags |= 0x100L;
        }
        a(29);
        super.g();
    }
}
