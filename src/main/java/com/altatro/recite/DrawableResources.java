/*
 * Holds one public static final int per named drawable entry, for other code to read by name; the
 * class has no methods, no mutable state and no required call order. The values begin at
 * 2130837504 and each is exactly one more than the value above it, ending at 2130837900, so all
 * 397 names map to distinct numbers. The names run in character-code order, with the underscore
 * sorting before letters. Because every field is a constant expression, Java copies its value into
 * each class that refers to it, so a changed value takes effect only in using classes that are
 * recompiled.
 */
package com.altatro.recite;

/**
 * Identifies resources included in the 'drawable' folder
 */
public final class DrawableResources {
  /**
   * First and lowest value. The gap from here gives any entry's position in the list:
   * abs__ab_solid_dark_holo at 2130837511 sits seven places below. Every value is positive and
   * under Integer.MAX_VALUE (2147483647), so none is zero or negative and all fit in an int.
   */
  public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
  public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
  public static final int abs__ab_bottom_solid_light_holo = 2130837506;
  public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
  public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
  public static final int abs__ab_share_pack_holo_dark = 2130837509;
  public static final int abs__ab_share_pack_holo_light = 2130837510;
  /**
   * Variants that differ only in a dark or light word sit next to each other, as 2130837511 and
   * 2130837512 here. Some names have no partner, such as abs__ab_solid_shadow_holo just below, so
   * the gap between two entries is not a rule to compute with; refer to each entry by its own
   * name.
   */
  public static final int abs__ab_solid_dark_holo = 2130837511;
  public static final int abs__ab_solid_light_holo = 2130837512;
  public static final int abs__ab_solid_shadow_holo = 2130837513;
  public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
  public static final int abs__ab_stacked_solid_light_holo = 2130837515;
  public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
  public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
  public static final int abs__ab_transparent_dark_holo = 2130837518;
  public static final int abs__ab_transparent_light_holo = 2130837519;
  /**
   * The activated_background pair is ordered dark then light, because 'd' sorts before 'l'. The
   * same order holds for every dark and light pair in this class.
   */
  public static final int abs__activated_background_holo_dark = 2130837520;
  public static final int abs__activated_background_holo_light = 2130837521;
  public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
  public static final int abs__btn_cab_done_default_holo_light = 2130837523;
  public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
  public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
  public static final int abs__btn_cab_done_holo_dark = 2130837526;
  public static final int abs__btn_cab_done_holo_light = 2130837527;
  public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
  public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
  public static final int abs__cab_background_bottom_holo_dark = 2130837530;
  public static final int abs__cab_background_bottom_holo_light = 2130837531;
  public static final int abs__cab_background_top_holo_dark = 2130837532;
  public static final int abs__cab_background_top_holo_light = 2130837533;
  public static final int abs__dialog_full_holo_dark = 2130837534;
  public static final int abs__dialog_full_holo_light = 2130837535;
  public static final int abs__ic_ab_back_holo_dark = 2130837536;
  public static final int abs__ic_ab_back_holo_light = 2130837537;
  public static final int abs__ic_cab_done_holo_dark = 2130837538;
  public static final int abs__ic_cab_done_holo_light = 2130837539;
  /**
   * When one name is a prefix of another, the shorter one comes first. So abs__ic_clear
   * (2130837540) precedes abs__ic_clear_disabled (2130837541), and abs__ic_clear_holo_light comes
   * before abs__ic_clear_normal because 'h' sorts before 'n'.
   */
  public static final int abs__ic_clear = 2130837540;
  public static final int abs__ic_clear_disabled = 2130837541;
  public static final int abs__ic_clear_holo_light = 2130837542;
  public static final int abs__ic_clear_normal = 2130837543;
  public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837544;
  public static final int abs__ic_clear_search_api_holo_light = 2130837545;
  public static final int abs__ic_go = 2130837546;
  public static final int abs__ic_go_search_api_holo_light = 2130837547;
  public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
  public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;
  public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
  public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
  public static final int abs__ic_menu_share_holo_dark = 2130837552;
  public static final int abs__ic_menu_share_holo_light = 2130837553;
  public static final int abs__ic_search = 2130837554;
  public static final int abs__ic_search_api_holo_light = 2130837555;
  public static final int abs__ic_voice_search = 2130837556;
  public static final int abs__ic_voice_search_api_holo_light = 2130837557;
  public static final int abs__item_background_holo_dark = 2130837558;
  public static final int abs__item_background_holo_light = 2130837559;
  /**
   * The abs__list_ names take eleven consecutive values, from 2130837560 to 2130837570. Within
   * them, the selector entries are ordered by the next differing word, so background_transition
   * comes before disabled, and disabled comes before the bare holo form.
   */
  public static final int abs__list_activated_holo = 2130837560;
  public static final int abs__list_divider_holo_dark = 2130837561;
  public static final int abs__list_divider_holo_light = 2130837562;
  public static final int abs__list_focused_holo = 2130837563;
  public static final int abs__list_longpressed_holo = 2130837564;
  public static final int abs__list_pressed_holo_dark = 2130837565;
  public static final int abs__list_pressed_holo_light = 2130837566;
  public static final int abs__list_selector_background_transition_holo_dark = 2130837567;
  public static final int abs__list_selector_background_transition_holo_light = 2130837568;
  public static final int abs__list_selector_disabled_holo_dark = 2130837569;
  public static final int abs__list_selector_disabled_holo_light = 2130837570;
  public static final int abs__list_selector_holo_dark = 2130837571;
  public static final int abs__list_selector_holo_light = 2130837572;
  public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;
  public static final int abs__menu_dropdown_panel_holo_light = 2130837574;
  public static final int abs__progress_bg_holo_dark = 2130837575;
  public static final int abs__progress_bg_holo_light = 2130837576;
  public static final int abs__progress_horizontal_holo_dark = 2130837577;
  public static final int abs__progress_horizontal_holo_light = 2130837578;
  public static final int abs__progress_medium_holo = 2130837579;
  public static final int abs__progress_primary_holo_dark = 2130837580;
  public static final int abs__progress_primary_holo_light = 2130837581;
  public static final int abs__progress_secondary_holo_dark = 2130837582;
  public static final int abs__progress_secondary_holo_light = 2130837583;
  public static final int abs__search_dropdown_dark = 2130837584;
  public static final int abs__search_dropdown_light = 2130837585;
  public static final int abs__spinner_48_inner_holo = 2130837586;
  public static final int abs__spinner_48_outer_holo = 2130837587;
  /**
   * The abs__spinner_ab entries list each state once per dark and light suffix. That gives ten
   * consecutive values, from 2130837588 to 2130837597, including the stateless
   * abs__spinner_ab_holo pair.
   */
  public static final int abs__spinner_ab_default_holo_dark = 2130837588;
  public static final int abs__spinner_ab_default_holo_light = 2130837589;
  public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;
  public static final int abs__spinner_ab_disabled_holo_light = 2130837591;
  public static final int abs__spinner_ab_focused_holo_dark = 2130837592;
  public static final int abs__spinner_ab_focused_holo_light = 2130837593;
  public static final int abs__spinner_ab_holo_dark = 2130837594;
  public static final int abs__spinner_ab_holo_light = 2130837595;
  public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;
  public static final int abs__spinner_ab_pressed_holo_light = 2130837597;
  /**
   * The five abs__tab_ names come before the abs__textfield_ names, because 'a' sorts before 'e'.
   */
  public static final int abs__tab_indicator_ab_holo = 2130837598;
  public static final int abs__tab_selected_focused_holo = 2130837599;
  public static final int abs__tab_selected_holo = 2130837600;
  public static final int abs__tab_selected_pressed_holo = 2130837601;
  public static final int abs__tab_unselected_pressed_holo = 2130837602;
  /**
   * The twelve abs__textfield_ entries end the abs__ block at 2130837614. A searchview name sorts
   * after the search_ names because the underscore (code 95) sorts below 'v' (code 118).
   */
  public static final int abs__textfield_search_default_holo_dark = 2130837603;
  public static final int abs__textfield_search_default_holo_light = 2130837604;
  public static final int abs__textfield_search_right_default_holo_dark = 2130837605;
  public static final int abs__textfield_search_right_default_holo_light = 2130837606;
  public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;
  public static final int abs__textfield_search_right_selected_holo_light = 2130837608;
  public static final int abs__textfield_search_selected_holo_dark = 2130837609;
  public static final int abs__textfield_search_selected_holo_light = 2130837610;
  public static final int abs__textfield_searchview_holo_dark = 2130837611;
  public static final int abs__textfield_searchview_holo_light = 2130837612;
  public static final int abs__textfield_searchview_right_holo_dark = 2130837613;
  public static final int abs__textfield_searchview_right_holo_light = 2130837614;
  /**
   * First name without the abs__ prefix. Its value, 2130837615, is 111 above the first one, so the
   * 111 abs__ entries above occupy 2130837504 through 2130837614.
   */
  public static final int alarm_add = 2130837615;
  public static final int alarm_edit_detail_textcolor = 2130837616;
  public static final int alarm_icon_delete = 2130837617;
  public static final int alarm_normal = 2130837618;
  public static final int alarm_press = 2130837619;
  public static final int app_background = 2130837620;
  public static final int arrow_down = 2130837621;
  public static final int arrow_up = 2130837622;
  public static final int auth_follow_cb_chd = 2130837623;
  public static final int auth_follow_cb_unc = 2130837624;
  public static final int auth_title_back = 2130837625;
  /**
   * The six background_*_repeat names take 2130837626 to 2130837631, ordered by their middle word:
   * card, child, detail, login, main, recite.
   */
  public static final int background_card_exp_bottom_repeat = 2130837626;
  public static final int background_child_repeat = 2130837627;
  public static final int background_detail_bottom_repeat = 2130837628;
  public static final int background_login_repeat = 2130837629;
  public static final int background_main_repeat = 2130837630;
  public static final int background_recite_repeat = 2130837631;
  /**
   * bg (2130837632) comes before bg_shape because it is a prefix of it. Both come before
   * big_button_bg because 'g' sorts before 'i' at the second character.
   */
  public static final int bg = 2130837632;
  public static final int bg_shape = 2130837633;
  public static final int bg_shape_shadow = 2130837634;
  public static final int big_button_bg = 2130837635;
  public static final int big_button_bg_normal = 2130837636;
  public static final int big_button_bg_press = 2130837637;
  public static final int blue_button_background = 2130837638;
  public static final int book_detail_download_bt_normal = 2130837639;
  public static final int book_detail_download_bt_press = 2130837640;
  public static final int book_detail_select_bt_bg = 2130837641;
  public static final int book_detail_share = 2130837642;
  public static final int book_list_icon_b = 2130837643;
  public static final int book_list_icon_d = 2130837644;
  public static final int book_loading_icon = 2130837645;
  public static final int book_select_bt_normal = 2130837646;
  public static final int book_select_bt_press = 2130837647;
  public static final int book_select_icon = 2130837648;
  /**
   * btn_back_nor precedes button_border because 'n' sorts before 'u' at the third character.
   * Callers must use each name exactly as written.
   */
  public static final int btn_back_nor = 2130837649;
  public static final int btn_cling_normal = 2130837650;
  public static final int btn_cling_pressed = 2130837651;
  public static final int button_border = 2130837652;
  public static final int card_ass_icon = 2130837653;
  public static final int card_exp_bottom_bg = 2130837654;
  public static final int card_pic_loading = 2130837655;
  public static final int card_pic_loading_fail = 2130837656;
  /**
   * The case_ entries run from 2130837657 to 2130837668. case_hand_flag precedes
   * case_hand_flag_left as its prefix, and the case_text_ variants follow the bare case_text.
   */
  public static final int case_bt_bg = 2130837657;
  public static final int case_hand_flag = 2130837658;
  public static final int case_hand_flag_left = 2130837659;
  public static final int case_hand_recite_swdown = 2130837660;
  public static final int case_hand_recite_swlr = 2130837661;
  public static final int case_rect_bg = 2130837662;
  public static final int case_text = 2130837663;
  public static final int case_text_bookselect = 2130837664;
  public static final int case_text_login = 2130837665;
  public static final int case_text_progress = 2130837666;
  public static final int case_text_recite_swdown = 2130837667;
  public static final int case_text_recite_swlr = 2130837668;
  /**
   * checkbox_check, checkbox_selector and checkbox_uncheck take three adjacent values, 2130837669
   * to 2130837671. Sorting places the selector between the two check states rather than after
   * them.
   */
  public static final int checkbox_check = 2130837669;
  public static final int checkbox_selector = 2130837670;
  public static final int checkbox_uncheck = 2130837671;
  public static final int child_bg = 2130837672;
  public static final int classic_platform_corners_bg = 2130837673;
  public static final int cling = 2130837674;
  public static final int cling_bleached = 2130837675;
  public static final int cling_button_bg = 2130837676;
  public static final int clip_loading = 2130837677;
  public static final int color_progressbar = 2130837678;
  public static final int corners_bg = 2130837679;
  public static final int cursor = 2130837680;
  /**
   * default_ptr_flip and default_ptr_rotate come before default_user_icon because 'p' sorts before
   * 'u'. default_user_icon_large follows its prefix at 2130837684.
   */
  public static final int default_ptr_flip = 2130837681;
  public static final int default_ptr_rotate = 2130837682;
  public static final int default_user_icon = 2130837683;
  public static final int default_user_icon_large = 2130837684;
  public static final int detail_bottom_bg = 2130837685;
  public static final int dialog_background = 2130837686;
  public static final int dict_pop_lay_select = 2130837687;
  public static final int dict_pop_lay_select_normal = 2130837688;
  public static final int download_bt_bg = 2130837689;
  public static final int edittext_back = 2130837690;
  public static final int error_center_x = 2130837691;
  public static final int error_circle = 2130837692;
  public static final int example_mini_image_background_error = 2130837693;
  public static final int example_mini_image_background_ok = 2130837694;
  public static final int example_mini_image_background_right = 2130837695;
  /**
   * expandablelist_group_header_background sorts before expandablelist_group_header_bg_close
   * because 'a' precedes 'g'. expandablelist_groupin comes last in the group, since the underscore
   * (code 95) sorts below 'i' (code 105).
   */
  public static final int expandablelist_group_header_background = 2130837696;
  public static final int expandablelist_group_header_bg_close = 2130837697;
  public static final int expandablelist_group_header_bg_open = 2130837698;
  public static final int expandablelist_groupin = 2130837699;
  public static final int gray_button_background = 2130837700;
  public static final int grid_text_item_selector = 2130837701;
  public static final int hand = 2130837702;
  /**
   * The ic_ names, from 2130837703 to 2130837713, come before icon_dict because the underscore
   * sorts before 'o'. The collapse and expand entries each come in three forms, ordered plain,
   * large, small.
   */
  public static final int ic_collapse_holo_light = 2130837703;
  public static final int ic_collapse_large_holo_light = 2130837704;
  public static final int ic_collapse_small_holo_light = 2130837705;
  public static final int ic_delete_book = 2130837706;
  public static final int ic_delete_image = 2130837707;
  public static final int ic_expand_holo_light = 2130837708;
  public static final int ic_expand_large_holo_light = 2130837709;
  public static final int ic_expand_small_holo_light = 2130837710;
  public static final int ic_launcher = 2130837711;
  public static final int ic_navigation_refresh_dark = 2130837712;
  public static final int ic_navigation_refresh_light = 2130837713;
  /**
   * The six icon_ names take 2130837714 to 2130837719 and are ordered by their final word.
   */
  public static final int icon_dict = 2130837714;
  public static final int icon_exp = 2130837715;
  public static final int icon_large = 2130837716;
  public static final int icon_start = 2130837717;
  public static final int icon_ting = 2130837718;
  public static final int icon_trash = 2130837719;
  public static final int imglist_top_img = 2130837720;
  public static final int indicator_arrow = 2130837721;
  public static final int indicator_bg_bottom = 2130837722;
  public static final int indicator_bg_top = 2130837723;
  public static final int info = 2130837724;
  /**
   * The six large_bar entries take 2130837725 to 2130837730, with suffixes blue, buff, img,
   * img_buff_clip, img_clip and normal. The same six suffixes recur for timer_bar further down, in
   * the same order.
   */
  public static final int large_bar_blue = 2130837725;
  public static final int large_bar_buff = 2130837726;
  public static final int large_bar_img = 2130837727;
  public static final int large_bar_img_buff_clip = 2130837728;
  public static final int large_bar_img_clip = 2130837729;
  public static final int large_bar_normal = 2130837730;
  /**
   * The list_ names run from 2130837731 to 2130837742. The four list_border_back colours are
   * ordered blue, gray, green, red by character code.
   */
  public static final int list_ass = 2130837731;
  public static final int list_book_b = 2130837732;
  public static final int list_book_w = 2130837733;
  public static final int list_border_back_blue = 2130837734;
  public static final int list_border_back_gray = 2130837735;
  public static final int list_border_back_green = 2130837736;
  public static final int list_border_back_red = 2130837737;
  public static final int list_image_b = 2130837738;
  public static final int list_image_w = 2130837739;
  public static final int list_item_normal_bg = 2130837740;
  public static final int list_item_press_bg = 2130837741;
  public static final int list_item_selector = 2130837742;
  /**
   * The 21 login_ entries span 2130837743 to 2130837763. Several come as _normal and _press
   * partners beside a third name, but each is its own integer and none is derived from another.
   */
  public static final int login_bg = 2130837743;
  public static final int login_bt_bg = 2130837744;
  public static final int login_bt_normal = 2130837745;
  public static final int login_bt_press = 2130837746;
  public static final int login_out_icon = 2130837747;
  public static final int login_password_normal = 2130837748;
  public static final int login_password_press = 2130837749;
  public static final int login_password_textview = 2130837750;
  public static final int login_qq_bg = 2130837751;
  public static final int login_qq_icon = 2130837752;
  public static final int login_qq_normal = 2130837753;
  public static final int login_qq_press = 2130837754;
  public static final int login_register_icon = 2130837755;
  public static final int login_tr_bg = 2130837756;
  public static final int login_username_normal = 2130837757;
  public static final int login_username_press = 2130837758;
  public static final int login_username_textview = 2130837759;
  public static final int login_weibo_bg = 2130837760;
  public static final int login_weibo_icon = 2130837761;
  public static final int login_weibo_normal = 2130837762;
  public static final int login_weibo_press = 2130837763;
  /**
   * The 13 main_ entries span 2130837764 to 2130837776. main_start_bt_r precedes
   * main_start_button_bg because 't' sorts before 'u' at the second letter of that word.
   */
  public static final int main_bg = 2130837764;
  public static final int main_book_bg = 2130837765;
  public static final int main_book_bg_press = 2130837766;
  public static final int main_bookinfo_bg = 2130837767;
  public static final int main_bt_left_icon = 2130837768;
  public static final int main_daily_bg = 2130837769;
  public static final int main_icon_signed = 2130837770;
  public static final int main_icon_unsign = 2130837771;
  public static final int main_sign_day_icon = 2130837772;
  public static final int main_start_bt_r = 2130837773;
  public static final int main_start_button_bg = 2130837774;
  public static final int main_start_button_normal = 2130837775;
  public static final int main_start_button_press = 2130837776;
  public static final int marker = 2130837777;
  /**
   * marker2 (2130837778) follows marker (2130837777) because the shorter name is its prefix. A
   * trailing digit does not change the rule.
   */
  public static final int marker2 = 2130837778;
  public static final int menu_left = 2130837779;
  public static final int menu_right = 2130837780;
  public static final int mian_bookinfo_ass = 2130837781;
  public static final int mid_list_ancor = 2130837782;
  /**
   * pro_loading and pro_loading_bg come before progress_bar because the underscore (code 95) sorts
   * below 'g' (code 103). The order is by character code, not by whole words.
   */
  public static final int pro_loading = 2130837783;
  public static final int pro_loading_bg = 2130837784;
  public static final int progress_bar = 2130837785;
  public static final int progress_bar_mybook_img = 2130837786;
  public static final int progress_bar_mybook_img_buff_clip = 2130837787;
  public static final int progress_bar_mybook_img_clip = 2130837788;
  public static final int progress_mybook_blue = 2130837789;
  public static final int progress_mybook_buff = 2130837790;
  public static final int progress_mybook_normal = 2130837791;
  /**
   * progressen (2130837792) comes after every progress_ name, because the underscore in progress_
   * sorts below the 'e' here.
   */
  public static final int progressen = 2130837792;
  /**
   * The six quick_btn_ entries take 2130837793 to 2130837798. highlighted_fold comes first since
   * 'h' sorts before 'n'.
   */
  public static final int quick_btn_highlighted_fold = 2130837793;
  public static final int quick_btn_normal_flipdown = 2130837794;
  public static final int quick_btn_normal_flipup = 2130837795;
  public static final int quick_btn_normal_fold = 2130837796;
  public static final int quick_btn_normal_pagedown = 2130837797;
  public static final int quick_btn_normal_pageup = 2130837798;
  public static final int recite_bg = 2130837799;
  public static final int recite_bottom_bg = 2130837800;
  /**
   * The four recite_card_status entries take 2130837801 to 2130837804, in alphabetical order of
   * their last word. Their relative values carry no meaning beyond that order.
   */
  public static final int recite_card_status_easyknown = 2130837801;
  public static final int recite_card_status_known = 2130837802;
  public static final int recite_card_status_mature = 2130837803;
  public static final int recite_card_status_unknown = 2130837804;
  public static final int recite_image_tips_bg = 2130837805;
  public static final int recite_image_tips_top = 2130837806;
  public static final int recite_info_bg = 2130837807;
  public static final int recite_item_bg = 2130837808;
  public static final int recite_item_bg_w = 2130837809;
  public static final int recite_selected_state = 2130837810;
  public static final int recite_selected_state_normal = 2130837811;
  public static final int recite_sug_icon = 2130837812;
  /**
   * rectrange sits between the recite_ names and red_button_background, because "reci" sorts
   * before "rect" and "rec" sorts before "red".
   */
  public static final int rectrange = 2130837813;
  public static final int red_button_background = 2130837814;
  public static final int round_button = 2130837815;
  public static final int round_button_bg = 2130837816;
  public static final int round_button_normal = 2130837817;
  public static final int round_button_press = 2130837818;
  public static final int round_shape = 2130837819;
  /**
   * The four setting_icon_ entries take 2130837820 to 2130837823, ordered arm, cache, recite,
   * storage.
   */
  public static final int setting_icon_arm = 2130837820;
  public static final int setting_icon_cache = 2130837821;
  public static final int setting_icon_recite = 2130837822;
  public static final int setting_icon_storage = 2130837823;
  public static final int signin_round_bg = 2130837824;
  /**
   * The eleven skyblue_ names span 2130837825 to 2130837835. Their actionbar, editpage and
   * platform groups follow the character order of those words.
   */
  public static final int skyblue_actionbar_back_btn = 2130837825;
  public static final int skyblue_actionbar_ok_btn = 2130837826;
  public static final int skyblue_editpage_bg = 2130837827;
  public static final int skyblue_editpage_close = 2130837828;
  public static final int skyblue_editpage_divider = 2130837829;
  public static final int skyblue_editpage_image_bg = 2130837830;
  public static final int skyblue_editpage_image_remove = 2130837831;
  public static final int skyblue_platform_checked = 2130837832;
  public static final int skyblue_platform_list_item = 2130837833;
  public static final int skyblue_platform_list_item_selected = 2130837834;
  public static final int skyblue_platform_list_selector = 2130837835;
  /**
   * The sns_ icons run from 2130837836 to 2130837843, eight values. sns_messages_icon2 follows
   * sns_messages_icon because it extends that name.
   */
  public static final int sns_email_icon = 2130837836;
  public static final int sns_messages_icon = 2130837837;
  public static final int sns_messages_icon2 = 2130837838;
  public static final int sns_qqfriends_icon = 2130837839;
  public static final int sns_qzone_icon = 2130837840;
  public static final int sns_sina_icon = 2130837841;
  public static final int sns_weixin_icon = 2130837842;
  public static final int sns_weixin_timeline_icon = 2130837843;
  /**
   * The sp_ entries end with sp_uk and sp_us at 2130837851 and 2130837852. splash_jump_bg follows
   * them because the underscore after sp sorts below the 'l' of splash.
   */
  public static final int sp_bg = 2130837844;
  public static final int sp_icon_jump = 2130837845;
  public static final int sp_icon_user = 2130837846;
  public static final int sp_jump_icon_normal = 2130837847;
  public static final int sp_jump_icon_press = 2130837848;
  public static final int sp_left = 2130837849;
  public static final int sp_right = 2130837850;
  public static final int sp_uk = 2130837851;
  public static final int sp_us = 2130837852;
  public static final int splash_jump_bg = 2130837853;
  /**
   * The five ssdk_ names occupy 2130837854 to 2130837858. ssdk_auth_title_back shares its ending
   * with auth_title_back near the top, but the two are separate constants with different values.
   */
  public static final int ssdk_auth_title_back = 2130837854;
  public static final int ssdk_back_arr = 2130837855;
  public static final int ssdk_logo = 2130837856;
  public static final int ssdk_oks_shake_to_share_back = 2130837857;
  public static final int ssdk_title_div = 2130837858;
  public static final int success_bow = 2130837859;
  public static final int success_circle = 2130837860;
  public static final int swipe_tips = 2130837861;
  /**
   * switch_thumb_activited precedes both switch_track names because 'h' sorts before 'r'.
   * switch_track and switch_track_activited are adjacent at 2130837863 and 2130837864.
   */
  public static final int switch_thumb_activited = 2130837862;
  public static final int switch_track = 2130837863;
  public static final int switch_track_activited = 2130837864;
  public static final int text_select_handle_left = 2130837865;
  public static final int text_select_handle_right = 2130837866;
  /**
   * timer_bar uses the same six suffixes as large_bar, offset by 142 throughout: for example,
   * 2130837867 minus large_bar_blue's 2130837725 gives 142.
   */
  public static final int timer_bar_blue = 2130837867;
  public static final int timer_bar_buff = 2130837868;
  public static final int timer_bar_img = 2130837869;
  public static final int timer_bar_img_buff_clip = 2130837870;
  public static final int timer_bar_img_clip = 2130837871;
  public static final int timer_bar_normal = 2130837872;
  public static final int tips = 2130837873;
  public static final int title_back = 2130837874;
  public static final int title_shadow = 2130837875;
  /**
   * toast_error and toast_ok take 2130837876 and 2130837877, ordered by their final word.
   */
  public static final int toast_error = 2130837876;
  public static final int toast_ok = 2130837877;
  public static final int tool_login_frame = 2130837878;
  public static final int tool_login_login_pressed = 2130837879;
  public static final int tool_login_login_unpressed = 2130837880;
  public static final int tool_login_reg_pressed = 2130837881;
  public static final int tool_login_reg_unpressed = 2130837882;
  public static final int top_left_return_button = 2130837883;
  public static final int top_left_return_normal = 2130837884;
  public static final int top_left_return_press = 2130837885;
  /**
   * user_camera, user_library and user_name_edit_icon come before the userprofile_ names because
   * the underscore sorts below 'p'.
   */
  public static final int user_camera = 2130837886;
  public static final int user_library = 2130837887;
  public static final int user_name_edit_icon = 2130837888;
  /**
   * The eight userprofile_icon_ entries take 2130837889 to 2130837896, ordered by their final
   * word.
   */
  public static final int userprofile_icon_alarm = 2130837889;
  public static final int userprofile_icon_book = 2130837890;
  public static final int userprofile_icon_browcard = 2130837891;
  public static final int userprofile_icon_date = 2130837892;
  public static final int userprofile_icon_help = 2130837893;
  public static final int userprofile_icon_money = 2130837894;
  public static final int userprofile_icon_setting = 2130837895;
  public static final int userprofile_icon_sug = 2130837896;
  /**
   * vip_cell_isbuy precedes vip_cell_needbuy because 'i' sorts before 'n'.
   */
  public static final int vip_cell_isbuy = 2130837897;
  public static final int vip_cell_needbuy = 2130837898;
  public static final int warning_circle = 2130837899;
  /**
   * Last and highest value. 2130837900 minus 2130837504 is 396, so the class declares 397
   * constants with no gaps or repeats. Because each is a distinct constant expression, any of them
   * can be a case label in a switch; if two fields shared a value, such a switch would fail to
   * compile with a duplicate label.
   */
  public static final int warning_sigh = 2130837900;
}
