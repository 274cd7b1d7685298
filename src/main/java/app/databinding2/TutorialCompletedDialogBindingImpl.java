/*
 * Binds a TutorialViewModel.HintState onto the completed dialog. setViewState stores the state and
 * marks it dirty. executeBindings later derives title text, colour and background and the
 * visibility of each view from the state's flags and step index, then writes them. This object
 * owns four nested bindings, one grade and three score: invalidateAll and hasPendingBindings
 * cascade to them, and executeBindings ends by executing each child. mDirtyFlags is shared by
 * every method and guarded by synchronized(this). executeBindings snapshots and clears it first,
 * so a change that arrives during a pass is handled by the next pass.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;

import app.viewmodel.TutorialViewModel;

public class TutorialCompletedDialogBindingImpl extends TutorialCompletedDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are ten slots in total. Slots 0 to 5 are views of this layout, and slots 6 to 9
        // are the included layouts registered below under the ConstraintLayout at slot 1. Slot 6
        // uses the grade layout, and slots 7 to 9 reuse one score layout three times.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                1,
                new String[] {"fragment_tutorial_completed_dialog_grade", "fragment_tutorial_completed_dialog_score", "fragment_tutorial_completed_dialog_score", "fragment_tutorial_completed_dialog_score"},
                new int[] {6, 7, 8, 9},
                new int[] {R.layout.layout0049, R.layout.layout004a, R.layout.layout004a, R.layout.layout004a});
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the nested grade binding reported a change, 0x2 that setViewState ran, and 0x4
     * that invalidateAll ran. Higher bits are only set on the local copy inside executeBindings.
     * The starting value -1 marks everything pending until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final ConstraintLayout mboundView1;
    /**
     * These are three score bindings at slots 7, 8 and 9. All three receive the same score value,
     * and only the rule for showing each root differs.
     */
    public final TutorialScoreBinding gradeBinding;
    public final TutorialScoreBinding scoreBinding;
    public final TutorialScoreBinding starBinding;
    public final TextView mboundView2;

    public TutorialCompletedDialogBindingImpl(b.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TutorialCompletedDialogBindingImpl(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the nested grade binding, which onFieldChange sees as
        // local field 0. Slots 5, 6, 4 and 3 become action, grade, score and title, in the parent
        // constructor's parameter order.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (TutorialGradeBinding) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Each mapped view's tag is cleared once mapBindings has used it.
        this.title.setTag(null);
        this.score.setTag(null);
        this.action.setTag(null);
        // Slot 0 is the FrameLayout and slot 1 is the ConstraintLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.gradeBinding = (TutorialScoreBinding) bindings[7];
        // Each score child is registered as contained, so its rebind requests go through this
        // binding and are not scheduled on their own.
        setContainedBinding(this.gradeBinding);
        this.scoreBinding = (TutorialScoreBinding) bindings[8];
        setContainedBinding(this.scoreBinding);
        this.starBinding = (TutorialScoreBinding) bindings[9];
        setContainedBinding(this.starBinding);
        root.setTag(b.l.a.a_2.dataBinding, this);
        // Resets the flags to 0x4 and invalidates every child. The first pass then writes all
        // views from a null state and binds each child in full.
        invalidateAll();
    }

    @Override
    public void setViewState(TutorialViewModel.HintState viewState) {
        this.mViewState = viewState;
        synchronized(this) {
            // Bit 0x2 on its own passes the 0x6 mask in executeBindings. requestRebind only
            // schedules that pass, so several calls before it runs end in one binding of the
            // latest state.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any child counts. A parent with clear flags still reports true while a
        // nested grade or score binding is dirty.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (grade.hasPendingBindings()) {
            return true;
        }
        if (gradeBinding.hasPendingBindings()) {
            return true;
        }
        if (scoreBinding.hasPendingBindings()) {
            return true;
        }
        if (starBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing discards bits 0x1 and 0x2. Bit 0x4 alone still passes
            // the 0x6 mask, so every view is rewritten.
            mDirtyFlags = 4L;
        }
        grade.invalidateAll();
        gradeBinding.invalidateAll();
        scoreBinding.invalidateAll();
        starBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGrade((TutorialGradeBinding) variable, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the grade child sets bit 0x1, and that bit lies outside the 0x6 mask.
     * The pass it triggers re-executes the children without touching this layout's own views.
     */
    public final boolean onChangeGrade(TutorialGradeBinding Grade, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock. A setter that runs after
            // this point sets fresh bits, and a later pass handles them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TutorialViewModel.HintState viewState = mViewState;
        // Non-zero when the view state was set or everything was invalidated. Bit 0x1 alone leaves
        // it zero.
        long viewStateDirty = dirtyFlags & 0x6L;
        int viewStateScore;
        int viewStateStepIndex;
        boolean viewStateIsStart;
        boolean viewStateStepIndexEq0;
        String titleText;
        int titleTextColor;
        Drawable titleBackground;
        int scoreVisibility;
        int actionVisibility;
        int gradeBindingVisibility;
        int gradeVisibility;
        int mboundView2Visibility;

        if (viewStateDirty != 0L) {
            boolean viewStateIsIntro;
            boolean viewStateIsEnd;
            if (viewState != null) {
                // viewStateScore is read from padIndex, and this is the value every score binding
                // receives below.
                viewStateScore = viewState.padIndex;
                viewStateStepIndex = viewState.stepIndex;
                viewStateIsIntro = viewState.isIntro;
                viewStateIsEnd = viewState.isEnd;
                viewStateIsStart = viewState.isStart;
            } else {
                viewStateIsStart = false;
                viewStateScore = 0;
                viewStateStepIndex = 0;
                viewStateIsIntro = false;
                viewStateIsEnd = false;
            }
            // The higher flag bits record which branch of each condition was taken
            if (viewStateDirty != 0L) {
                dirtyFlags |= viewStateIsIntro ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (viewStateIsEnd) {
                    dirtyFlags |= 0x40L | 0x100L | 0x40000L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= viewStateIsStart ? 0x10000L : 0x8000L;
            }
            // Three separate tests on stepIndex drive different views. A value above 0 shows
            // gradeBinding, any non-zero value shows the grade child, and 0 shows mboundView2 and
            // permits the star. For stepIndex 2, gradeBinding and grade are shown and mboundView2
            // is hidden. For -1, only grade is shown, because -1 is non-zero but not positive.
            boolean viewStateStepIndexGt0 = viewStateStepIndex > 0;
            boolean viewStateStepIndexNot0 = viewStateStepIndex != 0;
            viewStateStepIndexEq0 = viewStateStepIndex == 0;
            // Example: isIntro false, isEnd true, isStart false and stepIndex 0 give the str0067
            // title in color0031 on draw011b, with score shown, action and scoreBinding hidden,
            // and mboundView2 and the star shown.
            titleText = viewStateIsIntro ? this.title.getResources().getString(R.string.str0052)
                    : this.title.getResources().getString(R.string.str0067);
            titleTextColor = ViewDataBinding.getColorFromResource(this.title,
                    viewStateIsEnd ? R.color.color0031 : R.color.color00a3);
            if (viewStateIsEnd) {
                titleBackground = ViewDataBinding.getDrawableFromResource(this.title, R.drawable.draw011b);
            } else {
                titleBackground = ViewDataBinding.getDrawableFromResource(this.title, R.drawable.draw010c);
            }
            scoreVisibility = viewStateIsEnd ? View.VISIBLE : View.GONE;
            // isStart sets both the action view and, below, the scoreBinding root, which reuses
            // this same visibility value.
            actionVisibility = viewStateIsStart ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= viewStateStepIndexGt0 ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= viewStateStepIndexNot0 ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                if (viewStateStepIndexEq0) {
                    dirtyFlags |= 0x10L | 0x1000L;
                } else {
                    dirtyFlags |= 0x8L | 0x800L;
                }
            }
            gradeBindingVisibility = viewStateStepIndexGt0 ? View.VISIBLE : View.GONE;
            gradeVisibility = viewStateStepIndexNot0 ? View.VISIBLE : View.GONE;
            mboundView2Visibility = viewStateStepIndexEq0 ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written to views. Every view update below is gated on the
            // same 0x6 mask that was zero in this branch.
            titleBackground = null;
            titleText = null;
            viewStateIsStart = false;
            actionVisibility = 0;
            gradeBindingVisibility = 0;
            gradeVisibility = 0;
            viewStateScore = 0;
            titleTextColor = 0;
            viewStateStepIndex = 0;
            mboundView2Visibility = 0;
            scoreVisibility = 0;
            viewStateStepIndexEq0 = false;
        }
        // The star shows only when stepIndex is 0 and isStart is false; bit 0x10 is set only in
        // the stepIndex == 0 branch. Example: stepIndex 0 with isStart true hides the star, and
        // stepIndex 3 hides it whatever isStart is.
        boolean showStar = (dirtyFlags & 0x10L) != 0L && !viewStateIsStart;
        long starDirty = dirtyFlags & 0x6L;
        int starBindingVisibility;
        if (starDirty != 0L) {
            if (!viewStateStepIndexEq0) {
                showStar = false;
            }
            if (starDirty != 0L) {
                dirtyFlags |= showStar ? 0x400L : 0x200L;
            }
            starBindingVisibility = showStar ? View.VISIBLE : View.GONE;
        } else {
            starBindingVisibility = 0;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            this.action.setVisibility(actionVisibility);
            this.grade.getRoot().setVisibility(gradeVisibility);
            // The grade child receives the raw step index as its grade. The parent sets the
            // child's root visibility here; the child does not set it itself.
            this.grade.setGrade(viewStateStepIndex);
            this.score.setVisibility(scoreVisibility);
            a.a.b.b.c_2.a(this.title, titleText);
            this.title.setTextColor(titleTextColor);
            // setBackground needs API 16, so older devices take setBackgroundDrawable with the
            // same drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.title.setBackground(titleBackground);
            } else {
                this.title.setBackgroundDrawable(titleBackground);
            }
            this.gradeBinding.getRoot().setVisibility(gradeBindingVisibility);
            this.gradeBinding.setScore(viewStateScore);
            this.scoreBinding.getRoot().setVisibility(actionVisibility);
            this.scoreBinding.setScore(viewStateScore);
            this.starBinding.getRoot().setVisibility(starBindingVisibility);
            this.starBinding.setScore(viewStateScore);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        // Children are executed on every pass, even when only bit 0x1 was dirty. A grade change is
        // therefore applied here without rewriting this layout.
        ViewDataBinding.executeBindingsOn(grade);
        ViewDataBinding.executeBindingsOn(gradeBinding);
        ViewDataBinding.executeBindingsOn(scoreBinding);
        ViewDataBinding.executeBindingsOn(starBinding);
    }
}
