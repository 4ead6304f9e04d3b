/*
 * Maps style and theme names to fixed int constants, one read-only public static final field each.
 * The 128 fields are sorted by name in plain character order, so every capitalised name comes
 * before the lowercase ones. The values do not follow that order: they run from 0x7f0d0000
 * (Widget) up to 0x7f0d007f (popwindow_up_anim_style) but are scattered through the list. As
 * constant variables, the values are copied into reading classes at compile time, so a change
 * needs those classes rebuilt.
 */
package com.altatro.recite;

public final class StyleIds {

    /**
     * Alarm_ListItemSubtitle comes first by name but holds 0x7f0d0076, near the top of the range,
     * so a field's position says nothing about its value here.
     */
    public static final int Alarm_ListItemSubtitle=0x7f0d0076;
    public static final int AppBaseTheme=0x7f0d006b;
    public static final int AppTheme=0x7f0d006c;
    public static final int Custom_semi_transparent=0x7f0d006a;
    public static final int DialogWindowTitle_Sherlock=0x7f0d0036;
    public static final int DialogWindowTitle_Sherlock_Light=0x7f0d0037;
    public static final int GNowProgressBar=0x7f0d005f;
    public static final int GPlusProgressBar=0x7f0d0060;
    public static final int ListDescText=0x7f0d0071;
    public static final int MyAnimation_peek=0x7f0d007c;
    public static final int MyCheckBox=0x7f0d0072;
    public static final int NumberProgressBar_Default=0x7f0d0077;
    public static final int PeekTheme=0x7f0d006d;
    public static final int Sherlock___TextAppearance_Small=0x7f0d004a;
    /**
     * Sorting by name puts Sherlock___Theme_Light (0x4f) after _DarkActionBar (0x50) and _Dialog
     * (0x51), although its value is lower. Sherlock___Widget_ActionBar below them is 0x0001, the
     * second lowest of all.
     */
    public static final int Sherlock___Theme=0x7f0d004e;
    public static final int Sherlock___Theme_DarkActionBar=0x7f0d0050;
    public static final int Sherlock___Theme_Dialog=0x7f0d0051;
    public static final int Sherlock___Theme_Light=0x7f0d004f;
    public static final int Sherlock___Widget_ActionBar=0x7f0d0001;
    public static final int Sherlock___Widget_ActionMode=0x7f0d0016;
    public static final int Sherlock___Widget_ActivityChooserView=0x7f0d001e;
    public static final int Sherlock___Widget_Holo_DropDownItem=0x7f0d0029;
    public static final int Sherlock___Widget_Holo_ListView=0x7f0d0026;
    public static final int Sherlock___Widget_Holo_Spinner=0x7f0d0023;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView=0x7f0d0033;
    public static final int ShowcaseButton=0x7f0d0063;
    public static final int ShowcaseView=0x7f0d0065;
    public static final int ShowcaseView_Light=0x7f0d0064;
    public static final int SmoothProgressBar=0x7f0d005e;
    public static final int TextAppearance_Sherlock_DialogWindowTitle=0x7f0d0048;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle=0x7f0d0049;
    public static final int TextAppearance_Sherlock_Light_Small=0x7f0d004c;
    /**
     * These Light PopupMenu values, 0x43 and 0x45, interleave with the plain Large and Small ones,
     * 0x42 and 0x44. Each Light entry is one above its counterpart.
     */
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large=0x7f0d0043;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small=0x7f0d0045;
    public static final int TextAppearance_Sherlock_Small=0x7f0d004b;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu=0x7f0d0038;
    /**
     * Each _Inverse variant in these pairs is exactly one above its base. ActionBar_Subtitle is
     * 0x3b to 0x3c and ActionBar_Title 0x39 to 0x3a; ActionMode_Subtitle is 0x3f to 0x40 and
     * ActionMode_Title 0x3d to 0x3e.
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle=0x7f0d003b;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse=0x7f0d003c;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title=0x7f0d0039;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse=0x7f0d003a;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle=0x7f0d003f;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse=0x7f0d0040;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title=0x7f0d003d;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse=0x7f0d003e;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint=0x7f0d004d;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem=0x7f0d0047;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu=0x7f0d0041;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large=0x7f0d0042;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small=0x7f0d0044;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem=0x7f0d0046;
    /**
     * Here the Light variants are not one above their base: Title is 0x66 but Title_Light is 0x69,
     * with both Detail values between them.
     */
    public static final int TextAppearance_ShowcaseView_Detail=0x7f0d0067;
    public static final int TextAppearance_ShowcaseView_Detail_Light=0x7f0d0068;
    public static final int TextAppearance_ShowcaseView_Title=0x7f0d0066;
    public static final int TextAppearance_ShowcaseView_Title_Light=0x7f0d0069;
    /**
     * The three TextBody fields are a run where name order and value order agree: 0x6e, 0x6f,
     * 0x70.
     */
    public static final int TextBodyLarge=0x7f0d006e;
    public static final int TextBodyMedium=0x7f0d006f;
    public static final int TextBodySmall=0x7f0d0070;
    /**
     * Theme_Sherlock through Theme_Sherlock_NoActionBar fill 0x52 to 0x58 with no gaps, but in a
     * different order from the names. For example, Theme_Sherlock_Dialog is 0x57 while
     * Theme_Sherlock_Light just below it is 0x53.
     */
    public static final int Theme_Sherlock=0x7f0d0052;
    public static final int Theme_Sherlock_Dialog=0x7f0d0057;
    public static final int Theme_Sherlock_Light=0x7f0d0053;
    public static final int Theme_Sherlock_Light_DarkActionBar=0x7f0d0054;
    public static final int Theme_Sherlock_Light_Dialog=0x7f0d0058;
    public static final int Theme_Sherlock_Light_NoActionBar=0x7f0d0056;
    public static final int Theme_Sherlock_NoActionBar=0x7f0d0055;
    public static final int Theme_SmoothProgressBarDefaults=0x7f0d005d;
    /**
     * Holds 0x7f0d0000, the lowest value in the class, though it is listed near the middle.
     */
    public static final int Widget=0x7f0d0000;
    /**
     * The four Widget_RefreshActionItem fields fill 0x59 to 0x5c. That range lies between
     * Theme_Sherlock_Light_Dialog (0x58) and Theme_SmoothProgressBarDefaults (0x5d).
     */
    public static final int Widget_RefreshActionItem=0x7f0d0059;
    public static final int Widget_RefreshActionItem_Dark=0x7f0d005c;
    public static final int Widget_RefreshActionItem_Light=0x7f0d005b;
    public static final int Widget_RefreshActionItem_TextAppearance=0x7f0d005a;
    public static final int Widget_Sherlock_ActionBar=0x7f0d0002;
    public static final int Widget_Sherlock_ActionBar_Solid=0x7f0d0003;
    public static final int Widget_Sherlock_ActionBar_TabBar=0x7f0d000a;
    public static final int Widget_Sherlock_ActionBar_TabText=0x7f0d000d;
    public static final int Widget_Sherlock_ActionBar_TabView=0x7f0d0007;
    /**
     * Plain and Light button styles pair up by value: ActionButton 0x10 with Light_ActionButton
     * 0x11, CloseMode 0x12 with 0x13, and Overflow 0x14 with 0x15.
     */
    public static final int Widget_Sherlock_ActionButton=0x7f0d0010;
    public static final int Widget_Sherlock_ActionButton_CloseMode=0x7f0d0012;
    public static final int Widget_Sherlock_ActionButton_Overflow=0x7f0d0014;
    public static final int Widget_Sherlock_ActionMode=0x7f0d0017;
    public static final int Widget_Sherlock_ActivityChooserView=0x7f0d001f;
    public static final int Widget_Sherlock_Button_Small=0x7f0d0021;
    public static final int Widget_Sherlock_DropDownItem_Spinner=0x7f0d002a;
    public static final int Widget_Sherlock_Light_ActionBar=0x7f0d0004;
    public static final int Widget_Sherlock_Light_ActionBar_Solid=0x7f0d0005;
    /**
     * Each _Inverse entry here is one above the field it extends. Solid goes 0x05 to 0x06, TabBar
     * 0x0b to 0x0c, TabText 0x0e to 0x0f, TabView 0x08 to 0x09, and Light_ActionMode 0x18 to 0x19.
     */
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse=0x7f0d0006;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar=0x7f0d000b;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse=0x7f0d000c;
    public static final int Widget_Sherlock_Light_ActionBar_TabText=0x7f0d000e;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse=0x7f0d000f;
    public static final int Widget_Sherlock_Light_ActionBar_TabView=0x7f0d0008;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse=0x7f0d0009;
    public static final int Widget_Sherlock_Light_ActionButton=0x7f0d0011;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode=0x7f0d0013;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow=0x7f0d0015;
    public static final int Widget_Sherlock_Light_ActionMode=0x7f0d0018;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse=0x7f0d0019;
    public static final int Widget_Sherlock_Light_ActivityChooserView=0x7f0d0020;
    public static final int Widget_Sherlock_Light_Button_Small=0x7f0d0022;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner=0x7f0d002b;
    public static final int Widget_Sherlock_Light_ListPopupWindow=0x7f0d001b;
    public static final int Widget_Sherlock_Light_ListView_DropDown=0x7f0d0028;
    public static final int Widget_Sherlock_Light_PopupMenu=0x7f0d001d;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode=0x7f0d002d;
    public static final int Widget_Sherlock_Light_ProgressBar=0x7f0d002f;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal=0x7f0d0031;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView=0x7f0d0035;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar=0x7f0d0025;
    public static final int Widget_Sherlock_ListPopupWindow=0x7f0d001a;
    public static final int Widget_Sherlock_ListView_DropDown=0x7f0d0027;
    public static final int Widget_Sherlock_PopupMenu=0x7f0d001c;
    public static final int Widget_Sherlock_PopupWindow_ActionMode=0x7f0d002c;
    public static final int Widget_Sherlock_ProgressBar=0x7f0d002e;
    public static final int Widget_Sherlock_ProgressBar_Horizontal=0x7f0d0030;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView=0x7f0d0034;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar=0x7f0d0024;
    public static final int Widget_Sherlock_TextView_SpinnerItem=0x7f0d0032;
    /**
     * The lowercase names sort after every capitalised one because lowercase letters come later in
     * character order. Their values range from 0x61 here up to 0x7f.
     */
    public static final int alert_dialog=0x7f0d0061;
    public static final int big_button=0x7f0d007b;
    public static final int dialog=0x7f0d0075;
    public static final int dialog_blue_button=0x7f0d0062;
    public static final int largeProgressStyle=0x7f0d007a;
    public static final int myBookProgressStyle=0x7f0d0079;
    public static final int myEditText=0x7f0d007d;
    public static final int popwindow_down_anim_style=0x7f0d007e;
    /**
     * Holds the highest value, 0x7f0d007f, with popwindow_down_anim_style one below it. Although
     * this field is not last by name, it is the top of the range.
     */
    public static final int popwindow_up_anim_style=0x7f0d007f;
    public static final int setting_row=0x7f0d0073;
    public static final int setting_row_detail=0x7f0d0074;
    public static final int timerProgressStyle=0x7f0d0078;
}
