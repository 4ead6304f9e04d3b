// Stand-in for the chart library's LineChart: draws the data sets as lines over the x labels; a tap selects the nearest value and shows the marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.List;

public class LineChart extends BarLineChartBase {
    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private OnChartValueSelectedListener listener;
    private MarkerView markerView;
    /**
     * The description is empty by default in this stub, unlike the library, whose default
     * description text is "Description".
     */
    private String description = "";
    private String noDataTextDescription = "";
    private BorderPosition[] borderPositions = { BorderPosition.BOTTOM, BorderPosition.LEFT };
    private boolean startAtZero = true, drawYValues = true, drawBorder = true, drawGridBackground = true;
    private boolean highlightEnabled = true, touchEnabled = true, highlightIndicatorEnabled = true;
    private int selectedSet = -1, selectedX = -1;
    private float left, top, right, bottom, minY, maxY, downX, downY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        selectedSet = -1;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public YLabels getYLabels() {
        return yLabels;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Shown in place of the chart while no data is set. */
    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public void setDrawYValues(boolean draw) {
        drawYValues = draw;
    }

    public void setDrawBorder(boolean draw) {
        drawBorder = draw;
    }

    public void setBorderPositions(BorderPosition[] positions) {
        borderPositions = positions;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** Draws a vertical line through the selected value. */
    public void setHighlightIndicatorEnabled(boolean enabled) {
        highlightIndicatorEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    // This stand-in draws the whole range at once; it offers no dragging or zooming.
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(10 * density);
        paint.setStyle(Paint.Style.FILL);
        if (data == null) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            // Only the description is drawn here. The library draws its own no-data message and
            // shows this description below it.
            canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        List<String> xVals = data.getXVals();
        float textHeight = paint.getTextSize();
        float gap = 4 * density;
        computeRange();
        String[] yTexts = new String[yLabels.getLabelCount()];
        // Labels step evenly from minY to maxY with no rounding. The library rounds the interval
        // to a round number, so with values 0 to 7 and 6 labels this stub shows steps of 1.4 where
        // the library would not.
        float step = (maxY - minY) / (yTexts.length - 1);
        int decimals = step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step));
        float yTextWidth = 0, xTextWidth = 0;
        for (int i = 0; i < yTexts.length; i++) {
            yTexts[i] = Utils.formatNumber(minY + step * i, decimals, false);
            yTextWidth = Math.max(yTextWidth, paint.measureText(yTexts[i]));
        }
        for (String x : xVals) {
            xTextWidth = Math.max(xTextWidth, paint.measureText(x));
        }
        boolean labelsAtBottom = xLabels.getPosition() == XLabels.XLabelPosition.BOTTOM;
        left = getPaddingLeft() + yTextWidth + 2 * gap;
        right = getWidth() - getPaddingRight() - Math.max(xTextWidth / 2, gap);
        // Room above the plot for the top value's text, and for the x labels when they go on top.
        top = getPaddingTop() + 2 * textHeight + (labelsAtBottom ? 0 : textHeight + gap);
        bottom = getHeight() - getPaddingBottom() - textHeight - 2 * gap - (labelsAtBottom ? textHeight + gap : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        // Only the background is filled here; no grid lines are drawn. The library draws
        // horizontal and vertical grid lines over it by default.
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // y labels, evenly spaced from minY to maxY
        paint.setColor(yLabels.getTextColor());
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < yTexts.length; i++) {
            canvas.drawText(yTexts[i], left - gap, yFor(minY + step * i) + textHeight / 3, paint);
        }
        // x labels, every n-th one so that they don't overlap
        paint.setColor(xLabels.getTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        int every = (int) Math.max(1, Math.ceil((xTextWidth + gap) * xVals.size() / (right - left)));
        float xLabelY = labelsAtBottom ? bottom + gap + textHeight : top - gap;
        for (int i = 0; i < xVals.size(); i += every) {
            canvas.drawText(xVals.get(i), xFor(i), xLabelY, paint);
        }
        if (drawBorder && borderPositions != null) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(density);
            for (BorderPosition position : borderPositions) {
                float x1 = position == BorderPosition.RIGHT ? right : left;
                float y1 = position == BorderPosition.BOTTOM ? bottom : top;
                float x2 = position == BorderPosition.LEFT ? left : right;
                float y2 = position == BorderPosition.TOP ? top : bottom;
                canvas.drawLine(x1, y1, x2, y2, paint);
            }
        }
        List<LineDataSet> sets = data.getDataSets();
        for (LineDataSet set : sets) {
            drawSet(canvas, set, textHeight);
        }
        drawLegend(canvas, sets, getHeight() - getPaddingBottom() - gap, textHeight);
        Entry selected = selectedEntry();
        if (selected != null) {
            float x = xFor(selected.getXIndex());
            float y = yFor(selected.getVal());
            if (highlightIndicatorEnabled) {
                // The highlight line takes the data set's own color here. The library uses a
                // separate highlight color for each set, with a fixed default that is not the
                // set's color.
                paint.setColor(sets.get(selectedSet).getColor());
                paint.setStrokeWidth(density);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (markerView != null) {
                markerView.refreshContent(selected, selectedSet);
                markerView.draw(canvas, x, y);
            }
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set, float textHeight) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                line.moveTo(xFor(e.getXIndex()), yFor(e.getVal()));
            } else {
                line.lineTo(xFor(e.getXIndex()), yFor(e.getVal()));
            }
        }
        paint.setColor(set.getColor());
        if (set.isDrawFilled()) {
            Path fill = new Path(line);
            fill.lineTo(xFor(entries.get(entries.size() - 1).getXIndex()), bottom);
            fill.lineTo(xFor(entries.get(0).getXIndex()), bottom);
            fill.close();
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            float x = xFor(e.getXIndex());
            float y = yFor(e.getVal());
            canvas.drawCircle(x, y, set.getCircleSize() * density, paint);
            if (drawYValues) {
                canvas.drawText(Utils.formatNumber(e.getVal(), e.getVal() == (int) e.getVal() ? 0 : 1, true), x,
                        y - set.getCircleSize() * density - textHeight / 3, paint);
            }
        }
    }

    private void drawLegend(Canvas canvas, List<LineDataSet> sets, float baseline, float textHeight) {
        float x = left;
        float formSize = 2 * textHeight;
        for (LineDataSet set : sets) {
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStrokeWidth(2 * density);
                canvas.drawLine(x, baseline - textHeight / 3, x + formSize, baseline - textHeight / 3, paint);
            } else {
                canvas.drawRect(x, baseline - textHeight, x + formSize / 2, baseline - textHeight / 2, paint);
            }
            x += formSize + textHeight / 2;
            paint.setColor(legend.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, baseline, paint);
            x += paint.measureText(label) + textHeight;
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description == null ? "" : description, getWidth() - getPaddingRight(), baseline, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightEnabled && right > left
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            select(event.getX(), event.getY());
        }
        return true;
    }

    /**
     * Selects the value at the x index nearest to the tap, from the data set whose point is
     * closest in height. A tap on the selected value, or where no set has a value, clears the
     * selection.
     */
    private void select(float x, float y) {
        int count = data.getXVals().size();
        int xIndex = count <= 1 ? 0 : Math.round((x - left) / (right - left) * (count - 1));
        xIndex = Math.max(0, Math.min(count - 1, xIndex));
        int bestSet = -1;
        Entry best = null;
        List<LineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getEntries()) {
                if (e.getXIndex() == xIndex && (best == null || Math.abs(yFor(e.getVal()) - y) < Math.abs(yFor(best.getVal()) - y))) {
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null || (bestSet == selectedSet && xIndex == selectedX)) {
            selectedSet = -1;
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            selectedSet = bestSet;
            selectedX = xIndex;
            if (listener != null) {
                listener.onValueSelected(best, bestSet);
            }
        }
        invalidate();
    }

    private Entry selectedEntry() {
        if (selectedSet < 0 || selectedSet >= data.getDataSets().size()) {
            return null;
        }
        for (Entry e : data.getDataSets().get(selectedSet).getEntries()) {
            if (e.getXIndex() == selectedX) {
                return e;
            }
        }
        return null;
    }

    private void computeRange() {
        boolean any = false;
        minY = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minY = Math.min(minY, e.getVal());
                maxY = Math.max(maxY, e.getVal());
                any = true;
            }
        }
        if (!any) {
            minY = 0;
            maxY = 1;
        }
        // The range ends exactly at the smallest and largest values, apart from the optional zero
        // start. The library leaves extra space above the data, and below it when not starting at
        // zero, so here the top point sits on the plot's upper edge.
        if (startAtZero) {
            minY = Math.min(0, minY);
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
    }

    private float xFor(int xIndex) {
        int count = data.getXVals().size();
        return count <= 1 ? left : left + (right - left) * xIndex / (count - 1);
    }

    private float yFor(float val) {
        return bottom - (val - minY) / (maxY - minY) * (bottom - top);
    }
}
