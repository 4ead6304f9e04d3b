/*
 * Frame layout that shows one of three states: content, progress or error. With API 13 and later
 * the switch cross-fades. The constructor inflates progress_layout into itself, then appends the
 * progress and error layouts named by attributes, or the defaults. bindChildViews must run after
 * the children exist and before either show method, because those methods use its fields.
 */
package com.altatro.recite.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.altatro.recite.LayoutIds;
import com.altatro.recite.R;

public class ProgressStateView extends FrameLayout {

    View contentView;
    View progressView;
    View errorView;

    public ProgressStateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.progress_layout, this, true);
        final TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.ProgressStateView);
        // getResourceId falls back to the default layout when the attribute is unset. Inflating
        // with attachToRoot false gives the child layout params from this view, and addView then
        // attaches it.
        addView(inflater.inflate(a.getResourceId(R.styleable.ProgressStateView_progressLayout, LayoutIds.progress_default), this, false));
        addView(inflater.inflate(a.getResourceId(R.styleable.ProgressStateView_errorLayout, LayoutIds.error_default), this, false));
        a.recycle();
    }

    /**
     * Picks children purely by position (0 content, 1 progress, 2 error), so any other child order
     * binds the wrong views.
     */
    public final void bindChildViews() {
        contentView = getChildAt(0);
        progressView = getChildAt(1);
        errorView = getChildAt(2);
    }

    @TargetApi(13)
    public final void setContentShown(boolean shown) {
        // Visibility changes at once and only the alpha is animated. Below API 13 just the
        // visibility changes.
        if (Build.VERSION.SDK_INT >= 13) {
            int shortAnim = getResources().getInteger(android.R.integer.config_shortAnimTime);
            // shown true shows content and hides error; false does the reverse. Progress is hidden
            // in both cases.
            errorView.setVisibility(shown ? GONE : VISIBLE);
            errorView.animate().setDuration(shortAnim).alpha(shown ? 0 : 1).setListener(new ContentFadeListener(this, shown));
            contentView.setVisibility(shown ? VISIBLE : GONE);
            contentView.animate().setDuration(shortAnim).alpha(shown ? 1 : 0).setListener(new ProgressFadeListener(this, shown));
            progressView.setVisibility(GONE);
            progressView.animate().setDuration(shortAnim).alpha(0).setListener(new ErrorHideListener(this));
        } else {
            contentView.setVisibility(shown ? VISIBLE : GONE);
            errorView.setVisibility(shown ? GONE:VISIBLE);
            progressView.setVisibility(GONE);
        }
    }

    @TargetApi(13)
    private void showProgress() {
        // Hides error and content and fades progress up to alpha 1; its listener sets progress
        // VISIBLE again when the fade ends.
        if (Build.VERSION.SDK_INT >= 13) {
            int shortAnim = getResources().getInteger(android.R.integer.config_shortAnimTime);
            errorView.setVisibility(GONE);
            errorView.animate().setDuration(shortAnim).alpha(0).setListener(new LoadingHideListener(this));
            contentView.setVisibility(GONE);
            contentView.animate().setDuration(shortAnim).alpha(0).setListener(new CompleteHideListener(this));
            progressView.setVisibility(VISIBLE);
            progressView.animate().setDuration(shortAnim).alpha(1).setListener(new ProgressShowAnimatorListener(this));
        } else {
            contentView.setVisibility(GONE);
            errorView.setVisibility(GONE);
            progressView.setVisibility(VISIBLE);
        }
    }
}
