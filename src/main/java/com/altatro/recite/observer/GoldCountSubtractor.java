/*
 * Pushes the stored gold count to the server and, on success, subtracts only the amount sent,
 * under a class-wide lock so pushes run one at a time.
 */
package com.altatro.recite.observer;

import com.altatro.recite.support.StudyWebApi;
import com.altatro.recite.util.AppSettings;

final class GoldCountSubtractor implements Runnable {
	final GoldCountObserver observer;

	GoldCountSubtractor(GoldCountObserver goldcountObserver) {
		this.observer = goldcountObserver;
	}

	@Override
	public final void run() {
		synchronized (GoldCountSubtractor.class) {
			int goldCount = AppSettings.getInstance().getIntValue("key_recite_gold_count");
			if (StudyWebApi.addUserGold(goldCount)) {
				// Rereads the count so gold added meanwhile survives: sending 5 while it grows to
				// 7 leaves 2.
				AppSettings.getInstance().setIntValue("key_recite_gold_count",
						Integer.valueOf(AppSettings.getInstance().getIntValue("key_recite_gold_count") - goldCount));
			}
		}
	}
}
