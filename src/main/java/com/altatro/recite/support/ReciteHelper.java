/*
 * Gathers static helpers for the recite screens. They read books, cards and last-learn records
 * from CardRepository and ReciteDocumentStore, write the chosen book into AppSettings, and send
 * progress and statistics to an Android Handler as Messages told apart by their what code. Static
 * state shared by all callers includes a day offset that shifts the current time and the day end,
 * plus a dirty flag. Instances hold only started, offset-enabled and finished flags. The send and
 * save operations catch and print their exceptions, so a failure shows up as missing messages or
 * settings rather than a thrown error.
 */
package com.altatro.recite.support;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.QueryRow;
import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.dict.util.JniApi;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.CollectionUtils;
import com.altatro.recite.util.DateUtils;
import com.altatro.recite.support.cache.CardRepository;
import com.altatro.recite.support.cache.LocalDatabaseManager;
import com.altatro.recite.support.cache.ReciteDocumentStore;
import com.altatro.recite.support.entities.BookEntity;
import com.altatro.recite.support.entities.BookLastLearnConfigDocument;
import com.altatro.recite.support.entities.CardReviewLogDocument;
import com.github.mikephil.charting.data.Entry;
import com.google.code.microlog4android.Logger;
import com.google.code.microlog4android.LoggerFactory;
import com.google.code.microlog4android.config.PropertyConfigurator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import net.valtato.impl.Iterators;
import net.sqlcipher.database.SQLiteDatabase;

public class ReciteHelper {

    public static final String TAG = ReciteHelper.class.getSimpleName();
    /**
     * The pattern prints the date, then a literal T with a space on each side, then the 24-hour
     * time.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd 'T' HH:mm:ss");
    public static final Logger LOG = LoggerFactory.getLogger(ReciteHelper.class);
    public static long baseTime;
    /**
     * Set only by markDirty; nothing in this class clears it.
     */
    public static boolean dirty;
    /**
     * 1000*60*60*24 = 86,400,000 is computed in int arithmetic, where it fits, and then widened to
     * long. The three-day and week values multiply this long value.
     */
    public static long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
    public static long THREE_DAYS_MILLIS = ONE_DAY_MILLIS * 3;
    public static long ONE_WEEK_MILLIS = ONE_DAY_MILLIS * 7;

    public static HashMap bookCache = new HashMap();
    public static HashMap unitCache = new HashMap();
    public static int pendingCount = 0;
    /**
     * Whole days added by currentTimeWithOffset and todayStartWithOffset. Because it is static, an
     * advance made through any instance shifts the time for every caller.
     */
    public static int dayOffset = 0;

    public boolean started = false;
    public boolean offsetEnabled = false;

    public boolean finished = false;

    public ReciteHelper() {
        // Configures microlog4android from the application context held by JniApi, so each new
        // helper reconfigures the logger.
        PropertyConfigurator.getConfigurator(JniApi.appcontext).configure();
    }

    //*** BOOLEANS ***
    public final void markStarted() {
        this.started = true;
    }

    private boolean isStarted() {
        return this.started;
    }

    private void setOffsetEnabled(boolean enable) {
        this.offsetEnabled = enable;
    }

