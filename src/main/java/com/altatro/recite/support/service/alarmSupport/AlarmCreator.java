/*
 * Rebuilds Alarm objects from a Parcel through Alarm's Parcel constructor and creates typed
 * arrays, as Parcelable.Creator requires.
 */
package com.altatro.recite.support.service.alarmSupport;

import android.os.Parcel;
import android.os.Parcelable;

final class AlarmCreator implements Parcelable.Creator<Alarm> {
    public final Alarm createFromParcel(Parcel in) {
        return new Alarm(in);
    }

    public final Alarm[] newArray(int size) {
        return new Alarm[size];
    }
}
