/*
 * Watches the login web view for a URL that carries "code=" and, once one is found, starts an
 * OAuthTokenTask with a provider name and the code. Fragment mode 2 uses "qq" and mode 1 uses
 * "weibo"; any other mode starts no task. The same check runs in shouldOverrideUrlLoading before a
 * URL loads, and in onPageFinished after a page loads unless the fragment's pageLoaded flag is
 * set. The task's outcome reaches the fragment through onAuthResult.
 */
package com.altatro.recite.activity.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.altatro.recite.util.NavigationUtils;

final class LoginWebViewClient extends WebViewClient {

    final LoginWebFragment fragment;

    LoginWebViewClient(LoginWebFragment loginwebfragment) {
        super();
        fragment = loginwebfragment;
    }

    /**
     * Returning true stops the web view from loading a URL whose code has been handed to a token
     * task. Returning false lets it load the URL normally.
     */
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        boolean flag = true;
        try {
            if (fragment.mode == 2) {
                int i1 = s.indexOf("code=");
                if (i1 != -1) {
                    // The code runs from "code=" up to the next "&". For example,
                    // "...?code=abc&state=x" yields "abc".
                    String s3 = s.substring("code=".length() + i1);
                    int k = s3.indexOf('&');
                    if (k != -1)
                        s3 = s3.substring(0, k);
                    // The progress dialog is shown before the task starts, so it is already up
                    // while the token request runs.
                    fragment.showProgressDialog();
                    OAuthTokenTask oauthtokentask1 = new OAuthTokenTask(fragment, (byte) 0);
                    // From API 11, a plain execute() runs tasks one at a time, so
                    // executeOnExecutor with the thread pool lets this task run in parallel. Older
                    // versions use execute().
                    if (NavigationUtils.isAtLeastApi11())
                        oauthtokentask1.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new String[] {
                                "qq", s3
                        });
                    else
                        oauthtokentask1.execute(new String[] {
                                "qq", s3
                        });
                    return flag;
                }
            } else if (fragment.mode == 1) {
                int j = s.indexOf("code=");
                if (j != -1) {
                    // For weibo, everything after "code=" is taken as the code with no cut at "&".
                    // For example, "...?code=abc" yields "abc".
                    String s2 = s.substring("code=".length() + j);
                    // A remainder of exactly "21330" starts no task and falls through to return
                    // false, so that URL loads normally.
                    if (!s2.equals("21330")) {
                        fragment.showProgressDialog();
                        OAuthTokenTask oauthtokentask = new OAuthTokenTask(fragment, (byte) 0);
                        if (NavigationUtils.isAtLeastApi11())
                            oauthtokentask.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new String[] {
                                    "weibo", s2
                            });
                        else
                            oauthtokentask.execute(new String[] {
                                    "weibo", s2
                            });
                        return flag;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached when the mode is neither 1 nor 2, no "code=" is present, the weibo code equals
        // "21330", or an exception was caught.
        flag = false;
        return flag;
    }

    public final void onPageFinished(WebView webview, String s) {
        // The progress bar is hidden after every finished page, whatever the mode.
        NavigationUtils.hideView(fragment.progressBar);
        // When pageLoaded is set, finished pages are not checked for a code.
        if (!fragment.pageLoaded)
            if (fragment.mode == 2) {
                int i1 = s.indexOf("code=");
                if (i1 != -1) {
                    // Here the qq code is everything after "code=", with no cut at "&".
                    String s3 = s.substring("code=".length() + i1);
                    OAuthTokenTask oauthtokentask1 = new OAuthTokenTask(fragment, (byte) 0);
                    if (NavigationUtils.isAtLeastApi11())
                        oauthtokentask1.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new String[] {
                                "qq", s3
                        });
                    else
                        oauthtokentask1.execute(new String[] {
                                "qq", s3
                        });
                    // In this method the progress dialog is shown after the task has started.
                    fragment.showProgressDialog();
                }
            } else if (fragment.mode == 1) {
                int j = s.indexOf("code=");
                if (j != -1) {
                    String s2 = s.substring("code=".length() + j);
                    if (!s2.equals("21330")) {
                        OAuthTokenTask oauthtokentask = new OAuthTokenTask(fragment, (byte) 0);
                        if (NavigationUtils.isAtLeastApi11())
                            oauthtokentask.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new String[] {
                                    "weibo", s2
                            });
                        else
                            oauthtokentask.execute(new String[] {
                                    "weibo", s2
                            });
                        fragment.showProgressDialog();
                    }
                }
            }
    }
}
