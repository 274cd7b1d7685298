/*
 * Keeps the tutorial screen's views in step with a TutorialViewModel, a position, a visibility
 * flag and a fragment. Every setter and every change handler ORs one bit into dirtyFlags under the
 * object's lock. b() then takes and clears those bits in one step and writes only the views whose
 * masks are hit. The view model's three LiveData values are fetched and read inside b(), not in
 * the setter. The two buttons are wired once to IndexedClickListener objects, and onIndexedClick
 * turns their indexes into calls on whatever fragment is set at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.brarato.mixdj.R;
import com.brarato.mixdj.customviews.PadsLayout;
import com.brarato.mixdj.views.TutorialFragment;

import app.viewmodel.TutorialViewModel;
import app.view.click.IndexedClickListener;

public class TutorialFragmentBindingImpl extends TutorialFragmentBinding implements IndexedClickListener.Callback {
  public static final ViewDataBinding.b_2 includes = null;

  /**
   * Keys are view ids and values are indexes into the bindings array that the private constructor
   * casts from.
   */
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slots 7 to 11 are found by id and slots 0 to 6 are tagged views, twelve in all.
    viewsWithIds.put(R.id.id0112, 7);
    viewsWithIds.put(R.id.id010f, 8);
    viewsWithIds.put(R.id.id0110, 9);
    viewsWithIds.put(R.id.id0100, 10);
    viewsWithIds.put(R.id.id00ee, 11);
  }

  public final ConstraintLayout rootLayout;

  public final TextView positionLabel;

  /**
   * Built once in the constructor and attached in b() only on a full rebind; the right listener is
   * built the same way with index 2.
   */
  public final View.OnClickListener leftClickListener;

  public final View.OnClickListener rightClickListener;

  /**
   * Starts with every bit set, but the constructor ends with f(), which replaces the value with
   * 0x80 before any pass.
   */
  public long dirtyFlags = -1;

  public TutorialFragmentBindingImpl(final b.l.f_2 component, final View root) {
    // The array is mapped once here and passed on, so the superclass fields, rootLayout and
    // positionLabel all come from the same views.
    this(component, root, ViewDataBinding.a(component, root, 12, includes, viewsWithIds));
  }

  // the views are mapped once and shared with the superclass constructor
  private TutorialFragmentBindingImpl(final b.l.f_2 component, final View root, final Object[] bindings) {
    // Three local fields are observed: current step, playing and playable, as ids 0, 1 and 2 in
    // a().
    super(component, root, 3, (TextView) bindings[11], (FrameLayout) bindings[10],
        (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[6],
        (ProgressBar) bindings[5], (Space) bindings[8], (PadsLayout) bindings[9],
        (ImageView) bindings[4], (Toolbar) bindings[7]);
    this.stateIcon.setTag(null);
    this.leftButton.setTag(null);
    this.hintView.setTag(null);
    this.progressBar.setTag(null);
    this.rightButton.setTag(null);
    // Slots 0 and 1 are the only ones kept by this class; slots 2 to 11 all went to the superclass
    // constructor above.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.positionLabel = (TextView) bindings[1];
    this.positionLabel.setTag(null);
    root.setTag(b.l.a.a_2.dataBinding, this);
    // Index 1 hides the preview and index 2 pauses the tutorial, as dispatched in onIndexedClick.
    this.leftClickListener = new IndexedClickListener(this, 1);
    this.rightClickListener = new IndexedClickListener(this, 2);
    // f() marks a full rebind before the constructor returns, so the first b() pass writes every
    // view and attaches both listeners.
    f();
  }

  @Override
  public void setFragment(TutorialFragment _fragment) {
    // The fragment is read only in onIndexedClick, so bit 0x8 matches none of the masks in b() and
    // no view is rewritten for it.
    this.fragment = _fragment;
    synchronized(this) {
      // Bit layout: 0x1, 0x2 and 0x4 are the observed values, 0x8 to 0x40 the four variables, and
      // 0x80 a full rebind.
      dirtyFlags |= 0x8L;
    }
    a(23);
    super.g();
  }

  @Override
  public void setPosition(int _position) {
    // Bit 0x10 is caught only by the 0x90 mask, so the next b() rebuilds just the position label.
    this.position = _position;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    a(19);
    super.g();
  }

  @Override
  public void setVisible(boolean _visible) {
    // Bit 0x20 is caught only by the 0xa0 mask, so the next b() rewrites just the hint's
    // visibility.
    this.visible = _visible;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    a(4);
    super.g();
  }

  @Override
  public void setViewModel(TutorialViewModel _viewModel) {
    // The field is assigned outside the lock; only the flag update is synchronized. Bit 0x40 falls
    // inside 0xc1, 0xc2 and 0xc4, so the progress, the state icon and the bar's visibility are all
    // rewritten from the new model.
    this.viewModel = _viewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    a(29);
    super.g();
  }

  @Override
  public void f() { synchronized(this) {
      // Bit 0x80 alone stands for a full rebind. Every mask in b() includes it; for example 0x90
      // means the position or everything.
      dirtyFlags = 0x80L;
  } g(); }

  @Override
  public boolean e() { synchronized(this) {
      // True while any bit still waits for b() to take it, including one set by a change handler
      // between passes.
      if (dirtyFlags != 0) {
          return true;
      }
  } return false; }

  @Override
  public boolean a(final int localFieldId, final Object object, final int fieldId) {
    // The casts rely on b() using the same ids in its a(0, ...), a(1, ...) and a(2, ...) calls; an
    // id outside 0 to 2 marks nothing and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCurrentStep((LiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelIsPlaying((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelIsPlayable((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelCurrentStep(LiveData<Integer> ViewModelCurrentStep,
      int fieldId) {
    // Only a change to the whole value, field id 0, marks the step dirty. Any other field id is
    // reported as unhandled.
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 reaches only the 0xc1 and 0xc7 masks, so a step change rewrites the progress
          // alone.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelIsPlaying(LiveData<Boolean> ViewModelIsPlaying, int fieldId) {
    // Bit 0x2 is seen only by the 0xc2 and 0xc7 masks, so a change redoes the state icon alone.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelIsPlayable(LiveData<Boolean> ViewModelIsPlayable,
      int fieldId) {
    // Bit 0x4 reaches only the 0xc4 and 0xc7 masks, so a change rewrites the progress bar's
    // visibility alone.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void b() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags in one locked step means a change that arrives while the
        // views are being written sets a fresh bit for the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Each variable is read once, so the whole pass works from one value even if a setter runs
    // meanwhile.
    int position = this.position;
    boolean visible = this.visible;
    TutorialViewModel viewModel = this.viewModel;
    int progressBarViewModelIsPlayableVISIBLEGONE = View.VISIBLE;
    // The label is rebuilt only when the position (0x10) or everything (0x80) is dirty. For
    // example, position 3 is formatted into the string resource as argument 3.
    String positionLabelText = (dirtyFlags & 0x90L) != 0
        ? positionLabel.getResources().getString(R.string.str0085, Integer.valueOf(position))
        : null;
    long visibleFlags = dirtyFlags & 0xa0L;
    int hintViewVisibleVISIBLEGONE;
    if (visibleFlags != 0) {
        if (visibleFlags != 0) {
            dirtyFlags |= visible ? 0x2000L : 0x1000L;
        }
        // Example: setVisible(false) sets 0x20, so visibleFlags is 0x20 and the hint gets GONE.
        if (!visible) {
            // GONE rather than INVISIBLE, so the hidden hint frees its space.
            hintViewVisibleVISIBLEGONE = View.GONE;
        } else {
            hintViewVisibleVISIBLEGONE = View.VISIBLE;
        }
    } else {
        // This VISIBLE is never applied, because the hint setter at the end tests the same 0xa0
        // mask.
        hintViewVisibleVISIBLEGONE = View.VISIBLE;
    }
    int viewModelCurrentStep;
    int stateIconResource;
    // 0xc7 covers the three observed values, the view model (0x40) and a full rebind (0x80). A new
    // view model therefore re-reads all three.
    if ((dirtyFlags & 0xc7L) != 0) {
        if ((dirtyFlags & 0xc1L) != 0) {
            LiveData<Integer> currentStep;
            // With no view model the LiveData stays null, and null is passed to ViewDataBinding.a
            // instead of calling a() on it; the playing and playable reads below do the same.
            if (viewModel != null) {
                currentStep = viewModel.getCurrentStep();
            } else {
                currentStep = null;
            }
            // Local id 0 is the one that a(int, Object, int) sends to
            // onChangeViewModelCurrentStep.
            a(0, currentStep);
            viewModelCurrentStep = ViewDataBinding.a(currentStep != null ? currentStep.a() : null);
        } else {
            // 0 is used only when 0xc1 is clear, and then the progress is not written below.
            viewModelCurrentStep = 0;
        }
        long playingFlags = dirtyFlags & 0xc2L;
        if (playingFlags != 0) {
            LiveData<Boolean> isPlaying;
            if (viewModel != null) {
                isPlaying = viewModel.getIsPlaying();
            } else {
                isPlaying = null;
            }
            a(1, isPlaying);
            boolean viewModelIsPlaying = ViewDataBinding.a(isPlaying != null ? isPlaying.a() : null);
            if (playingFlags != 0) {
                dirtyFlags |= viewModelIsPlaying ? 0x200L : 0x100L;
            }
            // The icon follows the playing state: the first drawable while playing, the second
            // otherwise.
            stateIconResource = viewModelIsPlaying ? R.drawable.draw00b6 : R.drawable.draw00b8;
        } else {
            // 0 is used only when 0xc2 is clear, and the icon setter below checks the same mask,
            // so it is never applied.
            stateIconResource = 0;
        }
        long playableFlags = dirtyFlags & 0xc4L;
        if (playableFlags != 0) {
            LiveData<Boolean> isPlayable;
            if (viewModel != null) {
                isPlayable = viewModel.getIsPlayable();
            } else {
                isPlayable = null;
            }
            a(2, isPlayable);
            boolean viewModelIsPlayable = ViewDataBinding.a(isPlayable != null ? isPlayable.a() : null);
            if (playableFlags != 0) {
                dirtyFlags |= viewModelIsPlayable ? 0x800L : 0x400L;
            }
            if (!viewModelIsPlayable) {
                // INVISIBLE rather than GONE, so the bar keeps its place in the layout while not
                // playable. It stays VISIBLE otherwise.
                progressBarViewModelIsPlayableVISIBLEGONE = View.INVISIBLE;
            }
        }
    } else {
        // Both zeros go unused: 0xc1 and 0xc2 lie inside 0xc7, so the progress and icon setters
        // are skipped as well.
        stateIconResource = 0;
        viewModelCurrentStep = 0;
    }
    // Same mask as the playing read, so the icon is only set with a value computed in this pass.
    if ((dirtyFlags & 0xc2L) != 0) {

        this.stateIcon.setImageResource(stateIconResource);
    }
    if ((dirtyFlags & 0x80L) != 0) {

        // The listeners are fixed objects, so they are attached only on a full rebind.
        this.leftButton.setOnClickListener(leftClickListener);
        this.rightButton.setOnClickListener(rightClickListener);
    }
    if ((dirtyFlags & 0xa0L) != 0) {

        this.hintView.setVisibility(hintViewVisibleVISIBLEGONE);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        // Example: a current step of 4 read in this pass sets the bar's progress to 4.
        this.progressBar.setProgress(viewModelCurrentStep);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        // This also tracks 0xc4 exactly, so the VISIBLE default is applied only when the playable
        // value was read as true.
        this.progressBar.setVisibility(progressBarViewModelIsPlayableVISIBLEGONE);
    }
    if ((dirtyFlags & 0x90L) != 0) {

        // Guarded by the same 0x90 mask that built positionLabelText, so the null from the other
        // branch never reaches the label.
        a.a.b.b.c_2.a(this.positionLabel, positionLabelText);
    }
  }

  @Override
  public final void onIndexedClick(final int index, final View view) {
    // Indexes other than 1 and 2 fall through the switch and do nothing.
    switch(index) {
    case 1: {
      // Read at click time, so with no fragment set the click does nothing.
      final TutorialFragment fragment = this.fragment;
      if (fragment != null) {
        fragment.onPreviewClicked();
      }
      break;
    }
    case 2: {
      // Index 2 comes from rightClickListener; a null fragment drops the click, as in case 1.
      final TutorialFragment fragment = this.fragment;
      if (fragment != null) {
        fragment.onPlayClicked();
      }
      break;
    }
    }
  }
}
