/*
 * Maps string-resource names to fixed int identifiers, one public static final int per name,
 * loosely grouped by screen or feature. Every value has the same upper half, 0x7f0c, and differs
 * only in the low 16 bits. Across the entries here those bits run from 0x0000 to 0x018d. There are
 * no methods, no state and no lookup logic, so callers read a field by name and no call order
 * matters. Because each field is a compile-time constant, the compiler copies its value into every
 * class that reads it, so a changed value reaches those callers only after they are recompiled.
 */
package com.altatro.recite.resource;

/**
 * The class is final and holds only static fields, so no instance is needed to read an identifier.
 * Subclasses cannot add or shadow entries.
 */
public final class StringIds {
	/**
	 * Declaration order does not follow value order: about_title is 0x7f0c0150 but comes before
	 * 0x7f0c0000, so never infer one ID from a neighbour's position. As a worked number,
	 * 0x7f0c0150 is 2131493200 in decimal, below Integer.MAX_VALUE (2147483647), so every value
	 * here is a positive int.
	 */
	public static final int about_title = 0x7f0c0150;
	/**
	 * The abs__ entries on the next fifteen lines are the one long run declared in strict
	 * ascending order, 0x0000 through 0x000e, with no gaps. This entry is the smallest value in
	 * the class.
	 */
	public static final int abs__action_bar_home_description = 0x7f0c0000;
	public static final int abs__action_bar_up_description = 0x7f0c0001;
	public static final int abs__action_menu_overflow_description = 0x7f0c0002;
	public static final int abs__action_mode_done = 0x7f0c0003;
	public static final int abs__activity_chooser_view_see_all = 0x7f0c0004;
	public static final int abs__activity_chooser_view_dialog_title_default = 0x7f0c0005;
	public static final int abs__share_action_provider_share_with = 0x7f0c0006;
	public static final int abs__activitychooserview_choose_application = 0x7f0c0007;
	public static final int abs__shareactionprovider_share_with = 0x7f0c0008;
	public static final int abs__shareactionprovider_share_with_application = 0x7f0c0009;
	public static final int abs__searchview_description_search = 0x7f0c000a;
	public static final int abs__searchview_description_query = 0x7f0c000b;
	public static final int abs__searchview_description_clear = 0x7f0c000c;
	public static final int abs__searchview_description_submit = 0x7f0c000d;
	public static final int abs__searchview_description_voice = 0x7f0c000e;
	/**
	 * app_name is 0x0016. The low values 0x000f to 0x0015 between it and the abs__ run are
	 * declared further down, as spb_default_speed and the pull_to_refresh_* labels.
	 */
	public static final int app_name = 0x7f0c0016;
	/**
	 * dialog_ok (0x0018) and dialog_cancel (0x0019) are distinct from dialog_button_ok (0x00b9),
	 * dialog_button_cancel (0x00ba), cancel (0x001a) and alert_cancel (0x00e3). Code switching
	 * between similar-sounding names therefore switches to a different identifier, even if the
	 * texts look alike.
	 */
	public static final int dialog_default_title = 0x7f0c0017;
	public static final int dialog_ok = 0x7f0c0018;
	public static final int dialog_cancel = 0x7f0c0019;
	public static final int cancel = 0x7f0c001a;
	public static final int finish = 0x7f0c001b;
	public static final int sharing = 0x7f0c001c;
	/**
	 * share (0x001e) is declared before share_to (0x001d), so within this block too source order
	 * is not numeric order.
	 */
	public static final int share = 0x7f0c001e;
	public static final int share_to = 0x7f0c001d;
	public static final int multi_share = 0x7f0c001f;
	public static final int share_completed = 0x7f0c0020;
	public static final int share_canceled = 0x7f0c0021;
	public static final int select_one_plat_at_least = 0x7f0c0022;
	/**
	 * share_failed is 0x0024. The 0x0023 slot just below it belongs to list_friends, declared much
	 * later in the class.
	 */
	public static final int share_failed = 0x7f0c0024;
	public static final int pull_to_refresh = 0x7f0c0025;
	public static final int release_to_refresh = 0x7f0c0026;
	public static final int refreshing = 0x7f0c0027;
	/**
	 * The bottom variants occupy 0x0013 to 0x0015, while the plain pull_to_refresh_* labels below
	 * them take 0x0010 to 0x0012. refreshing_label (0x0012) is listed before release_label
	 * (0x0011). These six labels are separate from pull_to_refresh, release_to_refresh and
	 * refreshing above (0x0025 to 0x0027).
	 */
	public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0c0013;
	public static final int pull_to_refresh_from_bottom_release_label = 0x7f0c0014;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0c0015;
	public static final int pull_to_refresh_pull_label = 0x7f0c0010;
	public static final int pull_to_refresh_refreshing_label = 0x7f0c0012;
	public static final int pull_to_refresh_release_label = 0x7f0c0011;
	/**
	 * spb_default_speed is 0x000f, numerically right after the abs__ run, although it is declared
	 * here among the pull-to-refresh entries.
	 */
	public static final int spb_default_speed = 0x7f0c000f;
	public static final int alert_title_tip = 0x7f0c00bb;
	public static final int alert_nosd = 0x7f0c00bc;
	public static final int alert_sd_permission = 0x7f0c00bd;
	/**
	 * dialog_button_ok and dialog_button_cancel (0x00b9, 0x00ba) are declared after the alert_*
	 * entries that follow them in value (0x00bb to 0x00bd).
	 */
	public static final int dialog_button_ok = 0x7f0c00b9;
	public static final int dialog_button_cancel = 0x7f0c00ba;
	public static final int storage_path_change_title = 0x7f0c00b7;
	public static final int storage_path_change_msg = 0x7f0c00b8;
	public static final int localstorage_title = 0x7f0c00be;
	/**
	 * dialog_btton_ignore (0x00bf) is a different identifier from dialog_ignore (0x010e). Both
	 * names must be kept exactly as spelled, since callers bind to the field names.
	 */
	public static final int dialog_btton_ignore = 0x7f0c00bf;
	/**
	 * This block and the localstorage_* and dialog_*move* entries further down form two parallel
	 * sets with different values. For example, dialog_move_succs is 0x00c1 and dialog_move_success
	 * is 0x0107, and toast_move_error is 0x00c6 and localstorage_move_error is 0x010a. Code using
	 * one set does not pick up texts from the other.
	 */
	public static final int dialog_move_succs = 0x7f0c00c1;
	public static final int dialog_localstorage_ismoving = 0x7f0c00c0;
	public static final int toast_move_error = 0x7f0c00c6;
	public static final int toast_move_nospace = 0x7f0c00c7;
	public static final int toast_move_copy_fail = 0x7f0c00c8;
	public static final int toast_move_copy_success = 0x7f0c00c9;
	public static final int dialog_move_msg = 0x7f0c00c2;
	public static final int dialog_move_tip = 0x7f0c00c3;
	public static final int dialog_title_move_copy = 0x7f0c00c4;
	public static final int dialog_title_move_delete = 0x7f0c00c5;
	public static final int book_list_activity_title = 0x7f0c00ca;
	public static final int book_select_tips = 0x7f0c00cb;
	public static final int image_notification_startdownload = 0x7f0c00cc;
	public static final int image_notification_download = 0x7f0c00cd;
	public static final int recite_feedback_title = 0x7f0c00ce;
	public static final int recite_feedback_send = 0x7f0c00cf;
	public static final int recite_feedback_image_text = 0x7f0c00d0;
	public static final int recite_feedback_content_text = 0x7f0c00d1;
	public static final int recite_feedback_edit = 0x7f0c00d2;
	public static final int exception_loadfile_error_title = 0x7f0c00d3;
	public static final int exception_loadfile_error_msg = 0x7f0c00d4;
	/**
	 * dialog_loading (0x00d9) and book_name_unknown (0x00da) come before download_book_fail
	 * (0x00d8) and download_book_success (0x00d7), which are themselves listed in descending
	 * order.
	 */
	public static final int dialog_loading = 0x7f0c00d9;
	public static final int book_name_unknown = 0x7f0c00da;
	public static final int download_book_fail = 0x7f0c00d8;
	public static final int download_book_success = 0x7f0c00d7;
	public static final int dialog_bt_download = 0x7f0c00d5;
	public static final int dialog_bt_latter = 0x7f0c00d6;
	public static final int dialog_init_booklist_fail = 0x7f0c00db;
	public static final int dialog_init_booklist_fail_msg = 0x7f0c00dc;
	public static final int dialog_feedback_sending = 0x7f0c00dd;
	public static final int dialog_feedback_success = 0x7f0c00de;
	public static final int dialog_feedback_fail = 0x7f0c00df;
	/**
	 * progs_download_sound and its _msg sit at 0x0071 and 0x0072. The
	 * dictintent_dialog_notinstall_* trio that follows jumps to 0x0075 to 0x0077. The plain
	 * dictintent_dialog_notinstall (0x0073) and tingintent_dialog_notinstall (0x0074) that fill
	 * the gap are declared far below.
	 */
	public static final int progs_download_sound = 0x7f0c0071;
	public static final int progs_download_sound_msg = 0x7f0c0072;
	public static final int dictintent_dialog_notinstall_title = 0x7f0c0075;
	public static final int dictintent_dialog_notinstall_ok = 0x7f0c0076;
	public static final int dictintent_dialog_notinstall_cancel = 0x7f0c0077;
	public static final int alert_sign_out = 0x7f0c00e1;
	public static final int alert_sign_out_button = 0x7f0c00e2;
	public static final int alert_cancel = 0x7f0c00e3;
	public static final int mybook_title = 0x7f0c00e4;
	public static final int booklist_learning = 0x7f0c00e0;
	public static final int menu_delete_book = 0x7f0c00e5;
	public static final int menu_delete_image = 0x7f0c00e6;
	public static final int menu_delete_cache = 0x7f0c00e7;
	public static final int menu_delete_all = 0x7f0c00e8;
	public static final int menu_open = 0x7f0c00e9;
	/**
	 * cache_alter_tips (0x00ea) is declared after cache_alter_keep_study (0x00eb), while the
	 * remaining cache_alter_* and cache_title continue upward to 0x00ef.
	 */
	public static final int cache_alter_keep_study = 0x7f0c00eb;
	public static final int cache_alter_tips = 0x7f0c00ea;
	public static final int cache_alter_delete_all = 0x7f0c00ec;
	public static final int cache_alter_delete_image = 0x7f0c00ed;
	public static final int cache_alter_delete_book = 0x7f0c00ee;
	public static final int cache_title = 0x7f0c00ef;
	public static final int user_update_icon_loading = 0x7f0c00f0;
	public static final int user_update_icon_success = 0x7f0c00f1;
	public static final int user_update_icon_false = 0x7f0c00f2;
	public static final int user_update_name_loading = 0x7f0c00f3;
	public static final int user_update_name_success = 0x7f0c00f4;
	public static final int user_update_name_fail = 0x7f0c00f5;
	public static final int user_update_name = 0x7f0c00f6;
	/**
	 * The four recite_card_status_* identifiers are consecutive, 0x00f7 to 0x00fa. A change to one
	 * does not shift the others, because each value is written out explicitly.
	 */
	public static final int recite_card_status_unknown = 0x7f0c00f7;
	public static final int recite_card_status_known = 0x7f0c00f8;
	public static final int recite_card_status_easyKnown = 0x7f0c00f9;
	public static final int recite_card_status_mature = 0x7f0c00fa;
	public static final int recite_setting_title = 0x7f0c00fb;
	public static final int recite_setting_speech_word = 0x7f0c00fc;
	public static final int recite_setting_speech_sentence = 0x7f0c00fd;
	public static final int recite_setting_list_exp = 0x7f0c00fe;
	public static final int recite_setting_group_speech = 0x7f0c00ff;
	public static final int recite_setting_group_display = 0x7f0c0100;
	public static final int recite_setting_group_sync = 0x7f0c0101;
	public static final int recite_setting_group_general = 0x7f0c0102;
	public static final int book_detail_line_lable = 0x7f0c0103;
	/**
	 * recite_setting_show_image (0x0112) precedes recite_setting_click (0x0111). The values 0x0104
	 * to 0x0110 between book_detail_line_lable and these belong to the local-storage and
	 * share-dialog entries declared further down.
	 */
	public static final int recite_setting_show_image = 0x7f0c0112;
	public static final int recite_setting_click = 0x7f0c0111;
	public static final int recite_setting_downTimer = 0x7f0c0113;
	public static final int setting_title = 0x7f0c0114;
	public static final int setting_item_cacheManger = 0x7f0c0115;
	public static final int setting_item_storage = 0x7f0c0116;
	public static final int setting_item_arm = 0x7f0c0117;
	/**
	 * The alarm-related entries span 0x0118 to 0x0138 but are interleaved. For instance,
	 * disable_alarm (0x0129) is declared before delete_alarm (0x0128), and alert_delete (0x0118)
	 * appears well after repeat (0x011d).
	 */
	public static final int time = 0x7f0c0125;
	public static final int set_alarm = 0x7f0c0126;
	public static final int enable_alarm = 0x7f0c0127;
	public static final int disable_alarm = 0x7f0c0129;
	public static final int delete_alarm = 0x7f0c0128;
	public static final int label = 0x7f0c012a;
	public static final int delete_alarm_confirm = 0x7f0c012b;
	public static final int silent_alarm_summary = 0x7f0c011e;
	public static final int repeat = 0x7f0c011d;
	public static final int done = 0x7f0c011f;
	public static final int revert = 0x7f0c0120;
	public static final int delete = 0x7f0c0121;
	public static final int alert_delete_alarm = 0x7f0c011b;
	public static final int alert_delete = 0x7f0c0118;
	public static final int alert_alarm_repeat_text = 0x7f0c011c;
	public static final int alarm_reboot_tips = 0x7f0c011a;
	public static final int add_alarm_text = 0x7f0c0119;
	public static final int alarm_edit_title_add = 0x7f0c0136;
	public static final int alarm_edit_title_edit = 0x7f0c0137;
	public static final int alarm_save = 0x7f0c0143;
	public static final int alert = 0x7f0c0124;
	public static final int alarm_vibrate = 0x7f0c0123;
	public static final int alarm_repeat = 0x7f0c0122;
	public static final int alarm_fire_notif = 0x7f0c0138;
	public static final int default_label = 0x7f0c0135;
	public static final int day_concat = 0x7f0c0134;
	/**
	 * day/days, hour/hours and minute/minutes are separate consecutive identifiers (0x012c to
	 * 0x0131). Nothing in this class links a singular to its plural.
	 */
	public static final int day = 0x7f0c012c;
	public static final int days = 0x7f0c012d;
	public static final int hour = 0x7f0c012e;
	public static final int hours = 0x7f0c012f;
	public static final int minute = 0x7f0c0130;
	public static final int minutes = 0x7f0c0131;
	/**
	 * never (0x0133) is declared before every_day (0x0132). day_concat (0x0134) and default_label
	 * (0x0135) sit just above both, even though they appear earlier in the source.
	 */
	public static final int never = 0x7f0c0133;
	public static final int every_day = 0x7f0c0132;
	public static final int recite_setting_syncwifi = 0x7f0c013b;
	public static final int recite_setting_exp_online = 0x7f0c013c;
	public static final int toast_error = 0x7f0c013d;
	public static final int toast_error_needsetbook = 0x7f0c0140;
	public static final int list_emtpy_tx = 0x7f0c0141;
	public static final int cardexp_bt_continue_tx = 0x7f0c0142;
	public static final int needlogin_title = 0x7f0c0144;
	public static final int needlogin_msg = 0x7f0c0145;
	/**
	 * sync_title and sync_msg (0x017f, 0x0180) are numerically near the end of the range, despite
	 * being declared in the middle of the class.
	 */
	public static final int sync_title = 0x7f0c017f;
	public static final int sync_msg = 0x7f0c0180;
	public static final int cardlist_data_empty = 0x7f0c015d;
	public static final int recite_image_tips = 0x7f0c015e;
	public static final int card_unit_format = 0x7f0c015f;
	public static final int recite_title_unit_format = 0x7f0c0160;
	public static final int recite_title_new_format = 0x7f0c0161;
	public static final int recite_title_review_format = 0x7f0c0162;
	public static final int main_book_info_unit_format = 0x7f0c0163;
	public static final int splash_desc = 0x7f0c0164;
	public static final int splash_desc_bottom = 0x7f0c0165;
	public static final int suggest_mail_tex = 0x7f0c0166;
	public static final int suggest_content_text = 0x7f0c0167;
	public static final int suggest_content_hint = 0x7f0c0168;
	public static final int suggest_submit_button = 0x7f0c0169;
	public static final int suggest_send_progress_text = 0x7f0c016b;
	public static final int suggest_empty_mail_alert = 0x7f0c016a;
	public static final int suggest_send_success_alert = 0x7f0c016c;
	public static final int suggest_send_fail_alert = 0x7f0c016d;
	public static final int suggest_activity_title = 0x7f0c016e;
	public static final int usergold_toast_format = 0x7f0c0170;
	public static final int sp_login_jump = 0x7f0c0171;
	public static final int sp_login_action_register = 0x7f0c0172;
	public static final int sp_login_action_login = 0x7f0c0173;
	public static final int double_click = 0x7f0c0177;
	public static final int recite_offline_tips = 0x7f0c017c;
	public static final int book_list_units = 0x7f0c017a;
	public static final int book_list_cards = 0x7f0c017b;
	public static final int dialog_ting_title = 0x7f0c017d;
	public static final int dialog_ting_msg = 0x7f0c017e;
	public static final int recite_bookpro_deletebook = 0x7f0c0178;
	public static final int recite_bookpro_deletebook_msg = 0x7f0c0179;
	public static final int recite_bookpro_resetbook = 0x7f0c0139;
	public static final int recite_bookpro_resetbook_tips = 0x7f0c013a;
	public static final int main_sign_toast_format = 0x7f0c016f;
	public static final int share_content_default = 0x7f0c0174;
	public static final int share_content_book = 0x7f0c0175;
	public static final int share_content_book_info = 0x7f0c0176;
	/**
	 * These two recite bottom-button entries are 0x00b5 and 0x00b6, just below dialog_button_ok.
	 * The two recite_setting_not_show_* entries after them jump to 0x018b and 0x018c.
	 */
	public static final int recite_exp_bottom_bt_mature = 0x7f0c00b5;
	public static final int recite_bottom_bt_setting = 0x7f0c00b6;
	public static final int recite_setting_not_show_liju_exp = 0x7f0c018b;
	public static final int recite_setting_not_show_card_exp_answer_right = 0x7f0c018c;
	public static final int switchlocalstorage_title = 0x7f0c0104;
	public static final int dialog_title_move_alttip = 0x7f0c0105;
	public static final int dialog_title_move_tip = 0x7f0c0106;
	public static final int dialog_move_success = 0x7f0c0107;
	public static final int dialog_moving_title_copy = 0x7f0c0108;
	public static final int dialog_moving_title_delete = 0x7f0c0109;
	public static final int localstorage_move_error = 0x7f0c010a;
	public static final int localstorage_move_nospace = 0x7f0c010b;
	public static final int localstorage_move_copy_fail = 0x7f0c010c;
	public static final int localstorage_move_copy_success = 0x7f0c010d;
	public static final int dialog_ignore = 0x7f0c010e;
	public static final int book_detail_share = 0x7f0c010f;
	public static final int dialog_share_title = 0x7f0c0110;
	/**
	 * The sharing-target names from here to whatsapp occupy 0x0037 to 0x005a, declared out of
	 * order. For example, kaixin (0x0040) comes before renren (0x003f), and the two sohu* entries
	 * (0x0043, 0x0044) appear near the end of the block.
	 */
	public static final int kaixin = 0x7f0c0040;
	public static final int renren = 0x7f0c003f;
	public static final int email = 0x7f0c0041;
	public static final int shortmessage = 0x7f0c0042;
	public static final int qzone = 0x7f0c0039;
	public static final int sinaweibo = 0x7f0c0037;
	public static final int tencentweibo = 0x7f0c0038;
	public static final int wechat = 0x7f0c003a;
	public static final int wechatmoments = 0x7f0c003b;
	public static final int wechatfavorite = 0x7f0c003c;
	public static final int facebook = 0x7f0c003d;
	public static final int twitter = 0x7f0c003e;
	public static final int douban = 0x7f0c0046;
	public static final int neteasemicroblog = 0x7f0c0045;
	public static final int youdao = 0x7f0c0047;
	public static final int googleplus = 0x7f0c004a;
	public static final int linkedin = 0x7f0c0049;
	public static final int evernote = 0x7f0c0048;
	public static final int foursquare = 0x7f0c004b;
	public static final int qq = 0x7f0c004c;
	public static final int pinterest = 0x7f0c004d;
	public static final int flickr = 0x7f0c004e;
	public static final int tumblr = 0x7f0c004f;
	public static final int dropbox = 0x7f0c0050;
	public static final int vkontakte = 0x7f0c0051;
	public static final int instagram = 0x7f0c0052;
	public static final int yixin = 0x7f0c0053;
	public static final int yixinmoments = 0x7f0c0054;
	public static final int mingdao = 0x7f0c0055;
	public static final int kakaotalk = 0x7f0c0056;
	public static final int kakaostory = 0x7f0c0057;
	public static final int sohumicroblog = 0x7f0c0043;
	public static final int sohusuishenkan = 0x7f0c0044;
	public static final int line = 0x7f0c0058;
	public static final int bluetooth = 0x7f0c0059;
	public static final int whatsapp = 0x7f0c005a;
	/**
	 * The ten *_client_inavailable entries are contiguous and ascending, 0x002d to 0x0036,
	 * directly below the start of the sharing-target block at 0x0037.
	 */
	public static final int wechat_client_inavailable = 0x7f0c002d;
	public static final int google_plus_client_inavailable = 0x7f0c002e;
	public static final int qq_client_inavailable = 0x7f0c002f;
	public static final int pinterest_client_inavailable = 0x7f0c0030;
	public static final int instagram_client_inavailable = 0x7f0c0031;
	public static final int yixin_client_inavailable = 0x7f0c0032;
	public static final int line_client_inavailable = 0x7f0c0033;
	public static final int kakaotalk_client_inavailable = 0x7f0c0034;
	public static final int kakaostory_client_inavailable = 0x7f0c0035;
	public static final int whatsapp_client_inavailable = 0x7f0c0036;
	/**
	 * The entries from pocket through facebookmessenger continue the sequence from 0x005b to
	 * 0x0062. instapager_email_or_password_incorrect keeps its spelling, since callers refer to it
	 * by that exact name.
	 */
	public static final int pocket = 0x7f0c005b;
	public static final int instapaper = 0x7f0c005c;
	public static final int instapaper_email = 0x7f0c005d;
	public static final int instapaper_pwd = 0x7f0c005e;
	public static final int instapaper_login = 0x7f0c005f;
	public static final int instapaper_logining = 0x7f0c0060;
	public static final int instapager_email_or_password_incorrect = 0x7f0c0061;
	public static final int facebookmessenger = 0x7f0c0062;
	/**
	 * share_to_mingdao (0x0066) is declared before mingdao_share_content (0x0065), and
	 * share_to_qzone_default (0x0067) follows it.
	 */
	public static final int share_to_qzone = 0x7f0c0063;
	public static final int share_to_qq = 0x7f0c0064;
	public static final int share_to_mingdao = 0x7f0c0066;
	public static final int share_to_qzone_default = 0x7f0c0067;
	public static final int mingdao_share_content = 0x7f0c0065;
	/**
	 * dict_native_root, useragent_format, the redirect entry and LANGUAGE hold only identifiers
	 * (0x006b to 0x006e), like every other field. The int itself is not the text it names, and the
	 * upper-case LANGUAGE is an ordinary int like the rest.
	 */
	public static final int dict_native_root = 0x7f0c006c;
	public static final int useragent_format = 0x7f0c006b;
	public static final int open_id_auth_weibo_redirect_uri = 0x7f0c006e;
	public static final int LANGUAGE = 0x7f0c006d;
	public static final int user_openid_text = 0x7f0c0088;
	public static final int login_in = 0x7f0c0089;
	public static final int username_hint = 0x7f0c008c;
	public static final int password_hint = 0x7f0c008b;
	public static final int login_email_address = 0x7f0c008a;
	public static final int use_login_button = 0x7f0c0068;
	public static final int app_setting_name = 0x7f0c0069;
	/**
	 * app_key is just an identifier, 0x006a, like its neighbours. Only the text it names could
	 * carry any actual key material.
	 */
	public static final int app_key = 0x7f0c006a;
	public static final int weibo_upload_content = 0x7f0c002c;
	public static final int website = 0x7f0c002b;
	public static final int weibo_oauth_regiseter = 0x7f0c002a;
	public static final int list_friends = 0x7f0c0023;
	public static final int select_a_friend = 0x7f0c0029;
	public static final int shake2share = 0x7f0c0028;
	public static final int dictintent_dialog_notinstall = 0x7f0c0073;
	public static final int tingintent_dialog_notinstall = 0x7f0c0074;
	/**
	 * The four ting_* identifiers are contiguous, 0x0078 to 0x007b. button_login, button_register
	 * and toast_pwd_length_error (0x007c to 0x007e) follow them numerically, even though they are
	 * declared below the toast_login_* group.
	 */
	public static final int ting_appid = 0x7f0c0078;
	public static final int ting_appname = 0x7f0c0079;
	public static final int ting_appinfo = 0x7f0c007a;
	public static final int ting_appurl = 0x7f0c007b;
	public static final int login_tips = 0x7f0c006f;
	public static final int sign_up_title = 0x7f0c0070;
	public static final int login_account_title = 0x7f0c008f;
	/**
	 * toast_mail_format_error through toast_login_register_userex run 0x007f to 0x0087 in order.
	 * The login_* and hint entries around them fill 0x0088 to 0x0096 out of order.
	 */
	public static final int toast_mail_format_error = 0x7f0c007f;
	public static final int toast_login_success = 0x7f0c0080;
	public static final int toast_login_network_error = 0x7f0c0081;
	public static final int toast_username_empty = 0x7f0c0082;
	public static final int toast_pwd_empty_error = 0x7f0c0083;
	public static final int toast_login_psdwrong = 0x7f0c0084;
	public static final int toast_login_register_success = 0x7f0c0085;
	public static final int toast_login_register_fail = 0x7f0c0086;
	public static final int toast_login_register_userex = 0x7f0c0087;
	public static final int button_login = 0x7f0c007c;
	public static final int button_register = 0x7f0c007d;
	public static final int toast_pwd_length_error = 0x7f0c007e;
	public static final int login_by_weibo_button = 0x7f0c008e;
	public static final int login_by_qq_button = 0x7f0c008d;
	public static final int men_login = 0x7f0c0096;
	public static final int login_forgotpw = 0x7f0c0090;
	public static final int login_forgotpw_key = 0x7f0c0091;
	public static final int login_forgotpw_subm = 0x7f0c0092;
	public static final int login_forgotpw_fail = 0x7f0c0093;
	public static final int login_forgotpw_inputempty = 0x7f0c0094;
	public static final int login_forgotpw_title = 0x7f0c0095;
	public static final int menu_refresh = 0x7f0c0097;
	public static final int delete_text = 0x7f0c0098;
	public static final int menu_delete = 0x7f0c0099;
	public static final int menu_register = 0x7f0c009a;
	public static final int user_take_photo = 0x7f0c009b;
	public static final int user_select_photo = 0x7f0c009c;
	public static final int userprofile_signin_days = 0x7f0c009d;
	public static final int userprofile_money_tx = 0x7f0c009e;
	public static final int main_bt_unsigin = 0x7f0c009f;
	public static final int main_bt_sigined = 0x7f0c00a0;
	public static final int main_start_review = 0x7f0c00a1;
	public static final int bookdetail_lb_download_tx = 0x7f0c00a2;
	public static final int bookdetail_lb_cardlist_tx = 0x7f0c00a3;
	public static final int bookdetail_lb_units_tx = 0x7f0c00a4;
	public static final int bookdetail_lb_todays_tx = 0x7f0c00a5;
	public static final int bookdetail_lb_totallearn_tx = 0x7f0c00a6;
	public static final int bookdetail_lb_mature_tx = 0x7f0c00a7;
	public static final int bookdetail_cachemange = 0x7f0c00a8;
	public static final int download_book_title = 0x7f0c00a9;
	public static final int download_book_msg = 0x7f0c00aa;
	public static final int download_images_add_toast = 0x7f0c00ab;
	public static final int download_button_background = 0x7f0c00ac;
	public static final int download_button_cancel = 0x7f0c00ad;
	public static final int download_format = 0x7f0c00ae;
	public static final int download_status_downloaded = 0x7f0c00af;
	public static final int download_status_loading = 0x7f0c00b0;
	/**
	 * f_recite_finished (0x00b2) is declared after f_recite_study_finish_next (0x00b3) and
	 * f_recite_study_finish_stop (0x00b4).
	 */
	public static final int f_recite_study_alt_title = 0x7f0c00b1;
	public static final int f_recite_study_finish_next = 0x7f0c00b3;
	public static final int f_recite_study_finish_stop = 0x7f0c00b4;
	public static final int f_recite_finished = 0x7f0c00b2;
	public static final int alert_download = 0x7f0c014f;
	public static final int check_version = 0x7f0c0151;
	public static final int dict_oln = 0x7f0c0152;
	public static final int dict_cgorg = 0x7f0c0153;
	public static final int dict_showcg = 0x7f0c0154;
	public static final int dict_showcg_exp = 0x7f0c0155;
	public static final int showcase_main_setBook_title = 0x7f0c0156;
	public static final int showcase_main_setBook_message = 0x7f0c0157;
	public static final int showcase_main_BookInfo_title = 0x7f0c0158;
	public static final int showcase_main_BookInfo_message = 0x7f0c0159;
	public static final int showcase_main_setUser_title = 0x7f0c015a;
	public static final int showcase_main_setUser_message = 0x7f0c015b;
	public static final int showcase_button_ok = 0x7f0c015c;
	/**
	 * The update-check entries span 0x0146 to 0x014e in mixed order. progress_check_update
	 * (0x0149) is listed before progress_download_update (0x0148), and soft_update_check, the
	 * lowest at 0x0146, comes last in its run.
	 */
	public static final int progress_check_update = 0x7f0c0149;
	public static final int progress_download_update = 0x7f0c0148;
	public static final int alert_download_update_apk = 0x7f0c014c;
	public static final int alert_update_message_prefix = 0x7f0c014a;
	public static final int alert_title_update = 0x7f0c014b;
	public static final int toast_not_new_version = 0x7f0c0147;
	public static final int soft_update_check = 0x7f0c0146;
	public static final int toast_error_needlogin = 0x7f0c013f;
	public static final int user_click_login = 0x7f0c013e;
	public static final int recite_mature_title = 0x7f0c0181;
	public static final int recite_mature_msg = 0x7f0c0182;
	public static final int toast_download_apk_fail = 0x7f0c014d;
	public static final int toast_update_check_error = 0x7f0c014e;
	/**
	 * fetch_title and its two messages are 0x0186 to 0x0188. The recite_next_unit_toast (0x0184),
	 * recite_exp_bottom_center_bt (0x0183) and dict_right_bt_txt (0x0185) entries around them fill
	 * the slots just below.
	 */
	public static final int fetch_title = 0x7f0c0186;
	public static final int fetch_words_msg = 0x7f0c0187;
	public static final int fetch_image_msg = 0x7f0c0188;
	public static final int recite_next_unit_toast = 0x7f0c0184;
	public static final int recite_exp_bottom_center_bt = 0x7f0c0183;
	public static final int gold_alert_msg = 0x7f0c0189;
	public static final int dict_right_bt_txt = 0x7f0c0185;
	/**
	 * At 0x7f0c018d this is the largest value in the class.
	 */
	public static final int com_crashlytics_android_build_id = 0x7f0c018d;
	/**
	 * main_update_cblite is declared last but holds 0x018a, not the largest value, so adding a new
	 * entry cannot rely on taking the last line's value plus one.
	 */
	public static final int main_update_cblite = 0x7f0c018a;
}
