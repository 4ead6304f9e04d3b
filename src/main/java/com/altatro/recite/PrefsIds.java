package com.altatro.recite;

public final class PrefsIds {

    /**
     * Its 0x7f05 prefix differs from every other id class's prefix.
     */
    public static final int alarm_prefs=0x7f050000;
}
