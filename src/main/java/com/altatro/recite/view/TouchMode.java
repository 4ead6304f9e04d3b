/*
 * Three touch modes as plain constants: BOTH, PAGE and UP_DOWN.
 */
package com.altatro.recite.view;

public enum TouchMode {
    BOTH, 
    PAGE, 
    UP_DOWN;
}
