/*
 * Int constants whose values all share the upper half 0x7f03, so none can equal a constant in the
 * sibling classes, which use 0x7f0b, 0x7f0c and 0x7f0d. As constant variables they are copied into
 * reading classes when those classes are compiled, so a changed value reaches callers only after
 * they are recompiled.
 */
package com.manuelpeinado.refreshactionitem;

public final class R$layout {
	/**
	 * Although declared first, rai__action_item has the value 0x7f030054, above the whole abs__
	 * block.
	 */
	public static final int rai__action_item = 0x7f030054;

	/**
	 * The abs__ entries run without gaps from 0x7f030000 to 0x7f030016. The constants after them
	 * are sparse, with values between 0x7f030031 and 0x7f030060.
	 */
	public static final int abs__action_bar_home = 0x7f030000;
	public static final int abs__action_bar_tab = 0x7f030001;
	public static final int abs__action_bar_tab_bar_view = 0x7f030002;
	public static final int abs__action_bar_title_item = 0x7f030003;
	public static final int abs__action_menu_item_layout = 0x7f030004;
	public static final int abs__action_menu_layout = 0x7f030005;
	public static final int abs__action_mode_bar = 0x7f030006;
	public static final int abs__action_mode_close_item = 0x7f030007;
	public static final int abs__activity_chooser_view = 0x7f030008;
	public static final int abs__activity_chooser_view_list_item = 0x7f030009;
	public static final int abs__dialog_title_holo = 0x7f03000a;
	public static final int abs__list_menu_item_checkbox = 0x7f03000b;
	public static final int abs__list_menu_item_icon = 0x7f03000c;
	public static final int abs__list_menu_item_layout = 0x7f03000d;
	public static final int abs__list_menu_item_radio = 0x7f03000e;
	public static final int abs__popup_menu_item_layout = 0x7f03000f;
	public static final int abs__screen_action_bar = 0x7f030010;
	public static final int abs__screen_action_bar_overlay = 0x7f030011;
	public static final int abs__screen_simple = 0x7f030012;
	public static final int abs__screen_simple_overlay_action_mode = 0x7f030013;
	public static final int abs__search_dropdown_item_icons_2line = 0x7f030014;
	public static final int abs__search_view = 0x7f030015;
	public static final int abs__simple_dropdown_hint = 0x7f030016;
	public static final int sherlock_spinner_dropdown_item = 0x7f03005e;
	public static final int sherlock_spinner_item = 0x7f03005f;

	public static final int showcase_button = 0x7f030060;

	public static final int pull_to_refresh_header_horizontal = 0x7f030052;
	public static final int pull_to_refresh_header_vertical = 0x7f030053;

    public static final int selection_drag_layer = 0x7f030059;

    public static final int alert_dialog = 0x7f030031;

    public static final int handy = 0x7f030049;

}
