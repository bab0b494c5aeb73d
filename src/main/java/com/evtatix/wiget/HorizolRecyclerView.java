/*
 * A RecyclerView for remote-control navigation in a horizontal list. dispatchKeyEvent first offers
 * each key event to an optional intercept listener, then runs the normal dispatch. On a left or
 * right press it moves focus to the next child found by FocusFinder, or, when none exists,
 * smooth-scrolls by the first visible child's width. The focused child is drawn last so it
 * overlaps its neighbours, which is why child and padding clipping are turned off.
 */
package com.evtatix.wiget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class HorizolRecyclerView extends RecyclerView {
    /**
     * Null means every key event goes straight to normal dispatch.
     */
    public KeyInterceptListener interceptListener;

    public interface KeyInterceptListener {
        /**
         * Returning true consumes the event, and the list then does nothing more with it.
         */
        boolean onInterceptKeyEvent(KeyEvent ev);
    }

    public void setOnInterceptListener(KeyInterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    public HorizolRecyclerView(Context ctx) {
        this(ctx, null);
    }

    public HorizolRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizolRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Children get focus before the list itself. Enabling a custom drawing order makes
        // getChildDrawingOrder take effect.
        this.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        this.setChildrenDrawingOrderEnabled(true);
        this.setClipChildren(false);
        this.setClipToPadding(false);
        // No item animator, so changed items appear without animation.
        setItemAnimator(null);
    }

    @Override
    public boolean isInTouchMode() {
        return super.isInTouchMode();
    }

    /**
     * do focus move, scroll content if no view can take the focus
     *
     * @param scrollBoundary distance to scroll when focus cannot move
     */
    public final boolean moveFocus(View currentFocus, Point scrollBoundary, int direction) {
        View nextFocus = FocusFinder.getInstance().findNextFocus(HorizolRecyclerView.this, currentFocus, direction);
        if (null != nextFocus) {
            nextFocus.requestFocus();
        } else {
            this.smoothScrollBy(scrollBoundary.x, scrollBoundary.y);
        }
        // Always true, so the key counts as handled even when only a scroll happened.
        return true;
    }

    /**
     * let the intercept listener consume the key event, dispatch it, then move focus on left/right keys
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (null != interceptListener) {
            boolean consume = interceptListener.onInterceptKeyEvent(event);
            if (consume) {
                return true;
            }
        }


        // The default handling runs first, so the focus lookups below see any focus change it
        // made.
        boolean ret = super.dispatchKeyEvent(event);
        View currentFocus = HorizolRecyclerView.this.getFocusedChild();
        // With no focused child there is nothing to move, and the default result is returned.
        if (null == currentFocus) {
            return ret;
        }
        // The scroll step is the first attached child's width, 0 when the list is empty. Example:
        // a first child 240 px wide gives a right scroll of 240 and a left scroll of -240.
        int firstChildScrollDis = 0;
        if (this.getChildCount() > 0) {
            View firstChild = this.getChildAt(0);
            firstChildScrollDis = firstChild.getWidth();
        }
        // Key-up for left and right is swallowed, so only key-down moves focus. Without this, each
        // press would move twice.
        if (KeyEvent.ACTION_UP == event.getAction() && (KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode() ||
                KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode())) {
            return true;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                Point scrollBorder = new Point(firstChildScrollDis, 0);
                return moveFocus(currentFocus, scrollBorder, View.FOCUS_RIGHT);

            }
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                Point scrollBorder = new Point(-firstChildScrollDis, 0);
                return moveFocus(currentFocus, scrollBorder, View.FOCUS_LEFT);

            }
            default:
                break;
        }
        return ret;
    }

    /**
     * Swaps the focused child with the last drawing slot. Example: with childCount 5 and focused
     * index 1, slot 4 draws child 1, slot 1 draws child 4, and the other slots are unchanged.
     */
    @Override
    public int getChildDrawingOrder(int childCount, int drawingPosition) {
        View currentFocused = HorizolRecyclerView.this.getFocusedChild();
        if (null == currentFocused) {
            return drawingPosition;
        }
        final int focusedViewPos = HorizolRecyclerView.this.indexOfChild(currentFocused);
        // A negative index means the focused view is not a direct child, so the default order is
        // kept.
        if (focusedViewPos < 0) {
            return drawingPosition;
        }
        if (drawingPosition == childCount - 1) {
            return focusedViewPos;
        }
        if (drawingPosition == focusedViewPos) {
            return childCount - 1;
        }

        return drawingPosition;
    }


}
