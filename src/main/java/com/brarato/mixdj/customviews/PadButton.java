/*
 * Draws one square pad whose image depends on its color and size, and turns begin, hold and end
 * calls from its parent into listener callbacks. A press counter lets several pointers share one
 * pad: the first begin call presses it, the last end call releases it, and endPress clicks only
 * while clickPending, which beginPress sets and every hold clears. The playing, highlighted and
 * pressing flags are merged into the image state. The looping and timing flags drive overlay
 * drawables painted in onDraw. The drawables and sizes loaded in init must exist before setBigPad
 * or updateBounds run.
 */
package com.brarato.mixdj.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import b.b.b.a.a_2;
import b.b.f.t;
import b.i.h.u;

import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.Pad;


public class PadButton extends t {
  /**
   * Wraps any exception thrown by onPress or onRelease so that it leaves press or release as an
   * unchecked exception.
   */
  static class ListenerException extends RuntimeException {
    public ListenerException(Exception exception) {
      super(exception);
    }
  }

  /**
   * Called from press, release and performClick; on a disabled view, onDisabledTouch is called
   * instead of onPress.
   */
  public interface PadListener {
    void onDisabledTouch();
    void onPress();
    void onRelease();
    void onClick();
  }

  public Pad.Color color;

  public boolean playing;
  public boolean tinted;
  public boolean pressing;
  public boolean bigPad = true;
  public boolean looping = false;
  public boolean loopingPaused = false;
  public boolean attached = false;
  public boolean flashing = false;
  public boolean timing = false;

  public long timingTarget;

  /**
   * Image for a big pad with no color; a small pad with no color uses the first small entry
   * instead.
   */
  public int defaultResId = R.drawable.draw0087;
  /**
   * Indexed by the Pad.Color ordinal, so every color ordinal must be below 4 for both arrays.
   */
  public int[] bigPadResIds = {
    R.drawable.draw00f6, R.drawable.draw00f4, R.drawable.draw00f5, R.drawable.draw00fb};
  public int[] smallPadResIds = {
    R.drawable.draw00fe, R.drawable.draw00fc, R.drawable.draw00fd, R.drawable.draw0103};
  public float bigPadSize;
  public float smallPadSize;

  public PadListener listener;
  /**
   * Three slots, one for each flag in updateDrawableState; slots left unfilled stay 0.
   */
  public final int[] stateSet = new int[3];
  public boolean highlighted;

  public Drawable pausedDrawable;
  public Drawable playingDrawable;
  public Drawable glowDrawable;

  /**
   * Buffer reused by getInverseTransform, so its contents change on every call.
   */
  public Matrix inverseMatrix = new Matrix();

  /**
   * Number of pointers holding this pad; press runs when it leaves 0 and release when it returns
   * to 0.
   */
  public int pressCount = 0;
  public boolean clickPending = false;
  public boolean current = true;
  public Rect paddingRect = new Rect();

  /**
   * Posted by flash to clear the playing state 300 ms later.
   */
  public Runnable flashEndTask =
    () -> {
      setIsPlaying(false);
      flashing = false;
    };

  public PadButton(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    init(context, attrs);
  }

  public PadButton(Context context) {
    super(context, null, 0);
    init(context, null);
  }

  /**
   * Loads the overlay drawables and sizes before it reads attributes, because setBigPad calls
   * updateBounds, which sets bounds on those drawables. tinted is read first, so a switch to a
   * small pad reloads the image with it already set. bigPad starts true, so an attribute value of
   * true makes setBigPad return early.
   */
  public final void init(Context context, AttributeSet attrs) {
    setClickable(true);
    setColor(null);
    pausedDrawable = a_2.c(context, R.drawable.draw00a5);
    playingDrawable = a_2.c(context, R.drawable.draw00a4);
    glowDrawable = a_2.c(context, R.drawable.draw011d);

    bigPadSize = context.getResources().getDimension(R.dimen.dimen0051);
    smallPadSize = context.getResources().getDimension(R.dimen.dimen00fd);

    if (attrs != null) {
      TypedArray a = null;
      try {
        a = context.obtainStyledAttributes(attrs, R.styleable.PadButton);
        boolean bigPad = a.getBoolean(R.styleable.PadButton_bigPad, true);
        tinted = a.getBoolean(R.styleable.PadButton_tinted, false);
        setBigPad(bigPad);
      } finally {
        if (a != null) {
          a.recycle();
        }
      }
    }
  }

