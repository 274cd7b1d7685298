/*
 * Shows a grade as an image together with a Lottie animation. setGrade stores the grade and sets
 * bit 0x1. executeBindings then derives the frame image, the animation file and the animation's
 * visibility from the grade. Grade 0 hides the animation, grade 5 selects star_s.zip, and every
 * other grade selects star_abcd.zip. The image comes from AnimatedDialog.frameDrawables, as in the
 * icon variant.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class TutorialStarAnimationBinding extends TutorialGradeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 is set by setGrade and bit 0x2 by invalidateAll. Bits 0x4 to 0x20 are only set on
     * the local copy in executeBindings, to record which branch each grade test took.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final ImageView mboundView1;
    public final LottieAnimationView animation;

    public TutorialStarAnimationBinding(b.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TutorialStarAnimationBinding(b.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.animation = (LottieAnimationView) bindings[2];
        this.animation.setTag(null);
        root.setTag(b.l.a.a_2.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setGrade(int grade) {
        this.mGrade = grade;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int grade = mGrade;
        String animationName = null;
        long gradeDirty = dirtyFlags & 0x3L;
        // Starts at 0, which equals View.VISIBLE, so only grade 0 changes it.
        int animationVisibility = 0;
        int intGrade;

        if (gradeDirty != 0L) {
            // Examples: grade 0 gives GONE and star_abcd.zip, since 0 is not 5. Grade 5 gives
            // VISIBLE and star_s.zip. Grade 3 gives VISIBLE and star_abcd.zip.
            boolean gradeIsZero = grade == 0;
            boolean gradeIsFive = grade == 5;
            // An out-of-range grade gets 0 from getFromArray. The ImageView then gets resource 0,
            // while the animation still follows the grade rules.
            intGrade = ViewDataBinding.getFromArray(app.dialog.AnimatedDialog.frameDrawables, grade);
            if (gradeDirty != 0L) {
                dirtyFlags |= gradeIsZero ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= gradeIsFive ? 0x20L : 0x10L;
            }
            if (gradeIsZero) {
                animationVisibility = View.GONE;
            }
            animationName = gradeIsFive ? "star_s.zip" : "star_abcd.zip";
        } else {
            // animationName stays null in this branch, but the view writes below use the same
            // mask, so they are skipped.
            intGrade = 0;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.mboundView1.setImageResource(intGrade);
            // setAnimation with a name loads that file from the app's assets, so both zip names
            // have to exist there.
            this.animation.setAnimation(animationName);
            // A grade-0 animation is hidden but still has star_abcd.zip loaded, because the file
            // is set before the visibility.
            this.animation.setVisibility(animationVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
