/*
 * Gathers the constants the app shares: preference key strings, intent action strings, search,
 * speech and display mode codes, HTML page strings, and format strings for suggestion, Wikipedia
 * and payment URLs. Many fields are public static but not final, so any code can reassign them at
 * runtime. The path fields start empty and take whatever values other code assigns. Fields built
 * from other fields or from a system property are computed once, when the class is first
 * initialized.
 */
package com.altatro.dict;

/**
 * 应用配置常量类
 *
 */
public final class AppConfig {

    /**
     * Key strings grouped by prefix: lic_ for license fields and tool_auth_ for account and
     * profile fields.
     */
    public static final String LIC_USER_ID_KEY = "lic_UserId";
    public static final String LIC_USER_NAME_KEY = "lic_UserName";
    public static final String TOOL_AUTH_USERNAME_KEY = "tool_auth_UserName";
    public static final String TOOL_AUTH_NICKNAME_KEY = "tool_auth_profile_nickname";
    public static final String TOOL_AUTH_EMAIL_KEY = "tool_auth_profile_email";
    public static final String TOOL_AUTH_GENDER_KEY = "tool_auth_profile_gender";
    public static final String TOOL_AUTH_AUTO_SYNC_KEY = "tool_auth_AutoSync";
    public static final String TOOL_AUTH_PASSWORD_KEY = "tool_auth_Password";
    public static final String TOOL_AUTH_ACCESS_TOKEN_KEY = "tool_auth_AccessToken";
    public static final String TOOL_AUTH_USER_ID_KEY = "tool_auth_UserId";

    /**
     * Keys sharing the tool_lp_ prefix: an enable switch plus separate roman, CJK and sentence
     * language entries.
     */
    public static final String TOOL_LP_ENABLE_KEY = "tool_lp_enable";
    public static final String TOOL_LP_LANG_ROMAN_KEY = "tool_lp_lang_roman";
    public static final String TOOL_LP_LANG_CJK_KEY = "tool_lp_lang_cjk";
    public static final String TOOL_LP_LANG_SENTENCE_KEY = "tool_lp_lang_sentence";

    /**
     * Mutable path slots that start as empty strings; nothing in this class assigns them.
     */
    public static String CACHE_PATH = "";
    public static String MAIN_PATH = "";

    public static String MOVING_PATH = "";
    public static String LOCK_PATH = "";
    public static String BACKUP_PATH = "";

    /**
     * Resolved once at class initialization, so setting the property after AppConfig is first
     * touched does not change this field.
     */
    public static String SERVER = System.getProperty("recite.server", "http://127.0.0.1:8080");// 服务器地址，可由系统属性 recite.server 指定
    public static String DOWNLOAD_BASE_URL = "http://www.app-download.example/download/";
    /**
     * Built by concatenation during class initialization, so reassigning DOWNLOAD_BASE_URL later
     * leaves these three URLs unchanged; each one appends an input_xx.apk file name for fr, de or
     * es.
     */
    public static String INPUT_FR_APK_URL = DOWNLOAD_BASE_URL + "input_fr.apk";
    public static String INPUT_DE_APK_URL = DOWNLOAD_BASE_URL + "input_de.apk";
    public static String INPUT_ES_APK_URL = DOWNLOAD_BASE_URL + "input_es.apk";

    public static String TTS_KEY = "tool_general_tts";

    public static final String LAST_TB_EMAIL_KEY = "lastTbEmail";
    public static final String LAST_TB_SUGGESTION_KEY = "lastTbSuggestion";

    /**
     * Arguments fill the %s slots in order: word, then lang, then userid and token in the second
     * form. For example, formatting with "chat" and "fr" ends the URL with word=chat&lang=fr.
     * String.format inserts the values as given, with no URL encoding.
     */
    public static String MSUGGESTION_URL_FORMAT = "http://www.dict-service.example/dicts/msuggestion?word=%s&lang=%s";
    public static String MSUGGESTION_URL_FORMAT_WITH_USER = "http://www.dict-service.example/dicts/msuggestion?word=%s&lang=%s&userid=%s&token=%s";
    public static final String PACKAGE_EUDIC = "com.altatro.eudic";

    public static String BUTTON_MENU_SEARCH_STATE = "dict_button_menu_state_search";// 搜索按钮状态
    public static String BUTTON_MENU_CUS_STATE = "dict_button_menu_state_cus";// 自定义按钮状态

    public static String QUICK_SEARCH_CLOSE = "dict_quick_search_close";
    public static String QUICK_SEARCH_CLOSE_SUCCESS = "dict_quick_search_close_success";
    public static String QUICK_SEARCH_OPEN_SUCCESS = "dict_quick_search_open_success";

    public static String UPDATE_SHOW_EXP = "dict_update_showexp";
    public static String KEEP_WAKELOCK = "dict_keep_wakelock";// 常亮设置
    public static String KEEP_WAKELOCK_CHANGE = "dict_keep_wakelock_change";// 常亮变化
    public static String MAIN_PATH_KEY = "dict_key_main_path";

