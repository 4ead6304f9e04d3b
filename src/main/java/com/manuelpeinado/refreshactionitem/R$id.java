/*
 * Public static final int constants with literal values, all from 0x7f0b0000 to 0x7f0b0136. Java
 * treats them as constant variables, so any class that reads one gets the literal copied in when
 * that class is compiled, and a changed value reaches it only after it is recompiled. No two
 * constants here share a value. The values are not contiguous: 0x7f0b000e, 0x7f0b0031 to
 * 0x7f0b0036 and 0x7f0b005a to 0x7f0b00d0 are all unused.
 */
package com.manuelpeinado.refreshactionitem;

public final class R$id {

	/**
	 * The abs__ block is declared alphabetically rather than by value: abs__action_bar is
	 * 0x7f0b0049, while abs__home and abs__up hold the lowest values, 0x7f0b0000 and 0x7f0b0001.
	 */
	public static final int abs__action_bar = 0x7f0b0049;
	public static final int abs__action_bar_container = 0x7f0b0048;
	public static final int abs__action_bar_subtitle = 0x7f0b0038;
	public static final int abs__action_bar_title = 0x7f0b0037;
	public static final int abs__action_context_bar = 0x7f0b004a;
	public static final int abs__action_menu_divider = 0x7f0b0002;
	public static final int abs__action_menu_presenter = 0x7f0b0003;
	public static final int abs__action_mode_bar = 0x7f0b004d;
	public static final int abs__action_mode_bar_stub = 0x7f0b004c;
	public static final int abs__action_mode_close_button = 0x7f0b003b;
	public static final int abs__activity_chooser_view_content = 0x7f0b003c;
	public static final int abs__checkbox = 0x7f0b0045;
	public static final int abs__content = 0x7f0b0044;
	public static final int abs__default_activity_button = 0x7f0b003f;
	public static final int abs__home = 0x7f0b0000;
	public static final int abs__icon = 0x7f0b0041;
	public static final int abs__image = 0x7f0b003e;
	public static final int abs__imageButton = 0x7f0b0039;
	public static final int abs__list_item = 0x7f0b0040;
	public static final int abs__progress_circular = 0x7f0b0004;
	public static final int abs__progress_horizontal = 0x7f0b0005;
	public static final int abs__radio = 0x7f0b0047;
	public static final int abs__search_badge = 0x7f0b0050;
	public static final int abs__search_bar = 0x7f0b004f;
	public static final int abs__search_button = 0x7f0b0051;
	public static final int abs__search_close_btn = 0x7f0b0056;
	public static final int abs__search_edit_frame = 0x7f0b0052;
	public static final int abs__search_go_btn = 0x7f0b0058;
	public static final int abs__search_mag_icon = 0x7f0b0053;
	public static final int abs__search_plate = 0x7f0b0054;
	public static final int abs__search_src_text = 0x7f0b0055;
	public static final int abs__search_voice_btn = 0x7f0b0059;
	public static final int abs__shortcut = 0x7f0b0046;
	public static final int abs__split_action_bar = 0x7f0b004b;
	public static final int abs__submit_area = 0x7f0b0057;
	public static final int abs__textButton = 0x7f0b003a;
	public static final int abs__title = 0x7f0b0042;
	public static final int abs__titleDivider = 0x7f0b0043;
	public static final int abs__up = 0x7f0b0001;

	/**
	 * dragLayer at 0x7f0b0134 sits near the top of the range. both through pullUpFromBottom form
	 * an unbroken run from 0x7f0b001d to 0x7f0b0023 in declaration order.
	 */
	public static final int dragLayer = 0x7f0b0134;
	public static final int loading = 0x7f0b00d1;
	public static final int both = 0x7f0b001d;
	public static final int disabled = 0x7f0b001e;
	public static final int manualOnly = 0x7f0b001f;
	public static final int pullDownFromTop = 0x7f0b0020;
	public static final int pullFromEnd = 0x7f0b0021;
	public static final int pullFromStart = 0x7f0b0022;
	public static final int pullUpFromBottom = 0x7f0b0023;
	public static final int flip = 0x7f0b0024;
	public static final int rotate = 0x7f0b0025;

	public static final int showcase_button = 0x7f0b0009;
	public static final int showcase_title_text = 0x7f0b000a;
	public static final int showcase_sub_text = 0x7f0b000b;

