/*
 * Parcelable subclass of CardSentenceItem whose copy constructor, parcel constructor and
 * writeToParcel each hand off to static methods of c. CREATOR rebuilds instances through the
 * Parcel constructor.
 */
package com.altatro.recite.support.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.a.c;

public class CardSentenceItem$$Parcelable extends CardSentenceItem implements Parcelable {
   
    
    /**
     * The source item is passed first and this second; the Parcel constructor passes this first.
     */
    public CardSentenceItem$$Parcelable(CardSentenceItem item){
    	c.a(item,this);
    }
    
    public CardSentenceItem$$Parcelable(Parcel source) {
        c.b(this, source);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        c.a(this,dest);
    }


    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public final CardSentenceItem$$Parcelable createFromParcel(Parcel in) {
            return new CardSentenceItem$$Parcelable(in);
        }

        public final CardSentenceItem$$Parcelable[] newArray(int size) {
            return new CardSentenceItem$$Parcelable[size];
        }
    };
}
