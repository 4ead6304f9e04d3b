/*
 * Turns a KeyedList row's string key into the integer after its first underscore, so "book_12"
 * gives 12; a key with no underscore is parsed whole, and a non-numeric tail throws
 * NumberFormatException.
 */
package com.altatro.recite.support.cache;

import net.valtato.impl.KeyedList;

final class RowKeyIndexExtractor implements net.valtato.impl.function.Function {
@Override
public final Object apply(Object object) {
	String indexFromKey = (String) ((KeyedList) object)
			.getKey();
	return Integer.parseInt(indexFromKey
			.substring(indexFromKey.indexOf("_") + 1));
}

private static Comparable toSortKey(KeyedList row) {
	String indexFromKey = (String) row
			.getKey();
	return Integer.parseInt(indexFromKey
			.substring(indexFromKey.indexOf("_") + 1));
}
}
