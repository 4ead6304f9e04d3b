/*
 * Marks the card as mature by returning RESULT_OK with the extra mature=true and finishing the
 * activity. On the first click ever, tracked by the key_recite_show_mature_alter flag, a confirm
 * dialog is shown instead, and MatureConfirmListener returns the same result on confirm.
 */
package com.altatro.recite.activity.recite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.NavigationUtils;

final class MatureClickListener implements View.OnClickListener {
	final CardExplainActivity activity;

	MatureClickListener(CardExplainActivity cea) {
		activity = cea;
	}

	public void onClick(View v) {
		if (!AppSettings.getInstance().getFlag("key_recite_show_mature_alter")) {
			// The flag is set before the dialog appears, so even a cancelled dialog is not shown
			// again.
			AppSettings.getInstance().setFlag("key_recite_show_mature_alter");
			NavigationUtils.showConfirmDialog(
					activity.getActivity(),
					activity.getString(ResourceIds.recite_mature_title),
					activity.getString(ResourceIds.recite_mature_msg),
					new MatureConfirmListener(this));
		} else {
			Intent back = new Intent();
			back.putExtra("mature", "true");
			activity.setResult(Activity.RESULT_OK, back);
			activity.finish();
		}

	}
}
