/*
 * Holds eight int constants, one per named entry, all sharing the high half 0x7f07 with distinct
 * low halves 0x0000 to 0x0007; they are declared in name order, not value order.
 */
package com.altatro.recite;

public final class BoolRes {
    public static final int abs__action_bar_embed_tabs = 0x7f070000;
    public static final int abs__action_bar_expanded_action_views_exclusive = 0x7f070002;
    public static final int abs__config_actionMenuItemAllCaps = 0x7f070004;
    public static final int abs__config_allowActionMenuItemTextWithIcon = 0x7f070005;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 0x7f070003;
    public static final int abs__split_action_bar_is_narrow = 0x7f070001;
    public static final int spb_default_mirror_mode = 0x7f070007;
    public static final int spb_default_reversed = 0x7f070006;
}
