/*
 * Ringtone picker that keeps the chosen sound in a field rather than in stored preferences, and
 * shows its title as the summary.
 */
package com.altatro.recite.support.service.alarmSupport;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.RingtonePreference;
import android.util.AttributeSet;

import com.altatro.recite.ResourceIds;

public class AlarmPreference extends RingtonePreference {
    private Uri alarmUri;

    @Override
    protected void onSaveRingtone(Uri uri) {
        setAlarmUri(uri);
    }

    @Override
    protected Uri onRestoreRingtone() {
        // A default-sound URI is resolved to the actual current alarm sound before the picker
        // shows it.
        if (RingtoneManager.isDefault(alarmUri)) {
            return RingtoneManager.getActualDefaultRingtoneUri(getContext(),
                    RingtoneManager.TYPE_ALARM);
        } else {
            return alarmUri;
        }
    }

    public AlarmPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null URI means silent and shows the silent summary. If no Ringtone is found, the summary
     * stays as it was.
     */
    public final void setAlarmUri(Uri uri) {
        alarmUri = uri;

        if (alarmUri != null) {
            Ringtone r = RingtoneManager.getRingtone(getContext(), alarmUri);
            if (r != null) {
                setSummary(r.getTitle(getContext()));
            }
        } else {
            setSummary(ResourceIds.silent_alarm_summary);
        }
    }

    public final Uri getAlarmUri() {
        return alarmUri;
    }
}
