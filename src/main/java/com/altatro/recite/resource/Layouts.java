/*
 * Gathers 111 int layout identifiers as public compile-time constants, with no methods or state.
 * The names run in name order and each line's value is exactly one more than the line before, from
 * 2130903040 to 2130903150, so here list order and number order agree. All these values lie below
 * those of Colors, Integers, Ids and Menus, so a layout number never equals another identifier in
 * these classes, even where a name repeats, as with fragment_login, poptext, progress_layout and
 * showcase_button. Code that reads a field compiles the number into itself, so a changed value
 * takes effect only in recompiled classes.
 */
package com.altatro.recite.resource;

/**
 * 默认Layout资源定义
 * 
 */
public final class Layouts {
   /**
    * The base of the sequence: each entry's value equals 2130903040 plus its position counted from
    * zero, so activity_about, at position 23, is 2130903040 + 23 = 2130903063.
    */
   public static final int abs__action_bar_home = 2130903040;
   public static final int abs__action_bar_tab = 2130903041;
   public static final int abs__action_bar_tab_bar_view = 2130903042;
   public static final int abs__action_bar_title_item = 2130903043;
   public static final int abs__action_menu_item_layout = 2130903044;
   public static final int abs__action_menu_layout = 2130903045;
   /**
    * Same name as Ids.abs__action_mode_bar, which is 2131427405; here it is 2130903046, so the
    * class prefix decides which one a caller gets.
    */
   public static final int abs__action_mode_bar = 2130903046;
   public static final int abs__action_mode_close_item = 2130903047;
   public static final int abs__activity_chooser_view = 2130903048;
   public static final int abs__activity_chooser_view_list_item = 2130903049;
   public static final int abs__dialog_title_holo = 2130903050;
   public static final int abs__list_menu_item_checkbox = 2130903051;
   public static final int abs__list_menu_item_icon = 2130903052;
   public static final int abs__list_menu_item_layout = 2130903053;
   public static final int abs__list_menu_item_radio = 2130903054;
   public static final int abs__popup_menu_item_layout = 2130903055;
   public static final int abs__screen_action_bar = 2130903056;
   public static final int abs__screen_action_bar_overlay = 2130903057;
   public static final int abs__screen_simple = 2130903058;
   public static final int abs__screen_simple_overlay_action_mode = 2130903059;
   public static final int abs__search_dropdown_item_icons_2line = 2130903060;
   public static final int abs__search_view = 2130903061;
   public static final int abs__simple_dropdown_hint = 2130903062;
   /**
    * Inserting a name mid-list while keeping the one-step pattern would shift every later value up
    * by one, and classes compiled against the old numbers would keep numbers now given to
    * different names until they are recompiled.
    */
   public static final int activity_about = 2130903063;
   public static final int activity_alarm_edit = 2130903064;
   public static final int activity_alarm_list = 2130903065;
   public static final int activity_book_detail = 2130903066;
   public static final int activity_book_list = 2130903067;
   public static final int activity_browcardimage = 2130903068;
   public static final int activity_cachemange = 2130903069;
   public static final int activity_card_explain = 2130903070;
   public static final int activity_card_list = 2130903071;
   public static final int activity_findpassword = 2130903072;
   public static final int activity_helper = 2130903073;
   public static final int activity_login = 2130903074;
   public static final int activity_login_web = 2130903075;
   public static final int activity_main = 2130903076;
   public static final int activity_purchase_about = 2130903077;
   public static final int activity_recite = 2130903078;
   public static final int activity_recite_setting = 2130903079;
   public static final int activity_recitebookpro = 2130903080;
   public static final int activity_setting = 2130903081;
   public static final int activity_signin = 2130903082;
   public static final int activity_splash = 2130903083;
   public static final int activity_userprofile = 2130903084;
   public static final int alarm_add_cell_item = 2130903085;
   public static final int alarm_edit_cell_item = 2130903086;
   public static final int alarm_edit_toprightview = 2130903087;
   public static final int alarm_item_view = 2130903088;
   public static final int alert_dialog = 2130903089;
   public static final int book_detail_right_layout = 2130903090;
   public static final int booklist_expand_book_item = 2130903091;
   public static final int booklist_expandablelist_group_indicator_row = 2130903092;
   public static final int cachemange_item = 2130903093;
   public static final int card_list_item = 2130903094;
   public static final int common_line_b_layout = 2130903095;
   public static final int common_line_w_layout = 2130903096;
   public static final int common_top_layout = 2130903097;
   public static final int custom_loading = 2130903098;
   public static final int custom_marker_view = 2130903099;
   public static final int dialog_change_user_icon = 2130903100;
   public static final int dialog_share = 2130903101;
   public static final int dialog_share_item = 2130903102;
   public static final int dict_pop_layout = 2130903103;
   public static final int dict_switchlocalstoragepath = 2130903104;
   public static final int dict_switchlocalstoragepath_item = 2130903105;
   public static final int error_default = 2130903106;
   public static final int fragment_card_page_item = 2130903107;
   public static final int fragment_card_page_item_c = 2130903108;
   /**
    * Shares its name with Ids.fragment_login (2131427469) but holds 2130903109, at position 69 in
    * the sequence.
    */
   public static final int fragment_login = 2130903109;
   public static final int fragment_login_web = 2130903110;
   public static final int fragment_recite_feedback_dialog = 2130903111;
   public static final int fragment_recite_finish_dialog = 2130903112;
   public static final int handy = 2130903113;
   public static final int list_bookpro_item = 2130903114;
   public static final int list_item_right_ass = 2130903115;
   public static final int login_top_right_view = 2130903116;
   public static final int notification_download_progress = 2130903117;
   /**
    * Same name as Ids.poptext, which is 2131427615, not this 2130903118.
    */
   public static final int poptext = 2130903118;
   public static final int pref_suggestion = 2130903119;
   public static final int progress_default = 2130903120;
   /**
    * Same name as Ids.progress_layout, which is 2131427464, not this 2130903121.
    */
   public static final int progress_layout = 2130903121;
   public static final int pull_to_refresh_header_horizontal = 2130903122;
   public static final int pull_to_refresh_header_vertical = 2130903123;
   public static final int rai__action_item = 2130903124;
   public static final int recite_dict_right_layout = 2130903125;
   public static final int recite_grid_item_image = 2130903126;
   public static final int recite_grid_item_text = 2130903127;
   public static final int recite_right_feedback_view = 2130903128;
   public static final int selection_drag_layer = 2130903129;
   public static final int set_alarm = 2130903130;
   public static final int setting_header = 2130903131;
   public static final int setting_row_checkbox = 2130903132;
   public static final int setting_row_text = 2130903133;
   public static final int sherlock_spinner_dropdown_item = 2130903134;
   public static final int sherlock_spinner_item = 2130903135;
   /**
    * Same name as Ids.showcase_button, which is 2131427337, not this 2130903136.
    */
   public static final int showcase_button = 2130903136;
   public static final int skyblue_editpage = 2130903137;
   public static final int skyblue_editpage_at_layout = 2130903138;
   public static final int skyblue_editpage_inc_image_layout = 2130903139;
   public static final int skyblue_share_actionbar = 2130903140;
   public static final int skyblue_share_platform_list = 2130903141;
   public static final int skyblue_share_platform_list_item = 2130903142;
   public static final int toast_error = 2130903143;
   public static final int toast_info = 2130903144;
   public static final int toast_ok = 2130903145;
   public static final int user_icon_layout = 2130903146;
   public static final int user_loginout_view = 2130903147;
   public static final int userprofile_list_header = 2130903148;
   public static final int view_showcase_main = 2130903149;
   /**
    * The last and highest value, 2130903150, which is 2130903040 + 110 for the 111th entry; the
    * next number in the pattern would be 2130903151.
    */
   public static final int view_textviewwithcircleprogress = 2130903150;
}
