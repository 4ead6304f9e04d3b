/*
 * Relative layout that owns its own progress indicator and swaps between it and every other child.
 * Each constructor builds the indicator from styled attributes and adds it with a marker tag. The
 * addView override records all untagged children, so setProgressVisible can hide them while
 * progress shows and bring them back afterwards.
 */
package com.altatro.recite.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.altatro.recite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProgressLayout extends RelativeLayout {

    /**
     * Every child added through addView except the tagged progress view, in order of addition;
     * child views inflated from XML land here too.
     */
    private List<View> childViews = new ArrayList();

    /**
     * Marker that lets addView tell the progress view apart from ordinary children.
     */
    private static final String PROGRESS_TAG = "ProgressLayout.TAG_PROGRESS";
    private View progressView;

    /**
     * Creates progressView with the default attribute values, since setProgressVisible needs it.
     */
    public ProgressLayout(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public ProgressLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initFromAttributes(attributeSet);
    }

    public ProgressLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initFromAttributes(attributeSet);
    }

    private void initFromAttributes(AttributeSet attributeSet) {
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.ProgressLayout);
        int progressBackground = a.getColor(R.styleable.ProgressLayout_progressBackground, 0);
        boolean progressVisible = a.getBoolean(R.styleable.ProgressLayout_progress, false);
        a.recycle();
        RelativeLayout.LayoutParams layoutParams;
        // A background of 0 (also the value when the attribute is unset) gives a bare, centred
        // ProgressBar. Any other colour wraps the bar in a full-size coloured LinearLayout that
        // covers the other children.
        if (progressBackground == 0) {
            progressView = new ProgressBar(getContext());
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            LinearLayout progressContainer = new LinearLayout(getContext());
            progressContainer.setGravity(Gravity.CENTER);
            progressContainer.setBackgroundColor(progressBackground);
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            progressContainer.addView(new ProgressBar(getContext()));
            progressView = progressContainer;
        }
        // The tag must be set before addView, or the override would record the progress view as an
        // ordinary child and hide it along with the rest.
        progressView.setTag(PROGRESS_TAG);
        if (!progressVisible)
            progressView.setVisibility(GONE);
        // ViewGroup routes this two-argument addView to the three-argument overload below, so the
        // tag check runs here too.
        addView(progressView, layoutParams);
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, index, layoutParams);
        Object tag = view.getTag();
        if ((tag == null) || (!tag.equals(PROGRESS_TAG)))
            childViews.add(view);
    }

    private boolean isProgressVisible() {
        return progressView.getVisibility() == VISIBLE;
    }

    public final void setProgressVisible(boolean visible) {
        setProgressVisibleExcept(visible, Collections.emptyList());
    }

    /**
     * Children whose id is in excludedIds keep their visibility. All others get the opposite of
     * the progress view, so hiding progress makes them VISIBLE even if they were GONE before.
     */
    private void setProgressVisibleExcept(boolean progressVisible, List<Integer> excludedIds) {
        progressView.setVisibility(progressVisible ? VISIBLE : GONE);
        for (View childView : childViews)
            if (!excludedIds.contains(childView.getId()))
                childView.setVisibility(progressVisible ? GONE : VISIBLE);
    }
}
