/*
 * Parcelable creator that rebuilds each DBIndex through DBIndex's Parcel constructor and allocates
 * typed DBIndex arrays.
 */
package com.altatro.dict;

import android.os.Parcel;
import android.os.Parcelable;

final class DBIndexCreator implements Parcelable.Creator<DBIndex> {
	public final DBIndex createFromParcel(Parcel in) {
		return new DBIndex(in);
	}

	public final DBIndex[] newArray(int size) {
		return new DBIndex[size];
	}
}
