/*
 * Holds 28 dimension ids that run one per constant from 0x7f090000 to 0x7f09001b in declaration
 * order, so each value's low half equals the constant's position counted from zero.
 */
package com.altatro.recite.resource;

/**
 * Dimension resource ids.
 */
public final class Dimen {
  public static final int abs__config_prefDialogWidth=0x7f090000;
  public static final int abs__action_bar_default_height=0x7f090001;
  public static final int abs__action_bar_icon_vertical_padding=0x7f090002;
  public static final int abs__action_bar_title_text_size=0x7f090003;
  public static final int abs__action_bar_subtitle_text_size=0x7f090004;
  public static final int abs__action_bar_subtitle_top_margin=0x7f090005;
  public static final int abs__action_bar_subtitle_bottom_margin=0x7f090006;
  public static final int abs__action_button_min_width=0x7f090007;
  public static final int abs__alert_dialog_title_height=0x7f090008;
  public static final int abs__dialog_min_width_major=0x7f090009;
  public static final int abs__dialog_min_width_minor=0x7f09000a;
  public static final int abs__dropdownitem_text_padding_left=0x7f09000b;
  public static final int abs__dropdownitem_text_padding_right=0x7f09000c;
  public static final int abs__dropdownitem_icon_width=0x7f09000d;
  public static final int abs__search_view_text_min_width=0x7f09000e;
  public static final int abs__search_view_preferred_width=0x7f09000f;
  /**
   * action_button_min_width (0x7f090010) is a separate id from abs__action_button_min_width
   * (0x7f090007), despite the shared suffix.
   */
  public static final int action_button_min_width=0x7f090010;
  /**
   * The two spb_default dimension ids are not the Attr spb_ ids with similar names; for example,
   * 0x7f090011 here and Attr.spb_stroke_separator_length at 0x7f010064 differ in the upper half.
   */
  public static final int spb_default_stroke_separator_length=0x7f090011;
  public static final int spb_default_stroke_width=0x7f090012;
  public static final int indicator_right_padding=0x7f090013;
  public static final int indicator_corner_radius=0x7f090014;
  public static final int indicator_internal_padding=0x7f090015;
  public static final int header_footer_left_right_padding=0x7f090016;
  public static final int header_footer_top_bottom_padding=0x7f090017;
  /**
   * The four text_size ids take the last four values, 0x18 to 0x1b in the low byte.
   */
  public static final int text_size_small=0x7f090018;
  public static final int text_size_medium=0x7f090019;
  public static final int text_size_large=0x7f09001a;
  public static final int text_size_xlarge=0x7f09001b;
}
