/*
 * Holds eight boolean ids numbered 0x7f070000 to 0x7f070007 in declaration order; the six
 * abs__-prefixed ones come first and the two spb_default ones last.
 */
package com.altatro.recite.resource;

/**
 * Boolean resource ids.
 */
public final class Bool {
  public static final int abs__action_bar_embed_tabs=0x7f070000;
  public static final int abs__split_action_bar_is_narrow=0x7f070001;
  public static final int abs__action_bar_expanded_action_views_exclusive=0x7f070002;
  public static final int abs__config_showMenuShortcutsWhenKeyboardPresent=0x7f070003;
  public static final int abs__config_actionMenuItemAllCaps=0x7f070004;
  public static final int abs__config_allowActionMenuItemTextWithIcon=0x7f070005;
  public static final int spb_default_reversed=0x7f070006;
  public static final int spb_default_mirror_mode=0x7f070007;
}
