/*
 * Draws one circle per page in a centred row, the one at selectedIndex in the darker colour; the
 * measured size follows from the page count, so setPageCount asks for a new layout while
 * setSelectedIndex only redraws.
 */
package com.altatro.recite.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots, one per page, centred; the selected page's dot is dark.
 */
public class CountIndicatorView extends View {
    private static final int COLOR_DOT = 0xFFBDBDBD;
    private static final int COLOR_SELECTED = 0xFF546E7A;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels: 3 dp and 12 dp times the density, e.g. 6 and 24 at density 2; spacing is one dot's
     * slot, centre to centre.
     */
    private final float radius;
    private final float spacing;
    private int pageCount = 0;
    private int selectedIndex = 0;

    public CountIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 12 * density;
    }

    public final void setPageCount(int count) {
        // A negative count becomes 0, which measures as padding only and draws no dots.
        pageCount = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One slot per page and four radii high; e.g. 5 pages at density 2 ask for 120 by 24 px
        // plus padding, which resolveSize then fits to the parent's spec.
        int width = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(pageCount * spacing);
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(4 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centre of the first slot, so the row is centred: 200 px of content, 5 pages and 24 px
        // spacing give (200 - 120) / 2 + 12 = 52, then 76, 100, 124, 148.
        float x = getPaddingLeft() + (contentWidth - pageCount * spacing) / 2 + spacing / 2;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == selectedIndex ? COLOR_SELECTED : COLOR_DOT);
            canvas.drawCircle(x + i * spacing, y, radius, paint);
        }
    }
}
