/*
 * Bitmap-drawn on/off switch. The track bitmap fills the view, and the thumb is drawn at an offset
 * kept between 0 and maxTravel. A press that starts on the thumb drags it, and the release decides
 * the state. A press that moves no more than 1 px is a tap, and onClick flips the state.
 * settleThumb snaps the thumb and track to the current state and reports it to the listener.
 */
package com.altatro.recite.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.altatro.recite.DrawableResources;

public class SwitchButton extends View implements View.OnClickListener {
    private boolean checked = false;
    /**
     * Stays true until the finger moves more than 1 px from downX; onClick reads it to tell a tap
     * from a drag.
     */
    private boolean isTap = true;
    private boolean startedOnThumb = true;
    private int downX;
    private int lastX;
    private Bitmap thumbNormal;
    private Bitmap thumbPressed;
    private Bitmap trackOn;
    private Bitmap trackOff;
    private Paint paint;
    private Bitmap currentTrack;
    private Bitmap thumb;
    /**
     * Left x of the thumb within the track, in pixels.
     */
    private float thumbOffset;
    /**
     * Track width minus thumb width; with a 100 px track and 40 px thumb the thumb can travel 60
     * px.
     */
    private int maxTravel;
    private ResultListener listener; //可用来监听

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(currentTrack, 0, 0, paint);
        canvas.drawBitmap(thumb, thumbOffset, 0, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view always takes the size of the track bitmap and ignores the measure specs.
        setMeasuredDimension(currentTrack.getWidth(), currentTrack.getHeight());
    }

    private void initResources() {
        paint = new Paint();
        paint.setAntiAlias(true);

        thumb = BitmapFactory.decodeResource(getResources(), DrawableResources.switch_thumb_activited);
        thumbNormal = BitmapFactory.decodeResource(getResources(), DrawableResources.switch_thumb_activited);
        thumbPressed = BitmapFactory.decodeResource(getResources(), DrawableResources.switch_thumb_activited);
        currentTrack = BitmapFactory.decodeResource(getResources(), DrawableResources.switch_track);
        trackOn = BitmapFactory.decodeResource(getResources(), DrawableResources.switch_track_activited);
        trackOff = BitmapFactory.decodeResource(getResources(), DrawableResources.switch_track);
        maxTravel = currentTrack.getWidth() - thumb.getWidth();
        setOnClickListener(this);
    }

    public SwitchButton(Context context) {
        super(context);
        initResources();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lets View's own click handling run, which is what ends up calling onClick, after isTap
        // has been set by this method.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When checked, the thumb sits at the right end. So with a 100 px view and a 40 px
                // thumb, a touch counts as on the thumb when x > 60 if checked, or x <= 40 if not.
                downX = lastX = ((int) event.getX());
                isTap = true;
                // At this point it is assumed that the user is not dragging
                // along the thumb.
                thumb = thumbPressed;
                // The user may have started touching the switch on the thumb
                // or the track.
                startedOnThumb =
                        isChecked()
                                ? (getWidth() - thumb.getWidth() < (int) event.getX()) //touch on thumb
                                : (thumb.getWidth() >= (int) event.getX());   //touch on thumb
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the previous event rather than from downX, so the offset follows
                // the finger step by step.
                int diff = (int) (event.getX() - lastX);
                lastX = (int) event.getX();
                if (startedOnThumb)
                    thumbOffset += diff;
                if (Math.abs(event.getX() - downX) > 1)
                    isTap = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!isTap && startedOnThumb) {
                    // Integer division: with maxTravel 60 the threshold is 20, so a release at
                    // offset 20 or more checks the switch. CANCEL is treated the same as UP.
                    if (thumbOffset >= maxTravel / 3)
                        checked = true;
                    else
                        checked = false;
                    settleThumb();
                }
                thumb = thumbNormal;
        }
        // Runs for every event, keeping the offset in range after drags and forcing a redraw.
        clampThumbOffset();
        return true;
    }

    private void settleThumb() {
        // Notifies the listener on every call, even when the state did not change.
        if (checked) {
            thumbOffset = maxTravel;
            currentTrack = trackOn;
            if (listener != null)
                listener.onResult(true);
        } else {
            currentTrack = trackOff;
            thumbOffset = 0;
            if (listener != null)
                listener.onResult(false);
        }
        clampThumbOffset();
    }

    private void clampThumbOffset() {
        if (thumbOffset < 0)
            thumbOffset = 0;
        if (thumbOffset > maxTravel)
            thumbOffset = maxTravel;
        invalidate();
    }

    /**
     * Same thumb hit test as the inline one in ACTION_DOWN.
     */
    private boolean isTouchOnThumb(MotionEvent event) {
        boolean isTouchOnThumb = false;
        int imageWidth = thumb.getWidth();
        int viewWidth = getWidth();
        int touchX = (int) event.getX();
        if (isChecked())
            isTouchOnThumb = (viewWidth - imageWidth < touchX);
        else
            isTouchOnThumb = (imageWidth >= touchX);
        return isTouchOnThumb;
    }

    @Override
    public void onClick(View v) {
        // Ignored after a drag, since the release has already settled the state.
        if (isTap) {
            checked = !checked;
            settleThumb();
        }
    }

    private void turnOn() {
        // Settles only on a real change, unlike setChecked, which always settles and notifies.
        if (!checked) {
            checked = true;
            settleThumb();
        }
    }

    private void turnOff() {
        if (checked) {
            checked = false;
            settleThumb();
        }
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
        settleThumb();
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setOnCheckedChangeListener(ResultListener listener) {
        this.listener = listener;
    }


}
