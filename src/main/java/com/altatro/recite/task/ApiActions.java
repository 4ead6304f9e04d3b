package com.altatro.recite.task;

/**
 * API action string constants, the caller could ref[method, object] constants
 * from
 * here, once new constants or review request parameters, please update it.
 */
public final class ApiActions {
	// book action list.
	public final static String actionGetBookList = "get_book_list";
	/**
	 * Tasks match params[0] against these constants with equals. Values are case-sensitive and
	 * must stay distinct.
	 */
	public final static String actionGetBookWords = "get_book_words";

	// recite action list.
	public final static String actionFeedbackRecite = "feedback_recite";

	// login or register action list.
	public final static String actionLogin = "login";
	public final static String actionLoginThirdPart = "login_third_part";
	public final static String actionRegister = "register";
	public final static String actionGetUserProfile = "get_user_profile";
	public final static String actionUpdateUserNickname = "update_user_nickname";
	public final static String actionUpdateUserIcon = "update_user_icon";
	/**
	 * The mixed case is part of the value, so callers must pass exactly this string.
	 */
	public final static String actionUpdateUserSignIn = "update_user_signIn";
	public final static String actionFindPwd = "find_pwd";
}
