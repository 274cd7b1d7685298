/*
 * Draws a text bubble centered horizontally on the touch point, above a circle of the given
 * radius, with a fixed height from resources. computeBounds fills one shared Rect and sizes from
 * this.height rather than from the measured text.
 */
package app.core.common;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import com.brarato.mixdj.R;

import java.util.Arrays;

public class RoundTextBubble extends TextBubble {
    public final int radius;
    public final RoundRectShape shape;
    public final int margin;
    public final int height;
    public final Rect bounds;

    public RoundTextBubble(Context context, int radius) {
        super(context, context.getString(R.string.str0040));
        this.radius = radius;

        float[] radii = new float[8];
        Arrays.fill(radii, context.getResources().getDimension(R.dimen.dimen0097));
        shape = new RoundRectShape(radii, null, null);
        // The mask shape is a square of side 2 × radius, so radius 40 gives 80 by 80, centered on
        // the touch point by TextBubble.
        float size = radius * 2;
        shape.resize(size, size);

        margin = context.getResources().getDimensionPixelOffset(
                R.dimen.dimen0090);

        height = context.getResources().getDimensionPixelSize(
                R.dimen.dimen00a5);

        bounds = new Rect();
    }

    @Override
    public Rect computeBounds(float centerX,
                              float centerY,
                              int width,
                              int height) {
        int left = Math.round(centerX - (width / 2.f));
        // The top sits above the circle by the margin plus the fixed height; centerY 500, radius
        // 40, margin 10 and height 60 give top 390 and bottom 450.
        int top = Math.round(centerY - radius - margin - this.height);
        bounds.set(left, top, width + left, this.height + top);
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
