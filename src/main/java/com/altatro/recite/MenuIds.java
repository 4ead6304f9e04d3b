package com.altatro.recite;

/**
 * Compile-time constant: callers embed the value, so changing it needs full recompilation.
 */
public final class MenuIds {

    public static final int fragment_login_menu=0x7f0f0000;
}
