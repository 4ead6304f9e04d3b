package com.github.mikephil.charting;

public final class R {
    public static final class id {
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
        public static final int both = 2131427357;
        public static final int bottomLeft = 2131427372;
        public static final int bottomRight = 2131427373;
        public static final int cancel_button = 2131427548;
        public static final int center = 2131427374;
        public static final int confirm_button = 2131427549;
        public static final int content_text = 2131427547;
        public static final int custom_image = 2131427538;
        public static final int determinate_progress_indicator = 2131427626;
        public static final int disableHome = 2131427347;
        public static final int disabled = 2131427358;
        public static final int dragLayer = 2131427636;
        public static final int edit_query = 2131427406;
        public static final int endHandle = 2131427638;
        public static final int error_frame = 2131427539;
        public static final int error_x = 2131427540;
        public static final int expand_collapse = 2131427341;
        public static final int expandable_text = 2131427340;
        public static final int fl_inner = 2131427619;
        public static final int flip = 2131427364;
        public static final int gridview = 2131427334;
        public static final int homeAsUp = 2131427348;
        public static final int indeterminate = 2131427369;
        public static final int indeterminate_progress_indicator = 2131427625;
        public static final int listMode = 2131427344;
        public static final int loading = 2131427537;
        public static final int manualOnly = 2131427359;
        public static final int mask_left = 2131427543;
        public static final int mask_right = 2131427542;
        public static final int normal = 2131427345;
        public static final int pie = 2131427370;
        public static final int pullDownFromTop = 2131427360;
        public static final int pullFromEnd = 2131427361;
        public static final int pullFromStart = 2131427362;
        public static final int pullUpFromBottom = 2131427363;
        public static final int pull_to_refresh_image = 2131427620;
        public static final int pull_to_refresh_progress = 2131427621;
        public static final int pull_to_refresh_sub_text = 2131427623;
        public static final int pull_to_refresh_text = 2131427622;
        public static final int refresh_button = 2131427624;
        public static final int rotate = 2131427365;
        public static final int scrollview = 2131427336;
        public static final int showCustom = 2131427349;
        public static final int showHome = 2131427350;
        public static final int showTitle = 2131427351;
        public static final int showcase_button = 2131427337;
        public static final int showcase_sub_text = 2131427339;
        public static final int showcase_title_text = 2131427338;
        public static final int spb_interpolator_accelerate = 2131427353;
        public static final int spb_interpolator_acceleratedecelerate = 2131427354;
        public static final int spb_interpolator_decelerate = 2131427355;
        public static final int spb_interpolator_linear = 2131427356;
        public static final int startHandle = 2131427637;
        public static final int success_frame = 2131427541;
        public static final int success_tick = 2131427544;
        public static final int tabMode = 2131427346;
        public static final int title_text = 2131427546;
        public static final int topLeft = 2131427375;
        public static final int topRight = 2131427376;
        public static final int useLogo = 2131427352;
        public static final int warning_frame = 2131427545;
        public static final int webview = 2131427335;
        public static final int wheel = 2131427371;
        public static final int wrap_content = 2131427343;
        public static final int x = 2131427366;
        public static final int y = 2131427367;
        public static final int z = 2131427368;

        public id() {
        }
    }

    public static final class integer {
        public static final int abs__max_action_buttons = 2131361792;
        public static final int spb_default_interpolator = 2131361794;
        public static final int spb_default_sections_count = 2131361793;

        public integer() {
        }
    }

