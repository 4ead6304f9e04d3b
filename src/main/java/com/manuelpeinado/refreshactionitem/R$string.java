/*
 * Int constants, all with upper half 0x7f0c, that together cover every value from 0x7f0c0000 to
 * 0x7f0c0019 exactly once. As constant variables, they are copied into any class that reads them
 * when that class is compiled.
 */
package com.manuelpeinado.refreshactionitem;

public final class R$string {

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
	 * The six pull_to_refresh_ values follow on directly from spb_default_speed at 0x7f0c000f,
	 * which is declared after them.
	 */
	public static final int pull_to_refresh_pull_label = 0x7f0c0010;
	public static final int pull_to_refresh_release_label = 0x7f0c0011;
	public static final int pull_to_refresh_refreshing_label = 0x7f0c0012;
	public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0c0013;
	public static final int pull_to_refresh_from_bottom_release_label = 0x7f0c0014;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0c0015;

	public static final int spb_default_speed = 0x7f0c000f;

    /**
     * dialog_ok and dialog_cancel hold the two highest values, 0x7f0c0018 and 0x7f0c0019, above
     * app_name and dialog_default_title, which are declared after them.
     */
    public static final int dialog_ok = 0x7f0c0018;
    public static final int dialog_cancel = 0x7f0c0019;

    public static final int app_name = 0x7f0c0016;
    public static final int dialog_default_title = 0x7f0c0017;
}
