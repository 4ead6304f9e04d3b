/*
 * Holds six int constants with values 2131623936 to 2131623941, declared out of value order;
 * alarm_set, declared last, is 2131623940.
 */
package com.altatro.recite;

public final class StringColorRes
{
    public static final int colors = 2131623937;
    public static final int gplus_colors = 2131623936;
    public static final int share_content_book_info_candies = 2131623941;
    public static final int share_dialog_str = 2131623939;
    public static final int user_profile_list_value = 2131623938;
    public static final int alarm_set = 2131623940;
}
