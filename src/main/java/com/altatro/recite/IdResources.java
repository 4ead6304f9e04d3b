/*
 * Collects named int constants, one public static final field each, so other code can refer to a
 * number by name instead of writing the literal. The class has no methods and no instance state,
 * so callers read the values statically as IdResources.name. Each initializer is an int literal,
 * which makes every field a compile-time constant. The Java compiler therefore copies the number
 * into each class that reads it, and such code may use it as a switch case label. It also means
 * that editing a value here reaches other classes only once they are recompiled.
 */
package com.altatro.recite;

/**
 *   @ClassName: IdResources 
 *   @Description: Android Automatic generate
 */
public final class IdResources {

    /**
     * Declaration order carries no meaning in this first run of fields, because values do not
     * ascend. For example, editEmail holds 2131427467 and the next field, content_text, holds
     * 2131427547, while title_text further down holds 2131427546. So the largest value already in
     * use cannot be read from the line just above a new entry.
     */
    public static final int editEmail = 2131427467;

    public static final int content_text = 2131427547;

    public static final int detail_text = 2131427644;

    /**
     * title_text (2131427546) and the field named title further down (2131427613) are separate
     * constants with different values. Code that swaps one for the other still compiles.
     */
    public static final int title_text = 2131427546;

    public static final int cancel_button = 2131427548;

    public static final int checkedImageView = 2131427668;

    public static final int sp_icon = 2131427519;

    public static final int confirm_button = 2131427549;

    public static final int fragment_login = 2131427469;

    public static final int sp_desc = 2131427521;

    public static final int sp_name = 2131427520;

    public static final int book_desc_text = 2131427553;

    public static final int book_learn_text = 2131427552;

    public static final int book_name_text = 2131427551;

    public static final int book_left_unit_tx = 2131427554;

    public static final int book_right_cards_tx = 2131427555;

    /**
     * setting_check (2131427645) is a different constant from setting_checkbox, declared later
     * with 2131427535. The similar names do not share a value.
     */
    public static final int setting_check = 2131427645;

    public static final int grid_item_image = 2131427572;

    public static final int grid_item_text = 2131427573;

    public static final int im_pre = 2131427574;

    public static final int im_nex = 2131427575;

    public static final int page_up = 2131427576;

    public static final int page_down = 2131427577;

    public static final int st_list = 2131427578;

    public static final int path_name = 2131427579;

    public static final int path_select = 2131427580;

    public static final int error_view = 2131427581;

    public static final int src_layout = 2131427582;

    public static final int article_thumbnail = 2131427583;

    public static final int article_title = 2131427584;

    public static final int content_trans_text = 2131427585;

    public static final int login_tips_layout = 2131427586;

    public static final int login_type_layout = 2131427587;

    /**
     * password_edit_view (2131427589) is declared above username_edit_view (2131427588), so value
     * order runs against declaration order here.
     */
    public static final int password_edit_view = 2131427589;

    public static final int username_edit_view = 2131427588;

    public static final int action_layout = 2131427590;

    public static final int action_layout_txt = 2131427591;

    public static final int openid_content = 2131427592;

    public static final int login_qq_account_button = 2131427593;

    public static final int login_weibo_account_button = 2131427594;

    public static final int login_forgot = 2131427595;

    public static final int web_login_view = 2131427596;

    public static final int web_load_bar = 2131427597;

    public static final int f_image_check = 2131427598;

    public static final int f_text_check = 2131427599;

    public static final int f_edit = 2131427600;

    public static final int f_bt_send = 2131427601;

    public static final int dialog_textView_msg = 2131427602;

    public static final int bt_next = 2131427603;

    public static final int bt_cancel = 2131427604;

    public static final int item_content_text = 2131427605;

    public static final int item_pr = 2131427606;

    public static final int item_pro = 2131427607;

    /**
     * item_ass (2131427609) and item_ass_tx (2131427610) come before item_icon_image even though
     * item_icon_image holds the smaller value, 2131427608.
     */
    public static final int item_ass = 2131427609;

    public static final int item_ass_tx = 2131427610;

