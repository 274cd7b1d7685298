/*
 * Lays its children side by side as full-width pages and scrolls between them horizontally,
 * snapping to a page when a drag ends and auto-advancing every 10 seconds while attached.
 * onInterceptTouchEvent and onTouchEvent share dragging, scrollingVertically, downX, downY and
 * dragAnchor to decide whether a gesture is a horizontal drag. During a drag scrollByDelta moves
 * the content, and on release a Scroller animation is stepped in computeScroll. Every position
 * change goes through scrollToX, which reports the nearest page to the PageChangeListener.
 */
package com.brarato.mixdj.customviews;

import a.a.b.b.c_2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Scroller;

import b.i.h.u;

import app.core.common.Logger;

public class SnapScrollView extends FrameLayout {
	/**
	 * Both are 400 dp in pixels: minVelocity is the fling threshold in pixels per second, and
	 * scrollSpeed is the speed used for slower releases.
	 */
	public final float scrollSpeed, minVelocity;
	public float downX, downY;
	public boolean dragging, scrollingVertically;
	public PageChangeListener pageListener;
	public int currentPage = 0;
	/**
	 * Auto-scroll step, +1 or -1; autoScroll flips it at either end so the pages bounce back and
	 * forth.
	 */
	public int direction = 1;
	public Scroller scroller;
	public final int touchSlop;
	public VelocityTracker velocityTracker;
	/**
	 * Last x position used as the origin of the next drag delta.
	 */
	public int dragAnchor;
	/**
	 * Kept in a field so the same instance can be removed in onDetachedFromWindow.
	 */
	public Runnable autoScrollRunnable = this::autoScroll;


	public SnapScrollView(Context context) {
		this(context, null);
	}

	public SnapScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		scroller = new Scroller(context);

