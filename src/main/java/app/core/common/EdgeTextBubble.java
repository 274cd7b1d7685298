/*
 * Draws a text bubble pinned to the right screen edge, below the touch point. The constructor
 * reads every dimension once from resources. computeBounds then fills one shared Rect,
 * right-aligning the bubble and sizing its height from the text.
 */
package app.core.common;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import com.brarato.mixdj.R;

import java.util.Arrays;

public class EdgeTextBubble extends TextBubble {
    public final int rightEdge;
    public final float topOffset;
    public final RoundRectShape shape;
    public final int minHeight;
    public final float radius;
    public final Rect bounds;
    public final int verticalPadding;

    public EdgeTextBubble(Context context) {
        super(context, context.getString(R.string.str0041));

        float[] radii = new float[8];
        Arrays.fill(radii, context.getResources().getDimension(R.dimen.dimen0095));
        shape = new RoundRectShape(radii, null, null);
        float size = context.getResources().getDimension(R.dimen.dimen00a8);
        shape.resize(size, size);

        // The shape is a square, and radius is half its side; TextBubble reports twice this value
        // as the bubble size.
        this.radius = size / 2;

        minHeight = context.getResources().getDimensionPixelSize(R.dimen.dimen00a7);

        // rightEdge is a pixel x position: the screen width minus an edge inset, fixed at
        // construction.
        rightEdge = context.getResources().getDisplayMetrics().widthPixels -
                context.getResources().getDimensionPixelOffset(
                        R.dimen.dimen0096);
        float margin = context.getResources().getDimension(
                R.dimen.dimen0090);
        // Puts the bubble's top below the center by the radius plus a margin.
        topOffset = margin + radius;

        bounds = new Rect();

        verticalPadding = context.getResources().getDimensionPixelOffset(R.dimen.dimen00a9);
    }

    @Override
    public Rect computeBounds(float centerX,
                              float centerY,
                              int width,
                              int height) {
        int top = Math.round(centerY + topOffset);
        // Height is the text height plus vertical padding on both sides, but never below
        // minHeight; for example text 40, padding 8 and minHeight 64 give max(64, 56) = 64.
        int bottom = top + Math.max(minHeight, height + verticalPadding * 2);
        // The same Rect is returned on every call, so a caller that keeps it must copy it before
        // the next call.
        bounds.set(rightEdge - width, top, rightEdge, bottom);
        return bounds;
    }

    @Override
    public float getRadius() {
        return radius;
    }

    @Override
    public Shape getShape() {
        return shape;
    }
}
