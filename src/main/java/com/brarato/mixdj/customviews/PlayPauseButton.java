/*
 * Draws a play/pause control from four layered drawables: a progress indicator, a rotating
 * "preparing" layer shown only while preparing, a background, and a centred icon. init fills each
 * drawable from XML attributes or fallback resources, registers the view as their callback and
 * attaches scaling transitions between the icon's two states. setPlaying writes a custom state
 * into stateSet and calls refreshDrawableState, which flows through onCreateDrawableState and
 * drawableStateChanged so the icon's state list can switch. setProgress and setMax turn progress
 * into a drawable level, and setPreparing starts or stops the rotation. onDraw lays every layer
 * out inside the padding on each frame.
 */
package com.brarato.mixdj.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.brarato.mixdj.R;

import a.a.b.b.c_2;
import app.core.common.Logger;
import b.b.c.a.b_2;

public class PlayPauseButton extends View {
	public Drawable backgroundDrawable;
	public Drawable progressDrawable;
	public Drawable preparingDrawable;
	public Drawable iconDrawable;
	/**
	 * Icon edge length in pixels; stays -1 until init resolves it from the attribute or the
	 * dimension resource.
	 */
	public int iconSize = -1;
	/**
	 * One-slot extra drawable state merged into the view's state: 0 when not playing, the custom
	 * playing attribute when playing. Its length sets the extra space reserved in
	 * onCreateDrawableState.
	 */
	public int[] stateSet = new int[1];
	public boolean playing;
	public boolean preparing;
	/**
	 * progress and max are read together by getLevel, so they can be set in either order.
	 */
	public int progress;
	public int max;

	public PlayPauseButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PlayPauseButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public PlayPauseButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	public PlayPauseButton(Context context) {
		super(context);
		init(context, null);
	}

