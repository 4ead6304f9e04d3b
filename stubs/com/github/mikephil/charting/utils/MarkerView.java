// Stand-in for the chart library's MarkerView: a view inflated from a layout, drawn by the chart at the selected value.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

public abstract class MarkerView extends RelativeLayout {
    private float xOffset, yOffset;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        measureAndLayout();
    }

    /** Shift of the marker's top-left corner from the selected point, in pixels. */
    public void setOffsets(float xOffset, float yOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public abstract void refreshContent(Entry e, int dataSetIndex);

    /** Draws the marker for the point (x, y) of the chart's canvas. */
    public void draw(Canvas canvas, float x, float y) {
        measureAndLayout();
        canvas.save();
        canvas.translate(x + xOffset, y + yOffset);
        draw(canvas);
        canvas.restore();
    }

    private void measureAndLayout() {
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
