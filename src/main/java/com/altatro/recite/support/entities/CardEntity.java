/*
 * Holds one word card and, optionally, its review data, which comes either from a
 * CardReviewInfoDocument or from a raw LazyJsonObject view row. Every review reader prefers the
 * document, falls back to the row, and gives 0 when neither is set. From that data the class
 * derives a new-card flag and a status code from -1 to 3, which picks both the label and the
 * background drawable from two arrays kept in the same order. It also derives the word's index
 * letter and an SQL condition built on it.
 */
package com.altatro.recite.support.entities;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.baoyz.a.f;
import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.dict.util.JniApi;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.ResourceIds;

import java.util.List;

/**
 * 单词卡片：words.db 中 Words 表的一行，以及它的复习信息
 */
@f
public class CardEntity {

    public String card_uuid;// 单词id
    public String book_id;
    public String word;
    public String phon;// 音标
    public String exp;// 释义(json)
    public String unit;// 所属单元
    public String tiny;// 简短释义
    public String pos;// 词性
    public List<CardSentenceItem> liju;// 例句
    public String imageURL;
    public String imageHashCode;
    // 复习信息只留在内存中，不随 Parcel 传递
    transient CardReviewInfoDocument reviewInfo;
    /**
     * A view row whose review properties are read through CardReviewInfoDocument's static getters;
     * it is consulted only while reviewInfo is null.
     */
    transient LazyJsonObject lazyJsonObject;

    public String getCard_uuid() {
        return card_uuid;
    }

    public void setCard_uuid(String card_uuid) {
        this.card_uuid = card_uuid;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPhon() {
        return phon;
    }

    public void setPhon(String phon) {
        this.phon = phon;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTiny() {
        return tiny;
    }

    public void setTiny(String tiny) {
        this.tiny = tiny;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public List<CardSentenceItem> getLiju() {
        return liju;
    }

    public void setLiju(List<CardSentenceItem> liju) {
        this.liju = liju;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getImageHashCode() {
        return imageHashCode;
    }

    public void setImageHashCode(String imageHashCode) {
        this.imageHashCode = imageHashCode;
    }

    public CardReviewInfoDocument getReviewInfo() {
        return reviewInfo;
    }

    public void setReviewInfo(CardReviewInfoDocument reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    public LazyJsonObject getLazyJsonObject() {
        return lazyJsonObject;
    }

    public void setLazyJsonObject(LazyJsonObject lazyJsonObject) {
        this.lazyJsonObject = lazyJsonObject;
    }

    /**
     * True when review data is attached, as a document or as a view row.
     */
    public boolean hasInfo() {
        // Either source counts, so a card holding only a view row still reports review data.
        return reviewInfo != null || lazyJsonObject != null;
    }

    /**
     * The due time from the review document, else from the view row; 0 without review data.
     */
    public long getCustomDueTime() {
        if (reviewInfo != null) {
            return reviewInfo.getDueTime();
        }
        // When both are null the due time is 0, which isNew treats as a new card.
        return lazyJsonObject != null ? CardReviewInfoDocument.getDueTimeFromObject(lazyJsonObject) : 0;
    }

    /**
     * Every branch boxes an int as Integer, including the fallback 0, so getCardStatus can cast
     * the result back to Integer.
     */
    public Comparable getCustomLevel() {
        if (reviewInfo != null) {
            return reviewInfo.getLevel();
        }
        return lazyJsonObject != null ? CardReviewInfoDocument.getLevelFromObject(lazyJsonObject) : 0;
    }

    private int getCustomStatus() {
        if (reviewInfo != null) {
            return reviewInfo.getStatus();
        }
        // Same precedence as the due time: the document first, then the row, else 0.
        return lazyJsonObject != null ? CardReviewInfoDocument.getStatusFromObject(lazyJsonObject) : 0;
    }

    /**
     * A card never answered has no due time yet.
     */
    public boolean isNew() {
        // This is also true when no review data is attached at all, because the due time then
        // falls back to 0.
        return getCustomDueTime() <= 0;
    }

    /**
     * 0 unknown, 1 known, 2 easy known, 3 mature (level at least 4 and status 2); -1 for a new card.
     */
    private int getCardStatus() {
        if (isNew()) {
            return -1;
        }
        int status = getCustomStatus();
        // Worked cases: status 2 and level 5 give 3; status 2 and level 3 fall through to 2.
        if (status >= 2 && (Integer) getCustomLevel() >= 4) {
            return 3;
        }
        // The status is clamped into 0..2, so status 5 gives 2 and status -1 gives 0, and the
        // result always indexes the arrays below.
        return Math.max(0, Math.min(status, 2));
    }

    /**
     * Empty for a new card.
     */
    public String getCardStatusText() {
        // The index is the code from getCardStatus, so the order must match its codes 0 to 3.
        int[] texts = {ResourceIds.recite_card_status_unknown, ResourceIds.recite_card_status_known,
                ResourceIds.recite_card_status_easyKnown, ResourceIds.recite_card_status_mature};
        int status = getCardStatus();
        // A new card (-1) returns empty text instead of indexing the array.
        return status < 0 ? "" : JniApi.appcontext.getString(texts[status]);
    }

    public Drawable getCardStatusBackground() {
        // Same order as the text array, so each label and its background stay paired.
        int[] backgrounds = {DrawableResources.recite_card_status_unknown, DrawableResources.recite_card_status_known,
                DrawableResources.recite_card_status_easyknown, DrawableResources.recite_card_status_mature};
        int status = getCardStatus();
        // A new card gets null, so callers must allow a missing background.
        return status < 0 ? null : JniApi.appcontext.getResources().getDrawable(backgrounds[status]);
    }

    /**
     * The index letter of a word (its first letter, lower case); empty for an empty word.
     */
    public static String getFirstIndexStr(String word) {
        // Takes the first char and lower-cases it in the default locale, so "Apple" gives "a" and
        // a null word gives "".
        return TextUtils.isEmpty(word) ? "" : word.substring(0, 1).toLowerCase();
    }

    public String getFirstIndexStr() {
        return getFirstIndexStr(word);
    }

    /**
     * SQL condition on Words that leaves out the words filed under this card's index letter.
     */
    public String getWordSqlFilter() {
        // Single quotes are doubled for the SQL literal, so a word beginning with an apostrophe
        // yields the literal '''' and does not break the statement.
        return "lower(substr(word,1,1)) != '" + getFirstIndexStr().replace("'", "''") + "'";
    }
}
