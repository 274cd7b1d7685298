/*
 * Keeps two included item bindings and three view groups in step with a view model and two arrays
 * by tracking changes in a bitmask. Setters and LiveData change callbacks each OR one bit into
 * mDirtyFlags, and requestRebind schedules a pass. executeBindings then takes the mask and clears
 * it under the lock. It derives visibilities and message text from the view model's loadErrorLive
 * and isLoadingLive values and pushes entries 0 and 1 of each array into the items. Last, it runs
 * the items' own pending bindings. Six indexed listeners send clicks to onIndexedClick, which
 * calls a fragment method picked by index.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.brarato.mixdj.pojos.PackInfo;
import com.brarato.mixdj.views.TutorialCompletedFragment;

import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicListManager;
import app.view.click.IndexedClickListener;
import app.viewmodel.TutorialCompletedViewModel;

/**
 * Full layout variant. It binds the view model's isVisible and isLoading LiveData to the status
 * group, content group and progress bar. It hands pack infos, item states and the uriResolver to
 * two included item bindings, and routes every click to the fragment by index.
 */
public class TutorialCompletedBindingImpl extends TutorialCompletedBinding implements IndexedClickListener.Callback {

    /**
     * Slot 0, the root, holds two includes of layout004b that fill slots 7 and 8. The count 15 is
     * the total slot count and matches the 15 that the constructor passes to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"fragment_tutorial_completed_item", "fragment_tutorial_completed_item"},
            new int[] {7, 8},
            new int[] {com.brarato.mixdj.R.layout.layout004b,
                com.brarato.mixdj.R.layout.layout004b});
        // Views found by id land in slots 6 and 9 to 14, and slots 12 to 14 become the three Space
        // arguments of the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brarato.mixdj.R.id.id00ef, 6);
        sViewsWithIds.put(com.brarato.mixdj.R.id.id01e0, 9);
        sViewsWithIds.put(com.brarato.mixdj.R.id.id00f6, 10);
        sViewsWithIds.put(com.brarato.mixdj.R.id.id00f4, 11);
        sViewsWithIds.put(com.brarato.mixdj.R.id.id00ff, 12);
        sViewsWithIds.put(com.brarato.mixdj.R.id.id00fe, 13);
        sViewsWithIds.put(com.brarato.mixdj.R.id.id00fd, 14);
    }
    // views
    public final ConstraintLayout mboundView0;
    // click listeners
    public final View.OnClickListener mCallback14;
    /**
     * The index given to each IndexedClickListener is what onIndexedClick switches on. 1 is the
     * primary button and 2 the message text. 5 and 6 are the first item's item and play clicks,
     * and 3 and 4 are the second item's.
     */
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback13;

