/*
 * List helpers: presized list creation, quoted comma joining and an emptiness check.
 */
package com.altatro.recite.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class CollectionUtils
{
	private static <E> ArrayList<E> newArrayList()
	{
		return new ArrayList<E>();
	}
	
	private static <E> ArrayList<E> newArrayListOf(E... elements)
	{
		// Leaves ten percent headroom plus five: ten elements give 10 * 110 / 100 + 5 = 16.
		int capacity = elements.length * 110 / 100 + 5;
		ArrayList<E> list = new ArrayList<E>(capacity);
		Collections.addAll(list, elements);
		return list;
	}
	
	public static String joinQuoted(Collection<?> collection)
	{
		String result=null;
		if(isNotEmpty(collection))
		{
			// [a, b] loses its brackets and becomes 'a',' b', then 'a','b' once all spaces are
			// removed, including spaces inside items. Null or empty input returns null.
			result ="'"+ collection.toString().replaceAll("^\\[|\\]$", "").replaceAll(",", "','") +"'";
			result = result.replaceAll(" ","");
		}
		return result;
	}
	public static boolean isNotEmpty(Collection<?> collection)
	{
		return (collection != null && collection.size() > 0);
	}
}
