// Stand-in for the chart library's LineData: the x labels and the data sets of a line chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<String> xVals;
    private final List<LineDataSet> dataSets = new ArrayList<LineDataSet>();

    public LineData(ArrayList<String> xVals, LineDataSet dataSet) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        dataSets.add(dataSet);
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