    /**
     * mapBindings walks the inflated root and returns the 15-slot array that the private
     * constructor unpacks by position.
     */
    public TutorialCompletedBindingImpl(b.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 is the number of observable local fields, matching cases 0 to 3 in onFieldChange. Slot
     * 8 becomes firstItem and slot 7 becomes secondItem, so reordering the includes in sIncludes
     * changes which pack each item shows.
     */
    private TutorialCompletedBindingImpl(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (View) bindings[6]
            , (TextView) bindings[11]
            , (Group) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (PackItemBinding) bindings[8]
            , (PackItemBinding) bindings[7]
            , (Group) bindings[5]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
            , (Space) bindings[14]
            , (Space) bindings[13]
            , (Space) bindings[12]
            , (ImageView) bindings[9]
            );
        // Each bound view's tag is reset to null once mapBindings has found it.
        this.statusGroup.setTag(null);
        this.primaryButton.setTag(null);
        this.contentGroup.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under a tag key, so the root can be mapped back to
        // this instance.
        root.setTag(b.l.a.a_2.dataBinding, this);
        // listeners
        mCallback14 = new IndexedClickListener(this, 6);
        mCallback18 = new IndexedClickListener(this, 2);
        mCallback12 = new IndexedClickListener(this, 5);
        mCallback11 = new IndexedClickListener(this, 1);
        mCallback17 = new IndexedClickListener(this, 4);
        mCallback13 = new IndexedClickListener(this, 3);
        // Leaves the mask at 0x200, so the first pass sets up every view, listener and item input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x200 is part of every mask tested in executeBindings, so a full pass runs every
        // section. The items are invalidated as well because their bindings run separately at the
        // end of the pass.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        secondItem.invalidateAll();
        firstItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or either item does. Its own mask
        // is read under the same lock that the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(TutorialCompletedFragment Fragment) {
        // No mask in executeBindings includes bit 0x10, so a new fragment changes no view.
        // onIndexedClick reads mFragment when the click happens.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setPackInfos(PackInfo[] PackInfos) {
        // Bit 0x20 falls in mask 0x220, so the next pass reads packInfos[0] and packInfos[1] again
        // and hands them to firstItem and secondItem.
        this.mPackInfos = PackInfos;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setTutorialItems(MusicListManager.ItemState[] TutorialItems) {
        // Bit 0x40 falls in mask 0x240, so entries 0 and 1 of the item states are sent to the two
        // items again.
        this.mTutorialItems = TutorialItems;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUriResolver(ThumbnailUriBuilder uriResolver) {
        // Bit 0x80 falls in mask 0x280, which resends the resolver to both items and touches
        // nothing else.
        this.mUriResolver = uriResolver;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TutorialCompletedViewModel ViewModel) {
        // Bit 0x100 is in masks 0x302, 0x304 and 0x306, so a new view model makes the pass fetch
        // both LiveData sources again and register observers on them anew.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Forwarding ties the items' LiveData observation to the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(b.q.n lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 for firstItem and 3 for secondItem. Ids 1 and 2 are the
        // loadErrorLive and isLoadingLive sources that executeBindings registers. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((PackItemBinding) object, fieldId);
            case 1 :
                return onChangeIsVisible((b.q.u) object, fieldId);
            case 2 :
                return onChangeIsLoading((b.q.u) object, fieldId);
            case 3 :
                return onChangeSecondItem((PackItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstItem(PackItemBinding FirstItem, int fieldId) {
        // Only fieldId 0 counts as a change and returns true, and other property ids on the item
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsVisible(b.q.u<java.lang.Boolean> IsVisible, int fieldId) {
        // Bit 0x2 reaches the status group and message text through mask 0x302, and the content
        // group through 0x306.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsLoading(b.q.u<java.lang.Boolean> IsLoading, int fieldId) {
        // Bit 0x4 reaches the progress bar through mask 0x304 and the content group through 0x306.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondItem(PackItemBinding SecondItem, int fieldId) {
        // No mask in executeBindings tests 0x8 or 0x1. The bit keeps the mask non-zero, so
        // hasPendingBindings reports true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the mask and zeroing it under the lock means a setter that runs during this
            // pass sets its bit in the fresh mask and requests its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PackInfo[] packInfos = mPackInfos;
        MusicListManager.ItemState[] tutorialItems = mTutorialItems;
        ThumbnailUriBuilder uriResolver = mUriResolver;
        TutorialCompletedViewModel viewModel = mViewModel;
        PackInfo secondItemIndex1;
        PackInfo firstItemIndex0;
        // getFromArray returns null for an index past the end. So a one-element packInfos gives
        // firstItem packInfos[0] and secondItem null, and a null array gives both items null.
        if ((dirtyFlags & 0x220L) != 0L && packInfos != null) {
            // read packInfos[1] and packInfos[0]
            secondItemIndex1 = ViewDataBinding.getFromArray(packInfos, 1);
            firstItemIndex0 = ViewDataBinding.getFromArray(packInfos, 0);
        } else {
            firstItemIndex0 = null;
            secondItemIndex1 = null;
        }
        MusicListManager.ItemState tutorialItemsIndex0;
        MusicListManager.ItemState tutorialItemsIndex1;
        // Same rule for item states: a missing array or entry hands null to that item's
        // setPackState.
        if ((dirtyFlags & 0x240L) != 0L && tutorialItems != null) {
            // read tutorialItems[0] and tutorialItems[1]
            tutorialItemsIndex0 = ViewDataBinding.getFromArray(tutorialItems, 0);
            tutorialItemsIndex1 = ViewDataBinding.getFromArray(tutorialItems, 1);
        } else {
            tutorialItemsIndex1 = null;
            tutorialItemsIndex0 = null;
        }
        LiveData isVisible;
        Boolean isVisibleValue;
        String messageTextValue;
        int statusGroupVisibility;
        int progressBarVisibility;
        boolean notLoading;
        // Runs only when a LiveData source, the view model or everything is dirty. For example, a
        // pass with only 0x80 set skips this block and every visibility update below.
        if ((dirtyFlags & 0x306L) != 0L) {
            long visibleFlags = dirtyFlags & 0x302L;
            // The error source is read only for 0x2, 0x100 or 0x200. With 0x4 alone the values
            // stay null or 0, and the apply step does not use them because it tests 0x302.
            if (visibleFlags != 0L) {
                if (viewModel != null) {
                    isVisible = viewModel.loadErrorLive();
                } else {
                    isVisible = null;
                }
                // Registering at slot 1 sends later value changes to onChangeIsVisible. With no
                // view model, a null source is registered and nothing is observed.
                updateLiveDataRegistration(1, isVisible);
                if (isVisible != null) {
                    isVisibleValue = (Boolean) isVisible.getValue();
                } else {
                    isVisibleValue = null;
                }
                // safeUnbox maps a null value to false, so an unset LiveData hides the status
                // group.
                boolean visible = ViewDataBinding.safeUnbox(isVisibleValue);
                if (visibleFlags != 0L) {
                    if (visible) {
                        // Bits from 0x400 upward only record, in the local copy, which branch was
                        // taken, and they are never written back to mDirtyFlags.
                        dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
                    }
                }
                statusGroupVisibility = visible ? View.VISIBLE : View.GONE;
                // Picks one of two string resources using the same flag that shows or hides the
                // status group.
                messageTextValue = visible
                        ? messageText.getResources().getString(com.brarato.mixdj.R.string.str0068)
                        : messageText.getResources().getString(com.brarato.mixdj.R.string.str004e);
            } else {
                messageTextValue = null;
                isVisible = null;
                statusGroupVisibility = 0;
                isVisibleValue = null;
            }
            LiveData isLoading;
            if (viewModel != null) {
                isLoading = viewModel.isLoadingLive();
            } else {
                isLoading = null;
            }
            // Slot 2 sends later changes of the loading source to onChangeIsLoading.
            updateLiveDataRegistration(2, isLoading);
            boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            if ((dirtyFlags & 0x304L) != 0L) {
                dirtyFlags |= loading ? 0x20000L : 0x10000L;
            }
            // With 0x4 dirty, loading true gives VISIBLE and false gives GONE. With only 0x2 dirty
            // the result is VISIBLE but unused, because the progress bar is updated only under
            // 0x304.
            progressBarVisibility = (dirtyFlags & 0x304L) != 0L && !loading ? View.GONE : View.VISIBLE;
            notLoading = !loading;
            // 0x8000 marks the not-loading case. It is the only case that reads the error source
            // again below, and so the only one where the content group can show.
            if ((dirtyFlags & 0x306L) != 0L) {
                if (notLoading) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            messageTextValue = null;
            notLoading = false;
            progressBarVisibility = 0;
            isVisible = null;
            statusGroupVisibility = 0;
            isVisibleValue = null;
        }
        boolean notVisible;
        // The error source is read again here because the first read is skipped when only 0x4 is
        // dirty. With no view model, isVisible keeps its earlier value and the fallback unboxes to
        // false.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (viewModel != null) {
                isVisible = viewModel.loadErrorLive();
            }
            updateLiveDataRegistration(1, isVisible);
            boolean visible = ViewDataBinding.safeUnbox(isVisible != null ? (Boolean) isVisible.getValue() : isVisibleValue);
            if ((dirtyFlags & 0x302L) != 0L) {
                if (visible) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
                }
            }
            notVisible = !visible;
        } else {
            notVisible = false;
        }
        long contentGroupFlags = dirtyFlags & 0x306L;
        int contentGroupVisibility;
        // Trace: loading false and error false give notVisible true, so the content group is
        // VISIBLE. Loading true forces notVisible to false, so it is GONE. Loading false with
        // error true also gives GONE.
        if (contentGroupFlags != 0L) {
            // the content group shows only while neither loading nor visible
            if (!notLoading) {
                notVisible = false;
            }
            if (contentGroupFlags != 0L) {
                dirtyFlags |= notVisible ? 0x2000L : 0x1000L;
            }
            contentGroupVisibility = notVisible ? View.VISIBLE : View.GONE;
        } else {
            contentGroupVisibility = 0;
        }

        // Each apply step below writes only when its mask matches the one used to compute its
        // value, so views with unchanged inputs are left alone.
        if ((dirtyFlags & 0x302L) != 0) {
            this.statusGroup.setVisibility(statusGroupVisibility);
            a.a.b.b.c_2.a(this.messageText, messageTextValue);
        }
        // The listeners never change after construction, so they are attached only on a full pass.
        if ((dirtyFlags & 0x200L) != 0) {
            this.primaryButton.setOnClickListener(mCallback11);
            this.firstItem.setItemClickListener(mCallback12);
            this.firstItem.setPlayClickListener(mCallback14);
            this.secondItem.setItemClickListener(mCallback13);
            this.secondItem.setPlayClickListener(mCallback17);
            this.messageText.setOnClickListener(mCallback18);
        }
        // Both items get their pack in the same step, so a new array never leaves one item showing
        // an entry from the old one.
        if ((dirtyFlags & 0x220L) != 0) {
            this.firstItem.setPack(firstItemIndex0);
            this.secondItem.setPack(secondItemIndex1);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.firstItem.setPackState(tutorialItemsIndex0);
            this.secondItem.setPackState(tutorialItemsIndex1);
        }
        // Both items receive the same uriResolver.
        if ((dirtyFlags & 0x280L) != 0) {
            this.firstItem.setUriResolver(uriResolver);
            this.secondItem.setUriResolver(uriResolver);
        }
        // The content group is updated whenever either LiveData, the view model or everything
        // changed, because its value depends on both sources.
        if ((dirtyFlags & 0x306L) != 0) {
            this.contentGroup.setVisibility(contentGroupVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Runs the items' bindings right away, after the setters above, so pack, state and
        // resolver all take effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.secondItem);
        ViewDataBinding.executeBindingsOn(this.firstItem);
    }

    // callback impls
    @Override
    public final void onIndexedClick(int index, View view) {
        // A click is dropped while mFragment is null. Indices 5 and 3 both call onPackClicked, and
        // 6 and 4 both call onPreviewClicked, with item position 0 or 1.
        switch(index) {
            case 6: {
                TutorialCompletedFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onPreviewClicked(0);
                }
                break;
            }
            case 1: {
                TutorialCompletedFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onPlayClicked();
                }
                break;
            }
            case 2: {
                TutorialCompletedFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onDownloadStop();
                }
                break;
            }
            case 5: {
                TutorialCompletedFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onPackClicked(0);
                }
                break;
            }
            case 4: {
                TutorialCompletedFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onPreviewClicked(1);
                }
                break;
            }
            case 3: {
                TutorialCompletedFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onPackClicked(1);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
