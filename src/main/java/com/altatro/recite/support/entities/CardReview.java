/*
 * Mutable holder for one review question: the card being asked, the kind of answers, the candidate
 * lists and the image maps. All of them are filled and read through setters and getters with no
 * checks. Setters keep the lists and maps that are passed in rather than copies, so a caller that
 * later changes them changes the question too. Until set, the references are null and reviewType
 * is 0, the text type.
 */
package com.altatro.recite.support.entities;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 一道复习题：问题卡片和它的备选答案
 */
public class CardReview {

    private CardEntity questionCard;
    // 0 文字释义，1 本地图片(images.db)，2 网络图片
    private int reviewType;
    // 释义(类型0)或图片url(类型2)
    private ArrayList<String> textCandidates;
    // 备选卡片的id
    private ArrayList<String> idCandidates;
    /**
     * A plain int with no range check here, so nothing ties it to the sizes of the candidate
     * lists.
     */
    private int rightAnswerIndex;
    /**
     * Decoded bitmaps and raw bytes sit in separate maps with independent setters, so one may be
     * filled while the other stays null.
     */
    private HashMap<String, Bitmap> bitmapCandidates;
    private HashMap<String, byte[]> byteMaps;

    public CardEntity getQuestionCard() {
        return questionCard;
    }

    public void setQuestionCard(CardEntity questionCard) {
        this.questionCard = questionCard;
    }

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }

    public ArrayList<String> getTextCandidates() {
        return textCandidates;
    }

    public void setTextCandidates(ArrayList<String> textCandidates) {
        this.textCandidates = textCandidates;
    }

    public ArrayList<String> getIdCandidates() {
        return idCandidates;
    }

    public void setIdCandidates(ArrayList<String> idCandidates) {
        this.idCandidates = idCandidates;
    }

    public int getRightAnswerIndex() {
        return rightAnswerIndex;
    }

    public void setRightAnswerIndex(int rightAnswerIndex) {
        this.rightAnswerIndex = rightAnswerIndex;
    }

    public HashMap<String, Bitmap> getBitmapCandidates() {
        return bitmapCandidates;
    }

    public void setBitmapCandidates(HashMap<String, Bitmap> bitmapCandidates) {
        this.bitmapCandidates = bitmapCandidates;
    }

    public HashMap<String, byte[]> getByteMaps() {
        return byteMaps;
    }

    public void setByteMaps(HashMap<String, byte[]> byteMaps) {
        this.byteMaps = byteMaps;
    }
}
