/*
 * Holds twenty int constants that name animation resources by number, each with 0x7f04 in the
 * upper 16 bits and a low half running without gaps from 0x0000 to 0x0013 in declaration order.
 * Being static final literals, they are inlined into any class that reads them, so a changed value
 * reaches that class only once it is recompiled.
 */
package com.altatro.recite.resource;

/**
 * Animation resource ids.
 */
public final class Anim {
  public static final int bottom_in=0x7f040000;
  public static final int error_frame_in=0x7f040001;
  public static final int error_x_in=0x7f040002;
  public static final int fade_in=0x7f040003;
  public static final int modal_in=0x7f040004;
  public static final int modal_out=0x7f040005;
  public static final int pophidden_anim=0x7f040006;
  public static final int popshow_down_anim=0x7f040007;
  public static final int popshow_up_anim=0x7f040008;
  public static final int slid_in=0x7f040009;
  public static final int slid_out=0x7f04000a;
  public static final int slide_bottom_to_top=0x7f04000b;
  public static final int slide_in_from_bottom=0x7f04000c;
  public static final int slide_in_from_top=0x7f04000d;
  public static final int slide_out_to_bottom=0x7f04000e;
  public static final int slide_out_to_top=0x7f04000f;
  public static final int slide_top_to_bottom=0x7f040010;
  public static final int success_bow_roate=0x7f040011;
  public static final int success_mask_layout=0x7f040012;
  public static final int top_out=0x7f040013;
}
