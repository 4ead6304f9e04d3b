/*
 * Holds six array ids under 0x7f0e, declared out of value order: user_profile_list_value, declared
 * fifth, takes 0x7f0e0002.
 */
package com.altatro.recite.resource;

/**
 * Array resource ids.
 */
public final class ArrayRes {
  public static final int gplus_colors=0x7f0e0000;
  public static final int colors=0x7f0e0001;
  public static final int share_dialog_str=0x7f0e0003;
  public static final int alarm_set=0x7f0e0004;
  public static final int user_profile_list_value=0x7f0e0002;
  public static final int share_content_book_info_candies=0x7f0e0005;
}
