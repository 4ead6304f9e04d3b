/*
 * Declares a table of int constants, one per name, with no methods or logic. The 128 values are
 * all distinct and together fill every integer from 2131558400 to 2131558527 with none missing, so
 * any of them can share one switch statement as separate case labels. Lines are ordered by name,
 * not by value.
 */
package com.altatro.recite.resource;

/**
 * Being final, the class cannot be extended; with no constructor declared, Java still supplies a
 * public no-argument one, though every member is static and an instance holds nothing.
 */
public final class StyleIds {
	/**
	 * Each field is a static final int set from a literal, making it a compile-time constant: a
	 * class that reads it gets the number copied in when that class is compiled, so a changed
	 * value here reaches it only after it is recompiled too.
	 */
	public static final int Alarm_ListItemSubtitle = 2131558518;
	public static final int AppBaseTheme = 2131558507;
	public static final int AppTheme = 2131558508;
	public static final int Custom_semi_transparent = 2131558506;
	/**
	 * Adjacent names need not have adjacent values: this one is 2131558454 and the next is
	 * 2131558455, yet GNowProgressBar two lines on jumps to 2131558495.
	 */
	public static final int DialogWindowTitle_Sherlock = 2131558454;
	public static final int DialogWindowTitle_Sherlock_Light = 2131558455;
	public static final int GNowProgressBar = 2131558495;
	public static final int GPlusProgressBar = 2131558496;
	public static final int ListDescText = 2131558513;
	public static final int MyAnimation_peek = 2131558524;
	public static final int MyCheckBox = 2131558514;
	public static final int NumberProgressBar_Default = 2131558519;
	public static final int PeekTheme = 2131558509;
	/**
	 * Triple-underscore names are separate identifiers from the single-underscore forms further
	 * down, for example Sherlock___Theme at 2131558478 versus Theme_Sherlock at 2131558482.
	 */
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
	/**
	 * Sorting by name interleaves values in this run: TextAppearance_Sherlock_Light_Small is
	 * 2131558476 while TextAppearance_Sherlock_Small, three lines later, is 2131558475.
	 */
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
	public static final int TextBodyLarge = 2131558510;
	public static final int TextBodyMedium = 2131558511;
	public static final int TextBodySmall = 2131558512;
	/**
	 * Light variants sit between the plain ones by name, so the first three lines of this group
	 * run 2131558482, 2131558487, 2131558483.
	 */
	public static final int Theme_Sherlock = 2131558482;
	public static final int Theme_Sherlock_Dialog = 2131558487;
	public static final int Theme_Sherlock_Light = 2131558483;
	public static final int Theme_Sherlock_Light_DarkActionBar = 2131558484;
	public static final int Theme_Sherlock_Light_Dialog = 2131558488;
	public static final int Theme_Sherlock_Light_NoActionBar = 2131558486;
	public static final int Theme_Sherlock_NoActionBar = 2131558485;
	public static final int Theme_SmoothProgressBarDefaults = 2131558493;
	/**
	 * Widget holds the lowest value in the table, 2131558400; the highest, 2131558527, is
	 * popwindow_up_anim_style near the end.
	 */
	public static final int Widget = 2131558400;
	public static final int Widget_RefreshActionItem = 2131558489;
	public static final int Widget_RefreshActionItem_Dark = 2131558492;
	public static final int Widget_RefreshActionItem_Light = 2131558491;
	public static final int Widget_RefreshActionItem_TextAppearance = 2131558490;
	/**
	 * Values drop sharply here: Widget_Sherlock_ActionBar is 2131558402, right after
	 * Widget_RefreshActionItem_TextAppearance at 2131558490.
	 */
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
	/**
	 * Lowercase-initial names follow all capitalised ones, as in character-code order, where
	 * uppercase letters sort before the underscore and lowercase letters after it.
	 */
	public static final int alert_dialog = 2131558497;
	public static final int big_button = 2131558523;
	public static final int dialog = 2131558517;
	public static final int dialog_blue_button = 2131558498;
	public static final int largeProgressStyle = 2131558522;
	public static final int myBookProgressStyle = 2131558521;
	public static final int myEditText = 2131558525;
	public static final int popwindow_down_anim_style = 2131558526;
	public static final int popwindow_up_anim_style = 2131558527;
	public static final int setting_row = 2131558515;
	public static final int setting_row_detail = 2131558516;
	/**
	 * The last line does not hold the largest value: timerProgressStyle is 2131558520, below
	 * popwindow_up_anim_style at 2131558527 three lines above.
	 */
	public static final int timerProgressStyle = 2131558520;
}
