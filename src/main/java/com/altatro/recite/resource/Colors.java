/*
 * Holds two int color identifiers, 2131099648 and 2131099649, as compile-time constants.
 */
package com.altatro.recite.resource;

/**
 * 默认Color资源定义
 * 
 */
public final class Colors {
	public static final int answer_right = 2131099648;
	public static final int answer_wrong = 2131099649;
}
