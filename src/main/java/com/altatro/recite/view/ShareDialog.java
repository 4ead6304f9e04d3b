/*
 * Shows a dialog with a grid of sharing targets, registers each target's settings with the sharing
 * library, and sends a one-key share to whichever target is tapped. onCreate fills the icon and
 * label arrays that the grid adapter reads by position, and a tap's position goes through
 * shareByIndex to a target name and then to shareByName. The ShareListener given to setListener
 * supplies the text for each share and receives its result. Closing plays an exit animation on the
 * content root and stops the sharing library; the dialog itself closes only when that animation
 * ends.
 */
package com.altatro.recite.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.pedant.SweetAlert.OptAnimationLoader;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.altatro.dict.util.JniApi;
import com.altatro.recite.AnimRes;
import com.altatro.recite.DrawableResources;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.StringColorRes;
import com.altatro.recite.StyleIds;
import com.altatro.recite.util.NavigationUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class ShareDialog extends Dialog {
  /**
   * Read from a string array resource in onCreate; the adapter indexes it by grid position, so it
   * must hold at least as many entries as iconIds.
   */
  String[] labels;
  /**
   * Icons in grid order; position i here matches case i in shareByIndex, so reordering one without
   * the other sends a tap to the wrong target.
   */
  Integer[] iconIds;
  private Context context;

  private Animation fadeAnimation;
  private AnimationSet errorAnimation;
  private AnimationSet hideAnimation;
  private AnimationSet showAnimation;

  /**
   * Content root of the window; the exit animation runs on it, and its message queue carries the
   * final close.
   */
  View contentView;

  private View centerFrame;

  /**
   * Set by animateDismiss; true makes the end of the exit animation close through cancel, false
   * through dismiss.
   */
  boolean dismissRequested;

  private ShareDialog(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * Loads the error, entrance and exit animations; the end listener on the exit animation is what
   * actually closes the dialog.
   */
  public ShareDialog(Context context, byte para){
    super(context, StyleIds.alert_dialog);
    this.context = context;

    errorAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), AnimRes.error_x_in);
    // Old API levels: drop the alpha part of the animation set
    if(Build.VERSION.SDK_INT <= 10){
      List<Animation> animations = errorAnimation.getAnimations();
      // The loop leaves i at the first alpha animation, or at the list size when there is none, so
      // the removal below is skipped if the set has no alpha part.
      int i = 0;
      for( ; i < animations.size(); i++ ){
        if( animations.get(i) instanceof AlphaAnimation ){
          break;
        }
      }
      if( i < animations.size() ){
        animations.remove(i);
      }
    }
    showAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), AnimRes.modal_in);
    hideAnimation = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), AnimRes.modal_out);
    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The content is hidden at once so it does not show again in its pre-animation state while
        // the close waits in the queue.
        contentView.setVisibility(View.GONE);
        // Posting defers the close until this callback has returned; the superclass methods are
        // called directly because this class's own cancel would start the exit animation again.
        contentView.post(new Runnable() {
          @Override
          public void run() {
            if(dismissRequested){
              ShareDialog.super.cancel();
            }
            else{
              ShareDialog.super.dismiss();
            }
          }
        });
      }
    });
    fadeAnimation = new Animation() {

      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Each frame lowers the window alpha linearly from 1 to 0 over the 120 ms duration;
        // halfway through, the alpha is 0.5.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f - interpolatedTime;
        getWindow().setAttributes(lp);
      }
    };
    fadeAnimation.setDuration(120);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.dialog_share);
    // The exit animation runs on this content root, which holds the whole inflated layout, while
    // the entrance animation runs only on the center frame.
    this.contentView = getWindow().getDecorView().findViewById(android.R.id.content);
    this.centerFrame = findViewById(IdResources.center_frame);

    iconIds = new Integer[] {
        DrawableResources.sns_qqfriends_icon,
        DrawableResources.sns_qzone_icon,
        DrawableResources.sns_weixin_icon,
        DrawableResources.sns_weixin_timeline_icon,
        DrawableResources.sns_sina_icon,
        DrawableResources.sns_email_icon,
        DrawableResources.sns_messages_icon};
    labels = getContext().getResources().getStringArray(StringColorRes.share_dialog_str);
    GridView gridview = (GridView) findViewById(IdResources.grid);
    // Seven items in four columns lay out as a row of four and a row of three.
    gridview.setNumColumns(4);
    // The adapter reads iconIds and labels from this dialog, so both arrays are assigned before it
    // is attached.
    gridview.setAdapter(new ShareGridAdapter(this, getContext()));
    // Target settings are registered here, before any item can be tapped.
    this.initShareSdk();
    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView parent, View view, int position, long id) {
        shareByIndex(position);
      }
    });
  }

  ShareListener listener;
  /**
   * The listener must be set before an item is tapped, since shareByName calls getText on it.
   */
  public void setListener(ShareListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onStart() {
    // Each time the dialog starts, the center frame plays the entrance animation.
    centerFrame.startAnimation(showAnimation);
  }

  private void showContent(){
    centerFrame.startAnimation(showAnimation);
  }

  @Override
  public void cancel() {
    // Back presses, which Dialog handles by calling cancel, also come here, so they animate out
    // instead of closing at once.
    animateDismiss(true);
  }

  public void dismissWithAnimation() {
    animateDismiss( false);
  }

  /**
   * Records which close path to take, starts the exit animation and stops the sharing library; an
   * exception is printed, and if it comes before the animation starts, the dialog stays open.
   */
  private void animateDismiss( boolean fadeIn){
    try {
      dismissRequested = fadeIn;
      contentView.startAnimation(hideAnimation);
      ShareSDK.stopSDK(context);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Maps a grid position to a target name in icon order; a position outside 0 to 6 leaves show
   * null, and nothing is shared.
   */
  private void shareByIndex(int index){
    String show = null;
    switch (index) {
      case 0:
        show = QQ.NAME;
        break;
      case 1:
        show = QZone.NAME;
        break;
      case 2:
        show = Wechat.NAME;
        break;
      case 3:
        show = WechatMoments.NAME;
        break;
      case 4:
        show = SinaWeibo.NAME;
        break;
      case 5:
        show = Email.NAME;
        break;
      case 6:
        show = ShortMessage.NAME;
        break;
      default:
        break;
    }
    if (show != null)
    {
      shareByName(show);
    }
  }

  /**
   * Registers each target's settings map under the target's name; every map carries Id and SortId
   * as strings and enables its target.
   */
  private void initShareSdk() {
    try {
      ShareSDK.initSDK(context);
      // SINA Weibo
      {
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("Id", "1");
        hm.put("SortId", "1");
        // The key and secret come from the native helper, chosen by the localized LANGUAGE string
        // and a tag for the target.
        hm.put("AppKey", JniApi.getApiKey(context.getString(ResourceIds.LANGUAGE),"sina"));
        hm.put("AppSecret", JniApi.getApiSecret(context.getString(ResourceIds.LANGUAGE),"sina"));
        hm.put("RedirectUrl", context.getString(ResourceIds.open_id_auth_weibo_redirect_uri));
        hm.put("ShareByAppClient", "true");
        hm.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(SinaWeibo.NAME, hm);
      }
      // QQ
      {
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("Id", "2");
        hm.put("SortId", "2");
        // This target and the next one look up the same "qq" tag, stored under AppId and AppKey
        // rather than AppKey and AppSecret.
        hm.put("AppId", JniApi.getApiKey(context.getString(ResourceIds.LANGUAGE),"qq"));
        hm.put("AppKey", JniApi.getApiSecret(context.getString(ResourceIds.LANGUAGE),"qq"));
        hm.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(QQ.NAME, hm);
      }
      // QZone
      {
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("Id", "3");
        hm.put("SortId", "3");
        hm.put("AppId", JniApi.getApiKey(context.getString(ResourceIds.LANGUAGE),"qq"));
        hm.put("AppKey", JniApi.getApiSecret(context.getString(ResourceIds.LANGUAGE),"qq"));
        hm.put("ShareByAppClient","true");
        hm.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(QZone.NAME, hm);
      }
      // WeChat
      {
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("Id", "5");
        hm.put("SortId", "5");
        // This target and the next one use the same tag for their AppId and register no secret.
        hm.put("AppId", JniApi.getApiKey(context.getString(ResourceIds.LANGUAGE),"wx_recite"));
        hm.put("BypassApproval", "false");
        hm.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(Wechat.NAME, hm);
      }
      // WeChat Moments
      {
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("Id", "6");
        hm.put("SortId", "6");
        hm.put("AppId", JniApi.getApiKey(context.getString(ResourceIds.LANGUAGE),"wx_recite"));
        hm.put("BypassApproval", "false");
        hm.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, hm);
      }
      // SMS
      {
        // The message and email targets take no credentials, only ordering and the enable flag.
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("Id", "7");
        hm.put("SortId", "7");
        hm.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(ShortMessage.NAME, hm);
      }
      // email
      {
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("Id", "8");
        hm.put("SortId", "8");
        hm.put("Enable", "true");
        ShareSDK.setPlatformDevInfo(Email.NAME, hm);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @SuppressWarnings("deprecation")
  private void shareByName(String show)
  {
    // Builds a one-key share whose platform is set to the single named target, with its text taken
    // from the listener.
    Context ctx = getContext();
    OnekeyShare oks = new OnekeyShare();
    oks.setNotification(DrawableResources.ic_launcher, ctx.getString(ResourceIds.app_name));
    oks.setTitle(ctx.getString(ResourceIds.app_name));
    oks.setTitleUrl("http://dictionary.example");
    oks.setText(listener.getText());
    // The screenshot is attached only when its path is non-empty and the file exists; otherwise
    // the share carries only the text and links.
    if (!TextUtils.isEmpty(NavigationUtils.getScreenshotPath()) && new File(NavigationUtils.getScreenshotPath()).exists()) {
      oks.setImagePath(NavigationUtils.getScreenshotPath());
    }
    oks.setUrl("http://dictionary.example");
    oks.setComment("");
    oks.setSilent(false);
    oks.setTheme(OnekeyShareTheme.CLASSIC);
    oks.setPlatform(show);
    // A completed share reports true; errors and user cancels both report false.
    oks.setCallback(new PlatformActionListener() {

      @Override
      public void onError(Platform arg0, int arg1, Throwable arg2) {
        notifyResult(false);
      }

      @Override
      public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        notifyResult(true);
      }

      @Override
      public void onCancel(Platform arg0, int arg1) {
        notifyResult(false);
      }
    });
    oks.show(ctx);
  }

  /**
   * A missing listener is skipped, and an exception thrown by the listener is printed rather than
   * passed back into the sharing library's callback.
   */
  private void notifyResult( boolean success){
    try{
      if( listener != null ){
        listener.onShareResult(this, success);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
