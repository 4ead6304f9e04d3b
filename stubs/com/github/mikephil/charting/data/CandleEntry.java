// Stand-in for the chart library's CandleEntry: an entry whose value is the candle's high.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    public CandleEntry(float high, int xIndex) {
        super(high, xIndex);
    }

    public float getHigh() {
        return getVal();
    }
}
