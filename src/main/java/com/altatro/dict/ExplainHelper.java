/*
 * Builds dictionary server URLs for spelling suggestions, prefix matches, and full and compact
 * explanations. For each one it starts a TextLookupTask with a callback that uses the lookup
 * result or falls back to the network. It also turns the server's explain JSON into an HtmlExplain
 * page by filling two templates cut from the res.html asset, so loadTemplates must run before
 * parseExplainJson can succeed.
 */
package com.altatro.dict;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import com.altatro.dict.model.HtmlExplain;
import com.altatro.dict.util.HttpHelper;
import com.altatro.dict.util.JniApi;
import com.altatro.dict.util.NetUtils;
import com.altatro.recite.ResourceIds;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ExplainHelper {
   private static String cachedText;
   public static final int TYPE_LIGHT_PEEK = 101;
   public static final int TYPE_EXPLAIN = 100;
   public static final int TYPE_PREFIX = 1;
   public static final int TYPE_SPELLSUGGEST = 0;
   public static int statusDefault = 0;
   private static String dicTemplate;
   private static String htmlTemplate;

   private static Boolean isMainDbCg() {
      return LocalStorage.MAIN_DB_TYPE == LocalStorage.MAIN_DB_NOT_EXIST?Boolean.valueOf(false):Boolean.valueOf(true);
   }

   /**
    * Keeps the text between the <Dic> and <HtmlTemple> tag pairs of res.html. Errors are
    * swallowed; if a template stays null, parseExplainJson then throws on it and returns false.
    */
   public static void loadTemplates() {
      try {
         InputStream stream = JniApi.appcontext.getAssets().open("res.html");
         String text = IOUtils.toString(stream);
         stream.close();
         dicTemplate = NetUtils.substringBetween(text, "<Dic>", "</Dic>");
         htmlTemplate = NetUtils.substringBetween(text, "<HtmlTemple>", "</HtmlTemple>");
      } catch (Exception e) {
         ;
      }

   }

   private static void clearCache() {
      HttpHelper.syncCookies();
   }

   /**
    * Type 0 builds the spellsuggest URL and type 1 the prefix URL, which has its parameters in the
    * other order. Any other type leaves the URL null.
    */
   private static void querySuggest(final String filter, final int type, final IndexLoadListener callback) {
      String url = null;
      try {
         switch(type) {
         case 0:
            url = String.format(AppConfig.SERVER + "/api/v2/dicts/spellsuggest?word=%s&lang=%s", new Object[]{URLEncoder.encode(filter), JniApi.appcontext.getString(ResourceIds.LANGUAGE)});
            break;
         case 1:
            url = String.format(AppConfig.SERVER + "/api/v2/dicts/prefix?lang=%s&word=%s", new Object[]{JniApi.appcontext.getString(ResourceIds.LANGUAGE), URLEncoder.encode(filter)});
            break;
         }
         
         (new TextLookupTask(new SpellSuggestCallback(callback, type, url))).execute(new String[]{url});
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * String.replace swaps every occurrence of the placeholder comment for a "right" div holding an
    * img of pic. The page is unchanged if the placeholder is absent.
    */
   public static void insertThumbnail(HtmlExplain explain, String pic) {
      explain.html = explain.html.replace("<!--word-thumbnail-image-->", "<div class=\"right\"><img src=\"" + pic + "\" /></div>");
   }

   /**
    * Queries the explain endpoint with type=recite for a new DBIndex holding only the word. On API
    * 11 and later, executeOnExecutor with the thread pool lets the task run alongside other
    * AsyncTasks, which execute() would serialize there.
    */
   public static void queryExplain(final String word, final ExplainReadyListener callback) {
       final DBIndex index = new DBIndex();
       index.word = word;
       try {
         String e = String.format(AppConfig.SERVER + "/api/v2/dicts/explain?word=%s&lang=%s&type=recite", new Object[]{URLEncoder.encode(index.word), JniApi.appcontext.getString(ResourceIds.LANGUAGE)});
         if(!TextUtils.isEmpty(index.olnRecordId)) {
            e = e + "&recordid=" + URLEncoder.encode(index.olnRecordId);
         }

         // For the word "apple" the URL becomes
         // ".../explain?word=apple&lang=<language>&type=recite". A cg index then appends
         // "&forcecg=true&whichcg=" plus its RecordType.
         if(index.isCg()) {
            e = e + "&forcecg=true&whichcg=" + index.RecordType;
         }
         
         TextLookupTask task = new TextLookupTask(new ExplainCallback(e, callback, index));
         if (Build.VERSION.SDK_INT >= 11)
         {
             task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{e});
         }
         else
         {
             task.execute(new String[]{e});
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   /**
    * Builds the same URL as queryExplain, but for a caller-supplied index. For TYPE_LIGHT_PEEK,
    * the query then carries both type=recite and type=lightpeek.
    */
   private static void queryExplainWithType(DBIndex index, int type, ExplainReadyListener callback) {
      try {
         String e = String.format(AppConfig.SERVER + "/api/v2/dicts/explain?word=%s&lang=%s&type=recite", new Object[]{URLEncoder.encode(index.word), JniApi.appcontext.getString(ResourceIds.LANGUAGE)});
         if(!TextUtils.isEmpty(index.olnRecordId)) {
            e = e + "&recordid=" + URLEncoder.encode(index.olnRecordId);
         }

         if(index.isCg()) {
            e = e + "&forcecg=true&whichcg=" + index.RecordType;
         }

         if(type == TYPE_LIGHT_PEEK) {
            e = e + "&type=lightpeek";
         }
         TextLookupTask task = new TextLookupTask(new ExplainCallback(e, callback, index));
         if (Build.VERSION.SDK_INT >= 11)
         {
             task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{e});
         }
         else
         {
             task.execute(new String[]{e});
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   /**
    * Fetches the compactexplain endpoint so CompactExplainCallback can write HTML into the views.
    * It uses plain execute, unlike the explain queries.
    */
   private static void queryCompactExplain(DBIndex index, ExplainLoadListener callback, TextView... views) {
      String url = null;
      try {
         url = String.format(AppConfig.SERVER + "/api/v2/dicts/compactexplain?word=%s&lang=%s", new Object[]{URLEncoder.encode(index.word), JniApi.appcontext.getString(ResourceIds.LANGUAGE)});
         (new TextLookupTask(new CompactExplainCallback(callback, index, views
                 ,url))).execute(new String[]{url});
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static ArrayList loadWordList() {
     return null;
   }

   static HtmlExplain buildExplain(DBIndex index, String mExplain) {
      HtmlExplain explain = new HtmlExplain();
      if(!TextUtils.isEmpty(mExplain)) {
         // statusCode becomes 1 only for non-empty text. The || short-circuits, so a cg record's
         // text is never parsed, while any other record needs parseExplainJson to succeed.
         if(index.isCg() || parseExplainJson(mExplain, explain)) {
            explain.statusCode = 1;
         }
      }

      return explain;
   }

   /**
    * Requires the soughtword, sections, phonitic and tinyexp keys, and requires each section to
    * have html, libid, divid and name. Bad JSON or a missing key returns false, possibly after
    * word or html is already set. For example, the section {html:"<p>fruit</p>", divid:"d1",
    * name:"Basic"} fills htmlTemplate to give a block with "<p>fruit</p>", "d1" and "Basic", and
    * that block replaces <!--DicPos--> in the page.
    */
   public static boolean parseExplainJson(String json, HtmlExplain htmlexplain) {
      try {
         org.json.JSONObject UIresult = new org.json.JSONObject(json);
         htmlexplain.word = UIresult.getString("soughtword");
         StringBuilder explainText = new StringBuilder();
         JSONArray array = UIresult.getJSONArray("sections");

         for(int k = 0; k < array.length(); ++k) {
            JSONObject section = (JSONObject)array.get(k);
            String html = section.getString("html");
            String libid = section.getString("libid");
            String divid = section.getString("divid");
            String name = section.getString("name");
            explainText.append(htmlTemplate.replace("@exp", html).replace("@DicID", divid).replace("@DicName", name));
         }

         htmlexplain.html = dicTemplate;
         String phonetic = UIresult.getString("phonitic");
         if (JniApi.appcontext.getString(ResourceIds.LANGUAGE).equals("en")) {
            if (phonetic.contains("<uk>")) {
               phonetic = phonetic.replace("<us>", " &nbsp; <span class=\"phontype\">美音：</span><a href=\"cmd://Speak/_us_/\"><img src=\"speak.png\" style=\"position:relative; top:2px; width:16px; height:16px;\"><span class=\"Phonitic\">").replace("<uk>", "<span class=\"phontype\">英音：</span><a href=\"cmd://Speak/_uk_/\"><img src=\"speak.png\" style=\"position:relative; top:2px; width:16px; height:16px;\"><span class=\"Phonitic\">").replace("</uk>", "</span></a>").replace("</us>", "</span></a>").replace("音标：", "");
            } else {
               phonetic = phonetic.replace("<en>", "<a href=\"cmd://Speak/_us_/\"><img src=\"speak.png\" style=\"position:relative; top:2px; width:16px; height:16px;\"><span class=\"Phonitic\">").replace("</en>", "</span></a>");
            }
         }

         String tinyExplain = UIresult.getString("tinyexp");
         htmlexplain.html = htmlexplain.html.replace("@HEADTEXT", htmlexplain.word).replace("<!--PHON-->", phonetic).replace("<!--TinyExp-->", tinyExplain).replace("<!--DicPos-->", explainText.toString());
         // Spans with white text, in either spelling, get the cpright class and keep the rest of
         // their style. For example, <span style="color:white;font-size:9px"> becomes <span
         // class="cpright" style="font-size:9px">.
         htmlexplain.html = htmlexplain.html.replace("<span style= \"color:#ffffff;", "<span class=\"cpright\" style=\"");
         htmlexplain.html = htmlexplain.html.replace("<span style=\"color:white;", "<span class=\"cpright\" style=\"");
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
    return true;
   }
}
