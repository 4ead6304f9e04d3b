/*
 * Chart marker that shows the highlighted entry's value as text. The chart library calls
 * refreshContent before drawing the marker. Candle entries show their high and other entries their
 * plain value, both formatted with no decimal places.
 */
package com.altatro.recite.view;

import android.content.Context;
import android.widget.TextView;

import com.altatro.recite.IdResources;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.Utils;

public final class ChartMarkerView extends MarkerView
{
  /**
   * 标签显示Text 变量
   */
  private TextView contentText;

  public ChartMarkerView(Context context, int layoutResource)
  {
    super(context, layoutResource);
    // The layout passed in must contain a view with this id, or contentText stays null and
    // refreshContent throws.
    contentText = (TextView) findViewById(IdResources.tvContent);
  }

  @Override
  public void refreshContent(Entry entry, int dataSetIndex) {
    if (entry instanceof CandleEntry)
    {
      CandleEntry ce = ((CandleEntry) entry);
      contentText.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
    }
    else
    {
      contentText.setText("" + Utils.formatNumber(entry.getVal(), 0, true));
    }
  }
}
