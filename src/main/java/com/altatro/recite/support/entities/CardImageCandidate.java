/*
 * Immutable holder of one illustrated word, set once through the constructor and read through
 * getters. The hashCode field is a plain string read by getHashCode and does not override
 * Object.hashCode.
 */
package com.altatro.recite.support.entities;

/**
 * 带图片的单词：Words 表中的 id, word, imageurl, imagehash
 */
public class CardImageCandidate {

    private String uuid;
    private String word;
    private String imageUrl;
    private String hashCode;

    public CardImageCandidate(String uuid, String word, String imageUrl, String hashCode) {
        this.uuid = uuid;
        this.word = word;
        this.imageUrl = imageUrl;
        this.hashCode = hashCode;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWord() {
        return word;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHashCode() {
        return hashCode;
    }
}
