/*
 * Arranges exactly twelve pad children in four rows of three and handles all touches itself, so
 * several fingers can press pads, slide between them and release them. onMeasure gives each child
 * a third of the width and at most a quarter of the height left after padding and margins;
 * onLayout places children row by row while each column keeps its own running top. Touch handling
 * maps each pointer id to its pad through weak references, calling the pad's press, hold and
 * cancel methods as pointers go down, cross pads, lift or are canceled. Exceptions thrown inside
 * that handling are logged, not propagated.
 */
package com.brarato.mixdj.customviews;

import a.a.b.b.c_2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.core.common.Logger;

import java.lang.ref.WeakReference;

public class PadsLayout extends ViewGroup {
  /**
   * Per-row totals of two values read from each child's layout params, taken off the width when
   * measuring.
   */
  public int[] rowMargins = new int[4];
  /**
   * Per-column sums of top and bottom margins, taken off the height when measuring and counted in
   * the column heights.
   */
  public int[] columnMargins = new int[3];
  public int[] columnOffsets = new int[3];
  /**
   * Shared buffer that every findPadAt call overwrites.
   */
  public float[] touchPoint = new float[2];
  /**
   * Keyed by pointer id; a weak reference does not keep its pad alive, and a cleared one reads as
   * null.
   */
  public SparseArray<WeakReference<PadButton>> activePads = new SparseArray<>();

