/*
 * Base for bubbles that draw a caption onto a bitmap at a touch point. The constructor prepares
 * the paints, the background and a StaticLayout as wide as the widest line, capped by the screen
 * width. Drawing makes a shape or circle under the point transparent with maskPaint, places the
 * background where the subclass's computeBounds says, and centers the text inside. Subclasses
 * supply the radius, the mask shape and the placement.
 */
package app.core.common;

import a.a.b.b.c_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import b.i.b.a_2;

import com.brarato.mixdj.R;

import d.f.a.a.q;

public abstract class TextBubble implements q {
    public final Paint bitmapPaint;
    public final Drawable background;
    public final Rect padding = new Rect();
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final StaticLayout layout;
    public Paint maskPaint;
    public int clearColor;

    public TextBubble(Context context, String text) {
        textPaint.setTypeface(c_2.a(context, R.font.font0002));

        float textSize = context.getResources().getDimension(R.dimen.dimen00a6);
        int textColor = a_2.a(context, R.color.color0031);
        background = b.b.b.a.a_2.c(context, R.drawable.draw00cb);

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        maskPaint = new Paint();
        // Color plus zero alpha give a fully transparent source; under MULTIPLY the result's alpha
        // is source alpha times destination alpha, so the painted area turns transparent.
        maskPaint.setColor(0xffffff);
        maskPaint.setAlpha(0);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        maskPaint.setAntiAlias(true);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The background padding must be known before measuring, since it narrows the width cap
        // below.
        background.getPadding(padding);

        float textWidth = 0;
        String[] lines = text.split("\\n");
        for (String line : lines) {
            // Each line is measured on its own with 10 px of slack, and the widest sets the width;
            // lines of 120 and 200 px give 210.
            textWidth = Math.max(textWidth, Layout.getDesiredWidth(
                    line, textPaint) + 10);
        }

        int maxWidth = context.getResources().getDisplayMetrics().widthPixels;

        // Caps the layout to the screen width minus horizontal padding, for example 1080 - 48 =
        // 1032. Past the cap, newlines become spaces so the text wraps only at that width.
        float maxTextWidth = maxWidth - (padding.left + padding.right);
        if (maxTextWidth < textWidth) {
            textWidth = maxTextWidth;
            text = text.replaceAll("\\n", " ");
        }

        // StaticLayout.Builder exists from API 23; older versions use the constructor with normal
        // alignment, spacing multiplier 1, no extra spacing and font padding included.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint,
                    Math.round(textWidth)).build();
        } else {
            layout = new StaticLayout(text, textPaint, Math.round(textWidth),
                    Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        }
    }

    /**
     * Draws onto the given bitmap in three steps: the transparent mask at the touch point, then
     * the background at the rect from computeBounds, then the text.
     */
    @Override
    public void a(Bitmap bitmap, float centerX, float centerY, float scale) {
        Canvas canvas = new Canvas(bitmap);

        Shape shape = getShape();
        // With no shape a circle of getRadius is used; otherwise the shape is shifted so that its
        // center lands on the point.
        if (shape == null) {
            canvas.drawCircle(centerX, centerY, getRadius(), maskPaint);
        } else {
            canvas.save();
            canvas.translate(centerX - shape.getWidth() / 2,
                    centerY - shape.getHeight() / 2);
            shape.draw(canvas, maskPaint);
            canvas.restore();
        }

        // Background width is the text width plus horizontal padding; the text height is passed
        // bare, and each subclass adds what it needs.
        int width = layout.getWidth() + padding.left + padding.right;
        Rect bounds = computeBounds(centerX,
                centerY,
                width,
                layout.getHeight());
        background.setBounds(bounds);
        background.draw(canvas);

        // Centers the text in the space inside the padding; bounds width 300, padding 20 on each
        // side and layout width 200 give (300 - 40 - 200) / 2 + 20 = 50.
        int left = (bounds.width() - padding.left - padding.right - layout.getWidth()) / 2 + padding.left;
        int top = (bounds.height() - padding.top - padding.bottom - layout.getHeight()) / 2 + padding.top;
        canvas.save();
        canvas.translate(bounds.left + left, bounds.top + top);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void b(int color) {
    }

    /**
     * b and c both report the bubble size as twice the radius, truncated to int; a returns the
     * radius itself.
     */
    @Override
    public int b() {
        return (int)(getRadius() * 2);
    }

    @Override
    public int c() {
        return (int)(getRadius() * 2);
    }

    @Override
    public float a() {
        return getRadius();
    }

    /**
     * The stored color is what a(Bitmap) fills the bitmap with.
     */
    @Override
    public void a(int color) {
        clearColor = color;
    }

    @Override
    public void a(Bitmap bitmap) {
        bitmap.eraseColor(clearColor);
    }

    @Override
    public void a(Canvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }

    /**
     * Returns the background rect for the touch point, the padded text width and the bare text
     * height.
     */
    public abstract Rect computeBounds(float centerX, float centerY,
                                       int width, int height);
    public abstract float getRadius();
    /**
     * Returns the mask shape, or null to use a circle of getRadius.
     */
    public abstract Shape getShape();
}
