/*
 * Moves the floating assistive button with the finger and decides where it settles on release.
 * DOWN records the start point, the time and the grab offset. MOVE clamps a new position to the
 * screen and records it in viewLeft, viewRight and the view's middleY, and it lays out the button
 * again once the finger has gone 10 px. UP tests those recorded edges in a fixed order and snaps
 * the button back on screen or to the right edge. A snap either lays out the button at once or
 * posts a delayed message to dismissHandler, and each UP branch asks actionHandler for code 4
 * after 105 ms.
 */
package com.altatro.recite.view;

import android.content.res.Resources;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.altatro.recite.DrawableResources;

final class DragTouchListener implements View.OnTouchListener {
    final AssistiveTouchView touchView;

    /**
     * Left and right edges from the latest MOVE. UP reads them, so if this gesture had no MOVE
     * they still hold the previous gesture's values (0 at first).
     */
    int viewLeft;
    int viewRight;

    // Touch point relative to the button when the drag started
    int[] offset;
    
    DragTouchListener(final AssistiveTouchView assistiveTouchView) {
        super();
        this.touchView = assistiveTouchView;
        this.viewLeft = 0;
        this.viewRight = 0;
        this.offset = new int[]{0, 0};
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        try {
            final int rawX = (int)motionEvent.getRawX();
            final int rawY = (int)motionEvent.getRawY();
            switch (action) {
                // CANCEL, outside events and multi-touch pointer events end here, because
                // getAction keeps the pointer-index bits; the button only returns to its normal
                // image.
                default:
                    this.touchView.clearCallback();
                    this.touchView.button.setImageDrawable(this.touchView.getResources().getDrawable(DrawableResources.quick_btn_normal_fold));
                    break;
                case MotionEvent.ACTION_MOVE: {
                    // Moves only while the finger plus half the button still fits within the
                    // screen width and height; otherwise the event is ignored.
                    if (this.touchView.buttonSize / 2 + rawX <= this.touchView.screenWidth && this.touchView.buttonSize / 2 + rawY <= this.touchView.screenHeight) {
                        // Code 3 makes the action handler close any open popup while dragging.
                        this.touchView.actionHandler.sendEmptyMessage(3);
                        this.touchView.clearCallback();
                        this.touchView.moved = true;
                        final int x = rawX - this.offset[0];
                        final int left = (rawX <= 0) ? 0 : x;
                        final int n3 = rawY - this.offset[1];
                        // Top follows the finger minus the grab offset. A finger at or above 0
                        // pins it to 0, and a finger lower than screenHeight - buttonSize pins it
                        // at screenHeight - 210. With screenHeight 1920 and buttonSize 120, a
                        // finger at y 1850 gives top 1710.
                        final int top = (rawY <= 0) ? 0 : (rawY > this.touchView.screenHeight - this.touchView.buttonSize ? (this.touchView.screenHeight - 210) : n3);
                        final int n5 = (left < 0) ? 0 : left;
                        final int n6 = (top < 0) ? 0 : top;
                        int viewRight = n5 + view.getWidth();
                        this.viewRight = viewRight;
                        final int viewLeft = n5;
                        this.viewLeft = viewLeft;
                        int height = n6 + view.getHeight();
                        // middleY holds the bottom edge, top + height, and is set even when the
                        // jitter checks below skip the layout.
                        this.touchView.middleY = height;
                        // Within 2 px of the DOWN point on both axes counts as no movement.
                        if (Math.abs(this.touchView.startX - rawX) < 2 && Math.abs(this.touchView.startY - rawY) < 2) {
                            this.touchView.button.setImageDrawable(this.touchView.getResources().getDrawable(DrawableResources.quick_btn_normal_fold));
                            break;
                        }
                        // Under 10 px on both axes also skips relayout, so a small jitter
                        // leaves the button in place.
                        if (Math.abs(this.touchView.startX - rawX) < 10 && Math.abs(this.touchView.startY - rawY) < 10) {
                            this.touchView.button.setImageDrawable(this.touchView.getResources().getDrawable(DrawableResources.quick_btn_normal_fold));
                            break;
                        }
                        height = (this.touchView.middleY = height);
                        viewRight = viewLeft;
                        // With grab offset (20, 30) and the finger at (350, 600), 50 px from the
                        // start, the button goes to left 330 and top 570.
                        view.layout(viewRight, n6, viewRight + view.getWidth(), height);
                        view.postInvalidate();
                        System.gc();
                        break;
                    }
                    else {
                        break;
                    }
                }
                case MotionEvent.ACTION_DOWN: {
                    if (this.touchView.scrollListener != null) this.touchView.scrollListener.onStartScroll();
                    this.touchView.clearCallback();
                    this.touchView.button.setImageDrawable(this.touchView.getResources().getDrawable(DrawableResources.quick_btn_highlighted_fold));
                    this.touchView.downTime = System.currentTimeMillis();
                    this.touchView.moved = true;
                    this.touchView.startX = rawX;
                    this.touchView.startY = rawY;
                    // The horizontal offset comes from getX, inside the view, and the vertical one
                    // from raw Y minus the view's top; MOVE subtracts these so the button keeps
                    // its place under the finger.
                    this.offset[0] = (int)motionEvent.getX();
                    this.offset[1] = rawY - view.getTop();
                    view.postInvalidate();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (this.touchView.scrollListener != null) this.touchView.scrollListener.onEndScroll();
                    this.touchView.button.setImageDrawable(this.touchView.getResources().getDrawable(DrawableResources.quick_btn_normal_fold));
                    // First match wins. A right edge past the screen snaps the button at once to
                    // 10 px inside the right edge, keeping its bottom at middleY.
                    if (this.viewRight > this.touchView.screenWidth) {
                        this.viewLeft = this.touchView.screenWidth - this.touchView.button.getWidth() - 10;
                        this.touchView.button.layout(this.viewLeft, this.touchView.middleY - this.touchView.buttonSize, this.viewLeft + this.touchView.buttonSize, this.touchView.middleY);
                        this.touchView.button.postInvalidate();
                        this.touchView.clearCallback();
                        this.touchView.moved = false;
                        this.touchView.actionHandler.sendEmptyMessageDelayed(4, 105L);
                        break;
                    }
                    // A bottom within buttonSize/2 + 20 of the screen's foot re-centres the
                    // button. With screenHeight 1920 and buttonSize 120, the threshold is 1840 and
                    // the new bottom is 1080, with left at least 10.
                    if (this.touchView.middleY > this.touchView.screenHeight - this.touchView.buttonSize / 2 - 20) {
                        this.touchView.middleY = this.touchView.screenHeight / 2 + this.touchView.buttonSize;
                        this.viewLeft = Math.max(10, this.viewLeft);
                        this.touchView.button.layout(this.viewLeft, this.touchView.middleY - this.touchView.buttonSize, this.viewLeft + this.touchView.buttonSize, this.touchView.middleY);
                        this.touchView.button.postInvalidate();
                        this.touchView.clearCallback();
                        this.touchView.moved = false;
                        this.touchView.actionHandler.sendEmptyMessageDelayed(4, 105L);
                        break;
                    }
                    // A release under 200 ms after DOWN snaps right through dismissHandler after
                    // 100 ms; DragPositionHandler skips that layout if the dismissed flag is set
                    // by then.
                    if (System.currentTimeMillis() - this.touchView.downTime < 200L) {
                        this.viewLeft = this.touchView.screenWidth - this.touchView.buttonSize;
                        final Message message = new Message();
                        message.what = 1;
                        message.arg1 = this.viewLeft;
                        message.arg2 = this.touchView.middleY;
                        this.touchView.dismissHandler.sendMessageDelayed(message, 100L);
                        this.touchView.clearCallback();
                        this.touchView.clearCallback();
                        this.touchView.moved = false;
                        this.touchView.actionHandler.sendEmptyMessageDelayed(4, 105L);
                        break;
                    }
                    // moved ends false only if the finger stayed within 2 px of the DOWN point on
                    // both axes.
                    if (Math.abs(this.touchView.startX - rawX) < 2 && Math.abs(this.touchView.startY - rawY) < 2) {
                        this.touchView.clearCallback();
                        this.touchView.moved = false;
                    }
                    else {
                        this.touchView.moved = true;
                    }
                    // A right edge past screenWidth was handled first, so this catches one within
                    // 20 px of it. dismissed is cleared so an earlier dismissal does not skip the
                    // posted layout.
                    if (this.viewRight + 20 > this.touchView.screenWidth) {
                        AssistiveTouchView.dismissed = false;
                        this.viewLeft = this.touchView.screenWidth - this.touchView.buttonSize;
                        final Message message2 = new Message();
                        message2.what = 1;
                        message2.arg1 = this.viewLeft;
                        message2.arg2 = this.touchView.middleY;
                        this.touchView.dismissHandler.sendMessageDelayed(message2, 100L);
                        this.touchView.clearCallback();
                        this.touchView.actionHandler.sendEmptyMessageDelayed(4, 105L);
                        break;
                    }
                    // A finger within 100 px of the right edge also snaps right, for example rawX
                    // 990 on a 1080-wide screen.
                    if (this.touchView.screenWidth < rawX + 100) {
                        AssistiveTouchView.dismissed = false;
                        this.viewLeft = this.touchView.screenWidth - this.touchView.buttonSize;
                        final Message message3 = new Message();
                        message3.what = 1;
                        message3.arg1 = this.viewLeft;
                        message3.arg2 = this.touchView.middleY;
                        this.touchView.dismissHandler.sendMessageDelayed(message3, 100L);
                    }
                    else if (Math.abs(this.touchView.screenWidth - this.viewRight) < 100) {
                        this.viewLeft = this.touchView.screenWidth - this.touchView.buttonSize;
                        final Message message4 = new Message();
                        message4.what = 1;
                        message4.arg1 = this.viewLeft;
                        message4.arg2 = this.touchView.middleY;
                        this.touchView.dismissHandler.sendMessageDelayed(message4, 100L);
                    }
                    this.touchView.actionHandler.sendEmptyMessageDelayed(4, 105L);
                    this.touchView.clearCallback();
                    break;
                }
            }
        }
        catch (Resources.NotFoundException ex) {
            // Only missing-resource errors from the drawable lookups are caught, and the event is
            // then reported as unhandled.
            ex.printStackTrace();
            return false;
        }
        // Always false, so the view's own onTouchEvent also receives each event.
        return false;
    }
}
