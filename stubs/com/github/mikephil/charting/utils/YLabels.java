// Stand-in for the chart library's YLabels: how many y labels are drawn and their colour.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class YLabels {
    int textColor = Color.BLACK;
    int labelCount = 6;

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }
}
