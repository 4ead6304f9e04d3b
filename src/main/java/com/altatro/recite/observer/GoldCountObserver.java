/*
 * Adds the Integer carried by each notification to the stored gold count. When the user is logged
 * in, it pushes a nonzero total to the server on a new thread and requests a review sync.
 */
package com.altatro.recite.observer;

import com.altatro.recite.support.ReplicationSyncManager;
import com.altatro.recite.support.SyncTrigger;
import com.altatro.recite.util.AppSettings;

import java.util.Observable;
import java.util.Observer;

public final class GoldCountObserver implements Observer {
	public String tag;

	public GoldCountObserver(String tag) {
		this.tag = tag;
	}

	@Override
	public final void update(Observable arg0, Object arg1) {
		// The notification argument must be an Integer; a null throws on unboxing.
		int goldCount = AppSettings.getInstance().getIntValue("key_recite_gold_count")
				+ (Integer) arg1;
		
		AppSettings.getInstance().setIntValue("key_recite_gold_count", Integer.valueOf(goldCount));
		// Rereads the stored value so the zero check sees what was actually saved.
		goldCount = AppSettings.getInstance().getIntValue("key_recite_gold_count");
		
		if (AppSettings.isLoggedIn()) {
			if (goldCount != 0) {
				new Thread(new GoldCountSubtractor(this)).start();
			}
			
			ReplicationSyncManager.getInstance().requestSync(SyncTrigger.SYNC_BY_REVIEW, null);
		}
	}
}
