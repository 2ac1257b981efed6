/*
 * Runs a two-step phone login screen. The user enters a phone number, which is regrouped with
 * spaces as they type, then requests an SMS code and enters it in a verification-code view. On
 * create, a one-key login is tried first when OneKeyLoginManager reports it is available, and the
 * phone form stays in place as the fallback. Sending the code goes through a LoginHandler built by
 * requestCode and kept in a static field; verifyCode later reuses that same handler, so a code can
 * only be checked after a send has been attempted. isPhoneStage picks which half of the layout
 * updateStageViews shows, and the result is passed to the static LoginResultListener that
 * startActivity stored.
 */
package cn.sybetro.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import passport.client.sdk.core.account.AccountStore;
import passport.client.sdk.core.exception.LoginException;
import passport.client.sdk.core.login.LoginCallback;
import passport.client.sdk.core.login.LoginHandler;
import passport.client.sdk.core.model.AccountInfo;

import lib.account.sdk.base.BaseActivity;
import lib.account.sdk.core.AccountHelper;
import lib.account.sdk.core.OneKeyLoginCallback;
import lib.account.sdk.core.OneKeyLoginManager;
import lib.account.sdk.core.RColor;
import lib.account.sdk.core.RDrawable;
import lib.account.sdk.core.RId;
import lib.account.sdk.core.RLayout;
import lib.account.sdk.core.RString;
import lib.account.sdk.dialog.LoadingDialog;
import lib.account.sdk.toast.ToastUtil;
import li.protect.strings.runtime.StringDecoder;
import lib.account.sdk.util.report.EventReporter;
import lib.account.sdk.widget.CustomToast;
import lib.statusbar.core.BarHideMode;
import lib.statusbar.core.StatusBarHelper;
import lib.ui.core.dialog.util.safe.helper.DialogUtils;

import fenvolor.VerificationCodeView;

public class PhoneLoginActivity extends BaseActivity implements VerificationCodeView.OnVerificationCodeChangedListener {
    /**
     * Static, so it is shared by every instance; requestCode assigns it and verifyCode reads it,
     * and it stays null until a send has been attempted.
     */
    public static LoginHandler loginService;
    public LoadingDialog loadingDialog;
    public EditText phoneInput;
    public Button getCodeButton;
    public TextView titleText, loginTipText, editPhoneText, agreeText;
    public ImageView backIv, cancelPhoneIv, agreeIcon;
    public LinearLayout phoneLayout, agreeTipLayout;
    public VerificationCodeView codeEditText;
    /**
     * Created lazily on the first successful send and reused for later resends; onDestroy cancels
     * it and sets it back to null.
     */
    public CodeCountDownTimer countDownTimer; // 倒计时计时器
    /**
     * Read from the launch intent; when true, the back key cannot close the screen from the phone
     * stage.
     */
    public Boolean loginStatus = false;
    /**
     * Passed unchanged to LoginHandler.Factory.create to choose the handler.
     */
    public int loginType = 8;
    public String sourceTag = "";
    /**
     * True while the phone-number form is shown and false while the code input is shown;
     * updateStageViews redraws the views from it.
     */
    public boolean isPhoneStage = true;
    /**
     * Set and cleared together with agreed by toggleAgreement; requestCodeFromInput refuses to
     * send a code while it is false.
     */
    public Boolean agreedToTerms = false;
    public Boolean agreed = false;
    /**
     * Guards requestCode against a second send while one is still running; every exit path of a
     * send clears it.
     */
    public boolean requesting;
    /**
     * Static so the newly started activity can reach the callback that startActivity received from
     * its caller.
     */
    public static LoginResultListener loginResultListener;

    static {
        StringDecoder.decode("");
    }

    public interface LoginResultListener {
        void onResult(boolean login_status);
    }

    public static LoginResultListener getLoginResultListener() {
        return loginResultListener;
    }


    @Override
    public int getLayoutId() {
        return RLayout.activity_phone_login;
    }

