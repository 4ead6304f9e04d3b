/*
 * Stores a list in the default SharedPreferences as one comma-joined string per key and reads it
 * back by splitting on commas, with a few raw-list helpers. Whatever saveList joins, loadList
 * returns as strings, so element types are lost, and an element that contains a comma comes back
 * as two. When a key is missing, the empty default splits into no elements, so loadList returns an
 * empty list.
 */
package com.altatro.dict.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class PrefListHelper {

    @SuppressWarnings("rawtypes")
    private static ArrayList newArrayList() {
        return new ArrayList();
    }

    @SuppressWarnings("rawtypes")
    private static ArrayList listOf(Object... elements) {
        // Leaves about 10% spare room plus 5; for example, 10 elements give 5 + 1100 / 100 = 16
        // slots.
        int capacity = 5 + elements.length * 110 / 100;
        ArrayList list = new ArrayList(capacity);
        Collections.addAll(list, elements);
        return list;
    }

    @SuppressWarnings("rawtypes")
    private static void saveList(Context con, String key, ArrayList list) {
        String lastValue = "";
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key).commit();
            lastValue = PreferenceManager.getDefaultSharedPreferences(con).getString(key, "");
            String newValue = lastValue + " ------- " + TextUtils.join(",", list);
            editor.putString(key, TextUtils.join(",", list)).commit();
        } catch (Exception ex) {
            if (ex != null) {
                ex.printStackTrace();
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ArrayList loadList(Context con, String key) {
        ArrayList result = newArrayList();
        try {
            final String json = PreferenceManager.getDefaultSharedPreferences(con).getString(key, "");
            final String[] array = TextUtils.split(json, ",");
            List<String> list = new LinkedList<String>(Arrays.asList(array));
            for (String s : list) {
                result.add(s);
            }
        } catch (Exception ex) {
            if (ex != null) {
                ex.printStackTrace();
            }
        }

        return result;
    }


    private static ArrayList toArrayList(Object[] array) {
        final ArrayList list = new ArrayList(array.length);
        for (Object o : array) {
            list.add(o);
        }
        return list;
    }

    /**
     * Returns false for both null and an empty collection.
     */
    public static boolean isNotEmpty(Collection coll) {
        return coll != null && coll.size() > 0;
    }
}
