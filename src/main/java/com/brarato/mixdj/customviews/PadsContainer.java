/*
 * Shows one page of pads at a time and keeps the page index across instance-state saves. The index
 * is floored at 0 and applied only once that child exists; addView applies it again, so an index
 * set before the children are added takes effect as they arrive. Forward and back moves set slide
 * animations before they switch.
 */
package com.brarato.mixdj.customviews;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.brarato.mixdj.R;

import app.mixer.core.state.SavedStateCreator;

public class PadsContainer extends ViewAnimator {
  public static class SavedState extends BaseSavedState {
    public static final Creator<SavedState> CREATOR = new SavedStateCreator();

    public int savedIndex;

    /**
     * Reads in the order writeToParcel writes: parent state first, then the index.
     */
    public SavedState(Parcel in) {
      super(in);
      savedIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(savedIndex);
    }

    public SavedState(Parcelable superState) {
      super(superState);
    }
  }

  public int currentIndex = 0;

  public PadsContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PadsContainer(Context context) {
    super(context);
  }

  public boolean canAdvance() {
    // Forward moves stop at index 1, so showNextPads reaches two pages at most.
    return currentIndex < 1;
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);

    if (this.getChildCount() > currentIndex) {
      setDisplayedChild(currentIndex);
    }
  }

  public boolean canGoBack() {
    return currentIndex > 0;
  }

  public void showNextPads() {
    if (canAdvance()) {
      setInAnimation(getContext(), R.anim.anim0027);
      setOutAnimation(getContext(), R.anim.anim0028);
      setCurrentIndex(currentIndex + 1);
    }
  }

  public void showPreviousPads() {
    if (canGoBack()) {
      setInAnimation(getContext(), R.anim.anim0026);
      setOutAnimation(getContext(), R.anim.anim0029);
      setCurrentIndex(currentIndex - 1);
    }
  }

  public int getCurrentIndex() {
    return currentIndex;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof SavedState) {
      SavedState savedState = (SavedState) state;
      // The index is set before the parent restores; if its child does not exist yet, addView
      // shows it later.
      setCurrentIndex(savedState.savedIndex);
      super.onRestoreInstanceState(savedState.getSuperState());
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  @Override
  public Parcelable onSaveInstanceState() {
    final Parcelable superState = super.onSaveInstanceState();
    SavedState savedState = new SavedState(superState);
    savedState.savedIndex = currentIndex;
    return savedState;
  }

  public void setCurrentIndex(int index) {
    // There is no upper bound, so an index past the last child is stored and shown once enough
    // children are added.
    currentIndex = index < 0 ? 0 : index;

    if (currentIndex < getChildCount()) {
      setDisplayedChild(currentIndex);
    }
  }
}