    @Override
    public void initStatusBar() {
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.setStatusBarColor(RColor.transparent);
        statusBar.setDarkText(false);
        statusBar.setFitsSystemWindows(false);
        statusBar.hideBar(BarHideMode.FLAG_HIDE_STATUS_BAR);
        statusBar.setNavigationBarColor(RColor.white);
        statusBar.apply();
    }

    @Override
    public void onCodeChanged(@Nullable CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onInputCompleted(@Nullable CharSequence charSequence) {
        // Receives the full code once the view reports that input is complete; verifyCode then
        // rejects anything shorter than 6 characters.
        verifyCode(charSequence.toString());
    }


    // 启动页面，并保存登录结果回调
    public static void startActivity(Context context, Boolean login_status, LoginResultListener loginResultListener) {
        // The listener is stored before the activity starts, so it is already set when the one-key
        // or SMS callbacks report a result.
        PhoneLoginActivity.loginResultListener = loginResultListener;
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a Context that is not an
        // Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(StringDecoder.decode(""), login_status);
        context.startActivity(intent);
    }

    /**
     * Reuses the current dialog if one exists and only updates its message; otherwise it builds a
     * new dialog on the given activity.
     */
    public void showLoading(Activity context, String tip) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage(tip);
        DialogUtils.show(loadingDialog);
    }

    /**
     * Nulls the field after dismissing, so the next showLoading builds a fresh dialog rather than
     * reusing a dismissed one.
     */
    public void hideLoading() {
        DialogUtils.dismiss(loadingDialog);
        loadingDialog = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginStatus = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        // One-key login runs before the views are set up; its callbacks come later and act on the
        // already-built screen.
        if (OneKeyLoginManager.INSTANCE.isAvailable()) {
            OneKeyLoginManager.INSTANCE.startLogin(this, new OneKeyLoginCallback() {

                @Override
                public void onStart() {
                    showLoading(PhoneLoginActivity.this, "");
                }

                @Override
                public void onSuccess(@Nullable AccountInfo accountInfo) {
                    hideLoading();
                    OneKeyLoginManager.INSTANCE.setLoggingIn(false);
                    // Success counts only if the stored account has a non-empty token; only then
                    // is the login state set to 1 and true reported. The screen finishes either
                    // way.
                    AccountInfo account = AccountStore.getAccount(PhoneLoginActivity.this);
                    if (account != null && !TextUtils.isEmpty(account.token)) {
                        if (AccountHelper.getInstance() != null) {
                            AccountHelper.getInstance().setLoginState(1);
                            if (getLoginResultListener() != null) {
                                getLoginResultListener().onResult(true);
                            }
                        }
                    }
                    finish();
                }

                @Override
                public void onFailure(@Nullable Integer integer, @Nullable String s) {
                    hideLoading();
                    OneKeyLoginManager.INSTANCE.setLoggingIn(false);
                    // On failure the activity stays open, so the user drops back to the SMS form
                    // after false is reported.
                    if (getLoginResultListener() != null) {
                        getLoginResultListener().onResult(false);
                    }

                }
            });
        }
        initViews(); // 初始化控件
        setupPhoneTextWatcher(); // 监听手机号输入
        setupCancelPhoneListener();
        setupClickListeners(); // 设置各种点击事件
        // sourceTag comes from the launch intent and is only used later in the success event
        // report.
        sourceTag = getIntent().getStringExtra(StringDecoder.decode(""));
        if (AccountHelper.getInstance() != null) {
            AccountHelper.getInstance().bindAgreementText(this, agreeText);
        }
    }


    // 初始化控件
    public final void initViews() {
        backIv = findViewById(RId.back_iv);
        cancelPhoneIv = findViewById(RId.cancel_phone); // 清除手机号按钮
        phoneInput = findViewById(RId.input_phone); // 输入手机号的 EditText
        getCodeButton = findViewById(RId.get_code); // 获取验证码按钮
        titleText = findViewById(RId.title_tv); // 标题
        loginTipText = findViewById(RId.login_tip_tv); // 登录提示文字
        phoneLayout = findViewById(RId.llPhone); // 手机号输入区
        codeEditText = findViewById(RId.editCode); // 验证码输入框
        editPhoneText = findViewById(RId.tvEditor); // 修改手机号按钮
        agreeIcon = findViewById(RId.agree_tip_2); // 同意协议状态图标
        agreeText = findViewById(RId.agree_tv); // 同意协议文字
        agreeTipLayout = findViewById(RId.agree_tip_ll); // 同意协议区域
        // Runs only after every view is found, because it touches both the phone views and the
        // code views.
        updateStageViews(); // 默认显示手机号输入界面
    }

