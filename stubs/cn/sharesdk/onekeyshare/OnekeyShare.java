// Stand-in for the share service's one-call share: show() opens Android's share chooser with the text and link.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
    private static final int ACTION_SHARE = 1;
    private String title;
    private String text;
    private String url;
    private String platform;
    private PlatformActionListener callback;

    /** The chooser shows no notification of its own. */
    public void setNotification(int icon, String title) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Only setUrl's link goes into the shared text. */
    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The share is text only: a file Uri may not leave the app on current Android. */
    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
    }

    /** The chooser always asks the user. */
    public void setSilent(boolean silent) {
    }

    public void setTheme(OnekeyShareTheme theme) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Opens the share chooser with the title as subject and the text, followed by the link, as
     * body. The listener hears onComplete once the chooser is up, or onError if it cannot start.
     */
    public void show(Context context) {
        Platform target = new Platform(platform);
        try {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? text : text + "\n" + url);
            Intent chooser = Intent.createChooser(send, title);
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(target, ACTION_SHARE, e);
            }
            return;
        }
        if (callback != null) {
            callback.onComplete(target, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
