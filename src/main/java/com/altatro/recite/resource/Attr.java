/*
 * Lists 196 attribute ids, all sharing the upper half 0x7f01, whose low halves together cover
 * 0x0000 through 0x00c3 with no gap and no repeat, so each value maps back to exactly one name
 * here. Most constants appear in ascending value order, but two stretches do not, so a constant's
 * position is no guide to its value. As literal static final ints they are constant expressions,
 * usable in switch labels and copied into callers at compile time.
 */
package com.altatro.recite.resource;

/**
 * Attribute resource ids.
 */
public final class Attr {
  /**
   * From titleTextStyle through windowMinWidthMinor the values climb by one per constant, from
   * 0x7f010000 to 0x7f010037; for instance height, the fifth constant, holds 0x7f010004.
   */
  public static final int titleTextStyle=0x7f010000;
  public static final int subtitleTextStyle=0x7f010001;
  /**
   * background (0x7f010002) and backgroundSplit (0x7f010003) are separate ids from
   * backgroundStacked and progressBackground further down, despite the shared word.
   */
  public static final int background=0x7f010002;
  public static final int backgroundSplit=0x7f010003;
  public static final int height=0x7f010004;
  /**
   * divider holds 0x7f010005 and is not interchangeable with dividerVertical, horizontalDivider,
   * verticalDivider or l_divider, each of which has its own value.
   */
  public static final int divider=0x7f010005;
  public static final int actionBarTabStyle=0x7f010006;
  public static final int actionBarTabBarStyle=0x7f010007;
  public static final int actionBarTabTextStyle=0x7f010008;
  public static final int actionOverflowButtonStyle=0x7f010009;
  public static final int actionBarStyle=0x7f01000a;
  public static final int actionBarSplitStyle=0x7f01000b;
  public static final int actionBarWidgetTheme=0x7f01000c;
  public static final int actionBarSize=0x7f01000d;
  public static final int actionBarDivider=0x7f01000e;
  public static final int actionBarItemBackground=0x7f01000f;
  public static final int actionMenuTextAppearance=0x7f010010;
  public static final int actionMenuTextColor=0x7f010011;
  public static final int actionModeStyle=0x7f010012;
  public static final int actionModeCloseButtonStyle=0x7f010013;
  public static final int actionModeBackground=0x7f010014;
  public static final int actionModeSplitBackground=0x7f010015;
  public static final int actionModeCloseDrawable=0x7f010016;
  public static final int actionModeShareDrawable=0x7f010017;
  public static final int actionModePopupWindowStyle=0x7f010018;
  public static final int buttonStyleSmall=0x7f010019;
  public static final int selectableItemBackground=0x7f01001a;
  public static final int windowContentOverlay=0x7f01001b;
  public static final int textAppearanceLargePopupMenu=0x7f01001c;
  public static final int textAppearanceSmallPopupMenu=0x7f01001d;
  public static final int textAppearanceSmall=0x7f01001e;
  public static final int textColorPrimary=0x7f01001f;
  public static final int textColorPrimaryDisableOnly=0x7f010020;
  public static final int textColorPrimaryInverse=0x7f010021;
  public static final int spinnerItemStyle=0x7f010022;
  public static final int spinnerDropDownItemStyle=0x7f010023;
  public static final int searchAutoCompleteTextView=0x7f010024;
  public static final int searchDropdownBackground=0x7f010025;
  public static final int searchViewCloseIcon=0x7f010026;
  public static final int searchViewGoIcon=0x7f010027;
  public static final int searchViewSearchIcon=0x7f010028;
  public static final int searchViewVoiceIcon=0x7f010029;
  public static final int searchViewEditQuery=0x7f01002a;
  public static final int searchViewEditQueryBackground=0x7f01002b;
  public static final int searchViewTextField=0x7f01002c;
  public static final int searchViewTextFieldRight=0x7f01002d;
  public static final int textColorSearchUrl=0x7f01002e;
  public static final int searchResultListItemHeight=0x7f01002f;
  public static final int textAppearanceSearchResultTitle=0x7f010030;
  public static final int textAppearanceSearchResultSubtitle=0x7f010031;
  public static final int listPreferredItemHeightSmall=0x7f010032;
  public static final int listPreferredItemPaddingLeft=0x7f010033;
  public static final int listPreferredItemPaddingRight=0x7f010034;
  public static final int textAppearanceListItemSmall=0x7f010035;
  public static final int windowMinWidthMajor=0x7f010036;
  public static final int windowMinWidthMinor=0x7f010037;
  /**
   * From dividerVertical to navigationMode the constants cover 0x38 to 0x4e in the low byte but
   * not in order: the next constant jumps to 0x3b, activityChooserViewStyle takes 0x46, and
   * windowNoTitle (0x40) is declared after windowActionModeOverlay (0x43).
   */
  public static final int dividerVertical=0x7f010038;
  public static final int homeAsUpIndicator=0x7f01003b;
  public static final int activityChooserViewStyle=0x7f010046;
  public static final int dropDownListViewStyle=0x7f01003c;
  public static final int dropdownListPreferredItemHeight=0x7f01003e;
  public static final int popupMenuStyle=0x7f01003d;
  public static final int actionDropDownStyle=0x7f010039;
  public static final int actionButtonStyle=0x7f01003a;
  public static final int actionSpinnerItemStyle=0x7f01003f;
  public static final int windowActionBar=0x7f010041;
  public static final int windowActionBarOverlay=0x7f010042;
  public static final int windowActionModeOverlay=0x7f010043;
  public static final int windowNoTitle=0x7f010040;
  public static final int windowSplitActionBar=0x7f010044;
  public static final int listPopupWindowStyle=0x7f010045;
  public static final int activatedBackgroundIndicator=0x7f010047;
  /**
   * The seven constants from backgroundStacked to navigationMode run downward, 0x7f01004e to
   * 0x7f010048, each holding one less than the constant before it.
   */
  public static final int backgroundStacked=0x7f01004e;
  public static final int logo=0x7f01004d;
  public static final int icon=0x7f01004c;
  public static final int subtitle=0x7f01004b;
  /**
   * title (0x7f01004a) and subtitle just above it are distinct from titleTextStyle and
   * subtitleTextStyle at the top of the class.
   */
  public static final int title=0x7f01004a;
  public static final int displayOptions=0x7f010049;
  public static final int navigationMode=0x7f010048;
  /**
   * Ascending order resumes here at 0x7f01004f and holds, one step per constant, up to
   * badgePosition at 0x7f01009a.
   */
  public static final int customNavigationLayout=0x7f01004f;
  public static final int homeLayout=0x7f010050;
  public static final int progressBarStyle=0x7f010051;
  public static final int indeterminateProgressStyle=0x7f010052;
  public static final int progressBarPadding=0x7f010053;
  public static final int itemPadding=0x7f010054;
  public static final int itemTextAppearance=0x7f010055;
  public static final int horizontalDivider=0x7f010056;
  public static final int verticalDivider=0x7f010057;
  public static final int headerBackground=0x7f010058;
  public static final int itemBackground=0x7f010059;
  public static final int windowAnimationStyle=0x7f01005a;
  public static final int itemIconDisabledAlpha=0x7f01005b;
  public static final int preserveIconSpacing=0x7f01005c;
  public static final int initialActivityCount=0x7f01005d;
  public static final int expandActivityOverflowButtonDrawable=0x7f01005e;
  public static final int iconifiedByDefault=0x7f01005f;
  public static final int queryHint=0x7f010060;
  /**
   * The ten spb-prefixed ids occupy 0x7f010061 to 0x7f01006a in order, spbStyle first.
   */
  public static final int spbStyle=0x7f010061;
  public static final int spb_color=0x7f010062;
  public static final int spb_stroke_width=0x7f010063;
  public static final int spb_stroke_separator_length=0x7f010064;
  public static final int spb_sections_count=0x7f010065;
  public static final int spb_speed=0x7f010066;
  public static final int spb_interpolator=0x7f010067;
  public static final int spb_reversed=0x7f010068;
  public static final int spb_mirror_mode=0x7f010069;
  public static final int spb_colors=0x7f01006a;
  /**
   * The nineteen ptr-prefixed ids run from 0x7f01006b to 0x7f01007d without gaps.
   */
  public static final int ptrRefreshableViewBackground=0x7f01006b;
  public static final int ptrHeaderBackground=0x7f01006c;
  public static final int ptrHeaderTextColor=0x7f01006d;
  public static final int ptrHeaderSubTextColor=0x7f01006e;
  public static final int ptrMode=0x7f01006f;
  public static final int ptrShowIndicator=0x7f010070;
  public static final int ptrDrawable=0x7f010071;
  public static final int ptrDrawableStart=0x7f010072;
  public static final int ptrDrawableEnd=0x7f010073;
  public static final int ptrOverScroll=0x7f010074;
  public static final int ptrHeaderTextAppearance=0x7f010075;
  public static final int ptrSubHeaderTextAppearance=0x7f010076;
  public static final int ptrAnimationStyle=0x7f010077;
  public static final int ptrScrollingWhileRefreshingEnabled=0x7f010078;
  public static final int ptrListViewExtrasEnabled=0x7f010079;
  public static final int ptrRotateDrawableWhilePulling=0x7f01007a;
  public static final int ptrAdapterViewBackground=0x7f01007b;
  public static final int ptrDrawableTop=0x7f01007c;
  public static final int ptrDrawableBottom=0x7f01007d;
  /**
   * rollType through pivotY take five consecutive values, 0x7f01007e to 0x7f010082.
   */
  public static final int rollType=0x7f01007e;
  public static final int fromDeg=0x7f01007f;
  public static final int toDeg=0x7f010080;
  public static final int pivotX=0x7f010081;
  public static final int pivotY=0x7f010082;
  /**
   * The nine sv_-prefixed ids run from 0x7f010083 to 0x7f01008b, followed directly by
   * showcaseViewStyle at 0x7f01008c.
   */
  public static final int sv_backgroundColor=0x7f010083;
  public static final int sv_detailTextColor=0x7f010084;
  public static final int sv_titleTextColor=0x7f010085;
  public static final int sv_buttonBackgroundColor=0x7f010086;
  public static final int sv_buttonForegroundColor=0x7f010087;
  public static final int sv_buttonText=0x7f010088;
  public static final int sv_detailTextAppearance=0x7f010089;
  public static final int sv_titleTextAppearance=0x7f01008a;
  public static final int sv_showcaseColor=0x7f01008b;
  public static final int showcaseViewStyle=0x7f01008c;
  /**
   * maxCollapsedLines through collapseDrawable form a run of five, 0x7f01008d to 0x7f010091.
   */
  public static final int maxCollapsedLines=0x7f01008d;
  public static final int animDuration=0x7f01008e;
  public static final int animAlphaStart=0x7f01008f;
  public static final int expandDrawable=0x7f010090;
  public static final int collapseDrawable=0x7f010091;
  /**
   * The three refreshActionItem ids (0x92 to 0x94 in the low byte) and the three progressIndicator
   * ids after them (0x95 to 0x97) are consecutive.
   */
  public static final int refreshActionItemStyle=0x7f010092;
  public static final int refreshActionItemBackground=0x7f010093;
  public static final int refreshActionItemIcon=0x7f010094;
  public static final int progressIndicatorBackgroundColor=0x7f010095;
  public static final int progressIndicatorForegroundColor=0x7f010096;
  public static final int progressIndicatorType=0x7f010097;
  public static final int badgeBackgroundColor=0x7f010098;
  public static final int badgeTextStyle=0x7f010099;
  public static final int badgePosition=0x7f01009a;
  /**
   * Out of order again: radius and itemSpacing take 0x9d and 0x9e, while numberOfItems and
   * numberSelected, declared after them, hold the lower 0x9b and 0x9c; selectedColor and
   * unSelectedColor then continue at 0x9f and 0xa0.
   */
  public static final int radius=0x7f01009d;
  public static final int itemSpacing=0x7f01009e;
  public static final int numberOfItems=0x7f01009b;
  public static final int numberSelected=0x7f01009c;
  public static final int selectedColor=0x7f01009f;
  public static final int unSelectedColor=0x7f0100a0;
  /**
   * From pstsIndicatorColor to the end of the class, values again rise by exactly one per
   * constant, from 0x7f0100a1 to errorLayout at 0x7f0100c3; the eleven psts-prefixed ids end at
   * 0x7f0100ab.
   */
  public static final int pstsIndicatorColor=0x7f0100a1;
  public static final int pstsUnderlineColor=0x7f0100a2;
  public static final int pstsDividerColor=0x7f0100a3;
  public static final int pstsIndicatorHeight=0x7f0100a4;
  public static final int pstsUnderlineHeight=0x7f0100a5;
  public static final int pstsDividerPadding=0x7f0100a6;
  public static final int pstsTabPaddingLeftRight=0x7f0100a7;
  public static final int pstsScrollOffset=0x7f0100a8;
  public static final int pstsTabBackground=0x7f0100a9;
  public static final int pstsShouldExpand=0x7f0100aa;
  public static final int pstsTextAllCaps=0x7f0100ab;
  /**
   * l_divider (0x7f0100ac) and l_dividerPadding (0x7f0100ae) are separate from divider near the
   * top, with showDividers between them at 0x7f0100ad.
   */
  public static final int l_divider=0x7f0100ac;
  public static final int showDividers=0x7f0100ad;
  public static final int l_dividerPadding=0x7f0100ae;
  public static final int headimage=0x7f0100af;
  /**
   * border, border_width, border_color and shadow take 0xb0 to 0xb3 in the low byte, with
   * circularImageViewStyle next at 0xb4.
   */
  public static final int border=0x7f0100b0;
  public static final int border_width=0x7f0100b1;
  public static final int border_color=0x7f0100b2;
  public static final int shadow=0x7f0100b3;
  public static final int circularImageViewStyle=0x7f0100b4;
  public static final int progressBackground=0x7f0100b5;
  /**
   * progress (0x7f0100b6) and n_progress (0x7f0100b7) are different ids, and neither equals any
   * progress_-prefixed id that follows.
   */
  public static final int progress=0x7f0100b6;
  public static final int n_progress=0x7f0100b7;
  public static final int max=0x7f0100b8;
  /**
   * The eight progress_-prefixed ids fill 0x7f0100b9 to 0x7f0100c0, and numberProgressBarStyle
   * comes right after at 0x7f0100c1.
   */
  public static final int progress_unreached_color=0x7f0100b9;
  public static final int progress_reached_color=0x7f0100ba;
  public static final int progress_reached_bar_height=0x7f0100bb;
  public static final int progress_unreached_bar_height=0x7f0100bc;
  public static final int progress_text_size=0x7f0100bd;
  public static final int progress_text_color=0x7f0100be;
  public static final int progress_text_offset=0x7f0100bf;
  public static final int progress_text_visibility=0x7f0100c0;
  public static final int numberProgressBarStyle=0x7f0100c1;
  /**
   * progressLayout and errorLayout hold the two highest values in the class, 0x7f0100c2 and
   * 0x7f0100c3.
   */
  public static final int progressLayout=0x7f0100c2;
  public static final int errorLayout=0x7f0100c3;
}