    public static final int item_icon_image = 2131427608;

    public static final int poptext = 2131427615;

    /**
     * progress_bar, title and progress_text are declared with falling values: 2131427614,
     * 2131427613, 2131427612.
     */
    public static final int progress_bar = 2131427614;

    public static final int title = 2131427613;

    public static final int progress_text = 2131427612;

    public static final int editSuggestion = 2131427617;

    public static final int iv_progress = 2131427566;

    public static final int bt_camera = 2131427568;

    /**
     * grid (2131427571) is distinct from gridview (2131427334) and gridView (2131427665). All
     * three names exist side by side, so a reader must match the exact spelling.
     */
    public static final int grid = 2131427571;

    public static final int tvContent = 2131427567;

    public static final int center_frame = 2131427570;

    public static final int bt_lib = 2131427569;

    public static final int row_vip = 2131427643;

    public static final int item_status_book = 2131427559;

    public static final int pop_image = 2131427632;

    public static final int grid_content_view = 2131427628;

    public static final int item_image = 2131427631;

    public static final int tv_tag = 2131427633;

    public static final int startHandle = 2131427637;

    public static final int endHandle = 2131427638;

    public static final int c_v_text = 2131427682;

    public static final int item_text = 2131427634;

    public static final int recite_right_rootview = 2131427635;

    public static final int dragLayer = 2131427636;

    public static final int alarm_edit_right_rootview = 2131427532;

    public static final int alarm_enable_status = 2131427536;

    public static final int img = 2131427630;

    public static final int c_v_pro = 2131427683;

    public static final int alarm_save = 2131427639;

    public static final int alarm_delete = 2131427641;

    public static final int detail_textview = 2131427530;

    public static final int btn_sep_line = 2131427646;

    public static final int item_name_text = 2131427557;

    public static final int item_size_text = 2131427558;
    
    public static final int item_status_image = 2131427560;
    
    public static final int card_name = 2131427562;
    
    public static final int card_state_layout = 2131427561;
    
    public static final int card_state = 2131427565;
    
    public static final int card_exp = 2131427563;
    
    public static final int card_ass = 2131427564;
    
    public static final int alarm_timepicker = 2131427420;

    public static final int check_ver = 2131427418;

    public static final int base_top_layout = 2131427419;

    public static final int alarm_listView = 2131427421;

    public static final int alarm_save_button = 2131427422;

    public static final int add_alarm_cell = 2131427423;
    
    public static final int top_left_back = 2131427425;
    
    public static final int top_center_view = 2131427426;
    
    public static final int top_right_view = 2131427427;
    
    public static final int book_detail_rootview = 2131427428;
    
    public static final int book_detail_line_chart = 2131427429;
    
    public static final int book_detail_desc_layout = 2131427430;
    
    public static final int expand_text_view = 2131427431;
    
    public static final int book_detail_downloaded_layout = 2131427432;
    
    public static final int book_detail_downloaded_title_txt = 2131427433;
    
    public static final int book_detail_downloaded_desc_txt = 2131427434;
    
    public static final int book_detail_download_layout = 2131427439;
    
    public static final int book_detail_download_title_tx = 2131427440;
    
    public static final int ss = 2131427435;
    
    public static final int book_detail_downloading_layout = 2131427436;
    
    public static final int book_detail_downloading_title_tx = 2131427437;
    
    public static final int book_detail_downloading_progress_tx = 2131427438;
    
    /**
     * progress (2131427451) is its own constant. It is separate from progress_bar (2131427614),
     * progress_view (2131427618), progress_layout (2131427464) and progress_state_view
     * (2131427457), and none of them shares a value with it.
     */
    public static final int progress = 2131427451;
    
    public static final int book_detail_download_bt = 2131427441;
    
    public static final int book_detail_showCardList_layout = 2131427442;
    
    public static final int book_detail_unit_text = 2131427443;
    
    public static final int book_detail_today_learn_text = 2131427444;
    
    public static final int book_detail_total_learn_text = 2131427445;
    
    public static final int book_detail_mature_text = 2131427446;
    
    public static final int book_start_review_layout = 2131427447;
    
