/*
 * Builds the review-history line chart for the activity's book. getResult queries the history and
 * styles the data set. onResult passes only a non-null LineData to setChartData.
 */
package com.altatro.recite.activity.recite;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.altatro.recite.support.ReviewManager;
import com.altatro.recite.threading.ResultCallback;

import java.util.ArrayList;

final class ChartDataTask implements ResultCallback {
	final BookDetailActivity activity;
	final String title;
	final ArrayList xValues;

	ChartDataTask(BookDetailActivity activity, String title,
                  ArrayList xValues) {
		this.activity = activity;
		this.title = title;
		this.xValues = xValues;
	}

	@Override
	public final Object getResult() {
		// The y entries come from the book's review history; the x labels are supplied by the
		// caller and pair with them by index.
		ArrayList yValues = ReviewManager.getReviewHistoryEntries(activity.bookId);
		LineDataSet set = new LineDataSet(yValues, title);
		set.setLineWidth(1);
		set.setCircleSize(2.5f);
		// Fills the area under the line; width and circle size are fixed styling.
		set.setDrawFilled(true);
		return new LineData(xValues, set);
	}

	@Override
	public final void onResult(Object result) {
		if (result != null) {
			activity.setChartData((LineData) result);
		}
	}
}
