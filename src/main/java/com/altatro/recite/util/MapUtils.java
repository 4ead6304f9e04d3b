/*
 * Map helpers; isNotEmpty is true only for a non-null map with entries.
 */
package com.altatro.recite.util;

import java.util.HashMap;
import java.util.Map;

public final class MapUtils {

	private static HashMap newHashMap() {
		return new HashMap();
	}

	public static boolean isNotEmpty(Map map) {
		return map != null && map.size() > 0;
	}

}
