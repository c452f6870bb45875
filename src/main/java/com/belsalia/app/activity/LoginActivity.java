/*
 * Builds the login form from the inflated layout, checks the two inputs and sends a signed sign-in
 * request through ApiClient. A successful reply stores the account details in PreferenceStore and
 * opens MainActivity. A failed reply shows the server's or the transport's message in a dialog. A
 * submit click runs isNetworkConnected, then validateInput, then attemptLogin, and attemptLogin
 * sends the username and password fields that validateInput has just filled, so that order
 * matters. In landscape orientation, onKeyDown and the focus listeners move focus by hand between
 * the username field, password field, visibility icon and submit button, switching focusability
 * and drawing the matching highlight.
 */
package com.belsalia.app.activity;

import base.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import app.storage.PreferenceStore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belsalia.app.R;
import com.belsalia.app.model.LoginModel;
import com.belsalia.app.model.SignInModel;

import app.databinding.LoginFormBinding;

import app.storage.AppUtils;

import api.ApiClient;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.Gson;

// Login screen
public class LoginActivity extends BaseActivity {

    /**
     * Result of AppUtils.md5 over a fixed prefix followed by timestamp; rebuilt on every
     * attemptLogin call so it always pairs with the timestamp sent beside it.
     */
    public String sign;
    /**
     * Holds the views found in onCreate and stays null until onCreate gets past every lookup, so
     * all other methods assume onCreate completed.
     */
    public LoginFormBinding binding;
    public Activity activity;
    /**
     * Created once in onCreate, shown when a request starts and cancelled on each outcome of that
     * request.
     */
    public Dialog progressDialog;
    public PreferenceStore preferences;
    /**
     * Request time in whole seconds as a decimal string, regenerated for each attempt.
     */
    public String timestamp;
    /**
     * Filled by validateInput before its emptiness checks, so it keeps the last typed value even
     * when validation fails; attemptLogin sends it as is.
     */
    public String password;
    public String username;
    /**
     * Starts false to match the masked password field; each click on binding.logo flips it.
     */
    public boolean passwordVisible;

