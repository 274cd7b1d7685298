/*
 * Positions a text bubble beside a showcase target and supplies the round-rect shape and radius
 * the base class asks for. Every size is read from dimension resources once, in the constructor.
 * The bubble is pinned to a right edge derived from the screen width and placed below the target
 * point. A single Rect is reused for each bounds result.
 */
package app.core.common;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import com.brarato.mixdj.R;

import java.util.Arrays;

public class PreviewShowcaseDrawer extends TextBubble {
    public final Shape shape;
    public final float radius;
    public final int rightSide;
    public final float topOffset;
    public final int height;
    public final Rect bounds;


    public PreviewShowcaseDrawer(Context context) {
        super(context, context.getString(R.string.str003f));

        float[] outerRad = new float[8];
        Arrays.fill(outerRad, context.getResources().getDimension(R.dimen.dimen0095));
        shape = new RoundRectShape(outerRad, null, null);

        // The shape is a square of this side, and the radius is half of it, so a 48-pixel side
        // gives a radius of 24.
        float dimension = context.getResources().getDimension(R.dimen.dimen00a4);
        shape.resize(dimension, dimension);
        this.radius = dimension / 2f;

        rightSide = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.dimen0096);

        this.topOffset = context.getResources().getDimension(R.dimen.dimen0090) + radius;

        height = context.getResources().getDimensionPixelSize(R.dimen.dimen00a3);

        bounds = new Rect();
    }

    @Override
    public Rect computeBounds(float cx, float cy, int tw, int th) {
        Logger.debug("PreviewShowcaseDrawer", "width " + tw + " RightSide " + rightSide);

        int left = rightSide - tw;
        int top = Math.round(cy + topOffset);
        int right = left + tw;
        int bottom = top + height;


        bounds.set(left, top, right, bottom);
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
