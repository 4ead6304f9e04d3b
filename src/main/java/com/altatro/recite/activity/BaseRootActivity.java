/*
 * Base activity that starts a BackgroundLoader thread for itself in onCreate and interrupts it in
 * onDestroy, and gives subclasses helpers for a top bar and for one tracked progress dialog.
 * Top-bar helpers look views up by id each time they run, so they act on whatever layout is
 * current and skip the work when a view is absent. Every show method first calls
 * dismissProgressDialog and then stores its new dialog in progressDialog, so setDialogProgress and
 * dismissProgressDialog act on the latest one. Most helpers catch every exception and only print
 * its stack trace.
 */
package com.altatro.recite.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.altatro.recite.IdResources;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.recite.BackClickListener;
import com.altatro.recite.util.ConfirmListener;
import com.altatro.recite.util.NavigationUtils;

/**
 * 基础activity，仅包含一个活动的顶部布局，所有继承都从此类开始
 * 
 * 
 */
public abstract class BaseRootActivity extends SherlockFragmentActivity {
    /**
     * Holds the dialog opened by the latest show method; null before any is shown and after
     * dismissProgressDialog succeeds.
     */
    public ProgressDialog progressDialog;
    /**
     * Interrupting in onDestroy only sets this thread's interrupt flag, so the loader stops early
     * only if it checks that flag or is blocked in an interruptible call.
     */
    private Thread workerThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass that calls super.onCreate first has this thread running before its own setup,
        // such as setContentView, so the loader runs in parallel with the rest of creation.
        workerThread = new Thread(new BackgroundLoader(this));
        workerThread.start();

    }


    private void startWorkerThread() {
        workerThread = new Thread(new BackgroundLoader(this));
        workerThread.start();
    }

    public abstract void setupContent();
    
    

    
    /**
     * Requests the image at AppConfig.SERVER followed by /recite/cover.jpg with memory caching and
     * hands the result to a CoverImageCallback holding this activity; Universal Image Loader needs
     * ImageLoader.init with a configuration before this call.
     */
    void loadCoverImage() {
        // 加载封面图片
    	ImageLoader.getInstance().loadImage(com.altatro.dict.AppConfig.SERVER + "/recite/cover.jpg",
                new DisplayImageOptions.Builder().cacheInMemory().build(), new CoverImageCallback(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 返回按钮的监听
        View v = findViewById(IdResources.top_left_back);
        if (v != null) {
            v.setOnClickListener(new BackClickListener(this));
        }
    }

    
    private void bindBackButton() {
        // 返回按钮的监听
        View v = findViewById(IdResources.top_left_back);
        if (v != null) {
            v.setOnClickListener(new BackClickListener(this));
        }
    }
    /**
     * 设置顶部中间的文本
     * 
     * @param text
     */

    public final void setTopCenterText(String text) {
        // The view with this id must be a TextView, because this cast has no try around it; a
        // layout lacking the id leaves the text unchanged.
        TextView tv = (TextView) this.findViewById(IdResources.top_center_view);
        if (tv != null) {
            tv.setText(text);
        }
    }

    
    private void hideTopCenterView() {
        TextView tv = (TextView) this.findViewById(IdResources.top_center_view);
        if (tv != null) {
            tv.setVisibility(View.GONE);
        }
    }
    /**
     * 获取顶部Layout
     */
    private View getTopLayout() {
        View topLayout = this.findViewById(IdResources.base_top_layout);
        return topLayout;
    }

    /**
     * 设置顶部右侧的控件
     * 
     * @param customView
     */
    public void setTopRightView(View customView) {
        try {
            // 设置一个tag，表示该view是设置的view
            customView.setTag("top_right_view");
            View topLayout = this.findViewById(IdResources.base_top_layout);
            if (topLayout != null) {
                topLayout.setVisibility(View.VISIBLE);
                // Parameters must match the parent type: a LinearLayout appends the view at its
                // end at wrap size, a RelativeLayout pins it right and vertically centred with a
                // 6dp right margin, and any other parent type leaves it unattached even though the
                // bar was made visible.
                if (topLayout instanceof LinearLayout) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customView.setLayoutParams(params);
                    ((LinearLayout) topLayout).addView(customView);
                } else if (topLayout instanceof RelativeLayout) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                    params.setMargins(0, 0, NavigationUtils.dpToPx(this, 6.0), 0);
                    customView.setLayoutParams(params);
                    ((RelativeLayout) topLayout).addView(customView, params);
                }

            }
        } catch (Exception e) {
            // Reached for a null customView, which fails at setTag, or for a view that already has
            // a parent, which addView rejects; either way only the stack trace is printed.
            e.printStackTrace();
        }
    }


    /**
     * 设置顶部右侧的控件布局
     * 
     * @param layoutId
     * @param clickListener
     *            点击监听
     */
    public final void setTopRightLayout(int layoutId, View.OnClickListener clickListener) {
        try {
            // Inflating with a null root drops the layout root's own layout parameters, which
            // setTopRightView replaces with wrap-size ones anyway; the listener is set on the
            // inflated root view.
            View rightLayout = this.getLayoutInflater().inflate(layoutId, null);
            if (rightLayout != null) {
                setTopRightView(rightLayout);
                rightLayout.setOnClickListener(clickListener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置顶部右侧按钮
     * 
     * @param layoutId
     * @param btName
     * @param clickListener
     *            点击监听
     */
    private void setTopRightButton(int layoutId, String btName, View.OnClickListener clickListener) {
        try {
            setTopRightLayout(layoutId, clickListener);
            Button bt = (Button) this.findViewById(IdResources.bt);
            if (bt != null) {
                bt.setText(btName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏顶部右侧控件
     */
    public final void hideTopRightView() {

        try {
            ViewGroup top = (ViewGroup) this.findViewById(IdResources.base_top_layout);
            // If the top layout is absent, top is null and the resulting NullPointerException is
            // caught; INVISIBLE keeps the view's space in the bar, unlike GONE.
            View rightView = top.findViewWithTag("top_right_view");
            if (rightView != null) {
                rightView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置顶部背景图
     * 
     * @param resId
     */
    public final void setTopLayoutBackground(int resId) {

        try {
            View top = this.findViewById(IdResources.base_top_layout);
            if (top != null) {
                // A resId of 0 removes the background; an id that does not resolve to a drawable
                // makes setBackgroundResource throw, which is caught below.
                top.setBackgroundResource(resId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 弹出一个等待加载框
     */
    public final void showProgressDialog(Activity parent, String msg, DialogInterface.OnCancelListener onCancelListener) {
        try {
        	dismissProgressDialog();
        	// A null parent builds the dialog on this activity; another activity ties the dialog's
        	// window to that one instead. An empty or null msg falls back to the dialog_loading
        	// string.
        	if(parent == null) {
        		progressDialog = new ProgressDialog(BaseRootActivity.this);
        	} else {
        		progressDialog = new ProgressDialog(parent);
        	}
            if (TextUtils.isEmpty(msg)) {
                msg = this.getString(ResourceIds.dialog_loading);
            }
            progressDialog.setMessage(msg);
            progressDialog.setOnCancelListener(onCancelListener);
            progressDialog.setCancelable(true);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出一个等待加载框，不可取消
     */
    public final void showNonCancelableProgressDialog(Activity parent, String msg) {
        try {
            dismissProgressDialog();
        	if(parent == null) {
        		progressDialog = new ProgressDialog(BaseRootActivity.this);
        	} else {
        		progressDialog = new ProgressDialog(parent);
        	}
            if (TextUtils.isEmpty(msg)) {
                msg = this.getString(ResourceIds.dialog_loading);
            }
            progressDialog.setMessage(msg);
            // With no cancel path, the dialog stays until dismissProgressDialog runs, for example
            // from onDestroy.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the other show methods, this dismisses the dialog held in progressDialog before
     * replacing it, so only one tracked dialog is shown at a time.
     */
    public final void showMessageDialog(String msg) {
        try {
            dismissProgressDialog();
            // Unlike the two loading dialogs, msg gets no fallback text and the dialog always
            // belongs to this activity.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(true);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                // If dismiss throws, the assignment below is skipped and progressDialog keeps the
                // old reference; otherwise nulling it makes repeated calls no-ops.
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示一个水平的进度框
     */
    public final void showHorizontalProgressDialog(String title, DialogInterface.OnCancelListener onCancelListener) {
        try {
            dismissProgressDialog();
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(title);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // A listener keeps the default cancelable behaviour, so the back key cancels and calls
            // it; null leaves the dialog closable only from code. Touches outside never cancel it
            // in either case.
            if (onCancelListener != null) {
                progressDialog.setOnCancelListener(onCancelListener);
            } else {
                progressDialog.setCancelable(false);
            }
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示一个确认框
     */
    public final void showConfirmDialog(String title, String positiveText, String negativeText, ConfirmListener listener) {
        try {
            if (progressDialog != null) {
                dismissProgressDialog();
            }
            // This ProgressDialog serves as the confirm box: being non-cancelable, only its two
            // buttons close it, each handing this activity and listener to its own click class.
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(title);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, new PositiveClickListener(this,
                    listener));
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, new NegativeClickListener(this,
                    listener));
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 给进度框设置进度
     */
    public final void setDialogProgress(int progress) {
        try {
            if (progressDialog != null) {
                // Applies to whichever dialog is current, including a confirm dialog; values above
                // the bar's maximum, 100 unless changed, are capped to it.
                progressDialog.setProgress(progress);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (workerThread != null) {
                // The interrupt has its own try, so a failure there still lets the dialog be
                // dismissed below, keeping it from outliving this activity's window.
                workerThread.interrupt();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        dismissProgressDialog();

    }


    public final Activity getActivity() {
        return this;
    }



}