    // Signs the request with the timestamp and sends the login call
    public final void attemptLogin() {
        // Integer division drops the milliseconds: 1234567 ms gives "1234".
        timestamp = Long.toString(System.currentTimeMillis() / 1000L);
        // The digest input is the prefix concatenated with the timestamp string just built, so
        // sign and timestamp must be computed in this order.
        sign = AppUtils.md5("YOUR_SIGN_SECRET" + timestamp);
        SignInModel model = new SignInModel();
        model.setSign(sign);
        model.setTimestamp(timestamp);
        model.setUsername(username);
        model.setPassword(password);
        // Shown before the call is queued; every callback path below cancels it again.
        progressDialog.show();
        try {
            // ApiClient.getService can throw the checked NoSuchAlgorithmException or
            // KeyManagementException, which the catch at the end handles. enqueue runs the request
            // asynchronously and then calls exactly one of the two callbacks.
            ApiClient.getService().login(model).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    // Transport failure, such as no connection or a timeout. The dialog is
                    // null-checked before cancelling, and when the throwable carries no message no
                    // dialog is shown at all.
                    Dialog dialog = LoginActivity.this.progressDialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    if (e.getMessage() != null) {
                        AppUtils.showMessageDialog(LoginActivity.this.activity, e.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Reached for any HTTP status. Retrofit gives a null body() for non-2xx
                    // replies, and in that case nothing happens after the dialog closes.
                    LoginActivity.this.progressDialog.cancel();
                    try {
                        ResponseBody body = response.body();
                        if (body != null) {
                            // string() reads the whole body in one go and can throw IOException,
                            // which the catch below handles.
                            String json = body.string();
                            if (json != null) {
                                // Gson maps the JSON onto LoginModel. Only a result exactly equal
                                // to "success", case included, counts as a login.
                                LoginModel loginModel = new Gson().fromJson(json, LoginModel.class);
                                if (loginModel.getResult().equals("success")) {
                                    // On success the login flag, then the user name and password
                                    // from the reply's logindetails, and finally the expiry are
                                    // written under these keys.
                                    LoginActivity.this.preferences.saveBoolean("account_is_login", true);
                                    LoginActivity.this.preferences.saveString("account_user_name",
                                            loginModel.getLogindetails().getUsername());
                                    LoginActivity.this.preferences.saveString("account_password",
                                            loginModel.getLogindetails().getPassword());
                                    // US locale keeps the digits independent of the device
                                    // language. Because no zone is set, the device's default time
                                    // zone applies.
                                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                                    String expDate = loginModel.getLogindetails().getExp_date();
                                    // Both "unlimited" and "UNLIMITED" are stored exactly as
                                    // received; any other value is parsed as a number of seconds.
                                    if (!expDate.equals("unlimited")) {
                                        if (!expDate.equals("UNLIMITED")) {
                                            // Expiry is sent as seconds since the epoch
                                            Date date = new Date(Long.parseLong(loginModel.getLogindetails().getExp_date())
                                                    * 1000L);
                                            // Example: an expiry of 86400 becomes 86400000 ms,
                                            // then a day-month-year string in the default zone.
                                            LoginActivity.this.preferences.saveString("account_exp_date", format.format(date));
                                        } else {
                                            LoginActivity.this.preferences.saveString("account_exp_date", expDate);
                                        }
                                    } else {
                                        LoginActivity.this.preferences.saveString("account_exp_date", expDate);
                                    }
                                    // MainActivity opens with the HOME category, and finish
                                    // removes this screen so it is not left behind the new one.
                                    LoginActivity.this.startActivity(new Intent(LoginActivity.this.activity,
                                            MainActivity.class).addCategory("android.intent.category.HOME"));
                                    LoginActivity.this.finish();
                                } else {
                                    // Any result other than "success" shows the reply's message
                                    // field instead.
                                    AppUtils.showMessageDialog(LoginActivity.this.activity, loginModel.getMessage());
                                }
                            }
                        }
                    } catch (IOException e) {
                        // Reading the body failed. The progress dialog is closed and the
                        // exception's message is shown.
                        e.printStackTrace();
                        LoginActivity.this.progressDialog.cancel();
                        AppUtils.showMessageDialog(LoginActivity.this.activity, e.getMessage());
                    }
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // Raised while obtaining the service, before anything is queued. Only the progress
            // dialog is closed, and no message is shown.
            e.printStackTrace();
            Dialog dialog = progressDialog;
            if (dialog != null) {
                dialog.cancel();
            }
        }
    }

    /**
     * Copies both fields into username and password, then returns false at the first empty one and
     * marks that field with an error. The username is checked first, so with both empty only the
     * username field shows an error. Text made only of spaces counts as filled.
     */
    public final boolean validateInput() {
        username = binding.usernameInput.getText().toString();
        password = binding.passwordInput.getText().toString();
        if (username.isEmpty()) {
            binding.usernameInput.setError("Please Enter Email.");
            return false;
        }
        if (password.isEmpty()) {
            binding.passwordInput.setError("Please Enter Password.");
            return false;
        }
        return true;
    }

    /**
     * Used as the password field's focus listener in landscape. On losing focus it hides the soft
     * keyboard, with any failure there only logged. In either case it sets the form panel border
     * to match the focus state.
     */
    public void onPasswordFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            Activity current = activity;
            try {
                ((InputMethodManager) current.getSystemService("input_method"))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppUtils.setBlueBorderFocus(binding.formPanel, hasFocus);
    }

    /**
     * Wires the screen only when every required view is found; otherwise control falls through to
     * the throw at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // Each required view is looked up in turn; the first missing one is reported below
        int missingId = R.id.btn_Login;
        Button loginButton = (Button) view.findViewById(R.id.btn_Login);
        if (loginButton != null) {
            missingId = R.id.edt_email;
            EditText emailInput = (EditText) view.findViewById(R.id.edt_email);
            if (emailInput != null) {
                missingId = R.id.edt_password;
                EditText passwordInput = (EditText) view.findViewById(R.id.edt_password);
                if (passwordInput != null) {
                    missingId = R.id.ic_pass;
                    ImageView passIcon = (ImageView) view.findViewById(R.id.ic_pass);
                    if (passIcon != null) {
                        missingId = R.id.ic_user;
                        ImageView userIcon = (ImageView) view.findViewById(R.id.ic_user);
                        if (userIcon != null) {
                            missingId = R.id.icon_new;
                            ImageView newIcon = (ImageView) view.findViewById(R.id.icon_new);
                            if (newIcon != null) {
                                missingId = R.id.layout_password;
                                RelativeLayout passwordLayout = (RelativeLayout) view.findViewById(R.id.layout_password);
                                if (passwordLayout != null) {
                                    missingId = R.id.layout_user_name;
                                    RelativeLayout userNameLayout = (RelativeLayout) view.findViewById(R.id.layout_user_name);
                                    if (userNameLayout != null) {
                                        missingId = R.id.password_visible;
                                        ImageView passwordVisibleIcon = (ImageView) view.findViewById(R.id.password_visible);
                                        if (passwordVisibleIcon != null) {
                                            missingId = R.id.toolbar;
                                            RelativeLayout toolbar = (RelativeLayout) view.findViewById(R.id.toolbar);
                                            if (toolbar != null) {
                                                // The content view is the binding's root, so later
                                                // code reaches the views only through binding.
                                                setContentView((binding = new LoginFormBinding((RelativeLayout) view, loginButton,
                                                        emailInput, passwordInput, passIcon, userIcon, newIcon, passwordLayout,
                                                        userNameLayout, passwordVisibleIcon, toolbar)).root);

                                                preferences = new PreferenceStore(activity);

                                                progressDialog = AppUtils.createProgressDialog(activity);
                                                // The network check runs before validation, so no
                                                // field errors appear while offline.
                                                binding.submitButton.setOnClickListener(v -> {
                                                    if (AppUtils.isNetworkConnected(activity)) {
                                                        if (validateInput()) {
                                                            attemptLogin();
                                                        }
                                                    } else AppUtils.showNoInternetDialog(activity, getResources().getString(R.string.internet_is_not_available));
                                                });

                                                // Shared static flag in AppUtils. When it is set, it
                                                // is cleared first and AppUtils.networkType is shown
                                                // once in a message dialog.
                                                if (AppUtils.isLayoutFocusFlag) {
                                                    AppUtils.isLayoutFocusFlag = false;
                                                    AppUtils.showMessageDialog(activity, AppUtils.networkType);
                                                }

                                                // HideReturnsTransformationMethod shows the password
                                                // as plain text, and PasswordTransformationMethod
                                                // masks it again. The cursor is placed back at the
                                                // end of the text after each switch.
                                                binding.logo.setOnClickListener(v -> {
                                                    if (!passwordVisible) {
                                                        passwordVisible = true;
                                                        binding.logo.setImageResource(R.drawable.ic_visiblity);
                                                        binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                                        binding.passwordInput.setSelection(binding.passwordInput.getText().length());
                                                    } else {
                                                        passwordVisible = false;
                                                        binding.logo.setImageResource(R.drawable.ic_visiblity_off);
                                                        binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                                        binding.passwordInput.setSelection(binding.passwordInput.getText().length());
                                                    }
                                                });

                                                // Focus highlights are wired only in landscape, the
                                                // same orientation onKeyDown handles.
                                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                    binding.usernameInput.setOnFocusChangeListener((v, hasFocus) -> AppUtils.setBlueBorderFocus(binding.usernameLayout, hasFocus));
                                                    binding.passwordInput.setOnFocusChangeListener(this::onPasswordFocusChange);
                                                    binding.submitButton.setOnFocusChangeListener((v, hasFocus) -> AppUtils.setButtonFocus(binding.submitButton, hasFocus));
                                                    binding.logo.setOnFocusChangeListener((v, hasFocus) -> AppUtils.setDashedBorderImage(binding.logo, hasFocus));
                                                }
                                                // Returning here skips the missing-view throw below.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Acts only in landscape. Each step makes the focused view unfocusable, makes the next one
     * focusable, requests focus on it and draws its highlight. The key is passed to
     * super.onKeyDown afterwards, whichever branch ran.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Right and Tab step forward through username, password, visibility icon, submit
            // button and back to username. The first of these views that has focus picks the
            // branch, and nothing moves if none has focus.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_TAB) {
                if (binding.usernameInput.isFocused()) {
                    binding.usernameInput.setFocusable(false);
                    binding.passwordInput.setFocusable(true);
                    binding.passwordInput.requestFocus();
                    binding.passwordInput.setNextFocusRightId(R.id.password_visible);
                    AppUtils.setBlueBorderFocus(binding.formPanel, true);
                } else if (binding.passwordInput.isFocused()) {
                    binding.passwordInput.setFocusable(false);
                    binding.submitButton.setFocusable(false);
                    binding.logo.requestFocus();
                    binding.logo.setFocusable(true);
                    binding.logo.setNextFocusRightId(R.id.btn_Login);
                    AppUtils.setDashedBorderImage(binding.logo, true);
                } else if (binding.logo.isFocused()) {
                    binding.logo.setFocusable(false);
                    binding.submitButton.setFocusable(true);
                    binding.submitButton.requestFocus();
                    AppUtils.setButtonFocus(binding.submitButton, true);
                } else if (binding.submitButton.isFocused()) {
                    binding.submitButton.setFocusable(false);
                    binding.usernameInput.setFocusable(true);
                    binding.usernameInput.requestFocus();
                    AppUtils.setBlueBorderFocus(binding.usernameLayout, true);
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (binding.submitButton.isFocused()) {
                    binding.submitButton.setFocusable(false);
                    binding.logo.setFocusable(true);
                    binding.logo.requestFocus();
                    binding.logo.setNextFocusUpId(R.id.edt_password);
                    AppUtils.setDashedBorderImage(binding.logo, true);
                } else if (binding.logo.isFocused()) {
                    binding.logo.setFocusable(false);
                    binding.passwordInput.setFocusable(true);
                    binding.passwordInput.requestFocus();
                    binding.passwordInput.setNextFocusUpId(R.id.edt_email);
                    AppUtils.setBlueBorderFocus(binding.formPanel, true);
                } else if (binding.passwordInput.isFocused()) {
                    binding.passwordInput.setFocusable(false);
                    binding.usernameInput.setFocusable(true);
                    binding.usernameInput.requestFocus();
                    AppUtils.setBlueBorderFocus(binding.usernameLayout, true);
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                binding.logo.setFocusable(false);
                binding.submitButton.setFocusable(true);
                binding.submitButton.requestFocus();
                AppUtils.setButtonFocus(binding.submitButton, true);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (binding.submitButton.isFocused()) {
                    binding.submitButton.setFocusable(false);
                    binding.logo.setFocusable(true);
                    binding.logo.requestFocus();
                    AppUtils.setDashedBorderImage(binding.logo, true);
                }
            } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                onBackPressed();
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
            }
        }

        return super.onKeyDown(keyCode, event);
    }


}