  public PadsLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Intercepting every event means children never get touches; onTouchEvent here routes them to
    // pads.
    return true;
  }

  /**
   * Moves the point into each child's coordinates by adding scroll, subtracting the child's
   * position and undoing any rotation or scale, then returns the first pad in child order that
   * contains it; it skips children that are not pads and returns null when no pad is hit.
   */
  public final PadButton findPadAt(float x, float y) {
    int children = getChildCount();
    for (int i = 0; i < children; i++) {
      View child = getChildAt(i);
      if (child instanceof PadButton) {
        PadButton pad = (PadButton) child;
        touchPoint[0] = getScrollX() + x - pad.getLeft();
        touchPoint[1] = getScrollY() + y - pad.getTop();
        if (!pad.hasIdentityTransform()) {
          pad.getInverseTransform().mapPoints(touchPoint);
        }

        if (pad.containsPoint(touchPoint)) {
          return pad;
        }
      }
    }

    return null;
  }

  @Override
  public ViewGroup.LayoutParams generateDefaultLayoutParams() {
    // Margin params are used because measure and layout cast every child's params to
    // MarginLayoutParams.
    return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
    return new ViewGroup.MarginLayoutParams(layoutParams);
  }

  // Lays the 12 pads out in 4 rows of 3, each column stacking its own heights.
  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    int childCount = getChildCount();
    if (childCount != 12) {
      throw new RuntimeException("PadsLayout's must have 12 children.");
    }

    // Each column starts at the top padding, and each child placed pushes its column down by its
    // height plus its top and bottom margins. Example: top padding 8, margins of 4 and 4 and
    // height 90 put the first child's top at 12, move the column offset to 106 and put the next
    // child's top at 110.
    for (int i = 0; i < 3; i++) {
      columnOffsets[i] = getPaddingTop();
    }

    int currentLeft;
    int currentTop;
    for (int i = 0; i < 4; i++) {
      // The horizontal position restarts for each row and moves by left margin, width and right
      // margin.
      currentLeft = getPaddingLeft();
      int index;
      for (int j = 0; j < 3; j++) {
        index = i * 3 + j;
        View child = getChildAt(index);
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        currentLeft += params.leftMargin;
        currentTop = columnOffsets[j];
        currentTop += params.topMargin;
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        child.layout(currentLeft, currentTop, currentLeft + width, currentTop + height);
        currentLeft += width;
        currentLeft += params.rightMargin;

        currentTop = columnOffsets[j];
        currentTop += height;
        currentTop += params.topMargin;
        currentTop += params.bottomMargin;
        columnOffsets[j] = currentTop;
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // These mode names are used only in the debug log below.
    String xDesc = "";
    String yDesc = "";

    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);

    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    switch (widthMode) {
      case MeasureSpec.AT_MOST:
        xDesc = "atmost";
        break;
      case MeasureSpec.EXACTLY:
        xDesc = "exactly";
        break;
      case MeasureSpec.UNSPECIFIED:
        xDesc = "unspecified";
        break;
    }
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    switch (heightMode) {
      case MeasureSpec.AT_MOST:
        yDesc = "atmost";
        break;
      case MeasureSpec.EXACTLY:
        yDesc = "exactly";
        break;
      case MeasureSpec.UNSPECIFIED:
        yDesc = "unspecified";
        break;
    }

    Logger.debug("PadsLayout", "Width: " + xDesc + " Size: " + width);
    Logger.debug("PadsLayout", "Height: " + yDesc + " Size: " + height);

    int childCount = getChildCount();
    if (childCount != 12) {
      throw new RuntimeException("PadsLayout's must have 12 children.");
    }

    for (int i = 0; i < 4; i++) {
      rowMargins[i] = 0;
      for (int j = 0; j < 3; j++) {
        View child = getChildAt(i * 3 + j);
        rowMargins[i] += c_2.b((MarginLayoutParams) child.getLayoutParams());
        rowMargins[i] += c_2.a((MarginLayoutParams) child.getLayoutParams());
      }
    }

    for (int i = 0; i < 3; i++) {
      columnMargins[i] = 0;
      for (int j = 0; j < 4; j++) {
        View child = getChildAt(j * 3 + i);
        columnMargins[i] += ((MarginLayoutParams) child.getLayoutParams()).topMargin;
        columnMargins[i] += ((MarginLayoutParams) child.getLayoutParams()).bottomMargin;
      }
    }

    // Each child gets an exact width and at most a quarter of the remaining height. Example: a
    // width of 300, no padding and a row total of 12 give each child in that row (300 - 12) / 3 =
    // 96 px.
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      int row = i / 3;
      int col = i % 3;

      int availableWidth = width - rowMargins[row];
      availableWidth -= getPaddingLeft();
      availableWidth -= getPaddingRight();

      int availableHeight = height - columnMargins[col];
      availableHeight -= getPaddingTop();
      availableHeight -= getPaddingBottom();

      child.measure(
        MeasureSpec.makeMeasureSpec(availableWidth / 3, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(availableHeight / 4, MeasureSpec.AT_MOST)
      );
      combineMeasuredStates(0, child.getMeasuredState());
    }

    int maxHeight = 0;
    for (int i = 0; i < 3; i++) {
      // The column's total height, margins included; the tallest column sets this view's height.
      int columnHeight = columnMargins[i];
      for (int j = 0; j < 4; j++) {
        View child = getChildAt(j * 3 + i);
        columnHeight += child.getMeasuredHeight();
      }

      if (maxHeight < columnHeight) {
        maxHeight = columnHeight;
      }
    }

    // Width is the spec's size; height is that of the tallest column, capped by the spec through
    // resolveSizeAndState.
    setMeasuredDimension(
      resolveSizeAndState(width, widthMeasureSpec, 0),
      resolveSizeAndState(maxHeight, heightMeasureSpec, 0)
    );
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean handled = super.onTouchEvent(event);

    try {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN: {
          // The action index picks the pointer that went down; pointers already down are left
          // alone.
          int index = event.getActionIndex();
          int pointerId = event.getPointerId(index);
          float x = event.getX(index);
          float y = event.getY(index);
          PadButton pad = findPadAt(x, y);
          // A pointer is recorded only if it lands on a pad; one that goes down between pads is
          // ignored.
          if (pad != null) {
            pad.beginPress();
            activePads.put(pointerId, new WeakReference<>(pad));
            handled = true;
          }

          return handled;
        }
        case MotionEvent.ACTION_MOVE: {
          // A move event carries every pointer, so each is checked against the pad it was last
          // recorded on.
          int pointerCount = event.getPointerCount();
          for (int i = 0; i < pointerCount; i++) {
            int pointerId = event.getPointerId(i);
            float x = event.getX(i);
            float y = event.getY(i);
            PadButton pad = findPadAt(x, y);
            PadButton oldPad =
              (activePads.get(pointerId) == null) ? null : activePads.get(pointerId).get();
            // Crossing pads ends the hold on the old pad and begins one on the new pad; a pointer
            // that leaves every pad is stored with a reference to null. beginHold clears the new
            // pad's pending click.
            if (pad != oldPad) {
              if (oldPad != null) {
                oldPad.endHold();
              }

              if (pad != null) {
                pad.beginHold();
              }

              activePads.put(pointerId, new WeakReference<>(pad));
            }

            handled = true;
          }

          return handled;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP: {
          Logger.debug("PadsLayout", "ACTION_UP");

          int index = event.getActionIndex();

          int pointerId = event.getPointerId(index);
          float x = event.getX(index);
          float y = event.getY(index);
          Logger.debug("PadsLayout", "OnActionUp " + pointerId);
          // The pad is found from where the pointer lifts, not from its recorded entry, so the pad
          // under the finger gets endPress; if no pad is there, the entry is kept.
          PadButton pad = findPadAt(x, y);
          if (pad != null) {
            pad.endPress();
            activePads.remove(pointerId);
            handled = true;
          }

          return handled;
        }
        case MotionEvent.ACTION_CANCEL: {
          // Cancel releases every recorded pad without a click and forgets all pointers.
          int size = activePads.size();
          for (int i = 0; i < size; i++) {
            WeakReference<PadButton> ref = activePads.get(activePads.keyAt(i));
            PadButton pad = ref.get();
            if (pad != null) {
              pad.cancelPress();
            }
          }

          activePads.clear();
          handled = true;
          return handled;
        }
      }
    } catch (Exception e) {
      // Catches what the pad and listener calls throw, including ListenerException, and still
      // returns handled.
      Logger.error("PadsLayout", "Exceptions thrown inside onTouchEvent", e);
    }

    return handled;
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    // Children inflated from XML also get margin params, matching the casts in measure and layout.
    return new ViewGroup.MarginLayoutParams(getContext(), attrs);
  }
}
