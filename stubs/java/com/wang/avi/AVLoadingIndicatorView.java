package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.indicator.ballpulse.BallPulseIndicator;

/**
 * Stand-in for the com.wang.avi loading view, which the registry does not serve: a plain View
 * that draws the project's BallPulseIndicator and runs its animation only while the view is
 * attached and shown (itself and its parents visible).
 */
public class AVLoadingIndicatorView extends View {
    private final BallPulseIndicator indicator = new BallPulseIndicator();

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator.setCallback(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        indicator.setBounds(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        indicator.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startOrStop();
    }

    @Override
    protected void onDetachedFromWindow() {
        indicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        startOrStop();
    }

    private void startOrStop() {
        if (isAttachedToWindow() && isShown()) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }
}
