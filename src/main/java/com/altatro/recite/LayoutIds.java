/*
 * Maps layout names to fixed int constants, one read-only public static final field each. The 111
 * fields are sorted by name, and their values climb by one down the list from 0x7f030000 to
 * 0x7f03006e. Each value therefore equals the first one plus the field's position, counted from
 * zero. Because each field is a constant variable, the number itself is copied into other classes
 * when they are compiled. A changed value only reaches those classes once they are rebuilt.
 */
package com.altatro.recite;

/**
 * Final, so it cannot be extended. With no constructor declared it still gets Java's implicit
 * public one, though every member is static, so an instance adds nothing.
 */
public final class LayoutIds {

    /**
     * First entry and lowest value. The abs__ names that run down to abs__simple_dropdown_hint
     * take offsets 0x00 through 0x16, which is 23 fields.
     */
    public static final int abs__action_bar_home=0x7f030000;
    public static final int abs__action_bar_tab=0x7f030001;
    public static final int abs__action_bar_tab_bar_view=0x7f030002;
    public static final int abs__action_bar_title_item=0x7f030003;
    public static final int abs__action_menu_item_layout=0x7f030004;
    public static final int abs__action_menu_layout=0x7f030005;
    public static final int abs__action_mode_bar=0x7f030006;
    public static final int abs__action_mode_close_item=0x7f030007;
    public static final int abs__activity_chooser_view=0x7f030008;
    public static final int abs__activity_chooser_view_list_item=0x7f030009;
    public static final int abs__dialog_title_holo=0x7f03000a;
    public static final int abs__list_menu_item_checkbox=0x7f03000b;
    public static final int abs__list_menu_item_icon=0x7f03000c;
    public static final int abs__list_menu_item_layout=0x7f03000d;
    public static final int abs__list_menu_item_radio=0x7f03000e;
    public static final int abs__popup_menu_item_layout=0x7f03000f;
    public static final int abs__screen_action_bar=0x7f030010;
    public static final int abs__screen_action_bar_overlay=0x7f030011;
    public static final int abs__screen_simple=0x7f030012;
    public static final int abs__screen_simple_overlay_action_mode=0x7f030013;
    public static final int abs__search_dropdown_item_icons_2line=0x7f030014;
    public static final int abs__search_view=0x7f030015;
    public static final int abs__simple_dropdown_hint=0x7f030016;
    /**
     * The activity_ block starts at offset 0x17 and ends at activity_userprofile with 0x2c, 22
     * fields in all. Inserting a new name here in sorted order would shift every later value if
     * the one-step sequence is to be kept.
     */
    public static final int activity_about=0x7f030017;
    public static final int activity_alarm_edit=0x7f030018;
    public static final int activity_alarm_list=0x7f030019;
    public static final int activity_book_detail=0x7f03001a;
    public static final int activity_book_list=0x7f03001b;
    public static final int activity_browcardimage=0x7f03001c;
    public static final int activity_cachemange=0x7f03001d;
    public static final int activity_card_explain=0x7f03001e;
    public static final int activity_card_list=0x7f03001f;
    public static final int activity_findpassword=0x7f030020;
    public static final int activity_helper=0x7f030021;
    public static final int activity_login=0x7f030022;
    public static final int activity_login_web=0x7f030023;
    public static final int activity_main=0x7f030024;
    public static final int activity_purchase_about=0x7f030025;
    public static final int activity_recite=0x7f030026;
    public static final int activity_recite_setting=0x7f030027;
    public static final int activity_recitebookpro=0x7f030028;
    public static final int activity_setting=0x7f030029;
    public static final int activity_signin=0x7f03002a;
    public static final int activity_splash=0x7f03002b;
    public static final int activity_userprofile=0x7f03002c;
    /**
     * The alarm_ and alert_ entries continue the run with no gap: alarm_add_cell_item is 0x2d,
     * exactly one above activity_userprofile.
     */
    public static final int alarm_add_cell_item=0x7f03002d;
    public static final int alarm_edit_cell_item=0x7f03002e;
    public static final int alarm_edit_toprightview=0x7f03002f;
    public static final int alarm_item_view=0x7f030030;
    public static final int alert_dialog=0x7f030031;
    public static final int book_detail_right_layout=0x7f030032;
    public static final int booklist_expand_book_item=0x7f030033;
    public static final int booklist_expandablelist_group_indicator_row=0x7f030034;
    public static final int cachemange_item=0x7f030035;
    public static final int card_list_item=0x7f030036;
    /**
     * The common_ trio sits at 0x37 to 0x39, so position in the list, not the prefix, decides each
     * value.
     */
    public static final int common_line_b_layout=0x7f030037;
    public static final int common_line_w_layout=0x7f030038;
    public static final int common_top_layout=0x7f030039;
    public static final int custom_loading=0x7f03003a;
    public static final int custom_marker_view=0x7f03003b;
    public static final int dialog_change_user_icon=0x7f03003c;
    public static final int dialog_share=0x7f03003d;
    public static final int dialog_share_item=0x7f03003e;
    public static final int dict_pop_layout=0x7f03003f;
    public static final int dict_switchlocalstoragepath=0x7f030040;
    public static final int dict_switchlocalstoragepath_item=0x7f030041;
    public static final int error_default=0x7f030042;
    /**
     * The fragment_ entries, 0x43 to 0x48, follow straight on with nothing reserved between
     * groups.
     */
    public static final int fragment_card_page_item=0x7f030043;
    public static final int fragment_card_page_item_c=0x7f030044;
    public static final int fragment_login=0x7f030045;
    public static final int fragment_login_web=0x7f030046;
    public static final int fragment_recite_feedback_dialog=0x7f030047;
    public static final int fragment_recite_finish_dialog=0x7f030048;
    public static final int handy=0x7f030049;
    public static final int list_bookpro_item=0x7f03004a;
    public static final int list_item_right_ass=0x7f03004b;
    public static final int login_top_right_view=0x7f03004c;
    public static final int notification_download_progress=0x7f03004d;
    public static final int poptext=0x7f03004e;
    public static final int pref_suggestion=0x7f03004f;
    public static final int progress_default=0x7f030050;
    public static final int progress_layout=0x7f030051;
    public static final int pull_to_refresh_header_horizontal=0x7f030052;
    public static final int pull_to_refresh_header_vertical=0x7f030053;
    /**
     * rai__ is placed by plain character order like every other name. It falls between
     * pull_to_refresh_header_vertical (0x53) and recite_dict_right_layout (0x55), so it takes
     * 0x54.
     */
    public static final int rai__action_item=0x7f030054;
    public static final int recite_dict_right_layout=0x7f030055;
    public static final int recite_grid_item_image=0x7f030056;
    public static final int recite_grid_item_text=0x7f030057;
    public static final int recite_right_feedback_view=0x7f030058;
    public static final int selection_drag_layer=0x7f030059;
    public static final int set_alarm=0x7f03005a;
    public static final int setting_header=0x7f03005b;
    public static final int setting_row_checkbox=0x7f03005c;
    public static final int setting_row_text=0x7f03005d;
    public static final int sherlock_spinner_dropdown_item=0x7f03005e;
    public static final int sherlock_spinner_item=0x7f03005f;
    /**
     * showcase_button is the 97th field, so its offset is 96: 0x7f030000 + 96 = 0x7f030060.
     */
    public static final int showcase_button=0x7f030060;
    public static final int skyblue_editpage=0x7f030061;
    public static final int skyblue_editpage_at_layout=0x7f030062;
    public static final int skyblue_editpage_inc_image_layout=0x7f030063;
    public static final int skyblue_share_actionbar=0x7f030064;
    public static final int skyblue_share_platform_list=0x7f030065;
    public static final int skyblue_share_platform_list_item=0x7f030066;
    /**
     * The three toast_ entries take 0x67, 0x68 and 0x69 in the order error, info, ok, matching
     * their sorted names.
     */
    public static final int toast_error=0x7f030067;
    public static final int toast_info=0x7f030068;
    public static final int toast_ok=0x7f030069;
    public static final int user_icon_layout=0x7f03006a;
    public static final int user_loginout_view=0x7f03006b;
    public static final int userprofile_list_header=0x7f03006c;
    public static final int view_showcase_main=0x7f03006d;
    /**
     * Last field and highest value. A field appended after it would continue the sequence at
     * 0x7f03006f.
     */
    public static final int view_textviewwithcircleprogress=0x7f03006e;
}
