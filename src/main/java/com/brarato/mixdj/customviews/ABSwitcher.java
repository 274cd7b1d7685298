/*
 * Draws a two-part A/B toggle by hand. page holds the chosen side, while thumbPosition is a float
 * from 0 to 1 that places the highlight. setPage either snaps the highlight or animates it with a
 * ValueAnimator whose updates come back through onAnimationUpdate. Animation happens only while
 * the view is attached, and any animation still running is ended on detach or before a new change.
 */
package com.brarato.mixdj.customviews;

import a.a.b.b.c_2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import b.i.b.a_2;

import com.brarato.mixdj.R;

public class ABSwitcher extends View implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The label count sets the loop in onDraw, but the highlight width is always half the track,
     * so the layout assumes exactly two labels.
     */
    public static final String[] PAGE_LABELS = {"A", "B"};

    public final int trackColor;
    public final int selectedTrackColor;
    public final int textColor;
    public final int selectedTextColor;

    public final int animationDuration;
    public final float cornerRadius;

    public final TextPaint textPaint;
    public final Paint trackPaint;
    public boolean attached;

    public int page;
    /**
     * 0 places the highlight on the left half and 1 on the right; in-between values occur only
     * during an animation.
     */
    public float thumbPosition;
    public Animator pageAnimator;
    public final RectF trackRect;

    public ABSwitcher(Context context) {
        this(context, null);
    }

    public ABSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.trackColor = a_2.a(context, R.color.color002f);
        this.selectedTrackColor = a_2.a(context, R.color.color0030);
        this.textColor = a_2.a(context, R.color.color009d);
        this.selectedTextColor = a_2.a(context, R.color.color009c);
        this.animationDuration = context.getResources().getInteger(R.integer.integer001c);

        float textSize = context.getResources().getDimension(R.dimen.dimen0001);
        this.cornerRadius = context.getResources().getDimension(R.dimen.dimen0000);

        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint();
        this.textPaint.setTypeface(c_2.a(getContext(), R.font.font0001));
        this.textPaint.setTextSize(textSize);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.page = 0;
        this.thumbPosition = 0f;
        this.trackRect = new RectF();
    }

    public void setPage(int page, boolean animated) {
        // A non-animated call ends any running animation even when the page is unchanged, so the
        // highlight lands on that animation's target.
        if (!animated && pageAnimator != null) {
            pageAnimator.end();
            pageAnimator = null;
        }
        if (this.page == page) {
            return;
        }
        // Ending the previous animator first lets the new one start from wherever the highlight
        // settles.
        if (this.pageAnimator != null) {
            pageAnimator.end();
            pageAnimator = null;
        }
        this.page = page;
        // While detached no animator is created, and the highlight jumps straight to the new page.
        if (animated && attached) {
            ValueAnimator animator = ValueAnimator
                    .ofFloat(thumbPosition, page)
                    .setDuration(animationDuration);

            animator.addUpdateListener(this);
            this.pageAnimator = animator;
            this.pageAnimator.start();
        } else {
            thumbPosition = page;
        }
        invalidate();
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator was built with ofFloat, so its value is always a Float.
        thumbPosition = (float) animation.getAnimatedValue();
        invalidate();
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
        // Ending the animator on detach stops further updates and leaves the highlight at its
        // target.
        if (pageAnimator != null) {
            pageAnimator.end();
            pageAnimator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float pageWidth = width / 2f;
        int height = getHeight() - getPaddingTop() - getPaddingBottom();

        trackPaint.setColor(trackColor);
        // trackRect is reused for both shapes, so onDraw allocates nothing.
        trackRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);

        // Example: inner width 200 gives pageWidth 100. With thumbPosition 0.5 mid-animation, the
        // highlight spans x 50 to 150.
        float selectedLeft = getPaddingLeft() + thumbPosition * pageWidth;
        trackRect.set(selectedLeft, getPaddingTop(), selectedLeft + pageWidth, getPaddingTop() + height);
        trackPaint.setColor(selectedTrackColor);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);

        for (int i = 0; i < PAGE_LABELS.length; i++) {
            // Label colour follows page rather than thumbPosition, so it switches as soon as
            // setPage runs while the highlight is still sliding.
            textPaint.setColor(page == i ? selectedTextColor : textColor);
            float textX = getPaddingLeft() + pageWidth / 2f + i * pageWidth;
            float textY = getPaddingTop() + height / 2f;
            // Moves the baseline so the glyph box is centred. Example: ascent -30 and descent 10
            // put the baseline at centre + 20 - 10 = centre + 10.
            textY += (textPaint.descent() - textPaint.ascent()) / 2;
            textY -= textPaint.descent();

            canvas.drawText(PAGE_LABELS[i], textX, textY, textPaint);
        }
    }
}