    private boolean isOffsetEnabled() {
        return this.offsetEnabled;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final void markFinished() {
        this.finished = true;
    }

    public static long currentTimeWithOffset() {
        // int times long is computed as long, so there is no overflow. For example, dayOffset 2
        // adds 172,800,000 ms to the clock.
        return System.currentTimeMillis() + dayOffset * ONE_DAY_MILLIS;
    }

    /**
     * This is the end-of-day value from DateUtils, shifted by dayOffset days. DueTimeMapper uses
     * it as the due time of a card with no info object.
     */
    public static long todayStartWithOffset() {
        // Uses the same long product as currentTimeWithOffset. With dayOffset 1 the result is
        // getEndOfDay(0) plus 86,400,000 ms.
        return DateUtils.getEndOfDay(0) + dayOffset * ONE_DAY_MILLIS;
    }

    private void advanceOffset() {
        // This does nothing unless offsetEnabled is set on this instance, yet the counter it
        // raises is static.
        if (this.offsetEnabled) {
            dayOffset++;
        }
    }


    public static void markDirty() {
        dirty = true;
    }


    //*** UTILITIES ***
    private static int pickRandomElement(int except, int limit) {
        // Builds a list from CountedIterable(limit), passing each row through
        // NotEqualsIntegerPredicate(except), then chooses one element of it at random.
        List leftIds = Iterators.from(new CountedIterable(limit)).whereRow(new NotEqualsIntegerPredicate(except)).toList();
        // leftIds must be non-empty, because Random.nextInt throws IllegalArgumentException for a
        // bound of 0. A new Random is made on every call.
        int nextIndex = new Random().nextInt(leftIds.size());
        int nextValue = (int) leftIds.get(nextIndex);
        return nextValue;
    }

    // return book detail
    public static BookEntity getBookEntity(String id) throws Exception {
        return CardRepository.findBook(id);
    }

    public static void saveBookEntities(java.util.ArrayList<String> list, LinkedHashMap<String, ArrayList<BookEntity>> map) throws Exception {
        CardRepository.loadAllBooks(list, map);
    }

    public static double getBookProgress(String book_id) {
        return ReciteDocumentStore.getBookProgress(book_id);
    }

    public static List getWordList(String book_id) {
        return CardRepository.loadBookCards(book_id);
    }

    // 查找上次位置
    public static BookLastLearnConfigDocument findLastLearnConfig() {
        ArrayList<BookLastLearnConfigDocument> list = new ArrayList<BookLastLearnConfigDocument>();
        try {
            // A CouchbaseLiteException from the query is printed and leaves the list as filled so
            // far. Other exceptions, for example from fromDocument, reach the caller.
            Iterator<QueryRow> it = ReciteDocumentStore.createLastLearnConfigQuery().run();
            while (it.hasNext()) {
                QueryRow next = it.next();
                BookLastLearnConfigDocument doc = BookLastLearnConfigDocument.fromDocument(next.getDocument());
                list.add(doc);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        if (CollectionUtils.isNotEmpty(list)) {
            // Sorting on the CreateTimeExtractor key with Collections.reverseOrder puts the
            // greatest key at index 0. An empty list makes the method return null.
            List<BookLastLearnConfigDocument> list_new = Iterators.from(list)
                    .sortBy(new CreateTimeExtractor(), Collections.reverseOrder())
                    .toList();
            return list_new.get(0);
        }
        return null;
    }

    /****
     * 保存选中的书本及其当前单元
     *
     * @param bookId
     * @param bookName
     */
    public static void saveBookSelection(String bookId, String bookName) {
        try {
            // The id is saved before the name lookup, so it is stored even when the lookup fails.
            // In that case the passed, possibly empty, name is saved.
            AppSettings.getInstance().setLastLearnBookId(bookId);
            if (TextUtils.isEmpty(bookName)) {
                try {
                    BookEntity bookEntity = getBookEntity(bookId);
                    if (bookEntity != null) {
                        bookName = bookEntity.name;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppSettings.getInstance().setLastLearnBookName(bookName);
            // Choosing a book always resets the saved page to 0.
            AppSettings.getInstance().setLastLearnBookPage(0);
            String unit = ReciteDocumentStore.getUnitOfBook(bookId);
            if (TextUtils.isEmpty(unit)) {
                // With no unit recorded for the book, a key is built from the book id and unit
                // index 0.
                unit = CacheFiles.makeKey(bookId, 0);
            }
            AppSettings.getInstance().setLastLearnBookUnit(unit);
            // AppSettings and the document store both receive the same id, unit and name.
            ReciteDocumentStore.saveLastLearnConfig(bookId, unit, bookName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /****
     *  从上次学习记录恢复当前书本设置，书名缺失时重新获取并保存
     */
    public static void sendBookInfo() {
        try {
            BookLastLearnConfigDocument doc = ReviewManager.findLastLearnConfig();
            if (doc != null) {
                AppSettings.getInstance().setLastLearnBookId(doc.getBookId());
                AppSettings.getInstance().setLastLearnBookUnit(doc.getUnit());
                // An empty name or the literal string "null" counts as missing. The name is then
                // taken from the book entity and written back into the record, so the next restore
                // needs no lookup.
                if (!TextUtils.isEmpty(doc.getBookName()) && !"null".equals(doc.getBookName())) {
                    AppSettings.getInstance().setLastLearnBookName(doc.getBookName());
                } else {//书名异常，重新赋值
                    try {
                        BookEntity bookEntity = getBookEntity(doc.getBookId());
                        if (bookEntity != null) {
                            AppSettings.getInstance().setLastLearnBookName(bookEntity.name);
                            doc.setBookName(bookEntity.name);
                            doc.save(LocalDatabaseManager.getInstance().getCouchbaseDatabase());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /****
     * 统计书本的单元进度、学习单词数、已掌握数和今日学习数，并发送给 handler
     *
     * @param bookId
     * @param b_self_book
     * @param mHandler
     */
    public static void sendBookStats(String bookId, boolean b_self_book, Handler mHandler) {
        // Declared outside the try so the finally block can close the per-book database opened
        // below, even on failure.
        SQLiteDatabase db = null;
        try {
            //获取单元总数，用于统计本单元完成程度
            int unitcount = 0;
            int wordcount = 0;

            BookEntity bookEntity = getBookEntity(bookId);
            // Gson reads JSON numbers into a HashMap as Double, hence the casts and intValue. A
            // missing key throws NullPointerException, which is caught and keeps whatever count
            // was already read, since wordcount is read before unitcount.
            if (bookEntity != null && !TextUtils.isEmpty(bookEntity.meta)) {
                try {
                    HashMap _t = (HashMap) new com.google.gson.Gson().fromJson(bookEntity.meta, HashMap.class);
                    wordcount = ((Double) _t.get("wordcount")).intValue();
                    unitcount = ((Double) _t.get("unitcount")).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!b_self_book) {
                LocalDatabaseManager.getInstance();
                db = LocalDatabaseManager.getDatabaseForUser(bookId);
                if (db != null) {
                    unitcount = CardRepository.countUnits(db);
                    wordcount = CardRepository.countCards(db);
                }
            }

            try {
                //发送本单元进度
                String unit = ReciteDocumentStore.getUnitOfBook(bookId);
                String unitId;
                if (TextUtils.isEmpty(unit)) {
                    unitId = "0";
                } else {
                    // The unit key is split on '_' and its second part made 1-based, so "b_2"
                    // gives "3". A key with no '_' throws ArrayIndexOutOfBoundsException, which
                    // only the outer catch takes, and then all three count messages below are
                    // skipped.
                    unitId = (Integer.parseInt(unit.split("_")[1]) + 1) + "";
                }
                Message msg = mHandler.obtainMessage();
                msg.what = 0;
                // what 0 carries "unit/unitcount", for example "3/12".
                msg.obj = unitId + "/" + unitcount;
                msg.sendToTarget();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                int duecount = 0;
                int majored_count = 0;
                int daycount = 0;
                //当前计划
                if (!b_self_book) {
                    Iterator<QueryRow> iterate = ReciteDocumentStore.runCardQueryByBook(bookId);
                    if (iterate != null) {
                        while (iterate.hasNext()) {
                            QueryRow row = iterate.next();
                            LazyJsonObject obj = (LazyJsonObject) row.getValue();
                            if (obj == null) {
                                continue;
                            }
                            long due_time = CacheFiles.toLong(obj.get("due_time"));
                            // A card counts as learned once its due time is positive. Mastery
                            // needs level at least 4 and status at least 2. The casts from Object
                            // require Integer values; any other type throws, and the catch then
                            // drops all three messages.
                            if (due_time > 0) {
                                duecount++;
                                if ((int) obj.get("level") >= 4 && (int) obj.get("status") >= 2) {
                                    majored_count++;
                                }
                                long last_due_time = CacheFiles.toLong(obj.get("last_due_time"));
                                long today_start_time = DateUtils.getStartOfDay(0);
                                // 今天结束时间
                                long today_end_time = DateUtils.getEndOfDay(0);
                                // Both day bounds are inclusive, so a last_due_time exactly at
                                // today's start or end is counted for today.
                                if (last_due_time >= today_start_time && last_due_time <= today_end_time) {
                                    daycount++;
                                }
                            }
                        }
                    }
                }//if(!b_self_book)

                //发送本计划（词典）学习单词数
                Message msg = mHandler.obtainMessage();
                // The three messages go out in this order: what 2 with learned/total, what 3 with
                // mastered, then what 1 with today/total, each as a String.
                msg.what = 2;
                msg.obj = String.format("%s/%s", duecount, wordcount);
                msg.sendToTarget();

                //发送本计划已掌握数
                msg = mHandler.obtainMessage();
                msg.what = 3;
                msg.obj = String.format("%s", majored_count);
                msg.sendToTarget();

                //发送今日学习单词数
                msg = mHandler.obtainMessage();
                msg.what = 1;
                msg.obj = String.format("%s/%s", daycount, wordcount);
                msg.sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /****
     * 获取词典进度信息。
     *
     * @param bookId
     * @param mHandler
     */
    public static void sendBookStats(String bookId, Handler mHandler) {
        try {

            int unitcount = 0;
            int wordcount = 0;
            String unitId;
            String unitStr = "";
            // With a current ReviewManager, its unit count and unit are used. wordcount is read
            // only when the unit count is 0; otherwise 0 is shown for words.
            if (ReviewManager.getCurrent() != null) {
                unitcount = ReviewManager.getCurrent().getUnitCount();
                if (unitcount == 0)
                    wordcount = ReviewManager.getCurrent().getWordCount();
                unitId = ReviewManager.getCurrent().unitId;
            } else {
                unitId = ReciteDocumentStore.getUnitOfBook(bookId);

                String local_learn_book_info = AppSettings.getInstance().getBookProgressInfo();
                String last_learn_book_unit = AppSettings.getInstance().getLastLearnBookUnit();

                // The cached "bookId$info$progress" string is reused only when the saved unit
                // equals the book's current unit and its book id is the last-learn book. In that
                // case the two stored messages are sent and nothing is recomputed.
                if (!TextUtils.isEmpty(local_learn_book_info) && !TextUtils.isEmpty(last_learn_book_unit)
                        && last_learn_book_unit.equals(unitId)) {
                    String book_id = local_learn_book_info.split("\\$")[0];
                    AppSettings.getInstance();
                    if (AppSettings.isLastLearnBookId(book_id)) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        msg.obj = local_learn_book_info.split("\\$")[1];
                        mHandler.sendMessage(msg);
                        msg = mHandler.obtainMessage();
                        msg.what = 2;
                        // progress is parsed back into a Double so that what 2 carries the same
                        // type as on the freshly computed path.
                        msg.obj = Double.parseDouble(local_learn_book_info.split("\\$")[2]);
                        mHandler.sendMessage(msg);
                        return;
                    }
                }
            }
            try {
                if (!TextUtils.isEmpty(unitId)) {
                    // Makes the unit key 1-based as the three-argument overload does. A malformed
                    // key is printed and left as it is, so the raw key is shown.
                    unitId = (Integer.parseInt(unitId.split("_")[1]) + 1) + "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            unitStr = unitId;
            // An empty unit is shown as unit 1.
            if (TextUtils.isEmpty(unitStr)) {
                unitStr = "1";
            }

            // Each value is wrapped in an HTML font tag, so the receiver has to render the text as
            // HTML to show the colour rather than the tags.
            String info = String.format(JniApi.appcontext.getString(ResourceIds.main_book_info_unit_format),
                    "<font color=\"#77f6f8\">" + unitStr + "</font>",
                    "<font color=\"#77f6f8\">" + unitcount + "</font>",
                    "<font color=\"#77f6f8\">" + (wordcount) + "</font>"
            );

            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            msg.obj = info;
            mHandler.sendMessage(msg);

            double progress = getBookProgress(bookId);
            msg = mHandler.obtainMessage();
            msg.what = 2;
            msg.obj = progress;
            mHandler.sendMessage(msg);

            //将以上信息保存到本地
            AppSettings.getInstance().setBookProgressInfo(bookId + "$" + info + "$" + progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /****
     * 返回最近30天每天复习的单词数，用于图表显示；全部为0时返回空列表。
     *
     * @param bookId
     * @return
     */
    public static ArrayList getReviewHistoryEntries(String bookId) {
        ArrayList<Entry> list = new ArrayList<Entry>();
        try {
            ArrayList<LazyJsonObject> logs = ReciteDocumentStore.loadReviewLogValuesByBook(bookId);
            if (CollectionUtils.isNotEmpty(logs)) {
                List<Integer> entries = new ArrayList<Integer>();
                // i runs from 29 down to 0 and is passed to DateUtils. Entries are added in that
                // order, so entry k belongs to the day argument 29 - k.
                for (int i = 29; i >= 0; i--) {
                    HashMap<String, Long> map = new HashMap<String, Long>();
                    long start_time = DateUtils.getStartOfDay(i);
                    // 当天结束时间
                    long end_time = DateUtils.getEndOfDay(i);
                    // Every log is scanned once for each of the 30 days.
                    for (LazyJsonObject val : logs) {
                        long til_time = CardReviewLogDocument.getReciteTimeFromObject(val);
                        if (til_time >= start_time && til_time <= end_time) {
                            // Keying the map by the id that CardReviewLogDocument reads counts
                            // each id once per day, however many of its logs fall in that day.
                            map.put(CardReviewLogDocument.getIdFromObject(val), til_time);
                        }
                    }
                    entries.add(map.size());
                }
                if (Iterators.from(entries).maxInt(new IntegerValueFunction()) != 0) {
                    for (int i = 0; i < entries.size(); i++) {
                        Integer entry = entries.get(i);
                        // Entry takes the day's count as its value and i as its x index, so x 0 is
                        // the day with argument 29.
                        Entry e = new Entry(entry.intValue(), i);
                        list.add(e);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /*****
     * 获取学习过的计划列表，按进度降序排列。
     *
     * @return
     */
    public static List getBooksSortedByProgress() {
        List<String> keys = new ArrayList<String>();
        try {
            Iterator<QueryRow> it = ReciteDocumentStore.createLastLearnConfigQuery().run();
            while (it.hasNext()) {
                QueryRow next = it.next();
                // Each last-learn row adds the book id read from its value object.
                keys.add(BookLastLearnConfigDocument.getIdFromObject((LazyJsonObject) next.getValue()));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        if (CollectionUtils.isNotEmpty(keys)) {
            List<BookEntity> entities = CardRepository.findBooksByIds(keys);
            List<HashMap<BookEntity, Double>> maps = new ArrayList<HashMap<BookEntity, Double>>();
            if (CollectionUtils.isNotEmpty(entities)) {
                for (BookEntity entity : entities) {
                    // Each book gets its own single-entry map from entity to progress, and
                    // FirstMapValueExtractor supplies the sort key.
                    HashMap<BookEntity, Double> map = new HashMap<BookEntity, Double>();
                    double progress = getBookProgress(entity.id);
                    map.put(entity, progress);
                    maps.add(map);
                }
            }
            if (CollectionUtils.isNotEmpty(maps)) {
                // With Collections.reverseOrder, the greatest extracted key comes first.
                maps = Iterators.from(maps).sortBy(new FirstMapValueExtractor(), Collections.reverseOrder())
                        .toList();
                return maps;
            }
        }
        // Returns null, not an empty list, when there are no records, no matching books or the
        // query failed.
        return null;
    }

    public static void setBookFlag(String mBookId, boolean mEnable) {
        try {
            // A failure is printed and not reported to the caller.
            ReciteDocumentStore.updateBookFlag(mBookId, mEnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