    public static final int book_detail_bt_img = 2131427448;
    
    public static final int book_detail_bt_text = 2131427449;
    
    public static final int book_list = 2131427450;
    
    public static final int recite_brow_grid = 2131427452;
    
    public static final int sw_list = 2131427453;
    
    public static final int loading_layout = 2131427454;
    
    public static final int empty_layout = 2131427456;
    
    public static final int progress_state_view = 2131427457;
    
    public static final int bt_right_bottom_right_bt = 2131427461;
    
    public static final int bt_right_bottom_left_bt = 2131427460;
    
    public static final int bt_right_layout = 2131427459;
    
    public static final int card_exp_bottom_layout = 2131427458;
    
    public static final int btnSubmit = 2131427468;
    
    public static final int card_list = 2131427465;
    
    public static final int bt_continue = 2131427462;
    
    public static final int move_view = 2131427463;
    
    public static final int ScrollView01 = 2131427466;

    /**
     * webview, scrollview and gridview are all lower case. Java names are case-sensitive, so
     * gridview (2131427334) and gridView (2131427665) are two fields with different values.
     */
    public static final int webview = 2131427335;

    public static final int scrollview = 2131427336;

    public static final int gridview = 2131427334;

    public static final int expandable_text = 2131427340;

    public static final int expand_collapse = 2131427341;

    public static final int showcase_button = 2131427337;

    public static final int showcase_title_text = 2131427338;

    public static final int showcase_sub_text = 2131427339;

    public static final int ph_textView = 2131427498;

    public static final int question_textView = 2131427496;

    public static final int question_status_layout = 2131427499;

    public static final int question_status_textView = 2131427500;

    public static final int review_pager = 2131427502;

    public static final int card_sentence_layout = 2131427501;

    public static final int indicator = 2131427503;

    public static final int recite_layout_topics = 2131427504;

    public static final int grid_top_line = 2131427505;

    public static final int review_answer_grid = 2131427506;

    public static final int grid_progress_layout = 2131427507;

    public static final int timer_progress = 2131427508;

    public static final int recite_layout_bottom = 2131427509;

    public static final int recite_bottom_left_bt = 2131427510;

    public static final int recite_bottom_center_bt = 2131427511;

    public static final int recite_bottom_right_bt = 2131427512;

    public static final int review_loading_layout = 2131427513;

    public static final int review_pr = 2131427514;

    public static final int recite_setting_list = 2131427515;

    public static final int pr_sw_list = 2131427516;

    public static final int list = 2131427517;

    public static final int sp_content = 2131427518;

    public static final int center_action_layout = 2131427522;

    public static final int action_login_layout = 2131427524;

    public static final int action_register_layout = 2131427525;

    public static final int sp_jump_layout = 2131427526;

    public static final int sp_jump_content_layout = 2131427527;

    public static final int xListView = 2131427528;

    public static final int title_textview = 2131427529;

    public static final int book_detail_right_rootview = 2131427550;

    public static final int setting_checkbox = 2131427535;

    public static final int alarm_revert = 2131427640;

    public static final int setting_content = 2131427642;

    public static final int user_icon_image = 2131427672;

    public static final int user_icon_default = 2131427673;

    public static final int user_icon_frame = 2131427675;

    public static final int user_login_out = 2131427674;

    public static final int recite_speech_eng = 2131427497;

    public static final int error_frame = 2131427539;

    public static final int loading = 2131427537;

    public static final int custom_image = 2131427538;

    public static final int error_x = 2131427540;

    public static final int success_frame = 2131427541;

    public static final int mask_left = 2131427543;

    public static final int mask_right = 2131427542;

    public static final int success_tick = 2131427544;

    public static final int warning_frame = 2131427545;

    /**
     * The abs__ fields have the same type and form as the rest. Their values run from 2131427328
     * (abs__home) to 2131427417 (abs__search_voice_btn) and interleave with other fields' values,
     * for example gridview at 2131427334 and check_ver at 2131427418.
     */
    public static final int abs__action_bar = 2131427401;

    public static final int abs__action_bar_container = 2131427400;

