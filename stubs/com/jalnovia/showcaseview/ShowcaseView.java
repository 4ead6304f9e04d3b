// Stand-in for the showcase library's missing core (third party, not served as a jar): the layer that dims the window around one lit point.
package com.jalnovia.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jalnovia.showcaseview.anchor.Anchor;

/**
 * Layer over a whole window that dims it except a circle around the showcased point, and shows a
 * title and a text beside that circle. A touch inside the circle reaches the view below; a tap
 * anywhere else removes the layer and tells the listener.
 */
public class ShowcaseView extends View {
    private static final int DIM_COLOR = 0xB3000000;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final int margin;
    private Anchor anchor;
    private boolean hasShowcase = false;
    private int showcaseX;
    private int showcaseY;
    private String title;
    private String text;
    private r listener;

    public ShowcaseView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = 56 * density;
        margin = (int) (24 * density);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(22 * density);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(17 * density);
    }

    /**
     * The showcased point follows this anchor, located again on every draw.
     */
    public void setTarget(Anchor anchor) {
        this.anchor = anchor;
        hasShowcase = true;
        invalidate();
    }

    /**
     * Moves the showcased point (window coordinates); the anchor is dropped.
     */
    public void setShowcaseX(int x) {
        anchor = null;
        hasShowcase = true;
        showcaseX = x;
        invalidate();
    }

    public void setShowcaseY(int y) {
        anchor = null;
        hasShowcase = true;
        showcaseY = y;
        invalidate();
    }

    /**
     * title may be null.
     */
    public void setText(String title, String text) {
        this.title = title;
        this.text = text;
        invalidate();
    }

    public void setOnShowcaseEventListener(r listener) {
        this.listener = listener;
    }

    /**
     * Lays the showcase over the activity's whole window.
     */
    public void show(Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the showcase; the listener is not told.
     */
    public void hide() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (anchor != null) {
            Point point = anchor.locate();
            showcaseX = point.x;
            showcaseY = point.y;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(DIM_COLOR);
        if (hasShowcase) {
            canvas.drawCircle(showcaseX, showcaseY, radius, clearPaint);
        }
        canvas.restoreToCount(layer);

        int width = Math.max(1, getWidth() - 2 * margin);
        StaticLayout titleLayout = title == null ? null
                : new StaticLayout(title, titlePaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        StaticLayout textLayout = new StaticLayout(text == null ? "" : text, textPaint, width,
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        int titleHeight = titleLayout == null ? 0 : titleLayout.getHeight() + margin / 2;
        int height = titleHeight + textLayout.getHeight();
        // The text goes below a point in the upper half and above one in the lower half, and
        // always stays on screen.
        int top = (getHeight() - height) / 2;
        if (hasShowcase) {
            top = showcaseY < getHeight() / 2 ? (int) (showcaseY + radius) + margin
                    : (int) (showcaseY - radius) - margin - height;
        }
        top = Math.max(margin, Math.min(top, getHeight() - margin - height));
        canvas.save();
        canvas.translate(margin, top);
        if (titleLayout != null) {
            titleLayout.draw(canvas);
            canvas.translate(0, titleHeight);
        }
        textLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - showcaseX;
        float dy = event.getY() - showcaseY;
        if (hasShowcase && dx * dx + dy * dy <= radius * radius) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            hide();
            if (listener != null) {
                listener.a();
            }
        }
        return true;
    }
}
