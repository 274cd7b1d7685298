/*
 * Binds one record row. The entry fills the name, date and duration text, the state drives the
 * play/pause button through three observables (playing, progress and duration), and the handler
 * receives clicks. Setters and observable callbacks only set bits in mDirtyFlags. b() takes and
 * clears those bits, works out which state-dependent parts need work, reads the observables,
 * writes just the affected views and then handles the three included action bindings. Five
 * IndexedClickListener instances send clicks by index to onIndexedClick, which finds the row
 * position through the handler and calls the view model of the owning ProjectsFragment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PlayPauseButton;

import app.cache.entity.RecordInfo;
import app.core.common.MusicListManager;
import app.ui.fragments.ProjectsFragment;
import app.ui.packs.RecordsAdapter;
import app.view.click.IndexedClickListener;

import java.util.Date;
import java.util.Locale;

public class RecordItemBindingImpl extends RecordItemBinding    implements IndexedClickListener.Callback {

    public static final ViewDataBinding.b_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten views in all: the includes at 5, 6 and 7 share one button layout, and the two ids
        // map to 8 (the group) and 9 (the guideline).
        sIncludes = new ViewDataBinding.b_2(10);
        sIncludes.a(0
            , new String[] {"record_item_button", "record_item_button", "record_item_button"},
            new int[] {5, 6,7},
            new int[] {R.layout.layout006d, R.layout.layout006d, R.layout.layout006d});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id0183, 8);
        sViewsWithIds.put(R.id.id0148, 9);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final TextView durationView;
    // variables
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener playClickListener;
    public final View.OnClickListener deleteClickListener;
    public final View.OnClickListener renameClickListener;
    public final View.OnClickListener rowClickListener;

    public RecordItemBindingImpl(b.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecordItemBindingImpl(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        // Six local fields, matching the switch in a(int, Object, int): 0 playing, 3 progress and
        // 5 duration observables; 1, 2 and 4 the included delete, rename and share bindings.
        super(bindingComponent, root, 6
            , (Guideline) bindings[9]
            , (Group) bindings[8]
            , (TextView) bindings[3]
            , (RecordButtonBinding) bindings[7]
            , (PlayPauseButton) bindings[1]
            , (RecordButtonBinding) bindings[5]
            , (RecordButtonBinding) bindings[6]
            , (TextView) bindings[2]
            );
        // Index map used by this constructor: 0 root, 1 play button, 2 name, 3 date, 4 duration, 5
        // rename, 6 share and 7 delete.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationView = (TextView) bindings[4];
        this.durationView.setTag(null);
        this.dateView.setTag(null);
        this.playPauseButton.setTag(null);
        this.nameView.setTag(null);
        root.setTag(b.l.a.a_2.dataBinding, this);
        // listeners
        shareClickListener = new IndexedClickListener(this, 4);
        playClickListener = new IndexedClickListener(this, 2);
        deleteClickListener = new IndexedClickListener(this, 5);
        renameClickListener = new IndexedClickListener(this, 3);
        rowClickListener = new IndexedClickListener(this, 1);
        // Runs after the listeners exist, because the first pass attaches them.
        f();
    }

    @Override
    public void f() {
        synchronized(this) {
                // 0x200 is the full-refresh bit. It is in every mask that b() tests (0x269, 0x260,
                // 0x248, 0x241 and 0x280) and is the only bit that triggers the listener, icon and
                // label setup.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own flags, so each must be refreshed separately.
        renameAction.f();
        shareAction.f();
        deleteAction.f();
        g();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included action binding counts as pending for the row, even when the
        // row's own flags are clear.
        if (renameAction.e()) {
            return true;
        }
        if (shareAction.e()) {
            return true;
        }
        if (deleteAction.e()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the numbering in the constructor comment. Each handler marks its
        // low bit only for fieldId 0 and returns false for any other fieldId.
        switch (localFieldId) {
            case 0 :
                return onPlayingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onDeleteActionChanged((RecordButtonBinding) object, fieldId);
            case 2 :
                return onRenameActionChanged((RecordButtonBinding) object, fieldId);
            case 3 :
                return onProgressChanged((ObservableInt) object, fieldId);
            case 4 :
                return onShareActionChanged((RecordButtonBinding) object, fieldId);
            case 5 :
                return onMaxChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onPlayingChanged(ObservableBoolean Playing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDeleteActionChanged(RecordButtonBinding DeleteAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRenameActionChanged(RecordButtonBinding RenameAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(ObservableInt Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShareActionChanged(RecordButtonBinding ShareAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMaxChanged(ObservableInt Max, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setState(MusicListManager.ItemState State) {
        this.state = State;
        synchronized(this) {
            // 0x40 is in all three state masks (0x260, 0x248 and 0x241), so a new state makes b()
            // reconsider playing, progress and duration.
            mDirtyFlags |= 0x40L;
        }
        a(12);
        super.g();
    }
    @Override
    public void setEntry(RecordInfo Entry) {
        this.entry = Entry;
        synchronized(this) {
            // 0x80 is in the text mask 0x280, so a new entry rewrites all three text views.
            mDirtyFlags |= 0x80L;
        }
        a(15);
        super.g();
    }
    @Override
    public void setHandler(RecordsAdapter.RecordRowHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // 0x100 is in no mask in b(); the handler is read only when a click arrives.
            mDirtyFlags |= 0x100L;
        }
        a(3);
        super.g();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives during this pass sets a bit for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        MusicListManager.ItemState state = this.state;
        RecordInfo entry = this.entry;
        RecordsAdapter.RecordRowHandler handler = this.handler;
        boolean playingState = false;
        int stateIsNull;

        // 0x269 is the union 0x260 | 0x248 | 0x241, so stateIsNull is worked out only when some
        // state-driven part is dirty.
        if ((dirtyFlags & 0x269L) != 0) {
            if (state == null) {
                stateIsNull = 1;
            } else {
                stateIsNull = 0;
            }
            // Each derived bit records the path a part takes. 0x400 means read state.duration and
            // 0x800 means use the null-state default, and likewise 0x1000/0x2000 for progress and
            // 0x4000/0x8000 for playing.
            if ((dirtyFlags & 0x260L) != 0) {
                if (stateIsNull != 0) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (stateIsNull != 0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (stateIsNull != 0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
            }
        } else {
            stateIsNull = 0;
        }
        // Example: setEntry alone leaves dirtyFlags at 0x80, so entryFlags is 0x80, the text is
        // rebuilt and the 0x269 block is skipped.
        long entryFlags = dirtyFlags & 0x280L;
        String durationText;
        String dateText;
        String nameText;
        // If the entry is null while the text flags are dirty, all three strings stay null and are
        // still written below.
        if (entryFlags != 0 && entry != null) {
            int recordDuration = entry.duration;
            // duration / 60 and duration % 60 fill the two fields, so 125 gives 02:05 and 3600
            // gives 60:00, since minutes are not capped; Locale.US keeps the digits ASCII.
            durationText = recordDuration == 0 ? "00:00"
                    : String.format(Locale.US, "%02d:%02d", Integer.valueOf(recordDuration / 60), Integer.valueOf(entry.duration % 60));
            // Date(long) reads timestamp as milliseconds since the epoch before the shared
            // RecordInfo.dateFormat formats it.
            dateText = RecordInfo.dateFormat.format(new Date(entry.timestamp));
            nameText = entry.name;
        } else {
            nameText = null;
            durationText = null;
            dateText = null;
        }
        boolean playingValue;
        // The 0x4000 bit is set above only for a non-null state.
        if ((dirtyFlags & 0x4000L) != 0) {
            ObservableBoolean playing;
            if (state != null) {
                playing = state.playing;
            } else {
                playing = null;
            }
            // Registers the observable under local field 0, the id that a(int, Object, int) routes
            // to onPlayingChanged.
            a(0, playing);
            if (playing != null) {
                playingValue = playing.b;
            } else {
                playingValue = false;
            }
        } else {
            playingValue = false;
        }
        int progressValue;
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableInt progress;
            if (state != null) {
                progress = state.progress;
            } else {
                progress = null;
            }
            a(3, progress);
            if (progress != null) {
                progressValue = progress.b;
            } else {
                progressValue = 0;
            }
        } else {
            progressValue = 0;
        }
        int maxValue;
        if ((dirtyFlags & 0x400L) != 0) {
            ObservableInt duration;
            if (state != null) {
                duration = state.duration;
            } else {
                duration = null;
            }
            a(5, duration);
            if (duration != null) {
                maxValue = duration.b;
            } else {
                maxValue = 0;
            }
        } else {
            maxValue = 0;
        }
        // Example: setState(null) sets 0x40, so stateIsNull is 1 and the max becomes 100, while
        // the code below gives progress 0 and playing false; an empty row still has a range.
        long maxFlags = dirtyFlags & 0x260L;
        if (maxFlags != 0) {
            if (stateIsNull != 0) {
                maxValue = 100;
            }
        } else {
            maxValue = 0;
        }
        long progressFlags = dirtyFlags & 0x248L;
        // Progress falls back to 0 when its mask is clear or the state is null.
        if (progressFlags == 0 || stateIsNull != 0) {
            progressValue = 0;
        }
        long playingFlags = dirtyFlags & 0x241L;
        // playingState keeps its false default unless the state is non-null and the playing mask
        // is dirty.
        if (playingFlags != 0 && stateIsNull == 0) {
            playingState = playingValue;
        }

        // Runs only on a full refresh. It attaches the row and play listeners and gives each
        // action its fixed icon, label and listener, since none of these depend on a variable.
        if ((dirtyFlags & 0x200L) != 0) {
            rootLayout.setOnClickListener(rowClickListener);
            this.deleteAction.setIconRes(R.drawable.draw00ab);

            this.deleteAction.setClickListener(deleteClickListener);

            this.deleteAction.setLabel(m.getResources().getString(R.string.str002c));

            playPauseButton.setOnClickListener(playClickListener);
            this.renameAction.setIconRes(R.drawable.draw00c3);

            this.renameAction.setClickListener(renameClickListener);

            this.renameAction.setLabel(m.getResources().getString(R.string.str0066));
            shareAction.setIconRes(R.drawable.draw00c6);

            shareAction.setClickListener(shareClickListener);

            shareAction.setLabel(m.getResources().getString(R.string.str0077));
        }
        if (entryFlags != 0) {
            a.a.b.b.c_2.a(this.durationView, durationText);
            a.a.b.b.c_2.a(this.dateView, dateText);
            a.a.b.b.c_2.a(this.nameView, nameText);
        }
        // A change to state.progress alone sets 0x8, which is in 0x248 but not in 0x260 or 0x241,
        // so only setProgress runs.
        if (progressFlags != 0) {
            this.playPauseButton.setProgress(progressValue);
        }
        if (maxFlags != 0) {
            this.playPauseButton.setMax(maxValue);
        }
        if (playingFlags != 0) {
            this.playPauseButton.setPlaying(playingState);
        }
        // Comes after the full-refresh block, so the action setters called above have already
        // updated the included bindings' values and flags.
        ViewDataBinding.c(this.renameAction);
        ViewDataBinding.c(this.shareAction);
        ViewDataBinding.c(this.deleteAction);
    }
    // callback impls
    @Override
    public final void onIndexedClick(int index, View view) {

        switch(index) {
            case 1: {
                // The row click selects the row and logs no analytics event, unlike the other
                // four cases.
                RecordsAdapter.RecordRowHandler handler = this.handler;

                if (handler != null) {
                    RecordsAdapter.RecordController adapterController = handler.adapter.controller;
                    int handlerPosition = handler.position();
                    ((ProjectsFragment)adapterController).viewModel.setSelectedIndex(handlerPosition);
                }
                break;
            }
            case 2: {
                RecordsAdapter.RecordRowHandler handler = this.handler;

                if (handler != null) {
                    RecordsAdapter.RecordController adapterController = handler.adapter.controller;
                    int handlerPosition = handler.position();
                    ProjectsFragment fragment = (ProjectsFragment) adapterController;
                    fragment.viewModel.selectRecord(handlerPosition);
                    fragment.analytics.logEvent("Record", "Play");
                }
                break;
            }
            case 3: {
                RecordsAdapter.RecordRowHandler handler = this.handler;

                if (handler != null) {
                    RecordsAdapter.RecordController adapterController = handler.adapter.controller;
                    int handlerPosition = handler.position();
                    ProjectsFragment fragment = (ProjectsFragment) adapterController;
                    fragment.viewModel.requestRename(handlerPosition);
                    fragment.analytics.logEvent("Record", "Rename");
                }
                break;
            }
            case 4: {
                RecordsAdapter.RecordRowHandler handler = this.handler;

                if (handler != null) {
                    RecordsAdapter.RecordController adapterController = handler.adapter.controller;
                    int handlerPosition = handler.position();
                    ProjectsFragment fragment = (ProjectsFragment) adapterController;
                    fragment.viewModel.shareRecord(handlerPosition);
                    fragment.analytics.logEvent("Record", "Share");
                }
                break;
            }
            case 5: {
                RecordsAdapter.RecordRowHandler handler = this.handler;

                if (handler != null) {
                    RecordsAdapter.RecordController adapterController = handler.adapter.controller;
                    int handlerPosition = handler.position();
                    ProjectsFragment fragment = (ProjectsFragment) adapterController;
                    fragment.viewModel.deleteRequest(handlerPosition);
                    fragment.analytics.logEvent("Record", "Delete");
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.playing
        flag 1 (0x2L): deleteAction
        flag 2 (0x4L): renameAction
        flag 3 (0x8L): state.progress
        flag 4 (0x10L): shareAction
        flag 5 (0x20L): state.duration
        flag 6 (0x40L): state
        flag 7 (0x80L): entry
        flag 8 (0x100L): handler
        flag 9 (0x200L): null
        flag 10 (0x400L): state.duration
        flag 11 (0x800L): null
        flag 12 (0x1000L): state.progress
        flag 13 (0x2000L): null
        flag 14 (0x4000L): state.playing
        flag 15 (0x8000L): null
    flag mapping end*/
}
