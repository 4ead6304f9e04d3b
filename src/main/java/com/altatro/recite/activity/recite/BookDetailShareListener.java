/*
 * Supplies the share text for the book detail screen and handles the share result. getText builds
 * the message from the unit, total and today learn text views, choosing a default, book-name or
 * progress template. onShareResult starts the gold reward check on a new thread at most once per
 * calendar day and always hides the dialog on the UI thread through BookDetailShareResultRunnable.
 */
package com.altatro.recite.activity.recite;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.StringColorRes;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.view.ShareDialog;
import com.altatro.recite.view.ShareListener;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

final class BookDetailShareListener implements ShareListener {

    final BookDetailActivity activity;

    BookDetailShareListener(BookDetailActivity bookDetailActivity) {
        this.activity = bookDetailActivity;
    }

    @Override
    public final String getText() {
        try {
            // A missing text view gives null here, and TextUtils.isEmpty below treats that like an
            // empty string.
            String unit = this.activity.unitText != null ? this.activity.unitText.getText() : null;
            String total = this.activity.totalLearnText != null ? this.activity.totalLearnText.getText() : null;
            String today = this.activity.todayLearnText != null ? this.activity.todayLearnText.getText() : null;
            // With no book loaded, only the default text naming the app can be built.
            if (this.activity.bookEntity == null) {
                return String.format(this.activity.getString(ResourceIds.share_content_default), this.activity.getString(ResourceIds.app_name));
            }
            // If any of the three progress strings is empty, the text names only the book.
            if (TextUtils.isEmpty(unit) || TextUtils.isEmpty(today) || TextUtils.isEmpty(total)) {
                return String.format(this.activity.getString(ResourceIds.share_content_book), this.activity.bookEntity.name);
            }
            List<String> candidates = Arrays.asList(this.activity.getResources().getStringArray(StringColorRes.share_content_book_info_candies));
            // A template is picked at random from the string array, and its index decides which
            // arguments are passed, so the array order must match the cases below.
            int index = new Random().nextInt(candidates.size());
            String template = (String) candidates.get(index);
            // A template that fails to format falls back to the plain book info text
            try {
                switch (index) {
                    case 0:
                        // Only the part before the first slash is used; for example, a total text
                        // of 120/800 gives 120.
                        return String.format(template, this.activity.getString(ResourceIds.app_name), total.split("/")[0], "www.vocabapp.example");
                    case 1:
                        return String.format(template, today.split("/")[0], this.activity.getString(ResourceIds.app_name));
                    case 2:
                        return String.format(template, this.activity.getString(ResourceIds.app_name), total.split("/")[0]);
                    case 3:
                        return String.format(template, this.activity.getString(ResourceIds.app_name), total.split("/")[0]);
                    case 4:
                        return String.format(template, this.activity.getString(ResourceIds.app_name), today.split("/")[0]);
                    case 5:
                        return String.format(template, this.activity.getString(ResourceIds.app_name), today.split("/")[0]);
                    // An index above 5 can occur if the array has more than six entries; it falls
                    // through to the book info text.
                    default:
                        break;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Book info text built from the book name, unit and total, used when the random
            // template is not handled or fails to format.
            return String.format(this.activity.getString(ResourceIds.share_content_book_info), this.activity.bookEntity.name, unit, total);
        } catch (Exception exception) {
            exception.printStackTrace();
            return String.format(this.activity.getString(ResourceIds.share_content_default), this.activity.getString(ResourceIds.app_name));
        }
    }

    @Override
    public final void onShareResult(ShareDialog shareDialog, boolean success) {
        if (success) {
            // A stored 0 counts as no recorded share; otherwise the reward is tried only when the
            // last recorded share was not today.
            long lastShare = AppSettings.getInstance().getLongValue("last_share");
            if (lastShare == 0 || !DateUtils.isToday(lastShare)) {
                new Thread(new BookDetailShareCheckRunnable(this)).start();
            }
        }
        // The dialog is hidden whether or not the share succeeded.
        this.activity.runOnUiThread(new BookDetailShareResultRunnable(this, shareDialog));
    }
}
