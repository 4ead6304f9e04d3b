/*
 * Wraps the app's default SharedPreferences in a process-wide singleton with typed getters and
 * setters for study options, last-book state, sign-in counts and stored timestamps. Account fields
 * come instead from a native settings store through JniApi. init must run before getInstance, and
 * before any static helper that reads instance, because instance stays null until then. Every
 * setter writes with commit(), which saves synchronously on the calling thread. Elapsed-time
 * checks compare System.currentTimeMillis() against stored epoch milliseconds.
 */
package com.altatro.recite.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.altatro.dict.util.JniApi;

import java.util.Calendar;
import java.util.Date;

public final class AppSettings {
    /**
     * Null until init runs; getInstance returns it as is.
     */
    private static AppSettings instance;

    private AppSettings(Context ctx) {
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * Only the first call builds the instance; later calls keep the preferences from the first
     * context.
     */
    public static void init(Context ctx) {
        if(null == instance)
            instance = new AppSettings(ctx);
    }

    public static AppSettings getInstance() {
        return instance;
    }

    private SharedPreferences prefs;

    /**
     * True for the "-" default returned when no id is stored, and also for a stored empty id.
     */
    public boolean isLastBookEmpty() {
    	return "-".equals(getLastLearnBookId()) || TextUtils.isEmpty(getLastLearnBookId());
	}
    
    /**
     * Reads through instance, so init must have run; a null or empty id never matches.
     */
    public static boolean isLastLearnBookId(String id){
    	return !TextUtils.isEmpty(id) && id.equals(instance.getLastLearnBookId());
    }
    
    /**
     * The "-" default is the sentinel that isLastBookEmpty tests for, so the two must change
     * together.
     */
    public String getLastLearnBookId() {
        return prefs.getString("last_learn_book_id", "-");
    }

    public void setLastLearnBookId(String id) {
        prefs.edit().putString("last_learn_book_id", id).commit();
    }

    /**
     * Unit and name read null when unset, unlike the id.
     */
    public String getLastLearnBookUnit() {
        return prefs.getString("last_learn_book_unit", null);
    }

    public void setLastLearnBookUnit(String restime) {
        prefs.edit().putString("last_learn_book_unit", restime).commit();
    }

    public String getLastLearnBookName() {
        return prefs.getString("last_learn_book_name", null);
    }

    public void setLastLearnBookName(String name) {
        prefs.edit().putString("last_learn_book_name", name).commit();
    }

    public int getLastLearnBookPage() {
        return prefs.getInt("last_learn_book_page", 0);
    }

    public void setLastLearnBookPage(int page) {
        prefs.edit().putInt("last_learn_book_page", page).commit();
    }

    /**
     * Unset booleans read true for word auto speech, answer click audio, down timer, show image
     * and Wi-Fi sync, and false for the other study options.
     */
    public void setWordAutoSpeech(boolean on) {
        prefs.edit().putBoolean("key_recite_word_auto_speech", on).commit();
    }

    public boolean isWordAutoSpeech() {
        return prefs.getBoolean("key_recite_word_auto_speech", true);
    }

    public void setSentenceAutoSpeech(boolean on) {
        prefs.edit().putBoolean("key_recite_sentence_auto_speech", on).commit();
    }

    public boolean isSentenceAutoSpeech() {
        return prefs.getBoolean("key_recite_sentence_auto_speech", false);
    }

    public void setListShowExp(boolean on) {
        prefs.edit().putBoolean("key_recite_list_show_exp", on).commit();
    }

    public boolean isListShowExp() {
        return prefs.getBoolean("key_recite_list_show_exp", false);
    }

    public void setAnswerClickAudio(boolean on) {
        prefs.edit().putBoolean("key_recite_answer_click_audio", on).commit();
    }

    public boolean isAnswerClickAudio() {
        return prefs.getBoolean("key_recite_answer_click_audio", true);
    }

    public void setDownTimer(boolean on) {
        prefs.edit().putBoolean("key_recite_downTimer", on).commit();
    }

    public boolean isDownTimer() {
        return prefs.getBoolean("key_recite_downTimer", true);
    }

    public boolean isShowSentenceTranslate() {
        return prefs.getBoolean("key_recite_show_sentence_translate", false);
    }

    public void setShowSentenceTranslate(boolean on) {
        prefs.edit().putBoolean("key_recite_show_sentence_translate", on).commit();
    }

    public boolean isShowExpAnswerRight() {
        return prefs.getBoolean("key_recite_show_exp_answer_right", false);
    }

    public void setShowExpAnswerRight(boolean on) {
        prefs.edit().putBoolean("key_recite_show_exp_answer_right", on).commit();
    }
    
    public boolean isShowImage() {
        return prefs.getBoolean("key_recite_show_image", true);
    }

    public void setShowImage(boolean on) {
        prefs.edit().putBoolean("key_recite_show_image", on).commit();
    }

    public void setSyncWifi(boolean on) {
        prefs.edit().putBoolean("key_recite_sync_wifi", on).commit();
    }
    
    public boolean isSyncWifi() {
        return prefs.getBoolean("key_recite_sync_wifi", true);
    }

    public void setShowOnlineExp(boolean on) {
        prefs.edit().putBoolean("key_recite_show_online_exp", on).commit();
    }
    
    public boolean isShowOnlineExp() {
        return prefs.getBoolean("key_recite_show_online_exp", false);
    }

    /**
     * Reads 0 until a sync time has been stored.
     */
    public void setLastSyncTime(long time) {
        prefs.edit().putLong("key_last_sync_time", time).commit();
    }

    public long getLastSyncTime() {
        return prefs.getLong("key_last_sync_time", 0);
    }

    public void setLastUpdateBookList(long time) {
        prefs.edit().putLong("key_last_update_book_list", time).commit();
    }

    private long getLastUpdateBookList() {
        return prefs.getLong("key_last_update_book_list", 0);
    }

    /**
     * Stays false until an update time is stored. After that it turns true once 604800000 ms,
     * seven days, have passed: stored at t, it is true from t + 604800000.
     */
    private boolean needsBookListUpdate() {
        return getLastUpdateBookList() != 0 && System.currentTimeMillis() - getLastUpdateBookList() >= 604800000L;
    }

    /**
     * An unset check time reads 0, so the check is due on the very first call. ImageFetchCallback
     * stores the current time under this key after a confirmed image fetch.
     */
    public boolean needsVersionCheck() {
        return System.currentTimeMillis() - getLongValue("key_recite_last_check_ver_time") >= 604800000L;
    }
    
    public void setBookProgressInfo(String info) {
        prefs.edit().putString("key_last_book_progress_info", info).commit();
    }
    
    /**
     * Progress info, daily sentence and daily translation all read an empty string when unset.
     */
    public String getBookProgressInfo() {
        return prefs.getString("key_last_book_progress_info", "");
    }
    

    public void setLastSignTime(long time) {
        prefs.edit().putLong("key_user_last_sign_time", time).commit();
    }

    private long getLastSignTimeValue() {
        return prefs.getLong("key_user_last_sign_time", 0);
    }

    /**
     * Counts as signed today only when the stored time is later than midnight of the current local
     * day; a stored 0 means never signed. A sign at 23:00 the evening before falls before that
     * midnight and gives false.
     */
    public boolean isSignedToday() {
        long time = getLastSignTimeValue();
        if(time!=0){
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            Date date = calendar.getTime();

            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            Date today = calendar.getTime();

            if (date.compareTo(today) > 0) {
                return true;
            }
        }
        
        return false;
    }

    public int getTotalGold() {
        return prefs.getInt("key_user_total_gold", 0);
    }

    public void setTotalGold(int total) {
        prefs.edit().putInt("key_user_total_gold", total).commit();
    }

    public int getTotalSignDays() {
        return prefs.getInt("key_user_total_sign_days", 0);
    }

    public void setTotalSignDays(int days) {
        prefs.edit().putInt("key_user_total_sign_days", days).commit();
    }
    
    /**
     * Unset flags read false. setFlag can only store true, and nothing in this class clears a
     * flag.
     */
    public boolean getFlag(final String key) {
    	return prefs.getBoolean(key, false);
    }
    
    public void setFlag(final String key) {
    	prefs.edit().putBoolean(key, true).commit();
    }
    
    /**
     * Generic accessors: a key must be read with the same type it was written with, since
     * SharedPreferences getters throw ClassCastException on a type mismatch.
     */
    public String getStringValue(final String key, final String defaultValue) {
    	return prefs.getString(key, defaultValue);
    }
    
    public void setStringValue(final String key, final String value) {
    	prefs.edit().putString(key, value).commit();
    }
    
    /**
     * Unset integers read 0, returned boxed.
     */
    public Integer getIntValue(final String key) {
    	return prefs.getInt(key, 0);
    }
    
    /**
     * The boxed arguments here and in setLongValue throw NullPointerException when null, because
     * putInt and putLong take primitives.
     */
    public void setIntValue(final String key, final Integer value) {
    	prefs.edit().putInt(key, value).commit();
    }
    
    public long getLongValue(final String key) {
    	return prefs.getLong(key, 0);
    }
    
    public void setLongValue(final String key, final Long value) {
    	prefs.edit().putLong(key, value).commit();
    }
    
	public long getAppInstallTime() {
		return prefs.getLong("key_app_install_time", 0L);
	}

	public void setAppInstallTime(long time) {
		prefs.edit().putLong("key_app_install_time", time).commit();
	}

	/**
	 * Reads true until setFirstLaunch stores false.
	 */
	private boolean isFirstLaunch() {
		return prefs.getBoolean("key_app_first_lunch", true);
	}

	private void setFirstLaunch(boolean boo) {
		prefs.edit().putBoolean("key_app_first_lunch", boo).commit();
	}

    /**
     * The 3-day span, 1000 * 60 * 60 * 24 * 3 = 259200000 ms, fits in int arithmetic. The check
     * needs a recorded install time and a logged-out user.
     */
    private boolean shouldPromptLogin() {
		return !isLoggedIn() && getAppInstallTime() != 0 && System.currentTimeMillis() - getAppInstallTime() >= 1000 * 60 * 60 * 24 * 3;
    }
    
    public void setDailySentence(String value){
    	prefs.edit().putString("key_last_daily_sentence", value).commit();
    }
    public String getDailySentence(){
    	return prefs.getString("key_last_daily_sentence", "");
    }
    
    public void setDailyTranslation(String value){
    	prefs.edit().putString("key_last_daily_trans", value).commit();
    }
    public String getDailyTranslation(){
    	return prefs.getString("key_last_daily_trans", "");
    }
    
	/**
	 * Records the install time only once, and only while no user is logged in; shouldPromptLogin
	 * measures from this value.
	 */
	private static void initInstallTime() {
		if (!isLoggedIn() && instance.getAppInstallTime() == 0) {
			instance.setAppInstallTime(System.currentTimeMillis());
		}
	}

    	public long getBgUpdateTime() {
		return prefs.getLong("key_app_bg_update_time", 0L);
	}

	public void setBgUpdateTime(long time) {
		prefs.edit().putLong("key_app_bg_update_time", time).commit();
	}

    /**
     * Only ever set to true; nothing in this class resets it.
     */
    public boolean isCbliteUpdated() {
        return prefs.getBoolean("key_app_cblite_update", false);
    }

    public void markCbliteUpdated() {
        prefs.edit().putBoolean("key_app_cblite_update", true).commit();
    }

    /**
     * Logged in means the native store holds a non-empty user name; TextUtils.isEmpty treats null
     * as empty.
     */
    public static boolean isLoggedIn(){
        return !TextUtils.isEmpty(getUserName());
    }

    /**
     * User name, nickname, email, id and access token are read through JniApi from its settings
     * database, not from SharedPreferences.
     */
    public static String getUserName() {
        return JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_UserName");
    }

    private static String getNickname(){
        return JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_nickname");
    }

    private static String getEmail(){
        return JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_profile_email");
    }

    /**
     * Falls back to the fixed "default-user_id" when no id is stored.
     */
    public static String getUserId() {
        String str = JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_UserId");
        return TextUtils.isEmpty(str) ? "default-user_id" : str;
    }

    
    private static String getAccessToken(){
        return JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_AccessToken");
    }

    /**
     * Returns the first non-empty value of nickname, user name and email, otherwise the
     * placeholder "type your name".
     */
    private static String getDisplayName(){
        String nickname = getNickname();
        if(!TextUtils.isEmpty(nickname))
            return nickname;

        String username = getUserName();
        if(!TextUtils.isEmpty(username))
            return username;

        String email = getEmail();
        if(!TextUtils.isEmpty(email))
            return email;

        return "type your name";
    }
}