    public static final String SEARCH_LOCAL_KEY = "search_local";
    public static final String SEARCH_WIKI_KEY = "search_wiki";
    // 查询种类
    public static final int SEARCH_TYPE_DEFAULT = 0;
    public static final int SEARCH_TYPE_WORD = 1;
    public static final int SEARCH_TYPE_SENTENCE = 2;
    public static final int SEARCH_TYPE_WIKI = 3;

    /**
     * A plain static that starts false at class load, so its value lasts only as long as the
     * process.
     */
    public static boolean IS_INITIALIZED = false;

    public static String SEARCH_SECTION_KEY = "key_search_section";

    public static String ONLINE_SEARCH_KEY = "online_search_key";

    public static String SPEECH_SPEED_KEY = "speech_speed_key";

    /**
     * 2 * 1024 = 2048 bytes.
     */
    public static int BUFFER_SIZE_BYTES = 2 * 1024;

    /**
     * The codes are not in name order: OFF is 0, ON is 1, AUTO is 2 and MANUAL is 3, so compare
     * against the constants rather than by numeric order.
     */
    public static final int SPEECH_MODE_ON = 1;
    public static final int SPEECH_MODE_OFF = 0;
    public static final int SPEECH_MODE_AUTO = 2;
    public static final int SPEECH_MODE_MANUAL = 3;

    /**
     * Two-state visibility code: 0 hidden, 1 visible.
     */
    public static final int SHOW_MODE_HIDDEN = 0;
    public static final int SHOW_MODE_VISIBLE = 1;

    public static String TTS_INFO_KEY = "tts_info";

    public static final String GENERAL_AUTOSPEECH_KEY = "tool_general_autospeech";// 自动发音开关
    public static final String GENERAL_SHOW_ASSISTIVE_TOUCH_KEY = "tool_general_show_assistiveTouchView";

    public static final String THEME_CHANGE_ACTION = "com.altatro.theme_change";
    public static final String APP_EXIT_ACTION = "com.altatro.app_exit";
    public static final String SHOW_INSTALL_VIEW_KEY = "key_show_install_view";

    /**
     * The template's only '@' sits inside the centered h4, so replacing '@' with a message places
     * it mid-page, under a viewport that disables user scaling.
     */
    public static final String HTML_PLACEHOLDER_TEMPLATE = "<html><head><meta charset=\"utf-8\"><title></title><meta name=\"viewport\" content=\"width=device-width,minimum-scale=1,initial-scale=1,user-scalable=no\"></head><body><h4 style=\"font-weight:normal;text-align:center;margin-top:120px\">@</h4></body></html>";

    public static final String PACKAGE_FRHELPER = "com.altatro.frhelper";
    public static final String PACKAGE_DEHELPER = "com.altatro.dehelper";
    public static final String PACKAGE_ESHELPER = "com.altatro.eshelper";

    /**
     * Plain int codes from 0 to 4, with MODE_NONE as 0.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    public static final int MODE_FOURTH = 4;

    // 获取线上内容失败加载的页面
    public static final String HTML_FETCH_ERROR_PAGE = "<!doctype html>"
            + "<html>"
            + "<head>"
            + "\t<title>error</title>"
            + "\t<meta charset=\"utf-8\">"
            + "\t<meta name=\"viewport\" content=\"width=device-width, minimum-scale=1.0, initial-scale=1.0, user-scalable=no\">"
            + "\t<style type=\"text/css\">"
            + "\tbody{text-align: center; padding:170px 20px 0 20px; }"
            + "\tp{color:#484848; }"
            + "\ta{font-size:15px; color:#3c78e7; }" + "\t</style>"
            + "</head>"
            + "<body>"
            + "\t<p>获取单词内容失败，可能是网络或服务器异常，请稍后再试。</p>" + "<p>您也可以下载离线词库。</p>"
            + "\t<a onclick='window.location=\"cmd://install_dict\"'>点击下载离线词库</a>"
            + "</body>" + "</html>";

    /**
     * Positional formats: %1$s is the language subdomain and %2$s the search term. Formatting with
     * "fr" and "chat" queries the French edition's opensearch API with JSON output. The mobile
     * base URL takes only %1$s.
     */
    public static final String WIKI_API_SEARCH_URL_FORMAT = "http://%1$s.wikipedia.org/w/api.php?action=opensearch&search=%2$s&format=json";
    public static final String WIKI_MOBILE_BASE_URL = "http://%1$s.m.wikipedia.org";
    public static final String WIKI_MOBILE_SEARCH_URL_FORMAT = "http://%1$s.m.wikipedia.org/wiki?search=%2$s";

    /**
     * %1$s is the app key and %2$s the user id, filled in that order.
     */
    public static final String PAYMENT_URL_FORMAT = "http://www.dict-service.example/payment/mobile_dict?appkey=%1$s&userid=%2$s";

    /**
     * Each suffix includes its leading dot, so it can be appended straight to a base file name.
     */
    public static String MAIN_CONFIG_SUFFIX = ".mainConfig";
    public static String MOVING_CONFIG_SUFFIX = ".movingConfig";
    public static String LOCK_CONFIG_SUFFIX = ".lockConfig";

}
