package com.altatro.recite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

/**
 * The code reads resources through its own id classes, whose numbers are fixed. aapt builds R
 * from src/main/res, with public.xml pinning each resource; every number R shares with an id
 * class must be the same.
 */
public class ResourceIdsTest {

    /** id class → R type, by the type byte of the numbers (0x7fTT0000). */
    private static final Object[][] CLASSES = {
            {AttrRes.class, "attr"}, {DrawableResources.class, "drawable"},
            {LayoutIds.class, "layout"}, {AnimRes.class, "anim"}, {PrefsIds.class, "xml"},
            {AnswerIds.class, "raw"}, {BoolRes.class, "bool"}, {ColorRes.class, "color"},
            {DimenRes.class, "dimen"}, {IntegerResources.class, "integer"},
            {IdResources.class, "id"}, {ResourceIds.class, "string"}, {StyleIds.class, "style"},
            {StringColorRes.class, "array"}, {MenuIds.class, "menu"}};

    @Test
    public void generatedRKeepsTheIdClassNumbers() throws Exception {
        int compared = 0;
        for (Object[] entry : CLASSES) {
            Class<?> r;
            try {
                r = Class.forName("com.altatro.recite.R$" + entry[1]);
            } catch (ClassNotFoundException e) {
                continue; // no resource of this type is defined
            }
            for (Field f : ((Class<?>) entry[0]).getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
                    continue;
                }
                Field rf;
                try {
                    rf = r.getField(f.getName());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                assertEquals(entry[1] + "/" + f.getName(), f.getInt(null), rf.getInt(null));
                compared++;
            }
        }
        // layouts, strings, ids, drawables … are all defined, so most of R is checked
        assertTrue("only " + compared + " resources compared", compared > 500);
    }
}
