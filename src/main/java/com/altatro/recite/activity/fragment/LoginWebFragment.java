/*
 * Runs Weibo or QQ OAuth sign-in inside a WebView that has JavaScript on and a LoginWebViewClient
 * holding this fragment. Once the view exists, setMode picks the provider, sets the title and
 * loads that provider's authorize address on the app server. The client id comes from
 * JniApi.getApiKey for the current language. onAuthResult ends the flow: it closes any spinner
 * from showProgressDialog and finishes the host activity. Before finishing, it broadcasts the
 * login-success action that LoginFragment listens for when sign-in worked, or shows a network
 * error toast when it did not.
 */
package com.altatro.recite.activity.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.altatro.dict.util.JniApi;
import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.NavigationUtils;
import com.altatro.recite.view.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoginWebFragment extends BaseFragment {

    /**
     * Same values as LoginFragment's constants, which that fragment sends as the "mode" extra.
     */
    public static final int MODE_WEIBO = 1;
    public static final int MODE_QQ = 2;

    int mode;

    private WebView webView;
    ProgressBar progressBar;
    private ProgressDialog progressDialog;
    boolean pageLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackgroundColor(Color.WHITE);
        setTitleView((TextView) view.findViewById(IdResources.top_center_view));
        webView = (WebView) view.findViewById(IdResources.web_login_view);
        progressBar = (ProgressBar) view.findViewById(IdResources.web_load_bar);
        // The load bar is shown before any page is requested.
        NavigationUtils.showView(progressBar);

        LoginWebViewClient webViewClient = new LoginWebViewClient(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_login_web,
                container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Kept from onAttach so onAuthResult and the home item can finish the activity.
     */
    private Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item finishes the activity and is reported as handled; every other item goes to
        // the superclass.
        boolean saved = true;
        switch (item.getItemId()) {
            default:
                saved = super.onOptionsItemSelected(item);
                break;

            case android.R.id.home:
                activity.finish();
                saved = true;
                break;
        }
        return saved;
    }

    /**
     * Uses webView and the title view, so it must be called after onViewCreated. An unknown mode
     * loads nothing but still invalidates the options menu.
     */
    public final void setMode(int m) {
        mode = m;
        switch (m) {
            case MODE_WEIBO:
                setTitle(getString(ResourceIds.login_by_weibo_button));
                Map<String, String> weiboMap = new HashMap<String, String>();
                // The client id is looked up by the language resource and the provider name;
                // buildUrl appends it without encoding.
                weiboMap.put("client_id", JniApi.getApiKey(getString(ResourceIds.LANGUAGE), "sina"));
                weiboMap.put("response_type", "code");
                // Java always supports UTF-8, so this catch should not run; if it did,
                // redirect_uri would be missing from the address.
                try {
                    weiboMap.put(
                            "redirect_uri",
                            URLEncoder.encode(
                                    getString(ResourceIds.open_id_auth_weibo_redirect_uri),
                                    "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                weiboMap.put("display", "mobile");
                weiboMap.put("forcelogin", "true");
                // The built address ends with "&", so the scope string appended next becomes the
                // last pair.
                String weiboUrl = buildUrl(
                        com.altatro.dict.AppConfig.SERVER + "/oauth/weibo/authorize", weiboMap);
                weiboUrl += "scope=follow_app_official_microblog";
                webView.loadUrl(weiboUrl);
                webView.setVisibility(View.VISIBLE);
                break;
            case MODE_QQ:
                setTitle(getString(ResourceIds.login_by_qq_button));
                // String.format turns each doubled percent sign into a single one, so redirect_uri
                // arrives already percent-encoded; the single %s takes the QQ client id.
                String qqUrl = String
                        .format(com.altatro.dict.AppConfig.SERVER + "/oauth/qq/authorize?response_type=code&client_id=%s&redirect_uri=http%%3A%%2F%%2Fwww.app.example&scope=get_user_info",
                                JniApi.getApiKey(getString(ResourceIds.LANGUAGE), "qq"));
                webView.loadUrl(qqUrl);
                webView.setVisibility(View.VISIBLE);
                break;
        }
        getSherlockActivity().invalidateOptionsMenu();
    }

    // Appends "?" and every key=value& pair of the map to the url
    private static String buildUrl(String url, Map<String, String> map) {
        // For a base "x" and the pairs a=1 and b=2, this returns "x?a=1&b=2&", or the pairs
        // swapped, because HashMap order is not fixed. An empty map returns the url unchanged.
        // Values are appended as given, so callers must encode them first.
        if (map.size() > 0) {
            url += "?";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        Iterator<String> keys = map.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            builder.append(key).append("=").append(map.get(key))
                    .append("&");
        }
        url = builder.toString();
        return url;
    }

    public final void onAuthResult(boolean success) {
        // Any exception in this body is caught and ignored.
        try {
            if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                progressDialog.dismiss();
            }
            if (success) {
                LocalBroadcastManager.getInstance(activity).sendBroadcast(
                        new Intent("com.altatro.login_success"));
                activity.finish();
            } else {
                // getString needs the fragment attached, so a detached fragment finishes the
                // activity without the toast.
                if (!isAdded()) {
                    activity.finish();
                    return;
                }
                ToastHelper.showError(getSherlockActivity(), getString(ResourceIds.toast_login_network_error));
                activity.finish();
            }
        } catch (Exception e) {
        }
    }

    public final void showProgressDialog() {
        // Returns when there is no activity or it is finishing. show() is still wrapped because it
        // can throw when the activity's window is no longer valid.
        if(getSherlockActivity() == null || getSherlockActivity().isFinishing()) {
            return;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(getSherlockActivity());
        progressDialog
                .setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(ResourceIds.dialog_loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