    public static final class layout {
        public static final int abs__action_bar_home = 2130903040;
        public static final int abs__action_bar_tab = 2130903041;
        public static final int abs__action_bar_tab_bar_view = 2130903042;
        public static final int abs__action_bar_title_item = 2130903043;
        public static final int abs__action_menu_item_layout = 2130903044;
        public static final int abs__action_menu_layout = 2130903045;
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
        public static final int alert_dialog = 2130903089;
        public static final int handy = 2130903113;
        public static final int pull_to_refresh_header_horizontal = 2130903122;
        public static final int pull_to_refresh_header_vertical = 2130903123;
        public static final int rai__action_item = 2130903124;
        public static final int selection_drag_layer = 2130903129;
        public static final int sherlock_spinner_dropdown_item = 2130903134;
        public static final int sherlock_spinner_item = 2130903135;
        public static final int showcase_button = 2130903136;

        public layout() {
        }
    }

    public static final class string {
        public static final int abs__action_bar_home_description = 2131492864;
        public static final int abs__action_bar_up_description = 2131492865;
        public static final int abs__action_menu_overflow_description = 2131492866;
        public static final int abs__action_mode_done = 2131492867;
        public static final int abs__activity_chooser_view_dialog_title_default = 2131492869;
        public static final int abs__activity_chooser_view_see_all = 2131492868;
        public static final int abs__activitychooserview_choose_application = 2131492871;
        public static final int abs__searchview_description_clear = 2131492876;
        public static final int abs__searchview_description_query = 2131492875;
        public static final int abs__searchview_description_search = 2131492874;
        public static final int abs__searchview_description_submit = 2131492877;
        public static final int abs__searchview_description_voice = 2131492878;
        public static final int abs__share_action_provider_share_with = 2131492870;
        public static final int abs__shareactionprovider_share_with = 2131492872;
        public static final int abs__shareactionprovider_share_with_application = 2131492873;
        public static final int app_name = 2131492886;
        public static final int dialog_cancel = 2131492889;
        public static final int dialog_default_title = 2131492887;
        public static final int dialog_ok = 2131492888;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131492883;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131492885;
        public static final int pull_to_refresh_from_bottom_release_label = 2131492884;
        public static final int pull_to_refresh_pull_label = 2131492880;
        public static final int pull_to_refresh_refreshing_label = 2131492882;
        public static final int pull_to_refresh_release_label = 2131492881;
        public static final int spb_default_speed = 2131492879;

        public string() {
        }
    }

