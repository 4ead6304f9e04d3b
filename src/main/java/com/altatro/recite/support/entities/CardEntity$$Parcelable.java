/*
 * Lets a card travel through a Parcel. One constructor takes an existing CardEntity and the other
 * takes a Parcel, and writeToParcel sends this object; all three hand their work to c. CREATOR is
 * the static field Android looks up to rebuild instances through the Parcel constructor.
 */
package com.altatro.recite.support.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.a.c;

/**
 * Parcelable form of CardEntity. It inherits every field, so it can stand in wherever a
 * CardEntity is expected.
 */
public class CardEntity$$Parcelable extends CardEntity implements Parcelable {

    public CardEntity$$Parcelable(CardEntity card) {
        c.a(card, this);
    }

    public CardEntity$$Parcelable(Parcel source) {
        c.b(this, source);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are flagged, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        c.a(this, dest);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public final CardEntity$$Parcelable createFromParcel(Parcel in) {
            // Goes through the Parcel constructor, so the incoming data is read by c.b.
            return new CardEntity$$Parcelable(in);
        }

        public final CardEntity$$Parcelable[] newArray(int size) {
            return new CardEntity$$Parcelable[size];
        }
    };
}
