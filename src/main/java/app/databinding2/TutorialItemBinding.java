/*
 * Renders one tutorial row from a TutorialInfo. setTutorial stores the model and sets bit 0x1, and
 * f() sets bit 0x2. b() takes and clears the flags under the lock. If either bit is set, it
 * derives the name text, text color, star icon, background, and badge and indicator visibility
 * from the tutorial's index, star count and locked state, and writes them all to the views. The
 * two pad views are bound to fields but are not updated here.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.TutorialPadsView;
import com.brarato.mixdj.pojos.TutorialInfo;

import a.a.b.b.c_2;
import app.dialog.AnimatedDialog;
import b.l.f_2;
import b.l.a.a_2;

public class TutorialItemBinding extends TutorialBinding {
    public static final ViewDataBinding.b_2 sIncludes = null;
    /**
     * Ids for the two pad views, which fill slots 5 and 6 of the seven-slot array. Slots 0 to 4
     * are read as the root layout, name text, icon, indicator and badge.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id0106, 5);
        sViewsWithIds.put(R.id.id0107, 6);
    }
    public final ConstraintLayout rootLayout;
    public final ImageView indicator;

    /**
     * The value -1 keeps e() true until the constructor's f() call replaces it with 0x2. b() sets
     * higher bits only in its local copy.
     */
    public long dirtyFlags = -1L;

    public TutorialItemBinding(f_2 bindingComponent, View root) {

        this(bindingComponent, root,
                ViewDataBinding.a(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TutorialItemBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TutorialPadsView) bindings[5]
            , (TutorialPadsView) bindings[6]
            , (TextView) bindings[1]
            );
        this.badge.setTag(null);
        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicator = (ImageView) bindings[3];
        this.indicator.setTag(null);
        root.setTag(a_2.dataBinding, this);
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTutorial(TutorialInfo tutorial) {
        // The model is stored before the flag is set, so a b() pass that sees 0x1 reads this
        // tutorial.
        this.tutorial = tutorial;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        a(16);
        super.g();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TutorialInfo tutorial = this.tutorial;

        // Either bit triggers a full recompute. There is no per-property check, so one change
        // rewrites every bound view.
        long dirtyFlagsTutorial = dirtyFlags & 0x3L;
        boolean tutorialLocked;
        int noStars;
        int iconResource;
        int nameTextColor;
        int iconVisibility;
        Drawable background;
        String nameTextString;
        int indicatorVisibility;
        // Example: a locked tutorial with index 2 and 1 star gets color00a9, an INVISIBLE icon, a
        // VISIBLE indicator, draw0096 and a GONE badge.
        if (dirtyFlagsTutorial != 0) {
            int tutorialNumber;
            int tutorialStars;
            if (tutorial != null) {
                // A null tutorial binds as number 0, 0 stars and unlocked.
                tutorialNumber = tutorial.getIndex();
                tutorialStars = tutorial.getUserStars();
                tutorialLocked = tutorial.isLocked();
            } else {
                // With these defaults, a null tutorial shows the badge and icon, hides the
                // indicator, and uses the unlocked color and background.
                tutorialLocked = false;
                tutorialStars = 0;
                tutorialNumber = 0;
            }
            if (dirtyFlagsTutorial != 0) {
                long lockedFlags;
                long lastFlag;
                if (tutorialLocked) {
                    // Records the chosen branch in the local copy. Locked adds 0x80, 0x200, 0x800
                    // and 0x2000; unlocked adds 0x40, 0x100, 0x400 and 0x1000.
                    lockedFlags = dirtyFlags | 0x80L | 0x200L | 0x800L;
                    lastFlag = 8192L;
                } else {
                    lockedFlags = dirtyFlags | 0x40L | 0x100L | 0x400L;
                    lastFlag = 4096L;
                }
                dirtyFlags = lockedFlags | lastFlag;
            }
            // Example: index 3 formats R.string.str0085 with the value 3.
            nameTextString = nameText.getResources().getString(R.string.str0085, Integer.valueOf(tutorialNumber));
            if (tutorialStars == 0) {
                noStars = 1;
            } else {
                noStars = 0;
            }
            // The icon resource comes from ViewDataBinding.a, given AnimatedDialog.frameDrawables
            // and the star count, so the star count picks the icon.
            iconResource = ViewDataBinding.a(AnimatedDialog.frameDrawables, tutorialStars);
            TextView colorView;
            int colorResource;
            if (tutorialLocked) {
                colorView = nameText;
                colorResource = R.color.color00a9;
            } else {
                colorView = nameText;
                colorResource = R.color.color00a8;
            }
            // Locked rows use color00a9 for the name and unlocked rows use color00a8.
            nameTextColor = ViewDataBinding.a(colorView, colorResource);
            // Locked rows make the star icon INVISIBLE (4), keeping its space, and show the
            // indicator. Unlocked rows show their stars and make the indicator GONE (8).
            iconVisibility = tutorialLocked ? View.INVISIBLE : View.VISIBLE;
            indicatorVisibility = tutorialLocked ? View.VISIBLE : View.GONE;
            ConstraintLayout backgroundView;
            int drawableResource;
            if (tutorialLocked) {
                backgroundView = rootLayout;
                drawableResource = R.drawable.draw0096;
            } else {
                backgroundView = rootLayout;
                drawableResource = R.drawable.draw0091;
            }
            // Locked rows take draw0096 as background and unlocked rows take draw0091.
            background = ViewDataBinding.b(backgroundView, drawableResource);
            // 0x20 records no stars and 0x10 records some stars. The badge check below reads 0x20.
            if ((dirtyFlags & 0x3L) != 0) {
                if (noStars != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            // These defaults are not applied, since the write-out block below runs only when a 0x3
            // bit is set.
            nameTextString = null;
            background = null;
            tutorialLocked = false;
            indicatorVisibility = 0;
            noStars = 0;
            iconResource = 0;
            nameTextColor = 0;
            iconVisibility = 0;
        }

        // the badge is only shown for an unlocked tutorial that has no stars yet
        int showBadge;
        if ((dirtyFlags & 0x20L) != 0 && !tutorialLocked) {
            showBadge = 1;
        } else {
            showBadge = 0;
        }
        long dirtyFlagsBadge = dirtyFlags & 0x3L;
        int badgeVisibility;
        if (dirtyFlagsBadge != 0) {
            // showBadge ends up as noStars and not locked. Example: unlocked with 0 stars shows
            // the badge. Unlocked with 2 stars, or locked with 0 stars, sets it GONE.
            if (noStars == 0) {
                showBadge = 0;
            }
            if (dirtyFlagsBadge != 0) {
                // 0x8 records a shown badge and 0x4 a hidden one.
                dirtyFlags |= showBadge != 0 ? 0x8L : 0x4L;
            }
            if (showBadge == 0) {
                badgeVisibility = View.GONE;
            } else {
                badgeVisibility = View.VISIBLE;
            }
        } else {
            badgeVisibility = 0;
        }

        // All derived values are written together from the same tutorial snapshot, read after the
        // flags were cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.badge.setVisibility(badgeVisibility);
            this.icon.setImageResource(iconResource);
            this.icon.setVisibility(iconVisibility);
            this.nameText.setTextColor(nameTextColor);
            c_2.a(this.nameText, nameTextString);
            View view = this.rootLayout;
            // setBackground exists from API 16 (Jelly Bean). Older releases fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(background);
            } else {
                view.setBackgroundDrawable(background);
            }
            this.indicator.setVisibility(indicatorVisibility);
        }

    }
}