  private int getIndex() {
    final ViewGroup parent = (ViewGroup) getParent();
    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      if (parent.getChildAt(i) == this) {
        return i;
      }
    }

    return -1;
  }

  public boolean hasIdentityTransform() {
    return getMatrix().isIdentity();
  }

  /**
   * Expects a point already in this view's local, untransformed coordinates; the right and bottom
   * edges are excluded, so x equal to the width misses.
   */
  public boolean containsPoint(float[] point) {
    final float x = point[0];
    final float y = point[1];
    return x >= 0 && x < getWidth() && y >= 0 && y < getHeight();
  }

  /**
   * Drops all pointers at once: it releases the pad if it is held and clears the pending click, so
   * no click follows.
   */
  public void cancelPress() {
    if (pressCount > 0) release();

    pressCount = 0;
    clickPending = false;
  }

  /**
   * Only the first pointer presses the pad. A disabled pad still counts the pointer, because press
   * just reports a disabled touch, but it never gets a pending click.
   */
  public void beginPress() {
    if (pressCount == 0) press();

    pressCount++;
    if (isEnabled()) clickPending = true;
  }

  /**
   * Throws when the matrix is singular, for example at a scale of 0; the matrix returned is the
   * shared inverseMatrix field.
   */
  public Matrix getInverseTransform() {
    if (!getMatrix().invert(inverseMatrix)) {
      throw new UnsupportedOperationException("matrix can not be inverted");
    }
    return inverseMatrix;
  }

  /**
   * Example with two pointers: the first endPress leaves the count at 1 and skips release, but it
   * clicks because clickPending is still set, then clears it; the second brings the count to 0 and
   * releases without a second click.
   */
  public void endPress() {
    if (pressCount <= 0) return;

    pressCount--;

    if (pressCount == 0) release();

    // When this call also released, listeners get onRelease before onClick.
    if (clickPending) performClick();

    clickPending = false;
  }

  /**
   * For a pointer that slides onto the pad: it presses like beginPress but clears clickPending, so
   * sliding never yields a click, even for a press that another pointer began earlier.
   */
  public void beginHold() {
    if (pressCount == 0) press();
    pressCount++;
    clickPending = false;
  }

  public void endHold() {
    if (pressCount <= 0) return;
    pressCount--;
    if (pressCount == 0) release();

    clickPending = false;
  }

  /**
   * Runs only while attached, since the end task is posted to this view; a second call within 300
   * ms removes the pending task, so the playing state lasts 300 ms from the latest call.
   */
  public void flash() {
    if (attached) {
      flashing = true;
      setIsPlaying(true);
      removeCallbacks(flashEndTask);
      postDelayed(flashEndTask, 300);
    }
  }

  private boolean getPressing() {
    return pressing;
  }

  private void setPressing(boolean pressing) {
    if (this.pressing == pressing) {
      return;
    }

    this.pressing = pressing;
    updateDrawableState();
  }

  /**
   * Returns false without calling the listener when the pad is not pressed. If onRelease throws,
   * pressing stays true, because setPressing runs afterwards.
   */
  public final boolean release() {
    if (getPressing()) {
      if (listener != null) {
        try {
          listener.onRelease();
        } catch (Exception e) {
          throw new ListenerException(e);
        }
      }

      setPressing(false);
      return true;
    }

    return false;
  }

  /**
   * A disabled pad only reports onDisabledTouch and stays unpressed. On an enabled pad the pressed
   * state is set before onPress, so it stays set if the listener throws.
   */
  public final boolean press() {
    if (!isEnabled()) {
      if (listener != null) listener.onDisabledTouch();
      return false;
    }

    setPressing(true);

    if (listener != null) {
      try {
        listener.onPress();
      } catch (Exception e) {
        throw new ListenerException(e);
      }
    }

    return true;
  }

  public final void updateAlpha() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      // Colored pads that are not current are drawn at 77 of 255, about 30 percent opacity;
      // uncolored pads stay opaque whatever current is.
      setImageAlpha(current || (color == null) ? 255 : 77);
    } else {
      setAlpha(current || (color == null) ? 255 : 77);
    }
  }

  /**
   * Chooses the resource from size and color; for example, a small pad with a null color gets
   * smallPadResIds[0], the same image as the color with ordinal 0.
   */
  public final void updateImage() {
    int id;
    if (bigPad) {
      if (color == null) {
        id = defaultResId;
      } else {
        id = bigPadResIds[color.ordinal()];
      }
    } else {
      if (color == null) {
        id = smallPadResIds[0];
      } else {
        id = smallPadResIds[color.ordinal()];
      }
    }

    // When tinted, the drawable is loaded and mutated so that its state is not shared with other
    // users of the same resource; otherwise the resource id is set directly.
    if (tinted) {
      Drawable drawable = a_2.c(getContext(), id);
      drawable.mutate();
      setImageDrawable(drawable);
    } else {
      setImageResource(id);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
    // The pending flash task is removed here, so the playing state turned on by a flash must be
    // cleared now or it would stay on.
    removeCallbacks(flashEndTask);
    if (flashing) {
      setIsPlaying(false);
      flashing = false;
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The looping overlays are painted over the image, inside the bounds from updateBounds.
    if (looping) {
      if (loopingPaused) {
        pausedDrawable.draw(canvas);
      } else {
        playingDrawable.draw(canvas);
      }
    }

    // The glow grows toward the timing target, then fades out after it.
    if (timing) {
      final long now = SystemClock.elapsedRealtime();
      final long time = timingTarget - now;
      final long duration = 1000;
      final long overtime = 400;

      // Worked numbers: 500 ms before the target, time is 500, so scale is 0.5 and alpha 255; 200
      // ms after it, time is -200, so alpha is 1 - 200/400 = 0.5 (128) and scale is held at 1.
      float alpha = 1;
      if (time < 0) {
        alpha = Math.max(Math.min(1 + (float)time / overtime, 1), 0);
      }
      glowDrawable.setAlpha(Math.round(alpha * 255));

      // Scale is 0 from 1000 ms or more before the target and reaches 1 at the target.
      float scale = Math.max(0, Math.min(1, 1 - (float)time / duration));

      // The glow's own padding gives the inset area that the glow is centered in.
      glowDrawable.getPadding(paddingRect);

      int width = getWidth() - paddingRect.left - paddingRect.right;
      int height = getHeight() - paddingRect.top - paddingRect.bottom;

      width = Math.round(width * scale);
      height = Math.round(height * scale);

      // Draws nothing while the scaled size rounds to 0, which also avoids empty bounds.
      if (width > 0 && height > 0) {
        // Example: an inner width of 100 at scale 0.5 gives width 50 and x 25, which centers the
        // glow.
        int x = (getWidth() - paddingRect.left - paddingRect.right - width) / 2;
        int y = (getHeight() - paddingRect.top - paddingRect.bottom - height) / 2;
        glowDrawable.setBounds(
          paddingRect.left + x,
          paddingRect.top + y,
          width + paddingRect.left + x,
          paddingRect.top + y + height
        );
        glowDrawable.draw(canvas);
      }

      // The call below is made only until 400 ms past the target, when alpha has already reached
      // 0.
      if (time > -overtime) {
        u.C(this);
      }
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    updateBounds();
  }

  // Pads are square: both dimensions follow the width.
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // The height spec only resolves the result, so an AT_MOST height smaller than the width caps
    // the height.
    int height = MeasureSpec.getSize(widthMeasureSpec);

    this.setMeasuredDimension(
        ImageView.resolveSizeAndState(width, widthMeasureSpec, 0),
        ImageView.resolveSizeAndState(height, heightMeasureSpec, 0)
      );
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateBounds();
  }

  /**
   * Centers a visualSize square in the padded area; for example, a width of 200 with 10 of padding
   * on each side leaves 180, so a 60 px pad gets left (180 - 60) / 2 + 10 = 70 and right 130.
   */
  public final void updateBounds() {
    int width = getWidth() - getPaddingRight() - getPaddingLeft();
    int height = getHeight() - getPaddingTop() - getPaddingBottom();
    float visualSize = bigPad ? bigPadSize : smallPadSize;

    final int top = (int)((height - visualSize) / 2 + getPaddingTop());
    final int left = (int)((width - visualSize) / 2 + getPaddingLeft());
    final int bottom = (int)(top + visualSize);
    final int right = (int)(left + visualSize);

    playingDrawable.setBounds(left, top, right, bottom);
    pausedDrawable.setBounds(left, top, right, bottom);
  }

  @Override
  public boolean performClick() {
    if (listener != null) {
      listener.onClick();
    }

    return super.performClick();
  }

  /**
   * Rebuilds the state from scratch on every change, filling slots from the front in the order
   * playing, highlighted, pressing; merge true keeps the view's own drawable states as well.
   */
  public final void updateDrawableState() {
    int count = 0;
    stateSet[0] = 0;
    stateSet[1] = 0;
    stateSet[2] = 0;
    if (playing) {
      stateSet[count++] = R.attr.attr0247;
    }

    if (highlighted) {
      stateSet[count++] = R.attr.attr0242;
    }

    if (pressing) {
      stateSet[count++] = R.attr.attr0248;
    }
    setImageState(stateSet, true);
  }

  public void setColor(Pad.Color color) {
    this.color = color;
    updateImage();
    updateAlpha();
  }

  /**
   * A size change needs a new image and new overlay bounds; it invalidates only while looping,
   * when the overlays that use those bounds are painted.
   */
  public void setBigPad(boolean bigPad) {
    if (bigPad == this.bigPad) {
      return;
    }
    this.bigPad = bigPad;
    updateImage();
    updateBounds();

    if (looping) {
      invalidate();
    }
  }

  public void setIsCurrent(boolean isCurrent) {
    this.current = isCurrent;
    updateAlpha();
  }

  @Override
  public void setEnabled(boolean enabled) {
    boolean oldEnabled = isEnabled();
    super.setEnabled(enabled);

    // Disabling releases any held press and clears the counter and the pending click, so the pad
    // cannot stay pressed; enabling changes nothing else.
    if (enabled != oldEnabled) {
      if (!enabled) {
        release();
        pressCount = 0;
        clickPending = false;
      }
    }
  }

  public void setIsHighlighted(boolean isHighlighted) {
    if (highlighted == isHighlighted) {
      return;
    }
    highlighted = isHighlighted;
    updateDrawableState();
  }

  public void setIsPlaying(boolean playing) {
    if (this.playing == playing) {
      return;
    }
    this.playing = playing;
    updateDrawableState();
  }

  public void setListener(PadListener listener) {
    this.listener = listener;
  }

  public void setLooping(boolean looping) {
    if (this.looping == looping) {
      return;
    }

    this.looping = looping;
    invalidate();
  }

  public void setLoopingPaused(boolean paused) {
    if (loopingPaused == paused) {
      return;
    }

    loopingPaused = paused;
    // Only a looping pad paints the paused overlay, so a redraw is needed only then.
    if (looping) {
      invalidate();
    }
  }

  /**
   * The glow starts growing 1000 ms before the target, so the first redraw is set for 100 ms
   * before that. Example: a target 3000 ms away gives a delay of 1900 ms; a target less than 1100
   * ms away redraws at once.
   */
  public void setTimingTarget(long target) {
    timing = true;
    timingTarget = target;

    long time = timingTarget - 1000 - 100;

    long now = SystemClock.elapsedRealtime();
    if (time > now) {
      postInvalidateDelayed(time - now);
    } else {
      invalidate();
    }
  }

  public void clearTimingTarget() {
    // Does nothing when no target is set; otherwise it redraws so that the glow goes away.
    if (!timing) return;
    timing = false;
    invalidate();
  }
}
