/*
 * Converts dp to pixels by scaling with densityDpi / 160; for example, 10 dp at 480 dpi gives 30
 * px.
 */
package com.altatro.recite.view;

import android.content.res.Resources;

public abstract class DpUtils {
    public static float convertDpToPx(Resources resources, float n) {
        return n * (resources.getDisplayMetrics().densityDpi / 160.0f);
    }
}
