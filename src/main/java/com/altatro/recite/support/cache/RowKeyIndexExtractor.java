package com.altatro.recite.support.cache;

import net.valtato.impl.bn;

final class RowKeyIndexExtractor implements net.a.b.b.h {
@Override
public final Object a(Object object) {
	// Takes the key text after the first "_" as an int: "unit_12" gives 12. A key without "_" is
	// parsed whole. "a_b_3" yields "b_3" and throws NumberFormatException.
	String indexFromKey = (String) ((bn) object)
			.getKey();
	return Integer.parseInt(indexFromKey
			.substring(indexFromKey.indexOf("_") + 1));
}

private static Comparable toSortKey(bn row) {
	String indexFromKey = (String) row
			.getKey();
	return Integer.parseInt(indexFromKey
			.substring(indexFromKey.indexOf("_") + 1));
}
}
