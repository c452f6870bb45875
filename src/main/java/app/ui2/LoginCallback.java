/*
 * Handles the login request's reply. On a success result it stores the login flag, user name,
 * password and expiry in preferences and shows them on the main screen. On any other result it
 * wipes the preferences and sends the user to the login screen. Read errors and network failures
 * only close the progress dialog and show the error text.
 */
package app.ui2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import okhttp3.ResponseBody;

import app.storage.AppUtils;
import app.storage.PreferenceStore;

import com.belsalia.app.activity.LoginActivity;
import com.belsalia.app.activity.MainActivity;
import com.belsalia.app.model.LoginModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.Gson;

public class LoginCallback implements Callback<ResponseBody> {
    public final MainActivity activity;

    public LoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The dialog is closed first, so it goes away whichever branch follows.
        activity.progressDialog.cancel();

        try {

            if (response.body() != null) {
                // A response body can be read only once, so its text is kept in s for parsing.
                String s = response.body().string();

                if (s != null) {

                    LoginModel loginModel = new Gson().fromJson(s, LoginModel.class);
                    String result = loginModel.getResult();
                    // Only the exact lowercase result "success" counts as a login; any other value
                    // takes the logout branch.
                    if (result.equals("success")) {

                        activity.preferenceStore.saveBoolean("account_is_login", true);
                        activity.preferenceStore.saveString("account_user_name", loginModel.getLogindetails().getUsername());
                        activity.preferenceStore.saveString("account_password", loginModel.getLogindetails().getPassword());

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        String oldDate = loginModel.getLogindetails().getExp_date();

                        // Expiry arrives either as the word unlimited in all lower or all upper
                        // case, which is stored unchanged, or as epoch seconds.
                        if (oldDate.equals("unlimited") || oldDate.equals("UNLIMITED")) {
                            activity.preferenceStore.saveString("account_exp_date", oldDate);

                        } else {
                            // Seconds are multiplied by 1000 to give the milliseconds Date
                            // expects, so "1000" becomes 1000000 ms, then formatted as dd-MM-yyyy
                            // in the device's default time zone.
                            Date date = new Date(Long.parseLong(loginModel.getLogindetails().getExp_date()) * 1000L);
                            String newDate = dateFormat.format(date);
                            activity.preferenceStore.saveString("account_exp_date", newDate);
                        }
                        // The labels are filled from the values just stored, so they show the
                        // formatted expiry rather than the raw number.
                        activity.userNameView.setText(activity.preferenceStore.getString2("account_user_name"));
                        activity.statusText.setText(activity.preferenceStore.getString2("account_exp_date"));

                    } else {
                        AppUtils.networkType = loginModel.getMessage();
                        AppUtils.isLayoutFocusFlag = true;
                        Context context = activity.activity;
                        // Clearing the whole preferences file also drops the login flag and
                        // credentials saved by earlier logins.
                        context.getSharedPreferences(PreferenceStore.prefsName, 0).edit().clear().apply();
                        activity.startActivity(new Intent(activity.activity, LoginActivity.class));
                        // finish removes the main screen, so it is not left beneath the login
                        // screen.
                        activity.finish();
                    }

                }
            }


        } catch (IOException e) {
            e.printStackTrace();
            activity.progressDialog.cancel();
            AppUtils.showMessageDialog(activity.activity, e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.cancel();
        }

        // A failure with no message closes the dialog but shows nothing.
        if (t.getMessage() != null) {

            String message = t.getMessage();
            AppUtils.showMessageDialog(activity.activity, message);

        }
    }
}
