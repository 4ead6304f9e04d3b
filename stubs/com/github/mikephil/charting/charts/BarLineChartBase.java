// Stand-in for the chart library's base of bar and line charts: here only the border sides a chart can draw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BarLineChartBase extends View {
    public enum BorderPosition {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
