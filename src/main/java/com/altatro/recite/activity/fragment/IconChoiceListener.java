/*
 * Receives the head-icon source choice: 0 for camera, 1 for library.
 */
package com.altatro.recite.activity.fragment;

public interface IconChoiceListener {
    public void onIconChosen(int i);
}