	public static final int x = 0x7f0b0026;
	public static final int y = 0x7f0b0027;
	public static final int z = 0x7f0b0028;

	/**
	 * Declaration order differs from value order here: pull_to_refresh_image is 0x7f0b0124, one
	 * below pull_to_refresh_progress at 0x7f0b0125. The run continues through refresh_button at
	 * 0x7f0b0128 and the two progress indicators at 0x7f0b0129 and 0x7f0b012a.
	 */
	public static final int pull_to_refresh_progress = 0x7f0b0125;
	public static final int pull_to_refresh_image = 0x7f0b0124;
	public static final int pull_to_refresh_text = 0x7f0b0126;
	public static final int pull_to_refresh_sub_text = 0x7f0b0127;

	public static final int indeterminate_progress_indicator = 0x7f0b0129;
	public static final int determinate_progress_indicator = 0x7f0b012a;

	public static final int refresh_button = 0x7f0b0128;

	/**
	 * mask_left and mask_right are declared in the opposite order to their values, 0x7f0b00d7 and
	 * 0x7f0b00d6, and so are confirm_button and cancel_button, 0x7f0b00dd and 0x7f0b00dc. With
	 * loading and the frame constants below, they fill 0x7f0b00d1 to 0x7f0b00dd without gaps.
	 */
	public static final int mask_left = 0x7f0b00d7;
	public static final int mask_right = 0x7f0b00d6;
	public static final int success_tick = 0x7f0b00d8;
	public static final int title_text = 0x7f0b00da;
	public static final int content_text = 0x7f0b00db;
	public static final int confirm_button = 0x7f0b00dd;
	public static final int cancel_button = 0x7f0b00dc;

	/**
	 * These follow dragLayer directly and are the two highest values in the class.
	 */
	public static final int startHandle = 0x7f0b0135;
	public static final int endHandle = 0x7f0b0136;

    public static final int custom_image = 0x7f0b00d2;
    public static final int error_frame = 0x7f0b00d3;
    public static final int error_x = 0x7f0b00d4;
    public static final int success_frame = 0x7f0b00d5;
    public static final int warning_frame = 0x7f0b00d9;

    /**
     * fl_inner at 0x7f0b0123 is one below pull_to_refresh_image, while the two expand constants
     * sit low, at 0x7f0b000c and 0x7f0b000d.
     */
    public static final int fl_inner = 0x7f0b0123;
	public static final int expandable_text = 0x7f0b000c;
	public static final int expand_collapse = 0x7f0b000d;

	/**
	 * webview's value, 0x7f0b0007, is below scrollview's, 0x7f0b0008, even though webview is
	 * declared after it.
	 */
	public static final int gridview = 0x7f0b0006;
	public static final int scrollview = 0x7f0b0008;
	public static final int webview = 0x7f0b0007;

	public static final int abs__expand_activities_button = 0x7f0b003d;
	public static final int edit_query = 0x7f0b004e;

	/**
	 * Together with the constants declared earlier, the ones from here to the end fill every value
	 * from 0x7f0b000f to 0x7f0b0030. wrap_content sits just past the unused 0x7f0b000e.
	 */
	public static final int wrap_content = 0x7f0b000f;
	public static final int wheel = 0x7f0b002b;
	public static final int bottomLeft = 0x7f0b002c;
	public static final int bottomRight = 0x7f0b002d;
	public static final int center = 0x7f0b002e;
	public static final int topLeft = 0x7f0b002f;
	public static final int topRight = 0x7f0b0030;
	public static final int listMode = 0x7f0b0010;
	public static final int normal = 0x7f0b0011;
	public static final int tabMode = 0x7f0b0012;
	public static final int disableHome = 0x7f0b0013;
	public static final int homeAsUp = 0x7f0b0014;
	public static final int showCustom = 0x7f0b0015;
	public static final int showHome = 0x7f0b0016;
	public static final int showTitle = 0x7f0b0017;
	public static final int useLogo = 0x7f0b0018;
	public static final int spb_interpolator_accelerate = 0x7f0b0019;
	public static final int spb_interpolator_acceleratedecelerate = 0x7f0b001a;
	public static final int spb_interpolator_decelerate = 0x7f0b001b;
	public static final int spb_interpolator_linear = 0x7f0b001c;
	public static final int indeterminate = 0x7f0b0029;
	public static final int pie = 0x7f0b002a;
}
