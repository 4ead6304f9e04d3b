/*
 * Opens companion apps through implicit intents. A dictionary lookup uses a VIEW or PEEK action
 * plus a language category; a listening article uses its own VIEW action plus a listening
 * category. The code reads a language string resource and compares it with "fr", "de" and "es" to
 * pick the category; every other value falls back to English. Before each start it asks
 * PackageManager whether any activity matches, and when none does, showInstallDialog offers a
 * download link chosen by language instead. The boolean launch methods return true only when
 * startActivity was called.
 */
package com.altatro.dict;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.altatro.recite.ResourceIds;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.HashMap;

/**
 * 查词工具
 * 
 */
public final class DictIntentLauncher {

    /**
     * Action strings that a receiving app has to declare in its intent filters for
     * queryIntentActivities to find it.
     */
    public static final String ACTION_VIEW = "com.altatro.dict.intent.action.VIEW";
    public static final String ACTION_PEEK = "com.altatro.dict.intent.action.PEEK";
    public static final String ACTION_SEARCH = "com.altatro.dict.intent.action.SEARCH";

    /**
     * Categories added next to the action; the intent resolves only to an activity whose filter
     * also lists the category.
     */
    public static final String CATEGORY_LANG_EN = "com.altatro.dict.intent.category.LANG_EN";
    public static final String CATEGORY_LANG_FR = "com.altatro.dict.intent.category.LANG_FR";
    public static final String CATEGORY_LANG_ES = "com.altatro.dict.intent.category.LANG_ES";
    public static final String CATEGORY_LANG_DE = "com.altatro.dict.intent.category.LANG_DE";

    public static final String TYPE_DAILY = "daily";
    public static final String TYPE_DICT = "dict";
    public static final String TYPE_TING = "ting";

    /**
     * Extra keys for listening-article intents; EXTRA_WORD carries the looked-up word in
     * dictionary intents.
     */
    public static final String EXTRA_ARTICLE_ID = "article_id";
    public static final String EXTRA_THUMBNAIL_URL = "thumbnail_url";
    public static final String EXTRA_ARTICLE_NAME = "article_name";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_CHANNEL_NAME = "channel_name";
    public static final String EXTRA_TIMESTAMP = "timestamp";

    public static final String EXTRA_WORD = "word";
    public static final String EXTRA_VERTICAL_POS = "vertical_pos";
    public static final String EXTRA_COMPACT_EXPLAIN = "compact_explain";

    /**
     * Looks up a word in the dictionary app for the language named by resId. A resource that reads
     * "fr" adds CATEGORY_LANG_FR. Returns false and shows the install dialog when no app handles
     * the intent.
     */
    public static boolean launchDictWord(String word, int resId, Activity activity) {
        String category = getDictCategory(resId, activity);
        Intent intent = new Intent(ACTION_VIEW);
        intent.addCategory(category);
        intent.putExtra(EXTRA_WORD, word);
        return startDictIntent(intent, category, activity);
    }

    private static boolean launchDictIndex(DBIndex idx, int resId, Activity activity) {
        String category = getDictCategory(resId, activity);
        Intent intent = new Intent(ACTION_VIEW);
        intent.addCategory(category);
        // The index travels as a Parcelable extra under the literal key "idx" instead of
        // EXTRA_WORD, so the receiver has to read that key.
        intent.putExtra("idx", idx);
        return startDictIntent(intent, category, activity);
    }

    /**
     * Takes a category string directly instead of a language resource id, so the caller has
     * already chosen the language.
     */
    private static boolean launchDictPeek(String word, String category, Activity activity) {
        Intent intent = new Intent(ACTION_PEEK);
        intent.addCategory(category);
        intent.putExtra(EXTRA_WORD, word);
        return startDictIntent(intent, category, activity);
    }

