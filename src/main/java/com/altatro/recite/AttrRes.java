/*
 * Holds 196 int constants with distinct values that cover 2130771968 to 2130772163 with no gaps.
 * Fields are declared mostly in alphabetical order, while the values follow prefix groups, so
 * neighbours in the source are often far apart in value. Any new constant needs a value that no
 * existing field uses. Being static final ints, they are inlined into callers and can serve as
 * switch case labels.
 */
package com.altatro.recite;

public final class AttrRes
{
    public static final int actionBarDivider = 2130771982;
    public static final int actionBarItemBackground = 2130771983;
    /**
     * actionBarSize is 2130771981, one below actionBarDivider declared above it; source order and
     * value order part ways from here.
     */
    public static final int actionBarSize = 2130771981;
    public static final int actionBarSplitStyle = 2130771979;
    public static final int actionBarStyle = 2130771978;
    public static final int actionBarTabBarStyle = 2130771975;
    public static final int actionBarTabStyle = 2130771974;
    public static final int actionBarTabTextStyle = 2130771976;
    public static final int actionBarWidgetTheme = 2130771980;
    /**
     * actionButtonStyle and actionDropDownStyle hold 2130772026 and 2130772025, far from the other
     * action fields in the 2130771974 to 2130771992 range.
     */
    public static final int actionButtonStyle = 2130772026;
    public static final int actionDropDownStyle = 2130772025;
    public static final int actionMenuTextAppearance = 2130771984;
    public static final int actionMenuTextColor = 2130771985;
    public static final int actionModeBackground = 2130771988;
    public static final int actionModeCloseButtonStyle = 2130771987;
    public static final int actionModeCloseDrawable = 2130771990;
    public static final int actionModePopupWindowStyle = 2130771992;
    public static final int actionModeShareDrawable = 2130771991;
    public static final int actionModeSplitBackground = 2130771989;
    public static final int actionModeStyle = 2130771986;
    /**
     * actionOverflowButtonStyle, at 2130771977, falls inside the 2130771974 to 2130771983 run of
     * actionBar fields.
     */
    public static final int actionOverflowButtonStyle = 2130771977;
    public static final int actionSpinnerItemStyle = 2130772031;
    public static final int activatedBackgroundIndicator = 2130772039;
    public static final int activityChooserViewStyle = 2130772038;
    /**
     * animAlphaStart and animDuration hold 2130772111 and 2130772110, next to expandDrawable at
     * 2130772112 and collapseDrawable at 2130772113.
     */
    public static final int animAlphaStart = 2130772111;
    public static final int animDuration = 2130772110;
    public static final int background = 2130771970;
    public static final int backgroundSplit = 2130771971;
    public static final int backgroundStacked = 2130772046;
    /**
     * The three badge fields hold 2130772120 to 2130772122, but in value order badgeTextStyle
     * comes before badgePosition.
     */
    public static final int badgeBackgroundColor = 2130772120;
    public static final int badgePosition = 2130772122;
    public static final int badgeTextStyle = 2130772121;
    /**
     * border, border_width and border_color hold 2130772144, 2130772145 and 2130772146, a value
     * order that differs from the declared order.
     */
    public static final int border = 2130772144;
    public static final int border_color = 2130772146;
    public static final int border_width = 2130772145;
    public static final int buttonStyleSmall = 2130771993;
    public static final int circularImageViewStyle = 2130772148;
    public static final int collapseDrawable = 2130772113;
    public static final int customNavigationLayout = 2130772047;
    public static final int displayOptions = 2130772041;
    public static final int divider = 2130771973;
    public static final int dividerVertical = 2130772024;
    public static final int dropDownListViewStyle = 2130772028;
    public static final int dropdownListPreferredItemHeight = 2130772030;
    /**
     * errorLayout holds the highest value in the class, 2130772163, one above progressLayout.
     */
    public static final int errorLayout = 2130772163;
    public static final int expandActivityOverflowButtonDrawable = 2130772062;
    public static final int expandDrawable = 2130772112;
    /**
     * fromDeg, toDeg, pivotX and pivotY hold 2130772095 to 2130772098, right after rollType at
     * 2130772094.
     */
    public static final int fromDeg = 2130772095;
    public static final int headerBackground = 2130772056;
    public static final int headimage = 2130772143;
    public static final int height = 2130771972;
    public static final int homeAsUpIndicator = 2130772027;
    public static final int homeLayout = 2130772048;
    public static final int horizontalDivider = 2130772054;
    public static final int icon = 2130772044;
    public static final int iconifiedByDefault = 2130772063;
    public static final int indeterminateProgressStyle = 2130772050;
    public static final int initialActivityCount = 2130772061;
    public static final int itemBackground = 2130772057;
    public static final int itemIconDisabledAlpha = 2130772059;
    public static final int itemPadding = 2130772052;
    public static final int itemSpacing = 2130772126;
    public static final int itemTextAppearance = 2130772053;
    /**
     * l_divider at 2130772140 and l_dividerPadding at 2130772142 bracket showDividers at
     * 2130772141.
     */
    public static final int l_divider = 2130772140;
    public static final int l_dividerPadding = 2130772142;
    public static final int listPopupWindowStyle = 2130772037;
    public static final int listPreferredItemHeightSmall = 2130772018;
    public static final int listPreferredItemPaddingLeft = 2130772019;
    public static final int listPreferredItemPaddingRight = 2130772020;
    public static final int logo = 2130772045;
    /**
     * max, n_progress, progress and progressBackground hold 2130772152, 2130772151, 2130772150 and
     * 2130772149, so their values fall as their declarations move down.
     */
    public static final int max = 2130772152;
    public static final int maxCollapsedLines = 2130772109;
    public static final int n_progress = 2130772151;
    public static final int navigationMode = 2130772040;
    public static final int numberOfItems = 2130772123;
    public static final int numberProgressBarStyle = 2130772161;
    public static final int numberSelected = 2130772124;
    public static final int pivotX = 2130772097;
    public static final int pivotY = 2130772098;
    public static final int popupMenuStyle = 2130772029;
    public static final int preserveIconSpacing = 2130772060;
    public static final int progress = 2130772150;
    public static final int progressBackground = 2130772149;
    public static final int progressBarPadding = 2130772051;
    public static final int progressBarStyle = 2130772049;
    public static final int progressIndicatorBackgroundColor = 2130772117;
    public static final int progressIndicatorForegroundColor = 2130772118;
    public static final int progressIndicatorType = 2130772119;
    public static final int progressLayout = 2130772162;
    /**
     * The progress_ fields fill 2130772153 to 2130772160, and numberProgressBarStyle follows at
     * 2130772161.
     */
    public static final int progress_reached_bar_height = 2130772155;
    public static final int progress_reached_color = 2130772154;
    public static final int progress_text_color = 2130772158;
    public static final int progress_text_offset = 2130772159;
    public static final int progress_text_size = 2130772157;
    public static final int progress_text_visibility = 2130772160;
    public static final int progress_unreached_bar_height = 2130772156;
    public static final int progress_unreached_color = 2130772153;
    /**
     * The 11 psts fields fill 2130772129 to 2130772139.
     */
    public static final int pstsDividerColor = 2130772131;
    public static final int pstsDividerPadding = 2130772134;
    public static final int pstsIndicatorColor = 2130772129;
    public static final int pstsIndicatorHeight = 2130772132;
    public static final int pstsScrollOffset = 2130772136;
    public static final int pstsShouldExpand = 2130772138;
    public static final int pstsTabBackground = 2130772137;
    public static final int pstsTabPaddingLeftRight = 2130772135;
    public static final int pstsTextAllCaps = 2130772139;
    public static final int pstsUnderlineColor = 2130772130;
    public static final int pstsUnderlineHeight = 2130772133;
    /**
     * The 19 ptr fields fill 2130772075 to 2130772093.
     */
    public static final int ptrAdapterViewBackground = 2130772091;
    public static final int ptrAnimationStyle = 2130772087;
    public static final int ptrDrawable = 2130772081;
    public static final int ptrDrawableBottom = 2130772093;
    public static final int ptrDrawableEnd = 2130772083;
    public static final int ptrDrawableStart = 2130772082;
    public static final int ptrDrawableTop = 2130772092;
    public static final int ptrHeaderBackground = 2130772076;
    public static final int ptrHeaderSubTextColor = 2130772078;
    public static final int ptrHeaderTextAppearance = 2130772085;
    public static final int ptrHeaderTextColor = 2130772077;
    public static final int ptrListViewExtrasEnabled = 2130772089;
    public static final int ptrMode = 2130772079;
    public static final int ptrOverScroll = 2130772084;
    public static final int ptrRefreshableViewBackground = 2130772075;
    public static final int ptrRotateDrawableWhilePulling = 2130772090;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130772088;
    public static final int ptrShowIndicator = 2130772080;
    public static final int ptrSubHeaderTextAppearance = 2130772086;
    public static final int queryHint = 2130772064;
    /**
     * radius at 2130772125 and itemSpacing at 2130772126 sit between numberSelected at 2130772124
     * and selectedColor at 2130772127.
     */
    public static final int radius = 2130772125;
    public static final int refreshActionItemBackground = 2130772115;
    public static final int refreshActionItemIcon = 2130772116;
    public static final int refreshActionItemStyle = 2130772114;
    public static final int rollType = 2130772094;
    /**
     * searchAutoCompleteTextView through searchViewTextFieldRight fill 2130772004 to 2130772013.
     * searchResultListItemHeight sits apart at 2130772015, after textColorSearchUrl at 2130772014.
     */
    public static final int searchAutoCompleteTextView = 2130772004;
    public static final int searchDropdownBackground = 2130772005;
    public static final int searchResultListItemHeight = 2130772015;
    public static final int searchViewCloseIcon = 2130772006;
    public static final int searchViewEditQuery = 2130772010;
    public static final int searchViewEditQueryBackground = 2130772011;
    public static final int searchViewGoIcon = 2130772007;
    public static final int searchViewSearchIcon = 2130772008;
    public static final int searchViewTextField = 2130772012;
    public static final int searchViewTextFieldRight = 2130772013;
    public static final int searchViewVoiceIcon = 2130772009;
    /**
     * selectableItemBackground and windowContentOverlay break the alphabetical order here; their
     * values, 2130771994 and 2130771995, are consecutive.
     */
    public static final int selectableItemBackground = 2130771994;
    public static final int windowContentOverlay = 2130771995;
    /**
     * selectedColor at 2130772127 and unSelectedColor at 2130772128 are consecutive in value,
     * though they are declared far apart.
     */
    public static final int selectedColor = 2130772127;
    public static final int shadow = 2130772147;
    public static final int showDividers = 2130772141;
    public static final int showcaseViewStyle = 2130772108;
    /**
     * The 10 spb fields, spbStyle included, fill 2130772065 to 2130772074.
     */
    public static final int spbStyle = 2130772065;
    public static final int spb_color = 2130772066;
    public static final int spb_colors = 2130772074;
    public static final int spb_interpolator = 2130772071;
    public static final int spb_mirror_mode = 2130772073;
    public static final int spb_reversed = 2130772072;
    public static final int spb_sections_count = 2130772069;
    public static final int spb_speed = 2130772070;
    public static final int spb_stroke_separator_length = 2130772068;
    public static final int spb_stroke_width = 2130772067;
    public static final int spinnerDropDownItemStyle = 2130772003;
    public static final int spinnerItemStyle = 2130772002;
    public static final int subtitle = 2130772043;
    public static final int subtitleTextStyle = 2130771969;
    /**
     * The nine sv_ fields fill 2130772099 to 2130772107, and showcaseViewStyle follows at
     * 2130772108.
     */
    public static final int sv_backgroundColor = 2130772099;
    public static final int sv_buttonBackgroundColor = 2130772102;
    public static final int sv_buttonForegroundColor = 2130772103;
    public static final int sv_buttonText = 2130772104;
    public static final int sv_detailTextAppearance = 2130772105;
    public static final int sv_detailTextColor = 2130772100;
    public static final int sv_showcaseColor = 2130772107;
    public static final int sv_titleTextAppearance = 2130772106;
    public static final int sv_titleTextColor = 2130772101;
    /**
     * textAppearanceLargePopupMenu, textAppearanceSmallPopupMenu, textAppearanceSmall and the
     * three textColorPrimary fields hold 2130771996 to 2130772001. The search result and list item
     * appearances sit apart at 2130772016, 2130772017 and 2130772021.
     */
    public static final int textAppearanceLargePopupMenu = 2130771996;
    public static final int textAppearanceListItemSmall = 2130772021;
    public static final int textAppearanceSearchResultSubtitle = 2130772017;
    public static final int textAppearanceSearchResultTitle = 2130772016;
    public static final int textAppearanceSmall = 2130771998;
    public static final int textAppearanceSmallPopupMenu = 2130771997;
    public static final int textColorPrimary = 2130771999;
    public static final int textColorPrimaryDisableOnly = 2130772000;
    public static final int textColorPrimaryInverse = 2130772001;
    public static final int textColorSearchUrl = 2130772014;
    public static final int title = 2130772042;
    /**
     * titleTextStyle holds the lowest value in the class, 2130771968, and subtitleTextStyle holds
     * the next one, 2130771969.
     */
    public static final int titleTextStyle = 2130771968;
    public static final int toDeg = 2130772096;
    public static final int unSelectedColor = 2130772128;
    public static final int verticalDivider = 2130772055;
    /**
     * windowActionBar through windowSplitActionBar, together with windowNoTitle, take 2130772032
     * to 2130772036. windowMinWidthMajor and windowMinWidthMinor take 2130772022 and 2130772023,
     * and windowAnimationStyle takes 2130772058.
     */
    public static final int windowActionBar = 2130772033;
    public static final int windowActionBarOverlay = 2130772034;
    public static final int windowActionModeOverlay = 2130772035;
    public static final int windowAnimationStyle = 2130772058;
    public static final int windowMinWidthMajor = 2130772022;
    public static final int windowMinWidthMinor = 2130772023;
    public static final int windowNoTitle = 2130772032;
    public static final int windowSplitActionBar = 2130772036;
}
