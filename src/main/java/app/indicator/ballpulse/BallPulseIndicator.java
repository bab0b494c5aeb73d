/*
 * Draws three circles in a row, centered in the bounds, each scaled by its own entry in scales.
 * Three repeating ValueAnimators write those scales and invalidate, and the base class's start and
 * stop drive them. Because each animator starts after a different delay, the balls shrink and grow
 * out of step.
 */
package app.indicator.ballpulse;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import app.indicator.IndicatorDrawable;

public class BallPulseIndicator extends IndicatorDrawable {
    public float[] scales = new float[]{1f, 1f, 1f};

    @Override
    public void drawIndicator(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        // Example: bounds 100x60 give radius (60 - 8) / 6 ≈ 8.67 and x = 50 - (17.33 + 4) = 28.67,
        // so the centers fall at 28.67, 50 and 71.33 with the middle ball exactly centered; width
        // and height are halved in integer division, so an odd width drops its half pixel.
        float radius = (Math.min(bounds.width(), bounds.height()) - circleSpacing * 2) / 6;
        float x = bounds.width() / 2 - (radius * 2 + circleSpacing);
        float y = bounds.height() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            // Translating before scaling makes each ball shrink about its own center, and restore
            // undoes both so the next ball's translate starts from the untouched matrix.
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }

    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Staggered start delays make the balls pulse one after another.
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;

            // Each value goes from 1 down to 0.3 and back within one 750 ms cycle; the start delay
            // applies only before the first cycle, so the offsets persist as a fixed phase
            // difference.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);

            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);

            ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (Float) animation.getAnimatedValue();
                    invalidateSelf();
                }
            };
            // Kept in the map rather than added to the animator; the base start attaches it.
            updateListeners.put(scaleAnim, updateListener);
            animators.add(scaleAnim);
        }
        return animators;
    }
}