    private static boolean startDictIntent(Intent intent, String category, Activity activity) {
        // Checking for a matching activity first avoids the ActivityNotFoundException that
        // startActivity throws when nothing handles the intent.
        if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            activity.startActivity(intent);
            return true;
        } else {
            String name;
            // ES, FR and DE categories each get their own helper name and URL; CATEGORY_LANG_EN
            // and any unknown category get the default name and the default download URL.
            if (category.equals(CATEGORY_LANG_ES)) {
                name = ES_HELPER_NAME;
            } else if (category.equals(CATEGORY_LANG_FR)) {
                name = FR_HELPER_NAME;
            } else if (category.equals(CATEGORY_LANG_DE)) {
                name = DE_HELPER_NAME;
            } else {
                name = DEFAULT_HELPER_NAME;
            }
            String url;
            if (category.equals(CATEGORY_LANG_ES)) {
                url = ES_HELPER_URL;
            } else if (category.equals(CATEGORY_LANG_FR)) {
                url = FR_HELPER_URL;
            } else if (category.equals(CATEGORY_LANG_DE)) {
                url = DE_HELPER_URL;
            } else {
                url = EUDIC_URL;
            }
            // The resource string works as a format pattern, with the helper name as its only
            // argument.
            String info = String.format(activity.getString(ResourceIds.dictintent_dialog_notinstall), new Object[] { name });

            showInstallDialog(activity, name, info, url);
            return false;
        }
    }

    /**
     * Picks the name and URL the same way as the failing branch of startDictIntent, but shows the
     * install dialog without checking whether an app is installed.
     */
    private static void showDictInstallPrompt(Activity activity, String category) {
        String name;
        if (category.equals(CATEGORY_LANG_ES)) {
            name = ES_HELPER_NAME;
        } else if (category.equals(CATEGORY_LANG_FR)) {
            name = FR_HELPER_NAME;
        } else if (category.equals(CATEGORY_LANG_DE)) {
            name = DE_HELPER_NAME;
        } else {
            name = DEFAULT_HELPER_NAME;
        }
        String url;
        if (category.equals(CATEGORY_LANG_ES)) {
            url = ES_HELPER_URL;
        } else if (category.equals(CATEGORY_LANG_FR)) {
            url = FR_HELPER_URL;
        } else if (category.equals(CATEGORY_LANG_DE)) {
            url = DE_HELPER_URL;
        } else {
            url = EUDIC_URL;
        }
        String info = String.format(activity.getString(ResourceIds.dictintent_dialog_notinstall), new Object[] { name });
        showInstallDialog(activity, name, info, url);
    }

    /**
     * Same category-to-URL mapping as the methods above; English and unknown categories fall back
     * to the default URL.
     */
    private static String getDownloadUrl(String category) {
        if (category.equals(CATEGORY_LANG_ES)) {
            return ES_HELPER_URL;
        } else if (category.equals(CATEGORY_LANG_FR)) {
            return FR_HELPER_URL;
        } else if (category.equals(CATEGORY_LANG_DE)) {
            return DE_HELPER_URL;
        } else {
            return EUDIC_URL;
        }
    }

    private static final String FR_HELPER_NAME = "《法语助手》";
    private static final String FR_HELPER_URL = "http://www.helper-download.example/download/frhelper.apk";
    private static final String ES_HELPER_NAME = "《西班牙语助手》";
    private static final String ES_HELPER_URL = "http://www.helper-download.example/download/eshelper.apk";
    private static final String DE_HELPER_NAME = "《德语助手》";
    private static final String DE_HELPER_URL = "http://www.helper-download.example/download/dehelper.apk";
    private static final String DEFAULT_HELPER_NAME = "《欧路词典》";
    private static final String EUDIC_URL = "http://www.helper-download.example/download/eudic.apk";

    /**
     * 启动听力应用程序
     * 
     * @param activity
     */
    private static void launchTingApp(Activity activity) {
        try {
            // getLaunchIntentForPackage returns null when the package has no launchable activity,
            // and that case is treated as not installed.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getString(ResourceIds.ting_appid));
            if (intent == null) {
                // 若未安装听力应用，则提示安装
                showInstallDialog(activity, activity.getString(ResourceIds.ting_appname), activity.getString(ResourceIds.ting_appinfo),
                        activity.getString(ResourceIds.ting_appurl));
            } else {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure while reading resources or starting the activity is printed and
            // swallowed, so the caller gets no signal.
            e.printStackTrace();
        }
    }

    private static void showInstallDialog(Activity activity, String appname, String info, String url) {
        // Builds a cancelable two-button dialog. Its title is the app name followed by a localized
        // suffix; the first button passes url to a DownloadClickListener and the second only
        // dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog dialog = builder.create();
        dialog.setTitle(appname + activity.getString(ResourceIds.dictintent_dialog_notinstall_title));
        dialog.setMessage(info);
        // setButton and setButton2 are the older AlertDialog calls that set the positive and the
        // negative button.
        dialog.setButton(activity.getString(ResourceIds.dictintent_dialog_notinstall_ok), new DownloadClickListener(url, activity));
        dialog.setCancelable(true);
        dialog.setButton2(activity.getString(ResourceIds.dictintent_dialog_notinstall_cancel), new DismissClickListener());
        dialog.show();
    }

    /**
     * @param json
     * @param resId
     *            lang resid(en,fr,de,es)
     * @param activity
     */
    private static boolean launchTingJson(String json, int resId, Activity activity) {
        try {
            // A null or empty JSON string returns false before any parsing.
            if (TextUtils.isEmpty(json)) {
                return false;
            }
            try {
                // Expects a top-level object holding a "ting" object with article_id, timestamp
                // and channel_id. Without a "ting" key the code falls through and returns false.
                // Any exception while parsing or launching is printed and also gives false.
                GsonBuilder gson = new GsonBuilder();
                gson.serializeNulls();
                HashMap<String, Object> jsonmap = (HashMap<String, Object>) gson.create().fromJson(json, HashMap.class);
                if (jsonmap.containsKey(TYPE_TING)) {
                    HashMap<String, Object> params = (HashMap<String, Object>) jsonmap.get(TYPE_TING);
                    // String.valueOf turns a missing entry into the four-letter text null, not a
                    // null reference.
                    return launchTingArticle(String.valueOf(params.get(EXTRA_ARTICLE_ID)), String.valueOf(params.get(EXTRA_TIMESTAMP)), String.valueOf(params.get(EXTRA_CHANNEL_ID)),
                            resId, activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param articleId
     * @param timestamp
     * @param channelId
     * @param langResId
     *            lang resId(en,fr,es,de)
     * @param activity
     */
    public static boolean launchTingArticle(String articleId, String timestamp, String channelId, int langResId, Activity activity) {
        try {
            Intent intent = new Intent(TING_ACTION_VIEW);
            // With an empty articleId nothing is launched and no dialog appears; the method just
            // returns false.
            if (!TextUtils.isEmpty(articleId)) {
                intent.putExtra(EXTRA_ARTICLE_ID, articleId);
                intent.putExtra(EXTRA_TIMESTAMP, timestamp);
                intent.putExtra(EXTRA_CHANNEL_ID, channelId);

                /** 根据语言，添加Category */
                String lang = activity.getString(langResId);
                // The language code picks the listening category. "de" gives
                // TING_CATEGORY_LANG_DE, while "en", "it" or an upper-case "FR" all fall back to
                // English, because the comparison is exact.
                String category = TING_CATEGORY_LANG_EN;
                if (lang.equals("fr")) {
                    category = TING_CATEGORY_LANG_FR;
                } else if (lang.equals("de")) {
                    category = TING_CATEGORY_LANG_DE;
                } else if (lang.equals("es")) {
                    category = TING_CATEGORY_LANG_ES;
                }
                intent.addCategory(category);

                PackageManager pm = activity.getPackageManager();
                // 检查听力App是否已安装
                if (pm.queryIntentActivities(intent, 0).size() > 0) {
                    activity.startActivity(intent);
                    return true;
                } else {
                    showInstallDialog(activity, activity.getString(ResourceIds.ting_appname), activity.getString(ResourceIds.ting_appinfo),
                            activity.getString(ResourceIds.ting_appurl));
                }
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds the language category to the caller's own intent object, then either starts it or shows
     * the listening app's install dialog.
     */
    private static boolean startTingIntent(Intent intent, int resLang, Activity activity) {
        String lang = activity.getString(resLang);
        String category = TING_CATEGORY_LANG_EN;
        if (lang.equals("fr")) {
            category = TING_CATEGORY_LANG_FR;
        } else if (lang.equals("de")) {
            category = TING_CATEGORY_LANG_DE;
        } else if (lang.equals("es")) {
            category = TING_CATEGORY_LANG_ES;
        }
        intent.addCategory(category);
        PackageManager pm = activity.getPackageManager();
        if (pm.queryIntentActivities(intent, 0).size() > 0) {
            activity.startActivity(intent);
            return true;
        } else {
            showInstallDialog(activity, activity.getString(ResourceIds.ting_appname), activity.getString(ResourceIds.ting_appinfo),
                    activity.getString(ResourceIds.ting_appurl));
            return false;
        }
    }

    /**
     * Same mapping as in launchTingArticle, but it returns the category instead of applying it.
     */
    private static String getTingCategory(int langId, Activity activity) {
        String lang = activity.getString(langId);
        String category = TING_CATEGORY_LANG_EN;
        if (lang.equals("fr")) {
            category = TING_CATEGORY_LANG_FR;
        } else if (lang.equals("de")) {
            category = TING_CATEGORY_LANG_DE;
        } else if (lang.equals("es")) {
            category = TING_CATEGORY_LANG_ES;
        }
        return category;
    }

    /**
     * Dictionary-side mapping: a resource that reads "es" gives CATEGORY_LANG_ES, and anything
     * other than fr, de or es gives CATEGORY_LANG_EN.
     */
    private static String getDictCategory(int langId, Activity activity) {
        String lang = activity.getString(langId);
        String category = CATEGORY_LANG_EN;
        if (lang.equals("fr")) {
            category = CATEGORY_LANG_FR;
        } else if (lang.equals("de")) {
            category = CATEGORY_LANG_DE;
        } else if (lang.equals("es")) {
            category = CATEGORY_LANG_ES;
        }
        return category;
    }

    /**
     * Listening-app counterparts of the dictionary action and language categories.
     */
    public static final String TING_ACTION_VIEW = "com.altatro.ting.intent.action.VIEW";
    public static final String TING_CATEGORY_LANG_EN = "com.altatro.ting.intent.category.LANG_EN";
    public static final String TING_CATEGORY_LANG_FR = "com.altatro.ting.intent.category.LANG_FR";
    public static final String TING_CATEGORY_LANG_ES = "com.altatro.ting.intent.category.LANG_ES";
    public static final String TING_CATEGORY_LANG_DE = "com.altatro.ting.intent.category.LANG_DE";
}
