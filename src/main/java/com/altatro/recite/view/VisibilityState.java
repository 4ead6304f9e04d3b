/*
 * Two-valued visibility flag, Visible or Invisible, with no behaviour.
 */
package com.altatro.recite.view;

public enum VisibilityState {
    Visible, Invisible;
}
