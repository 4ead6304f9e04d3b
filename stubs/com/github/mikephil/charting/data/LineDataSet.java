// Stand-in for the chart library's LineDataSet: the entries of one line, its label and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

public class LineDataSet {
    final ArrayList<Entry> entries;
    final String label;
    int color = Color.rgb(140, 234, 255);
    float lineWidth = 1f;
    float circleSize = 4f;
    boolean drawFilled;

    public LineDataSet(ArrayList<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    public ArrayList<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    /** Line width in dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Radius of the value circles in dp. */
    public void setCircleSize(float size) {
        circleSize = size;
    }

    public float getCircleSize() {
        return circleSize;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilled() {
        return drawFilled;
    }
}
