package com.altatro.recite.view.observablescrollview;

/**
 * Callbacks of an ObservableScrollView.
 */
public interface ScrollListener {
    /**
     * The vertical scroll position changed to y.
     */
    void onScrollChanged(int y);

    /**
     * A finger touched the view.
     */
    void onScrollStart();

    /**
     * The finger left the view after moving the content in the given direction.
     */
    void onScrollDirectionChanged(ScrollDirection direction);
}