		ViewConfiguration conf = ViewConfiguration.get(getContext());
		touchSlop = conf.getScaledPagingTouchSlop();
		minVelocity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400f, context.getResources().getDisplayMetrics());
		scrollSpeed = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400f, context.getResources().getDisplayMetrics());
	}

	/**
	 * Does nothing while dragging or during an animation but always reposts itself. At the ends it
	 * bounces: with 3 pages, at page 2 going forward the target 3 equals the count, so it becomes
	 * 1 and the direction -1; at page 0 going back, -1 becomes 1. With a single child both cases
	 * give 0.
	 */
	public void autoScroll() {
		if (!dragging && scroller.isFinished()) {
			int targetPage = currentPage + direction;

			if (targetPage == getChildCount()) {
				targetPage = Math.max(targetPage - 2, 0);
				direction = -1;
			} else if (targetPage == -1) {
				targetPage = Math.min(targetPage + 2, getChildCount() - 1);
				direction = 1;
			}
			// Animates from the current offset to the target page's left edge over 1000 ms;
			// computeScroll applies each step.
			scroller.startScroll(getScrollX(), 0, targetPage * getWidth() - getScrollX(), 0, 1000);
			u.C(this);
		}
		postDelayed(autoScrollRunnable, 10000);
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		// computeScrollOffset stays true while the animation runs, and each step goes through
		// scrollToX so page changes are reported during animations too.
		if (scroller.computeScrollOffset()) {
			u.C(this);
			scrollToX(scroller.getCurrX());
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		postDelayed(autoScrollRunnable, 10000);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Pairs with the post in onAttachedToWindow so the loop stops while detached.
		removeCallbacks(autoScrollRunnable);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// super stacks every child at the same place; this pass lays them out again so that each
		// child keeps its gravity and margins within its own page.
		super.onLayout(changed, l, t, r, b);

		int count = getChildCount();
		int parentLeft = getPaddingLeft();
		int parentRight = r - l - getPaddingRight();

		int parentTop = getPaddingTop();
		int parentBottom = b - t - getPaddingBottom();

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();

			FrameLayout.LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

			int layoutDirection = u.l(this);
			int absoluteGravity = c_2.a(layoutParams.gravity, layoutDirection);
			int verticalGravity = layoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK;

			int childLeft;
			int childTop;

			switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
				case Gravity.CENTER_HORIZONTAL:
					childLeft = (parentRight - parentLeft - width) / 2 + parentLeft + layoutParams.leftMargin - layoutParams.rightMargin;
					break;
				case Gravity.RIGHT:
					childLeft = parentRight - width - layoutParams.rightMargin;
					break;
				case Gravity.LEFT:
				default:
					childLeft = parentLeft + layoutParams.leftMargin;
			}

			switch (verticalGravity) {
				case Gravity.CENTER_VERTICAL:
					childTop = (parentBottom - parentTop - height) / 2 + parentTop + layoutParams.topMargin - layoutParams.bottomMargin;
					break;
				case Gravity.BOTTOM:
					childTop = parentBottom - height - layoutParams.bottomMargin;
					break;
				case Gravity.TOP:
				default:
					childTop = parentTop + layoutParams.topMargin;
			}

			// Child i is shifted by i times the view width. Example: width 300 with zero padding
			// puts a left-aligned child 1 at x = 300.
			child.layout(childLeft + i * (r - l), childTop, childLeft + i * (r - l) + width, childTop + height);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = super.onInterceptTouchEvent(ev);

		// Once a gesture is decided, its other events skip the checks below. A horizontal drag
		// keeps being intercepted, and a vertical move leaves events with the children. A down
		// starts a new gesture.
		if (ev.getAction() != MotionEvent.ACTION_MOVE && ev.getAction() != MotionEvent.ACTION_DOWN) {
			if (dragging) {
				return true;
			} else if (scrollingVertically) {
				return false;
			}
		}

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);

		float y = ev.getY();
		float x = ev.getX();

		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				float xDiff = Math.abs(downX - ev.getX());
				float yDiff = Math.abs(downY - ev.getY());

				// A move counts as a horizontal drag only past the paging slop and when horizontal
				// travel is more than twice the vertical. With slop 16, dx 40 and dy 15 qualifies
				// (20 > 15), while dy 25 does not and marks the gesture as vertical.
				if (xDiff > touchSlop && xDiff * .5f > yDiff) {
					Log.d("SnapScrollView", "Intercept Dragged");
					dragging = true;

					// Keeps ancestors from intercepting the rest of the gesture.
					setParentInterceptDisabled(true);

					// The anchor is placed one slop from the down point in the drag's direction,
					// so the first scroll step leaves out the slop distance instead of jumping by
					// it.
					dragAnchor = (int) (downX - ev.getX() > 0 ? downX - touchSlop : downX + touchSlop);
					intercept = true;
				} else if (yDiff > touchSlop) {
					scrollingVertically = true;
				}

				if (dragging && scrollByDelta(x)) {
					u.C(this);
				}
				break;

			case MotionEvent.ACTION_DOWN:
				scrollingVertically = false;
				dragging = false;
				downX = x;
				downY = y;


				if (!scroller.isFinished()) {
					// A touch during a running scroll stops it and continues as a drag.
					scroller.abortAnimation();
					setParentInterceptDisabled(true);

					dragging = true;
				}

				break;
		}

		return intercept;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = super.onTouchEvent(event);

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Logger.debug("SnapScrollView", "TouchDown");
				downX = event.getX();
				downY = event.getY();
				handled = true;
				break;
			case MotionEvent.ACTION_MOVE:
				if (!dragging) {
					float xDiff = Math.abs(downX - event.getX());
					float yDiff = Math.abs(downY - event.getY());

					// This check needs horizontal travel past the slop and greater than the
					// vertical travel, a looser rule than the 2:1 test used when intercepting.
					if (xDiff > touchSlop && xDiff > yDiff) {
						Log.d("SnapScrollView", "Intercept Dragged");
						dragging = true;

						setParentInterceptDisabled(true);

						dragAnchor = (int) (downX - event.getX() > 0 ? downX - touchSlop : downX + touchSlop);
					}
				}

				if (dragging && scrollByDelta(event.getX())) {
					u.C(this);
				}

				handled = true;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (dragging) {
					Logger.debug("SnapScrollView", "UP");

					// Velocity in pixels per second; negative means the finger moved left.
					velocityTracker.computeCurrentVelocity(1000);
					float velocityX = velocityTracker.getXVelocity();

					velocityTracker.recycle();
					velocityTracker = null;

					int scrollX = getScrollX();

					// Determine the snap target to scroll to based on the position and velocity
					int nextScrollX;
					// current is the page whose left edge is at or before scrollX, and percent is
					// the share of it still visible. Example: width 1000 and scrollX 1300 give
					// current 1, offset 1.3 and percent 0.7.
					int current = scrollX / getWidth();
					float offset = (float) scrollX / getWidth();
					float percent = 1f - (offset - current);

					Logger.debug("SnapScrollView", "DetermineNextPage velocity " + velocityX + " percent " + percent + " current " + current + " minV " + minVelocity);

					// A fast leftward fling advances a page and a fast rightward fling stays on
					// current; otherwise the view advances only when half or less of current is
					// visible. In the example above, percent 0.7 at low speed stays on page 1.
					current = velocityX < -minVelocity || !(velocityX > minVelocity) && !(percent > .5f) ? current + 1 : current;
					if (current >= getChildCount()) {
						current = getChildCount() - 1;
					}
					if (current < 0) {
						current = 0;
					}

					Logger.debug("SnScrollView", "Target " + current);

					nextScrollX = current * getWidth();
					int dx = nextScrollX - getScrollX();
					int duration;
					// A fling keeps its own speed, so 300 px at 1500 px/s takes 200 ms; slower
					// releases move at scrollSpeed.
					if (Math.abs(velocityX) > minVelocity) {
						duration = (int) (Math.abs(dx) / Math.abs(velocityX) * 1000f);
					} else {
						duration = (int) (Math.abs(dx) / scrollSpeed * 1000f);
					}

					scroller.startScroll(getScrollX(), 0, dx, 0, duration);
					u.C(this);
				}

				// Reset for the next gesture whether or not this one was a drag.
				dragging = false;
				scrollingVertically = false;
				handled = true;
				break;
		}

		return handled;
	}

	public void setListener(PageChangeListener listener) {
		pageListener = listener;
	}

	/**
	 * Moves the content by the x travel since the last anchor, clamps the result to the range of
	 * the pages, and returns whether scrollX changed. Example: anchor 500, x 460 and scrollX 1000
	 * give 1040.
	 */
	public final boolean scrollByDelta(float x) {
		int previousAnchor = dragAnchor;
		dragAnchor = (int) x;

		int scrollX = getScrollX();
		int newScrollX = previousAnchor - dragAnchor + scrollX;

		newScrollX = newScrollX < 0 ? 0 : newScrollX;
		int max = getWidth() * (getChildCount() - 1);
		newScrollX = newScrollX > max ? max : newScrollX;

		scrollToX(newScrollX);

		return newScrollX != scrollX;
	}

	public final void scrollToX(int xdisplacement) {
		scrollTo(xdisplacement, getScrollY());

		// Picks the nearest page by rounding: with width 1000, scrollX 1499 is page 1 and 1500 is
		// page 2. The listener fires only when the page changes.
		int currentPosition = Math.round((float) xdisplacement / getWidth());

		if (currentPage != currentPosition) {
			currentPage = currentPosition;
			if (pageListener != null) pageListener.onPageChanged(currentPage);
		}
	}

	public final void setParentInterceptDisabled(boolean disable) {
		ViewParent parent = getParent();

		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(disable);
		}
	}

	/**
	 * Receives the page index from scrollToX, during both drags and animations.
	 */
	public interface PageChangeListener {
		void onPageChanged(int page);
	}
}
