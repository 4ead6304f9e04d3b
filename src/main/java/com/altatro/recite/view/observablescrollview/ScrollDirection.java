package com.altatro.recite.view.observablescrollview;

/**
 * Direction of the last drag when the finger leaves an ObservableScrollView: UP when the content
 * moved up (the scroll position grew), DOWN when it moved down, STOP when it did not move.
 */
public enum ScrollDirection {
    UP, DOWN, STOP
}