    public static final int abs__action_bar_subtitle = 2131427384;

    public static final int abs__action_bar_title = 2131427383;

    public static final int abs__action_context_bar = 2131427402;

    public static final int abs__action_menu_divider = 2131427330;

    public static final int abs__action_menu_presenter = 2131427331;

    public static final int abs__action_mode_bar = 2131427405;

    public static final int abs__action_mode_bar_stub = 2131427404;

    public static final int abs__action_mode_close_button = 2131427387;

    public static final int abs__activity_chooser_view_content = 2131427388;

    public static final int abs__checkbox = 2131427397;

    public static final int abs__content = 2131427396;

    public static final int abs__default_activity_button = 2131427391;

    public static final int abs__expand_activities_button = 2131427389;

    public static final int abs__home = 2131427328;

    public static final int abs__icon = 2131427393;

    public static final int abs__image = 2131427390;

    public static final int abs__imageButton = 2131427385;

    public static final int abs__list_item = 2131427392;

    public static final int abs__progress_circular = 2131427332;

    public static final int abs__progress_horizontal = 2131427333;

    public static final int abs__radio = 2131427399;

    public static final int abs__search_badge = 2131427408;

    public static final int abs__search_bar = 2131427407;

    public static final int abs__search_button = 2131427409;

    public static final int abs__search_close_btn = 2131427414;

    public static final int abs__search_edit_frame = 2131427410;

    public static final int abs__search_go_btn = 2131427416;

    public static final int abs__search_mag_icon = 2131427411;

    public static final int abs__search_plate = 2131427412;

    public static final int abs__search_src_text = 2131427413;

    public static final int abs__search_voice_btn = 2131427417;

    public static final int abs__shortcut = 2131427398;

    public static final int abs__split_action_bar = 2131427403;

    public static final int abs__submit_area = 2131427415;

    public static final int abs__textButton = 2131427386;

    public static final int abs__title = 2131427394;

    public static final int abs__titleDivider = 2131427395;

    public static final int abs__up = 2131427329;

    /**
     * From here to the end of the class the fields are declared in ascending order of name, not of
     * value. The order is by character code, so uppercase letters sort before the underscore and
     * the underscore before lowercase letters, as in mainRelLayout before
     * main_book_info_content_layout. A new name can be placed by that same rule.
     */
    public static final int actionbarLayout = 2131427648;

    public static final int appIcon = 2131427611;

    public static final int atDescTextView = 2131427660;

    public static final int atLayout = 2131427655;

    public static final int atTextView = 2131427659;

    public static final int backImageView = 2131427663;

    public static final int beginning = 2131427377;

    public static final int both = 2131427357;

    public static final int bottomLeft = 2131427372;

    public static final int bottomRight = 2131427373;

    public static final int bottom_view = 2131427489;

    public static final int bt = 2131427533;

    public static final int button = 2131427670;

    public static final int card_top_layout = 2131427495;

    public static final int cate_corner = 2131427531;

    public static final int center = 2131427374;

    public static final int closeImageView = 2131427652;

    public static final int determinate_progress_indicator = 2131427626;

    public static final int disableHome = 2131427347;

    public static final int disabled = 2131427358;

    public static final int divider = 2131427653;

    public static final int divider_line = 2131427647;

    public static final int edit_query = 2131427406;

    public static final int end = 2131427378;

    public static final int fgelv_tag_changed_visibility = 2131427342;

    public static final int fl_inner = 2131427619;

    public static final int flip = 2131427364;

    /**
     * gridView differs from gridview only in the case of one letter. Its value, 2131427665, is
     * unrelated to gridview's 2131427334.
     */
    public static final int gridView = 2131427665;

    public static final int hScrollView = 2131427657;

    public static final int homeAsUp = 2131427348;

    public static final int imageRemoveBtn = 2131427662;

    public static final int imageView = 2131427661;

    public static final int imagesLinearLayout = 2131427658;

    public static final int indeterminate = 2131427369;

    public static final int indeterminate_progress_indicator = 2131427625;

    public static final int invisible = 2131427381;

