// Stand-in for the chart library's XLabels: where the x labels go and their colour.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class XLabels {
    public enum XLabelPosition {
        TOP, BOTTOM
    }

    XLabelPosition position = XLabelPosition.TOP;
    int textColor = Color.BLACK;

    public void setPosition(XLabelPosition position) {
        this.position = position;
    }

    public XLabelPosition getPosition() {
        return position;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
