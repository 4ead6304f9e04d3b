/*
 * Runs on global layout of a card view and shrinks the translation text, the content text and, if
 * present, the article title by 1sp per round until their combined heights fit within the view's
 * height. Only a pass where the view's measured height is positive does this work and then removes
 * the listener. Passes with zero height leave it registered for the next layout.
 */
package com.altatro.recite.activity.fragment;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import com.altatro.recite.util.NavigationUtils;

final class TextSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final CardInfoPageFragment fragment;

    final View view;

    TextSizeLayoutListener(CardInfoPageFragment cardinfopagefragment, View view1) {
        super();
        fragment = cardinfopagefragment;
        view = view1;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onGlobalLayout() {
        try {
            int i = view.getMeasuredHeight();
            // A height of zero means the view has not been measured yet, so nothing is done and
            // the listener stays registered.
            if (i > 0) {
                int k = fragment.transText.getMeasuredHeight();
                int j1 = fragment.contentText.getMeasuredHeight();

                int l = 0;
                // The source layout counts with an extra 10dp; without a srcLayout it adds
                // nothing.
                if (fragment.srcLayout != null)
                    l = fragment.srcLayout.getMeasuredHeight() + NavigationUtils.dpToPx(fragment.getSherlockActivity(), 10.0D);
                // shrink the texts one sp at a time until they fit, but not below 11sp
                while (j1 + (k + l) + 5 >= i) {
                    // getTextSize returns pixels, and dividing by scaledDensity converts to sp.
                    // For example, 42px at a scaledDensity of 3 is 14sp, which is then set to
                    // 13sp.
                    float f = fragment.getSherlockActivity().getResources().getDisplayMetrics().scaledDensity;

                    float f1 = fragment.transText.getTextSize() / f;
                    // The check uses the size before shrinking, and each text is checked on its
                    // own. The loop stops as soon as any one of them is under 11sp; for example,
                    // 11.5sp is still cut to 10.5sp, and the next round then stops.
                    if (f1 < 11F)
                        break;

                    fragment.transText.setTextSize(TypedValue.COMPLEX_UNIT_SP, f1 - 1F);
                    // setTextSize only requests a new layout, so the view is measured again here
                    // to read its new height.
                    k = measureHeight(fragment.transText);
                    float f2 = fragment.contentText.getTextSize() / f;
                    if (f2 < 11F)
                        break;
                    fragment.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, f2 - 1F);

                    j1 = measureHeight(fragment.contentText);
                    // The title is shrunk only when articleTitle exists. l is then recomputed from
                    // srcLayout's new height plus 10dp.
                    if (fragment.articleTitle != null) {
                        float f3 = fragment.articleTitle.getTextSize() / f;
                        if (f3 < 11F)
                            break;
                        fragment.articleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, f3 - 1F);
                        l = measureHeight(fragment.srcLayout) + NavigationUtils.dpToPx(fragment.getSherlockActivity(), 10.0D);
                    }
                }

                // removeOnGlobalLayoutListener exists only from API 16. Older versions need the
                // deprecated removeGlobalOnLayoutListener, which is why the method suppresses
                // deprecation warnings.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        } catch (Exception exception) {
            // If an exception interrupts the loop, the removal is skipped, so the listener runs
            // again on the next layout.
            exception.printStackTrace();
        }
    }

    /**
     * Returns v's height after remeasuring it at its current width, or 0 when v is gone.
     */
    private static int measureHeight(View v) {
        // A view that is gone takes no space, as in the layout pass.
        if (v.getVisibility() == View.GONE)
            return 0;
        // The width is fixed at the view's current width and the height is left unspecified, so
        // the result is the height the content needs at that width.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }
}
