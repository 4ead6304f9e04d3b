/*
 * Holds three compile-time int constants whose literals are copied into callers, so changing one
 * means recompiling them.
 */
package com.altatro.recite;

/**
 * @ClassName: IntegerResources
 * @Description: android 自动生成
 */
public final class IntegerResources {

    public static final int spb_default_interpolator = 2131361794;

    public static final int spb_default_sections_count = 2131361793;

    public static final int abs__max_action_buttons = 2131361792;

}