    public static final int layout = 2131427669;

    public static final int linearLayout1 = 2131427680;

    public static final int listMode = 2131427344;

    public static final int logoImageView = 2131427666;

    public static final int mainRelLayout = 2131427649;

    public static final int main_book_info_content_layout = 2131427482;

    public static final int main_book_info_layout = 2131427481;

    public static final int main_book_info_pr_layout = 2131427485;

    public static final int main_book_info_setbook_layout = 2131427488;

    public static final int main_book_info_text = 2131427484;

    public static final int main_book_name = 2131427483;

    public static final int main_bottom_layoutView = 2131427472;

    public static final int main_center_layout = 2131427473;

    public static final int main_daily_content = 2131427475;

    public static final int main_daily_layout = 2131427474;

    public static final int main_daily_time_day_txt = 2131427478;

    public static final int main_daily_time_month_txt = 2131427479;

    public static final int main_daily_time_weak_txt = 2131427480;

    public static final int main_daily_trs = 2131427476;

    public static final int main_sign_layout = 2131427477;

    public static final int main_study_progress = 2131427486;

    public static final int main_study_progress_txt = 2131427487;

    public static final int main_top_layout = 2131427470;

    public static final int main_user_icon = 2131427471;

    public static final int manualOnly = 2131427359;

    public static final int menu_login = 2131427684;

    public static final int middle = 2131427379;

    public static final int nameTextView = 2131427667;

    public static final int none = 2131427380;

    public static final int normal = 2131427345;

    public static final int okImageView = 2131427664;

    public static final int pic_loading_layout = 2131427629;

    public static final int pie = 2131427370;

    public static final int pr = 2131427455;

    public static final int progress_layout = 2131427464;

    public static final int progress_view = 2131427618;

    public static final int pullDownFromTop = 2131427360;

    public static final int pullFromEnd = 2131427361;

    public static final int pullFromStart = 2131427362;

    public static final int pullUpFromBottom = 2131427363;

    public static final int pull_to_refresh_image = 2131427620;

    public static final int pull_to_refresh_progress = 2131427621;

    public static final int pull_to_refresh_sub_text = 2131427623;

    public static final int pull_to_refresh_text = 2131427622;

    public static final int r_a = 2131427490;

    public static final int r_b = 2131427491;

    public static final int recite_layout_info = 2131427494;

    public static final int refresh_button = 2131427624;

    public static final int review_scrollView = 2131427492;

    public static final int review_top_layout = 2131427493;

    public static final int right_rootview = 2131427627;

    public static final int rotate = 2131427365;

    public static final int showCustom = 2131427349;

    public static final int showHome = 2131427350;

    public static final int showTitle = 2131427351;

    public static final int sp_user_login = 2131427523;

    public static final int spb_interpolator_accelerate = 2131427353;

    public static final int spb_interpolator_acceleratedecelerate = 2131427354;

    public static final int spb_interpolator_decelerate = 2131427355;

    public static final int spb_interpolator_linear = 2131427356;

    public static final int sub_titleview = 2131427534;

    public static final int tabMode = 2131427346;

    public static final int text = 2131427424;

    public static final int textCounterTextView = 2131427656;

    public static final int textEditText = 2131427654;

    public static final int textView1 = 2131427556;

    public static final int textView2 = 2131427616;

    public static final int titleEditText = 2131427651;

    public static final int titleLayout = 2131427650;

    public static final int topLeft = 2131427375;

    public static final int topRight = 2131427376;

    public static final int useLogo = 2131427352;

    public static final int user_header_bottom_left_layout = 2131427677;

    public static final int user_header_bottom_right_layout = 2131427679;

    public static final int user_icon_rootView = 2131427671;

    public static final int user_name_text = 2131427676;

    public static final int userprofile_gold_text = 2131427681;

    public static final int userprofile_sign_text = 2131427678;

    public static final int visible = 2131427382;

    public static final int wheel = 2131427371;

    public static final int wrap_content = 2131427343;

    public static final int x = 2131427366;

    public static final int y = 2131427367;

    public static final int z = 2131427368;

}
