/*
 * Holds 71 int constants, one per named color entry, all sharing the high half 0x7f08; their low
 * halves cover every value from 0x0000 to 0x0046 exactly once. Each field is a static final int
 * set from a constant expression, so Java copies the value into any class that reads it, and a
 * changed number here reaches those classes only after they are recompiled. Constants are declared
 * in name order, so the low halves jump around down the list.
 */
package com.altatro.recite;

/**
 * Declared final so it cannot be subclassed; it has no methods or state, only the constants below,
 * and nothing checks that values stay unique, so a duplicate low half added here would compile
 * without error.
 */
public final class ColorRes {
    /**
     * The abs__ prefixed group takes low halves 0x0000 to 0x0008 and then 0x0043 to 0x0046, so the
     * prefix does not map to one contiguous block.
     */
    public static final int abs__background_holo_dark = 0x7f080000;
    public static final int abs__background_holo_light = 0x7f080001;
    public static final int abs__bright_foreground_disabled_holo_dark = 0x7f080004;
    public static final int abs__bright_foreground_disabled_holo_light = 0x7f080005;
    public static final int abs__bright_foreground_holo_dark = 0x7f080002;
    public static final int abs__bright_foreground_holo_light = 0x7f080003;
    public static final int abs__bright_foreground_inverse_holo_dark = 0x7f080006;
    public static final int abs__bright_foreground_inverse_holo_light = 0x7f080007;
    public static final int abs__holo_blue_light = 0x7f080008;
    public static final int abs__primary_text_disable_only_holo_dark = 0x7f080043;
    public static final int abs__primary_text_disable_only_holo_light = 0x7f080044;
    public static final int abs__primary_text_holo_dark = 0x7f080045;
    public static final int abs__primary_text_holo_light = 0x7f080046;
    /**
     * From here the unprefixed names take the remaining low halves; for example app_background is
     * 0x0025 while black, next in the list, is 0x0024, which shows the order is by name.
     */
    public static final int app_background = 0x7f080025;
    public static final int black = 0x7f080024;
    public static final int blue_btn_bg_color = 0x7f080017;
    public static final int blue_btn_bg_pressed_color = 0x7f080018;
    public static final int blue_text_color = 0x7f080033;
    public static final int body_text_1 = 0x7f080026;
    public static final int body_text_2 = 0x7f080027;
    public static final int button_text_color = 0x7f080014;
    public static final int com_top_bg_color = 0x7f080038;
    public static final int error_stroke_color = 0x7f08001b;
    public static final int float_transparent = 0x7f080012;
    public static final int gplus_color_1 = 0x7f080009;
    public static final int gplus_color_2 = 0x7f08000a;
    public static final int gplus_color_3 = 0x7f08000b;
    public static final int gplus_color_4 = 0x7f08000c;
    public static final int gray_btn_bg_color = 0x7f080015;
    public static final int gray_btn_bg_pressed_color = 0x7f080016;
    public static final int group_sp_bg_color = 0x7f080034;
    public static final int group_split_line = 0x7f080032;
    public static final int holo_blue_dark = 0x7f08000d;
    public static final int holo_green_dark = 0x7f08000f;
    public static final int holo_purple_dark = 0x7f080010;
    public static final int holo_red_dark = 0x7f080011;
    public static final int holo_yellow_dark = 0x7f08000e;
    public static final int line_color = 0x7f08002c;
    public static final int list_desc_text_white = 0x7f08003f;
    public static final int list_group_close_bg_color = 0x7f080036;
    public static final int list_group_open_bg_color = 0x7f080037;
    public static final int list_item_normal_color = 0x7f080030;
    public static final int list_item_press_color = 0x7f080031;
    public static final int list_line_color = 0x7f08002d;
    public static final int list_normal_bg_color = 0x7f080035;
    public static final int main_signin_round_color = 0x7f08002a;
    public static final int main_signin_round_color_aph = 0x7f08002b;
    public static final int recite_answer_right = 0x7f080039;
    public static final int recite_answer_wrong = 0x7f08003a;
    public static final int recite_bottom_color = 0x7f08002e;
    public static final int recite_bottom_press_color = 0x7f08002f;
    /**
     * The four card status entries read in name order as easyKnown, known, mature, unknown, but
     * their low halves run 0x003d, 0x003c, 0x003e, 0x003b.
     */
    public static final int recite_card_status_easyKnown = 0x7f08003d;
    public static final int recite_card_status_known = 0x7f08003c;
    public static final int recite_card_status_mature = 0x7f08003e;
    public static final int recite_card_status_unknown = 0x7f08003b;
    public static final int recite_exp_bottom_color = 0x7f080041;
    public static final int recite_exp_top_color = 0x7f080040;
    public static final int red_btn_bg_color = 0x7f080019;
    public static final int red_btn_bg_pressed_color = 0x7f08001a;
    public static final int round_button_color = 0x7f080028;
    public static final int round_button_color_aph = 0x7f080029;
    public static final int selected_item = 0x7f080020;
    public static final int showcase_background = 0x7f080042;
    public static final int spb_default_color = 0x7f08001f;
    public static final int success_stroke_color = 0x7f08001c;
    public static final int sweet_dialog_bg_color = 0x7f080013;
    public static final int trans_success_stroke_color = 0x7f08001d;
    public static final int transparent = 0x7f080022;
    public static final int unselected_item = 0x7f080021;
    public static final int warning_stroke_color = 0x7f08001e;
    /**
     * white, last by name, holds 0x0023, while the largest low half, 0x0046, belongs to
     * abs__primary_text_holo_light.
     */
    public static final int white = 0x7f080023;
}
