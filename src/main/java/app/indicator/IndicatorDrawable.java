/*
 * Runs a set of ValueAnimators for a drawable through the Animatable start, stop and isRunning
 * calls, while subclasses supply the drawing and the animators. Subclasses register each
 * animator's update listener in updateListeners rather than on the animator, because stop removes
 * all listeners and start adds them back from the map. The animator list is built once, on the
 * first start, and kept for every later restart. Drawing uses one shared white, filled,
 * anti-aliased Paint and the bounds last copied in onBoundsChange.
 */
package app.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class IndicatorDrawable extends Drawable implements Animatable {
    /**
     * Shared empty rect used as bounds until the first onBoundsChange, which replaces the field
     * instead of writing into this instance.
     */
    public static final Rect ZERO_BOUNDS = new Rect();
    /**
     * Keyed by animator; start looks each one up here, so an animator with no entry runs without a
     * listener.
     */
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    public ArrayList<ValueAnimator> animators;
    public Paint paint;
    public Rect bounds;
    public int alpha;
    public boolean started;

    public IndicatorDrawable() {
        alpha = 255;
        bounds = ZERO_BOUNDS;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        drawIndicator(canvas, paint);
    }

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> createAnimators();

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void start() {
        // createAnimators runs only on the first start; later calls reuse the same list, even
        // after stop, because started is never reset.
        if (!started) {
            animators = createAnimators();
            started = true;
        }
        // A subclass may return null, and then nothing ever starts, since started is already true
        // and the list is not rebuilt; an empty list starts nothing but still invalidates below.
        if (animators == null) {
            return;
        }

        // Only the first animator is checked to tell whether the set already runs
        boolean isStarted = false;
        for (ValueAnimator a : animators) {
            isStarted = a.isStarted();
            break;
        }
        if (isStarted) {
            return;
        }
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator a = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(a);
            if (updateListener != null) {
                a.addUpdateListener(updateListener);
            }
            a.start();
        }
        // Asks for a redraw so a frame is drawn even before the first animator update arrives.
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if (animator != null && animator.isStarted()) {
                    // Removing listeners before end() keeps the final value that end() reports
                    // from reaching the subclass's update code; start attaches them again from
                    // updateListeners.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    @Override
    public boolean isRunning() {
        if (animators == null) {
            return false;
        }
        for (ValueAnimator a : animators) {
            // Reports the state of the first animator only; an empty list falls through to false.
            return a.isRunning();
        }
        return false;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Stores its own copy, so the field does not share the Rect object passed in.
        this.bounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

}