	/**
	 * Shared by all four constructors; attrs is null from the code-only constructor, and then
	 * every drawable and the icon size come from the fallback resources below.
	 */
	public final void init(Context context, AttributeSet attrs) {
		TypedArray a = null;
		Drawable playDrawable = null;
		Drawable pauseDrawable = null;

		if (attrs != null) {
			try {
				// The TypedArray is recycled in the finally block even if a resource lookup
				// throws.
				a = context.obtainStyledAttributes(attrs, R.styleable.PlayPauseButton);

				int playId = a.getResourceId(R.styleable.PlayPauseButton_ppbD_playIcon, 0);
				int pauseId = a.getResourceId(R.styleable.PlayPauseButton_ppbE_pauseIcon, 0);
				// A resource id of 0 means the attribute was not given, so the drawable stays null
				// and a default is loaded after the attribute block.
				playDrawable = playId == 0 ? null : AppCompatResources.getDrawable(context, playId);
				pauseDrawable = pauseId == 0 ? null : AppCompatResources.getDrawable(context, pauseId);

				int progressId = a.getResourceId(R.styleable.PlayPauseButton_ppbG_progress, 0);
				progressDrawable = progressId == 0 ? null : AppCompatResources.getDrawable(context, progressId);

				int iconId = a.getResourceId(R.styleable.PlayPauseButton_ppbA_icon, 0);
				iconDrawable = iconId == 0 ? null : AppCompatResources.getDrawable(context, iconId);

				int backgroundId = a.getResourceId(R.styleable.PlayPauseButton_ppbB_background, 0);
				backgroundDrawable = backgroundId == 0 ? null : AppCompatResources.getDrawable(context, backgroundId);

				int preparingId = a.getResourceId(R.styleable.PlayPauseButton_ppbF_preparing, 0);
				preparingDrawable = preparingId == 0 ? null : AppCompatResources.getDrawable(context, preparingId);

				// -1 is the default so an absent attribute can be told apart from a real size.
				iconSize = a.getDimensionPixelSize(R.styleable.PlayPauseButton_ppbC_iconSize, -1);

			} finally {
				if (a != null) {
					a.recycle();
				}
			}
		}
		// -1 marks the size as absent, from the attributes or with none given, so the dimension
		// resource is used instead.
		if (iconSize == -1) {
			iconSize = context.getResources().getDimensionPixelSize(R.dimen.dimen0092);
		}

		// The play and pause drawables build the icon state list when no icon attribute was given,
		// and they are reused by the transitions added at the end.
		if (playDrawable == null) {
			playDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.draw00b7);
			c_2.a(playDrawable);
		}
		if (pauseDrawable == null) {
			pauseDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.draw00b8);
			c_2.a(pauseDrawable);
		}
		if (backgroundDrawable == null) {
			backgroundDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.draw00cc);
		}
		if (progressDrawable == null) {
			progressDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.draw0109);
		}
		if (iconDrawable == null) {
			// On API 19 and up each state is added together with an id, and the same ids id016f
			// and id016b key the transitions added further down; older versions get a plain
			// StateListDrawable, which switches without any transition.
			if (Build.VERSION.SDK_INT >= 19) {
				b_2 stateListDrawable = new b_2(null, null);
				// The playing attribute selects the play drawable, and the empty state set matches
				// any state, so it has to be added second because a state list picks the first
				// entry that matches. The same order holds in the branch for older versions.
				stateListDrawable.a(new int[]{R.attr.attr0247}, playDrawable, R.id.id016b);
				stateListDrawable.a(new int[]{}, pauseDrawable, R.id.id016f);
				iconDrawable = stateListDrawable;
			} else {
				StateListDrawable stateListDrawable = new StateListDrawable();
				stateListDrawable.addState(new int[]{R.attr.attr0247}, playDrawable);
				stateListDrawable.addState(new int[]{}, pauseDrawable);
				iconDrawable = stateListDrawable;
			}
		}
		// Both the supplied drawable and the default are wrapped in RotatingDrawable, so
		// setPreparing can always start and stop a rotation.
		if (preparingDrawable == null) {
			preparingDrawable = new RotatingDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.draw0107));
		} else {
			preparingDrawable = new RotatingDrawable(preparingDrawable);
		}

		// Index -1 leaves a state-list background with no child selected until its state is
		// applied below.
		if (backgroundDrawable instanceof StateListDrawable) {
			((StateListDrawable) backgroundDrawable).selectDrawable(-1);
		}

		// With this view as callback, the drawables' invalidateSelf and scheduleSelf reach the
		// view; verifyDrawable has to accept each of them for that to take effect.
		progressDrawable.setCallback(this);
		iconDrawable.setCallback(this);
		backgroundDrawable.setCallback(this);
		preparingDrawable.setCallback(this);

		// Initial state sync; later changes arrive through drawableStateChanged.
		backgroundDrawable.setState(getDrawableState());
		progressDrawable.setState(getDrawableState());
		iconDrawable.setState(getDrawableState());
		preparingDrawable.setState(getDrawableState());

		// Transition length in milliseconds; CrossFadeDrawable divides elapsed time by it.
		int duration = getContext().getResources().getInteger(R.integer.integer0017);

		// Add scaling transitions between the pause and play states
		iconDrawable.mutate();
		// mutate gives both drawables their own state, so the changes made here do not carry over
		// to other drawables loaded from the same resources.
		backgroundDrawable.mutate();

		if (iconDrawable instanceof b_2) {
			b_2 stateDrawable = (b_2) iconDrawable;
			// Jumping to the current state first keeps a transition from playing for the initial
			// selection.
			stateDrawable.jumpToCurrentState();
			stateDrawable.o.a(R.id.id016f, R.id.id016b, new CrossFadeDrawable(pauseDrawable, playDrawable, duration), false);
			// The reverse transition draws fresh copies made from the constant states, so its two
			// drawables are separate from the forward one's, whose bounds CrossFadeDrawable
			// changes while drawing.
			stateDrawable.o.a(R.id.id016b, R.id.id016f, new CrossFadeDrawable(playDrawable.getConstantState().newDrawable(), pauseDrawable.getConstantState().newDrawable(), duration), false);
		}

		// Applies only when the icon attribute supplied an AnimatedStateListDrawable; the
		// transitions refer to the state ids id016f and id016b.
		if (Build.VERSION.SDK_INT >= 21 && iconDrawable instanceof AnimatedStateListDrawable) {
			AnimatedStateListDrawable stateListDrawable = (AnimatedStateListDrawable) iconDrawable;
			stateListDrawable.jumpToCurrentState();

			stateListDrawable.addTransition(R.id.id016f, R.id.id016b, new CrossFadeDrawable(pauseDrawable, playDrawable, duration), false);
			stateListDrawable.addTransition(R.id.id016b, R.id.id016f, new CrossFadeDrawable(playDrawable.getConstantState().newDrawable(), pauseDrawable.getConstantState().newDrawable(), duration), false);
		}
	}

	@Override
	public void drawableStateChanged() {
		super.drawableStateChanged();

		int[] state = getDrawableState();
		boolean refreshDrawable = false;

		if (backgroundDrawable.isStateful()) {
			refreshDrawable |= backgroundDrawable.setState(state);
		}

		if (progressDrawable.isStateful()) {
			refreshDrawable |= progressDrawable.setState(state);
		}

		if (iconDrawable.isStateful()) {
			refreshDrawable |= iconDrawable.setState(state);
		}

		if (preparingDrawable.isStateful()) {
			refreshDrawable |= preparingDrawable.setState(state);
		}

		if (refreshDrawable) {
			invalidate();
		}
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// Reserves stateSet.length extra slots in the array from super and then copies stateSet
		// into them.
		return View.mergeDrawableStates(super.onCreateDrawableState(extraSpace + stateSet.length), stateSet);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Drawing order sets the stacking: progress at the back, then the preparing layer while
		// preparing, then the background, and the icon on top.
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = getWidth() - getPaddingRight();
		int bottom = getHeight() - getPaddingBottom();

		progressDrawable.setBounds(left, top, right, bottom);
		progressDrawable.draw(canvas);

		if (preparing) {
			preparingDrawable.setBounds(left, top, right, bottom);
			preparingDrawable.draw(canvas);
		}

		backgroundDrawable.setBounds(left, top, right, bottom);
		backgroundDrawable.draw(canvas);

		// The icon is a square of iconSize centred in the content box. Example: content 120 px
		// wide with iconSize 48 gives an inset of (120 - 48) / 2 = 36 on each side, so the icon
		// spans 36 to 84 from the padding edge; an odd remainder makes the icon one pixel larger.
		int iconLeft = (right - left - iconSize) / 2;
		int iconTop = (bottom - top - iconSize) / 2;
		iconDrawable.setBounds(left + iconLeft, top + iconTop, right - iconLeft, bottom - iconTop);
		iconDrawable.draw(canvas);
	}

	public void setMax(int max) {
		this.max = max;
		updateLevel();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		updateLevel();
	}

	/**
	 * In a LayerDrawable only the layer with id android.R.id.progress gets the level, as in a
	 * standard progress bar; any other drawable, or a layer list without that id, gets the level
	 * directly.
	 */
	public final void updateLevel() {
		Drawable progressLayer = progressDrawable;

		if (progressDrawable instanceof LayerDrawable) {
			progressLayer = ((LayerDrawable) progressDrawable).findDrawableByLayerId(android.R.id.progress);
		}

		if (progressLayer != null) {
			progressLayer.setLevel(getLevel());
		} else {
			progressDrawable.setLevel(getLevel());
		}

		progressDrawable.invalidateSelf();
	}

	private int getLevel() {
		// Maps progress onto the Drawable level range of 0 to 10000. Example: progress 30 of max
		// 120 gives round(0.25 * 10000) = 2500; max 0 gives 0 and avoids dividing by zero.
		return max == 0 ? 0 : Math.round((float) progress / max * 10000f);
	}

	public void setPlaying(boolean play) {
		// Writing stateSet alone changes nothing visible; refreshDrawableState rebuilds the view
		// state through onCreateDrawableState and delivers it in drawableStateChanged, which lets
		// the icon switch and run its transition.
		this.playing = play;

		Logger.debug("PlayPauseButton", "Play Changed");

		stateSet[0] = 0;
		if (playing) {
			stateSet[0] = R.attr.attr0247;
		}

		refreshDrawableState();
	}

	public void setPreparing(boolean preparing) {
		// Starts or stops the rotation's frame loop; invalidate makes onDraw add or drop the
		// preparing layer.
		this.preparing = preparing;
		if (preparingDrawable instanceof Animatable) {
			if (preparing) {
				((Animatable) preparingDrawable).start();
			} else {
				((Animatable) preparingDrawable).stop();
			}
		}
		invalidate();
	}

	@Override
	public boolean verifyDrawable(Drawable who) {
		// View ignores invalidate and schedule requests from drawables it does not recognise, so
		// each of the four layers has to be listed here.
		return super.verifyDrawable(who) || who == backgroundDrawable || who == iconDrawable || who == progressDrawable || who == preparingDrawable;
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
	}

	/**
	 * Drawable which shrinks the first drawable away and then grows the second one in its place.
	 */
	public static class CrossFadeDrawable extends Drawable implements Animatable, Runnable {
		public final Drawable fromDrawable;
		public final Drawable toDrawable;
		public final int duration;
		/**
		 * Reused for both children on every frame so draw allocates nothing.
		 */
		public final Rect scratchBounds = new Rect();
		/**
		 * Transition progress from 0 to 1; run sets it from elapsed time and stop forces it to 1.
		 */
		public float fraction;
		public long startTime;
		public boolean running;

		public CrossFadeDrawable(Drawable fromDrawable, Drawable toDrawable, int duration) {
			this.fromDrawable = fromDrawable;
			this.toDrawable = toDrawable;
			this.duration = duration;
		}

		/**
		 * Shrinks source about its centre by scale into dest. Example: a 100 x 60 rect at scale
		 * 0.5 becomes 50 x 30, inset 25 on each side horizontally and 15 vertically.
		 */
		public final void scaleRect(Rect source, Rect dest, float scale) {
			int wo = (int) (source.width() * scale);
			int ho = (int) (source.height() * scale);
			int hp = (source.width() - wo) / 2;
			int vp = (source.height() - ho) / 2;

			dest.left = source.left + hp;
			dest.right = source.right - hp;
			dest.top = source.top + vp;
			dest.bottom = source.bottom - vp;
		}

		@Override
		public void draw(Canvas canvas) {
			Rect bounds = getBounds();

			// During the first half the old drawable shrinks from full size to nothing; fraction
			// 0.25 gives 1 - 0.25 / 0.5 = 0.5, and past 0.5 it is not drawn.
			float fromScale = fraction > 0.5f ? 0f : (float) (1.0 - (fraction / 0.5));

			if (fromScale > 0f) {
				scaleRect(bounds, scratchBounds, fromScale);
				fromDrawable.setBounds(scratchBounds);
				fromDrawable.draw(canvas);
			}

			// During the second half the new drawable grows back to full size; fraction 0.75 gives
			// 0.75 / 0.5 - 1 = 0.5. At exactly 0.5 both scales are 0, so that frame draws nothing.
			float toScale = fraction < 0.5f ? 0f : (float) ((fraction / 0.5) - 1.0);

			if (toScale > 0f) {
				scaleRect(bounds, scratchBounds, toScale);
				toDrawable.setBounds(scratchBounds);
				toDrawable.draw(canvas);
			}
		}

		@Override
		public int getOpacity() {
			// Translucent because parts of the bounds stay empty while the children are scaled
			// down.
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public void setAlpha(int alpha) {
			fromDrawable.setAlpha(alpha);
			toDrawable.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(ColorFilter colorFilter) {
			fromDrawable.setColorFilter(colorFilter);
			toDrawable.setColorFilter(colorFilter);
		}

		@Override
		public void start() {
			// A start while already running is ignored; frames are scheduled about 16 ms apart
			// through the drawable's callback.
			if (!running) {
				startTime = SystemClock.uptimeMillis();
				running = true;
				fraction = 0f;
				scheduleSelf(this, SystemClock.uptimeMillis() + 16);
			}
		}

		@Override
		public void stop() {
			running = false;
			unscheduleSelf(this);
			// Stopping jumps to the end state, where only toDrawable is drawn, at full size.
			fraction = 1f;
		}

		@Override
		public boolean isRunning() {
			return running;
		}

		@Override
		public void run() {
			// Example: duration 300 with 150 ms elapsed gives 0.5. Once it reaches 1 the value is
			// clamped and no further frame is scheduled.
			fraction = (float) (SystemClock.uptimeMillis() - startTime) / duration;
			if (fraction >= 1f) {
				fraction = 1f;
				running = false;
			} else {
				scheduleSelf(this, SystemClock.uptimeMillis() + 16);
			}
			invalidateSelf();
		}
	}

	/**
	 * While running, each frame about 16 ms apart adds 6 degrees, so one full turn takes 60
	 * frames, roughly a second.
	 */
	static class RotatingDrawable extends Drawable implements Animatable, Runnable {
		public final Drawable drawable;
		public float angle;
		public boolean running;

		public RotatingDrawable(Drawable drawable) {
			this.drawable = drawable;
			angle = 0f;
		}

		@Override
		public void draw(Canvas canvas) {
			// Rotates about the inner drawable's centre; onBoundsChange keeps its bounds equal to
			// this wrapper's.
			Rect bounds = drawable.getBounds();
			float cx = (bounds.left + bounds.right) / 2f;
			float cy = (bounds.top + bounds.bottom) / 2f;
			// save and restore keep the rotation from applying to the background and icon drawn
			// after this layer.
			canvas.save();
			canvas.rotate(angle, cx, cy);
			drawable.draw(canvas);
			canvas.restore();
		}

		@Override
		public int getOpacity() {
			return drawable.getOpacity();
		}

		@Override
		public void setAlpha(int alpha) {
			drawable.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(ColorFilter colorFilter) {
			drawable.setColorFilter(colorFilter);
		}

		@Override
		public void onBoundsChange(Rect bounds) {
			super.onBoundsChange(bounds);
			drawable.setBounds(bounds);
		}

		@Override
		public void start() {
			if (!running) {
				running = true;
				// Each new start begins again from 0 degrees.
				angle = 0f;
				scheduleSelf(this, SystemClock.uptimeMillis() + 16);
			}
		}

		@Override
		public void stop() {
			running = false;
			unscheduleSelf(this);
		}

		@Override
		public boolean isRunning() {
			return running;
		}

		@Override
		public void run() {
			angle += 6f;
			invalidateSelf();
			// Reschedules on every frame until stop unschedules it.
			scheduleSelf(this, SystemClock.uptimeMillis() + 16);
		}
	}
}
