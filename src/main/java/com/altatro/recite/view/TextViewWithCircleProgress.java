/*
 * Frame layout pairing a text view with a circular progress bar, where showText replaces the
 * spinner with text. Only the two-argument constructor inflates the layout and finds both views.
 * After the one-argument constructor both fields stay null.
 */
package com.altatro.recite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;

public class TextViewWithCircleProgress extends FrameLayout {
    private TextView textView;
    private ProgressBar progressBar;

    public TextViewWithCircleProgress(Context context) {
        super(context);
    }

    public TextViewWithCircleProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_textviewwithcircleprogress, this, true);
        textView = (TextView) findViewById(IdResources.c_v_text);
        progressBar = (ProgressBar) findViewById(IdResources.c_v_pro);
    }

    public final void showText(String text) {
        textView.setText(text);
        textView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    /**
     * Returns null when the text view was never found or reading the text throws.
     */
    public final String getText() {
        try {
            if (textView != null && textView != null) {
                return textView.getText().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