    // 设置手机号输入框的 TextWatcher
    public final void setupPhoneTextWatcher() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field returns before the button update below, which is why the clear
                // button resets the button background itself.
                if (s == null || s.length() == 0) return;

                // Rebuilds the text into 3-4-4 groups. A space is kept only at positions 3 and 8,
                // any other space is dropped, and a space is inserted before the 4th and 9th
                // characters. For example, typing 13812345678 gives "138 1234 5678", which has 13
                // characters.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }

                // Rewrites the field only when the regrouped text differs; otherwise setText would
                // fire this watcher again without end.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor normally goes just after the edited character. When that spot now
                    // holds a space, it moves one step further on insert (before == 0) or one step
                    // back on delete, so the cursor is not left in front of the separator.
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        index = (before == 0) ? index + 1 : index - 1;
                    } else {
                        index = (before == 1) ? index - 1 : index;
                    }

                    // The watcher is detached during setText so the programmatic change does not
                    // run this method again.
                    phoneInput.removeTextChangedListener(this);
                    phoneInput.setText(sb.toString());
                    phoneInput.addTextChangedListener(this);
                    phoneInput.setSelection(index);
                }

                // 13 characters means 11 digits plus the two separators, the only length at which
                // the get-code button is enabled.
                if (phoneInput.length() == 13) {
                    getCodeButton.setBackgroundResource(RDrawable.get_code_press);
                    getCodeButton.setEnabled(true);
                } else {
                    getCodeButton.setBackgroundResource(RDrawable.get_code_normal);
                    getCodeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    cancelPhoneIv.setVisibility(View.GONE);
                } else {
                    cancelPhoneIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void setupCancelPhoneListener() {
        cancelPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text hides this icon through afterTextChanged; the background is
                // reset here because onTextChanged returns early on empty text.
                phoneInput.setText("");
                getCodeButton.setBackgroundResource(RDrawable.get_code_normal);
            }
        });
    }

    // 设置各种点击事件
    public final void setupClickListeners() {
        getCodeButton.setOnClickListener(v -> requestCodeFromInput()); // 点击获取验证码

        // From the code stage, back returns to the phone form; from the phone stage it hides the
        // code view's soft keyboard and closes the screen.
        backIv.setOnClickListener(v -> {
            if (!isPhoneStage) {
                resetToPhoneStage(); // 回到手机号输入阶段
            } else {
                codeEditText.hideSoftInput();
                finish();
            }
        });


        editPhoneText.setOnClickListener(v -> resetToPhoneStage());
        // 修改手机号，回到输入阶段
        agreeTipLayout.setOnClickListener(v -> toggleAgreement());
        // 点击勾选图标，切换同意状态
        agreeText.setOnClickListener(v -> toggleAgreement());
        // 点击同意文字，也切换状态
    }

    // 按当前阶段切换手机号/验证码界面
    public final void updateStageViews() {
        if (isPhoneStage) {
            // 显示手机号输入界面
            phoneLayout.setVisibility(View.VISIBLE);
            codeEditText.setVisibility(View.GONE);
            editPhoneText.setVisibility(View.GONE);
            titleText.setText(RString.login_phone_title);
            loginTipText.setText(RString.phone_login_tip);
            getCodeButton.setText(RString.get_code);
            // Going back to the phone stage stops any running resend countdown, so its onTick and
            // onFinish stop changing the button text.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            // 显示验证码输入界面
            codeEditText.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.GONE);
            editPhoneText.setVisibility(View.VISIBLE);
            titleText.setText(StringDecoder.decode(""));
            loginTipText.setText(RString.send_code_to);
            // The code stage shows the number as typed, spaces included, in the button that edits
            // the phone number.
            editPhoneText.setText(phoneInput.getText().toString());
            getCodeButton.setBackgroundResource(RDrawable.get_code_normal);
            getCodeButton.setEnabled(false);
            // The listener is registered here, so code-completion events reach verifyCode only
            // once the code stage has been shown.
            codeEditText.setOnVerificationCodeChangedListener(this);

        }
    }

    public final void setCountdownState(boolean enableButton) {
        // The first successful send moves from the phone stage to the code stage; a resend while
        // already in the code stage only restarts the timer.
        if (isPhoneStage && enableButton) {
            isPhoneStage = false; // 切换为验证码阶段
            updateStageViews();
        }
        if (enableButton) {
            // 启动倒计时
            if (countDownTimer == null) {
                // 60000 ms in 1000 ms steps gives one tick per second for a 60-second resend lock.
                countDownTimer = new CodeCountDownTimer(60000, 1000);
            }
            countDownTimer.start();
            getCodeButton.setBackgroundResource(RDrawable.get_code_normal);
            getCodeButton.setEnabled(false); // 禁止再次获取验证码
        } else {
            // 恢复按钮可用
            getCodeButton.setBackgroundResource(RDrawable.get_code_press);
            getCodeButton.setEnabled(true);
        }
    }

    public final void resetToPhoneStage() {
        isPhoneStage = true; // 切换为手机号阶段
        updateStageViews();
        // Clears any half-typed code so it cannot count toward the next attempt.
        codeEditText.setText("");
        getCodeButton.setBackgroundResource(RDrawable.get_code_press);
        getCodeButton.setEnabled(true);
    }

    // 倒计时功能
    public class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long lefttime) {
            // lefttime is in milliseconds, so integer division shows whole seconds; for example,
            // 59400 ms is shown as 59.
            getCodeButton.setText(getString(RString.get_again) + lefttime / 1000 + StringDecoder.decode(""));
        }

        @Override
        public void onFinish() {
            getCodeButton.setText(getString(RString.get_again));
            getCodeButton.setBackgroundResource(RDrawable.get_code_press);
            getCodeButton.setEnabled(true);
        }
    }

    // 点击获取验证码
    public final void requestCodeFromInput() {
        if (!agreedToTerms) {
            ToastUtil.show(this, getString(RString.please_agree_tip), Toast.LENGTH_SHORT);
            return;
        }

        // Returning on an empty field keeps substring(0, 1) below from running on an empty string.
        if (phoneInput.length() == 0) {
            return;
        }

        String phoneNumber = phoneInput.getText().toString();
        // Only the first character is kept; at 13 characters it must equal a decoded constant
        // before a code is requested.
        String prefix = phoneNumber.substring(0, 1);

        if (phoneInput.length() < 13) {
            ToastUtil.show(this, getString(RString.num_error), Toast.LENGTH_SHORT);
        } else if (phoneInput.length() == 13) {
            if (!prefix.equals(StringDecoder.decode(""))) {
                ToastUtil.show(this, getString(RString.num_error), Toast.LENGTH_SHORT);
            } else {
                requestCode();
            }
        }
    }


    public final void requestCode() {
        if (requesting) {
            return;
        }
        requesting = true;
        showLoading(this, "");

        try {
            // A LoginException is only printed; the handler field then keeps its previous value,
            // and the null check below stops the send only if no handler was ever created.
            loginService = LoginHandler.Factory.create(this, this.loginType);
        } catch (LoginException e) {
            e.printStackTrace();
        }

        if (loginService == null) {
            requesting = false;
            hideLoading();
            return;
        }
        Bundle bundle = new Bundle();
        // Spaces added by the formatter are removed, so the handler receives digits only.
        bundle.putString(StringDecoder.decode(""), phoneInput.getText().toString().replaceAll(" ", ""));
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        loginService.prepare(bundle, new LoginCallback() {
            @Override
            public void onPreLogin(int loginType) {
            }

            // In this prepare callback, success means the code was sent. It clears the code view
            // and starts the stage switch and countdown through setCountdownState(true).
            @Override
            public void onLoginSuccess(AccountInfo data) {
                requesting = false;
                hideLoading();
                codeEditText.setText("");
                setCountdownState(true);
            }

            @Override
            public void onPrepareFinish() {
                requesting = false;
            }

            @Override
            public void onPrePrepare(int loginType) {
            }

            @Override
            public void onLoginFailed(int errorCode, String errorMsg) {
                requesting = false;
                hideLoading();
                setCountdownState(false);
                // Codes 40022 and 20002 show code_frequently and 40023 shows phone_illegal; any
                // other failure shows the network-error message.
                if (errorCode == 40022 || errorCode == 20002) {
                    ToastUtil.show(PhoneLoginActivity.this, getString(RString.code_frequently), Toast.LENGTH_LONG);
                } else if (errorCode == 40023) {
                    ToastUtil.show(PhoneLoginActivity.this, getString(RString.phone_illegal), Toast.LENGTH_LONG);
                } else {
                    ToastUtil.show(PhoneLoginActivity.this, getString(RString.intenet_error), Toast.LENGTH_LONG);
                }
            }
        });
    }

    // 校验输入的验证码
    public final void verifyCode(String code) {
        AccountStore.getAccount(this);
        if (code.length() < 6) {
            ToastUtil.show(this, getString(RString.error_code), Toast.LENGTH_SHORT);
            return;
        }

        // With no handler from an earlier requestCode, nothing happens and no message is shown.
        if (loginService != null) {
            loginService.login(code, new LoginCallback() {
                @Override
                public void onPreLogin(int loginType) {
                }

                @Override
                public void onLoginSuccess(AccountInfo data) {
                    // 获取登录信息
                    AccountInfo account = AccountStore.getAccount(PhoneLoginActivity.this);
                    // Mirrors the one-key success path: a non-empty stored token sets login state
                    // 1 and reports true to the listener.
                    if (account != null && !TextUtils.isEmpty(account.token)) {
                        if (AccountHelper.getInstance() != null) {
                            AccountHelper.getInstance().setLoginState(1);
                            if (getLoginResultListener() != null) {
                                getLoginResultListener().onResult(true);
                            }
                        }
                    }
                    String token = null;
                    if (account != null && TextUtils.isEmpty(account.token)) {
                        token = account.token;
                    }
                    EventReporter.report(StringDecoder.decode(""), sourceTag, token, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null);
                    CustomToast.show(PhoneLoginActivity.this, getString(RString.verify_success), Toast.LENGTH_SHORT);
                    codeEditText.hideSoftInput();
                    finish();
                }

                @Override
                public void onPrepareFinish() {
                }

                @Override
                public void onPrePrepare(int loginType) {
                }

                @Override
                public void onLoginFailed(int errorCode, String errorMsg) {
                    // A wrong code is cleared, so the user types all of it again, and
                    // onInputCompleted fires again on the next full entry.
                    codeEditText.setText("");
                    ToastUtil.show(PhoneLoginActivity.this, getString(RString.code_error), Toast.LENGTH_SHORT);
                }
            });
        }

    }

    public final void toggleAgreement() {
        // Both flags always flip together; the icon is swapped to show the new state.
        if (!agreed) {
            agreeIcon.setImageResource(RDrawable.agree_select);
            agreedToTerms = true;
            agreed = true;
        } else if (agreed) {
            agreeIcon.setImageResource(RDrawable.agree_default);
            agreedToTerms = false;
            agreed = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press is consumed in every case. In the code stage it returns to the phone
            // form, and in the phone stage it closes the screen only when loginStatus is false.
            if (!isPhoneStage) {
                resetToPhoneStage();
                return true;
            } else if (!loginStatus) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Releases the one-key login manager each time this activity is destroyed, whether or not
        // a one-key login was started.
        OneKeyLoginManager.INSTANCE.release();
    }
}
