/*
 * Runs the email account form in two modes, sign-in and registration, and hands Weibo and QQ
 * sign-in to LoginWebActivity. After the view is built, setMode sets the title, the button text
 * and which views show. The action button checks the fields, shows a non-cancelable spinner and
 * starts LoginTask or RegisterTask. onLoginResult takes an outcome code, dismisses the spinner and
 * shows a toast. A receiver for the local "com.altatro.login_success" action stays registered from
 * onCreate to onDestroy, so it also hears the broadcasts this fragment sends.
 */
package com.altatro.recite.activity.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.altatro.recite.IdResources;
import com.altatro.recite.LayoutIds;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.activity.user.FindPasswordActivity;
import com.altatro.recite.activity.user.LoginWebActivity;
import com.altatro.recite.util.NavigationUtils;
import com.altatro.recite.view.ToastHelper;

import java.util.List;
import java.util.regex.Pattern;

public class LoginFragment extends BaseFragment implements
        View.OnClickListener {

    public static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * MODE_WEIBO and MODE_QQ have the same values, 1 and 2, as LoginWebFragment's constants;
     * setMode passes them to the web login screen as the "mode" extra.
     */
    public static final int MODE_LOGIN = 0;
    public static final int MODE_WEIBO = 1;
    public static final int MODE_QQ = 2;
    public static final int MODE_REGISTER = 3;
    /**
     * setMode, onClick and validateInput treat this exactly like MODE_LOGIN.
     */
    public static final int MODE_LOGIN_ALT = 4;
    private boolean flag = false;

    private TextView loginButtonText;
    private View loginButton;
    private View weiboButton;
    private View qqButton;
    private View openIdContent;
    private TextView forgotPasswordView;

    private View tipsLayout;

    /**
     * Only the login and register branches of setMode assign this, and it defaults to 0,
     * MODE_LOGIN.
     */
    int mode;

    EditText usernameEdit;
    EditText passwordEdit;

    /**
     * Default shared preferences, read in onViewCreated for the saved username.
     */
    SharedPreferences preferences;

    /**
     * Host activity, kept from onAttach. The register branch of setMode and onLoginResult use it,
     * so both need the fragment attached first.
     */
    Activity activity;

    /**
     * Set when a Weibo or QQ web sign-in is launched.
     */
    private boolean oauthStarted;

    /**
     * The one spinner this fragment tracks; it is replaced on each submit.
     */
    private ProgressDialog progressDialog;
    BroadcastReceiver loginReceiver = new LoginReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registration happens before the view exists and lasts until onDestroy, so the receiver
        // also hears success broadcasts sent while LoginWebActivity is in front.
        LocalBroadcastManager.getInstance(getSherlockActivity()).registerReceiver(
                loginReceiver,
                new IntentFilter("com.altatro.login_success"));
    }

    public final Pattern EMAIL_PATTERN = Pattern
            .compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
                    + "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    /**
     * Inverts the pattern match, so true means the text is not an acceptable email.
     */
    private boolean isInvalidEmail(String email) {
        return !EMAIL_PATTERN.matcher(email).matches();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackgroundColor(Color.WHITE);
        preferences = PreferenceManager
                .getDefaultSharedPreferences(getSherlockActivity());
        // The first call on a view that was not found throws, and this catch swallows it, leaving
        // the rest of the form unwired. After onCreateView has fallen back to a bare View, every
        // lookup returns null and this path is taken.
        try {
            tipsLayout = view.findViewById(IdResources.login_tips_layout);
            usernameEdit = (EditText) view
                    .findViewById(IdResources.username_edit_view);
            passwordEdit = (EditText) view
                    .findViewById(IdResources.password_edit_view);
            // Cursor drawables are customised only on API 12 and later.
            if (NavigationUtils.isAtLeastApi12()) {
                NavigationUtils.setCursorDrawable(usernameEdit);
                NavigationUtils.setCursorDrawable(passwordEdit);
            }
            loginButton = view.findViewById(IdResources.action_layout);
            loginButton.setOnClickListener(this);

            loginButtonText = (TextView) view
                    .findViewById(IdResources.action_layout_txt);

            weiboButton = view
                    .findViewById(IdResources.login_weibo_account_button);
            weiboButton.setOnClickListener(this);
            qqButton = view
                    .findViewById(IdResources.login_qq_account_button);
            qqButton.setOnClickListener(this);
            openIdContent = view
                    .findViewById(IdResources.openid_content);
            forgotPasswordView = (TextView) view
                    .findViewById(IdResources.login_forgot);
            forgotPasswordView.getPaint().setFlags(
                    Paint.UNDERLINE_TEXT_FLAG);
            forgotPasswordView.getPaint().setAntiAlias(true);
            forgotPasswordView.setOnClickListener(this);

            // Prefills the username saved under "key_lastLoginInputName"; a missing or empty value
            // leaves the field as it is.
            String username = preferences.getString(
                    "key_lastLoginInputName", null);
            if (!TextUtils.isEmpty(username))
                usernameEdit.setText(username);

            // This block has its own catch, so a failure while setting up the title, the top-right
            // view or the mode keeps the fields wired above.
            try {
                setTitleView((TextView) view
                        .findViewById(IdResources.top_center_view));
                setContainer((ViewGroup) view
                        .findViewById(IdResources.top_right_view));
                setupTopRightView();
                // Applies the current mode, which is MODE_LOGIN unless the field was assigned
                // before the view was created. setMode needs every view above to have been found.
                setMode(mode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        try {
            // If inflation fails, the host activity is finished and an empty View is returned, so
            // the fragment still gets a non-null view.
            view = inflater.inflate(
                    LayoutIds.fragment_login, container, false);
        } catch (Exception e) {
            getSherlockActivity().finish();
            view = new View(getSherlockActivity());
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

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
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getSherlockActivity()).unregisterReceiver(loginReceiver);
        hideKeyboard();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the soft keyboard for both fields. If either field was never found, the call throws
     * and is caught, and the keyboard may stay open.
     */
    final void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSherlockActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(usernameEdit.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The action button submits the form. Nothing happens when validateInput fails, because it
        // has already shown an error toast.
        if (id == IdResources.action_layout) {
            boolean valid = validateInput();
            if (valid) {
                // Any earlier spinner is dismissed first, so repeated taps never stack dialogs.
                // setCancelable(false) means only code can remove the spinner, as onLoginResult
                // does.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                progressDialog = new ProgressDialog(getSherlockActivity());
                progressDialog
                        .setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getString(ResourceIds.dialog_loading));
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
                if (mode == MODE_LOGIN || mode == MODE_LOGIN_ALT) {
                    LoginTask loginTask = new LoginTask(this, (byte) 0);
                    // From API 11, execute() runs tasks one at a time on a shared serial executor.
                    // The thread pool lets this task run without waiting behind other queued
                    // tasks.
                    if (NavigationUtils.isAtLeastApi11()) {
                        loginTask.executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR,
                                new Void[]{null});
                    } else {
                        loginTask.execute(new Void[]{null});
                    }
                } else if (mode == MODE_REGISTER) {
                    // MODE_REGISTER starts the registration task in the same way.
                    RegisterTask registerTask = new RegisterTask(this, (byte) 0);
                    if (NavigationUtils.isAtLeastApi11()) {
                        registerTask.executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR,
                                new Void[]{null});
                    } else {
                        registerTask.execute(new Void[]{null});
                    }
                }
            }
        } else if (id == IdResources.login_weibo_account_button) {
            // The Weibo and QQ buttons leave the form unchanged; setMode only launches the web
            // sign-in for them.
            setMode(MODE_WEIBO);
        } else if (id == IdResources.login_qq_account_button) {
            setMode(MODE_QQ);
        } else if (id == IdResources.login_forgot) {
            startActivity(new Intent(getSherlockActivity(), FindPasswordActivity.class));
        }
    }

    /**
     * Inflates the top-right layout into the container registered in onViewCreated, replacing what
     * was there, with LoginActivityClickListener on the layout's root.
     */
    private void setupTopRightView() {
        showLayout(LayoutIds.login_top_right_view,
                new LoginActivityClickListener(this));
    }

    /**
     * Must run after onViewCreated has found the views, and after onAttach, because the register
     * branch reads activity.
     */
    public final void setMode(int m) {
        switch (m) {
            case MODE_LOGIN:
            case MODE_LOGIN_ALT:
                mode = m;
                setTitle(getString(ResourceIds.login_account_title));;
                loginButton.setVisibility(View.VISIBLE);
                loginButtonText.setText(getString(ResourceIds.button_login));
                weiboButton.setVisibility(View.VISIBLE);
                qqButton.setVisibility(View.VISIBLE);
                openIdContent.setVisibility(View.VISIBLE);
                forgotPasswordView.setVisibility(View.VISIBLE);
                // Brings back the top-right layout that the register branch hides.
                setupTopRightView();
                NavigationUtils.showView(tipsLayout);
                break;
            case MODE_REGISTER:
                mode = m;
                setTitle(getString(ResourceIds.sign_up_title));
                usernameEdit
                        .setHint(activity.getString(ResourceIds.login_email_address));
                loginButton.setVisibility(View.VISIBLE);
                loginButtonText.setText(getString(ResourceIds.button_register));
                weiboButton.setVisibility(View.GONE);
                qqButton.setVisibility(View.GONE);
                openIdContent.setVisibility(View.GONE);
                forgotPasswordView.setVisibility(View.GONE);
                hideContainer();
                NavigationUtils.hideView(tipsLayout);
                break;
            // Falls through into MODE_QQ, so both providers take the same path and differ only in
            // the "mode" extra, 1 or 2. The mode field, the title and the visible views stay as
            // they were. A value other than the five constants does nothing.
            case MODE_WEIBO:
                oauthStarted = true;
            case MODE_QQ:
                oauthStarted = true;
                Intent intent = new Intent(getSherlockActivity(),
                        LoginWebActivity.class);
                intent.putExtra("mode", m);
                getSherlockActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Checks in this order and stops at the first failure with one error toast: a username that is
     * blank after trimming, a password that is blank after trimming, then, in register mode only,
     * a password shorter than six characters and a username that is not an email. The login modes
     * accept any non-blank pair.
     */
    private boolean validateInput() {
        String username = usernameEdit.getText().toString();
        String pwd = passwordEdit.getText().toString();
        if (username.trim().length() == 0) {
            ToastHelper.showError(getSherlockActivity(), getString(ResourceIds.toast_username_empty));
            return false;
        }
        if (pwd.trim().length() == 0) {
            ToastHelper.showError(getSherlockActivity(), getString(ResourceIds.toast_pwd_empty_error));
            return false;
        }
        if (mode == MODE_REGISTER) {
            // The length is measured on the raw text, so spaces count. " abc " is five characters
            // and is rejected here, while a password of six spaces was already rejected as blank
            // above.
            if (pwd.length() < 6) {
                ToastHelper.showError(getSherlockActivity(), getString(ResourceIds.toast_pwd_length_error));
                return false;
            }
            if (isInvalidEmail(username)) {
                ToastHelper.showError(getSherlockActivity(), getString(ResourceIds.toast_mail_format_error));
                return false;
            }
        }
        return true;
    }

    /**
     * Repeats the spinner steps of onClick's submit branch: any earlier spinner is dismissed and
     * replaced with a new indeterminate one that the user cannot cancel.
     */
    private void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(getSherlockActivity());
        progressDialog
                .setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(ResourceIds.dialog_loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Scans every installed package for the Weibo app's package name, ignoring case. Any exception
     * from the package manager gives false.
     */
    private static boolean hasWeiboInstalled(Activity activity) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.sina.weibo")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * isLogin is true for a login result and false for a registration result. Code 0 is a failure,
     * 1 is success, 3 a rejected login and 2 a taken name. Any other code falls through to the
     * finishing steps.
     */
    public final void onLoginResult(boolean isLogin, Integer integer) {
        // The spinner is dismissed only while it is showing and the activity is not finishing.
        // integer is unboxed below, so a null code throws.
        if (progressDialog != null && progressDialog.isShowing()
                && !getSherlockActivity().isFinishing())
            progressDialog.dismiss();
        if (isLogin) {
            switch (integer.intValue()) {
                case 0:
                    ToastHelper.showError(getSherlockActivity(), getString(ResourceIds.toast_login_network_error));
                    return;
                // A successful login broadcasts and returns here, without hiding the keyboard or
                // finishing the activity itself.
                case 1:
                    ToastHelper.showSuccess(getSherlockActivity(), getString(ResourceIds.toast_login_success));
                    LocalBroadcastManager.getInstance(getSherlockActivity())
                            .sendBroadcast(new Intent("com.altatro.login_success"));
                    return;
                case 3:
                    ToastHelper.showError(getSherlockActivity(), getString(ResourceIds.toast_login_psdwrong));
                    return;
                default:
                    break;
            }
        } else {
            switch (integer.intValue()) {
                case 0:
                    ToastHelper.showError(getSherlockActivity(), getString(ResourceIds.toast_login_register_fail));
                    return;
                // A successful registration breaks instead of returning, so it reaches the shared
                // steps below: the keyboard is hidden, the login-success action is broadcast and
                // the host activity is finished.
                case 1:
                    ToastHelper.showSuccess(getSherlockActivity(), getString(ResourceIds.toast_login_register_success));
                    break;
                case 2:
                    ToastHelper.showError(getSherlockActivity(), getString(ResourceIds.toast_login_register_userex));
                    return;
                default:
                    break;
            }
        }
        hideKeyboard();
        LocalBroadcastManager.getInstance(getSherlockActivity()).sendBroadcast(new Intent(
                "com.altatro.login_success"));
        activity.finish();
    }
}
