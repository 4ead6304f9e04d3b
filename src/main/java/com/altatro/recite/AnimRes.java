/*
 * Holds 20 int constants whose values run one apart in declared order, from 2130968576 for
 * bottom_in to 2130968595 for top_out.
 */
package com.altatro.recite;

public final class AnimRes
{
    /**
     * Compile-time constants are copied into every class that reads them, so a changed value takes
     * effect there only after those classes are recompiled.
     */
    public static final int bottom_in = 2130968576;
    public static final int error_frame_in = 2130968577;
    public static final int error_x_in = 2130968578;
    public static final int fade_in = 2130968579;
    public static final int modal_in = 2130968580;
    public static final int modal_out = 2130968581;
    public static final int pophidden_anim = 2130968582;
    public static final int popshow_down_anim = 2130968583;
    public static final int popshow_up_anim = 2130968584;
    public static final int slid_in = 2130968585;
    public static final int slid_out = 2130968586;
    public static final int slide_bottom_to_top = 2130968587;
    public static final int slide_in_from_bottom = 2130968588;
    public static final int slide_in_from_top = 2130968589;
    public static final int slide_out_to_bottom = 2130968590;
    public static final int slide_out_to_top = 2130968591;
    public static final int slide_top_to_bottom = 2130968592;
    public static final int success_bow_roate = 2130968593;
    public static final int success_mask_layout = 2130968594;
    public static final int top_out = 2130968595;
}
