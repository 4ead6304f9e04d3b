/*
 * Two named int constants whose values sit exactly one apart, 0x7f060000 and 0x7f060001.
 */
package com.altatro.recite;

public final class AnswerIds {

    public static final int answer_right=0x7f060000;
    public static final int answer_wrong=0x7f060001;
}
