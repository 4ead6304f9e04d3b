/*
 * Holds three int integer-resource identifiers, 2131361792 to 2131361794, as compile-time
 * constants one apart.
 */
package com.altatro.recite.resource;

/**
 * 默认Integer资源定义
 * 
 */
public final class Integers {

   public static final int abs__max_action_buttons = 2131361792;
   public static final int spb_default_sections_count = 2131361793;
   public static final int spb_default_interpolator = 2131361794;
}
