/*
 * Sets the given line data on the activity's chart, redraws it and clears any view animation;
 * exceptions are only logged, so a chart failure does not propagate.
 */
package com.altatro.recite.activity.recite;

import com.github.mikephil.charting.data.LineData;

final class ChartDataApplier implements Runnable {
	final BookDetailActivity activity;
	final LineData data;

	ChartDataApplier(BookDetailActivity activity, LineData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final void run() {
		try {
			activity.lineChart.setData(data);
			activity.lineChart.invalidate();
			activity.lineChart.setAnimation(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
