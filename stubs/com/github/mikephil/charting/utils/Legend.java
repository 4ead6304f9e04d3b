// Stand-in for the chart library's Legend: the shape drawn beside each data set's label, and the label colour.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class Legend {
    public enum LegendForm {
        SQUARE, LINE
    }

    LegendForm form = LegendForm.SQUARE;
    int textColor = Color.BLACK;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