    public static final class style {
        public static final int Custom_semi_transparent = 2131558506;
        public static final int DialogWindowTitle_Sherlock = 2131558454;
        public static final int DialogWindowTitle_Sherlock_Light = 2131558455;
        public static final int GNowProgressBar = 2131558495;
        public static final int GPlusProgressBar = 2131558496;
        public static final int Sherlock___TextAppearance_Small = 2131558474;
        public static final int Sherlock___Theme = 2131558478;
        public static final int Sherlock___Theme_DarkActionBar = 2131558480;
        public static final int Sherlock___Theme_Dialog = 2131558481;
        public static final int Sherlock___Theme_Light = 2131558479;
        public static final int Sherlock___Widget_ActionBar = 2131558401;
        public static final int Sherlock___Widget_ActionMode = 2131558422;
        public static final int Sherlock___Widget_ActivityChooserView = 2131558430;
        public static final int Sherlock___Widget_Holo_DropDownItem = 2131558441;
        public static final int Sherlock___Widget_Holo_ListView = 2131558438;
        public static final int Sherlock___Widget_Holo_Spinner = 2131558435;
        public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131558451;
        public static final int ShowcaseButton = 2131558499;
        public static final int ShowcaseView = 2131558501;
        public static final int ShowcaseView_Light = 2131558500;
        public static final int SmoothProgressBar = 2131558494;
        public static final int TextAppearance_Sherlock_DialogWindowTitle = 2131558472;
        public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131558473;
        public static final int TextAppearance_Sherlock_Light_Small = 2131558476;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131558467;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131558469;
        public static final int TextAppearance_Sherlock_Small = 2131558475;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131558456;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131558459;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131558460;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131558457;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131558458;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131558463;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131558464;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131558461;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131558462;
        public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131558477;
        public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131558471;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131558465;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131558466;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131558468;
        public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131558470;
        public static final int TextAppearance_ShowcaseView_Detail = 2131558503;
        public static final int TextAppearance_ShowcaseView_Detail_Light = 2131558504;
        public static final int TextAppearance_ShowcaseView_Title = 2131558502;
        public static final int TextAppearance_ShowcaseView_Title_Light = 2131558505;
        public static final int Theme_Sherlock = 2131558482;
        public static final int Theme_Sherlock_Dialog = 2131558487;
        public static final int Theme_Sherlock_Light = 2131558483;
        public static final int Theme_Sherlock_Light_DarkActionBar = 2131558484;
        public static final int Theme_Sherlock_Light_Dialog = 2131558488;
        public static final int Theme_Sherlock_Light_NoActionBar = 2131558486;
        public static final int Theme_Sherlock_NoActionBar = 2131558485;
        public static final int Theme_SmoothProgressBarDefaults = 2131558493;
        public static final int Widget = 2131558400;
        public static final int Widget_RefreshActionItem = 2131558489;
        public static final int Widget_RefreshActionItem_Dark = 2131558492;
        public static final int Widget_RefreshActionItem_Light = 2131558491;
        public static final int Widget_RefreshActionItem_TextAppearance = 2131558490;
        public static final int Widget_Sherlock_ActionBar = 2131558402;
        public static final int Widget_Sherlock_ActionBar_Solid = 2131558403;
        public static final int Widget_Sherlock_ActionBar_TabBar = 2131558410;
        public static final int Widget_Sherlock_ActionBar_TabText = 2131558413;
        public static final int Widget_Sherlock_ActionBar_TabView = 2131558407;
        public static final int Widget_Sherlock_ActionButton = 2131558416;
        public static final int Widget_Sherlock_ActionButton_CloseMode = 2131558418;
        public static final int Widget_Sherlock_ActionButton_Overflow = 2131558420;
        public static final int Widget_Sherlock_ActionMode = 2131558423;
        public static final int Widget_Sherlock_ActivityChooserView = 2131558431;
        public static final int Widget_Sherlock_Button_Small = 2131558433;
        public static final int Widget_Sherlock_DropDownItem_Spinner = 2131558442;
        public static final int Widget_Sherlock_Light_ActionBar = 2131558404;
        public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131558405;
        public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131558406;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131558411;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131558412;
        public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131558414;
        public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131558415;
        public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131558408;
        public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131558409;
        public static final int Widget_Sherlock_Light_ActionButton = 2131558417;
        public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131558419;
        public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131558421;
        public static final int Widget_Sherlock_Light_ActionMode = 2131558424;
        public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131558425;
        public static final int Widget_Sherlock_Light_ActivityChooserView = 2131558432;
        public static final int Widget_Sherlock_Light_Button_Small = 2131558434;
        public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131558443;
        public static final int Widget_Sherlock_Light_ListPopupWindow = 2131558427;
        public static final int Widget_Sherlock_Light_ListView_DropDown = 2131558440;
        public static final int Widget_Sherlock_Light_PopupMenu = 2131558429;
        public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131558445;
        public static final int Widget_Sherlock_Light_ProgressBar = 2131558447;
        public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131558449;
        public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131558453;
        public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131558437;
        public static final int Widget_Sherlock_ListPopupWindow = 2131558426;
        public static final int Widget_Sherlock_ListView_DropDown = 2131558439;
        public static final int Widget_Sherlock_PopupMenu = 2131558428;
        public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131558444;
        public static final int Widget_Sherlock_ProgressBar = 2131558446;
        public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131558448;
        public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131558452;
        public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131558436;
        public static final int Widget_Sherlock_TextView_SpinnerItem = 2131558450;
        public static final int alert_dialog = 2131558497;
        public static final int dialog_blue_button = 2131558498;

        public style() {
        }
    }

    public R() {
    }
}
