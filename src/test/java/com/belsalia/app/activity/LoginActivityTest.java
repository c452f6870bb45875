/*
 * Runs LoginActivity against a local ApiServer whose address is passed through the api.base.url
 * system property, so the screen's login request reaches it over HTTP. A successful login stores
 * the account fields in PreferenceStore, opens MainActivity and finishes. A refused login shows
 * the server's message in a dialog and stores nothing. The empty-field errors, the no-network
 * dialog and the password visibility toggle are checked without any server answer.
 */
package com.belsalia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import app.storage.PreferenceStore;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ApiServer server;
    private LoginActivity activity;
    private PreferenceStore store;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // Set before the activity is built, so its requests go to this server's baseUrl.
        System.setProperty("api.base.url", server.baseUrl());
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        store = new PreferenceStore(activity);
    }

    @After
    public void tearDown() {
        // Cleared so that later tests do not point at a stopped server.
        System.clearProperty("api.base.url");
        server.stop();
    }

    /** Types the account, taps login and waits for the server's answer to reach the main thread. */
    private void login(String email, String password) throws InterruptedException {
        activity.binding.usernameInput.setText(email);
        activity.binding.passwordInput.setText(password);
        activity.binding.submitButton.performClick();
        // Polls for up to 200 rounds of 25 ms, about five seconds, while the progress dialog
        // shows. Each idle lets the response callback posted to the main looper run and dismiss
        // the dialog.
        for (int i = 0; i < 200 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the platform message view, which holds the text of an AlertDialog's message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void emptyFieldsShowErrors() {
        activity.binding.submitButton.performClick();
        assertEquals("Please Enter Email.", activity.binding.usernameInput.getError().toString());
        // The email is checked first, so filling it in lets the second click reach the password
        // check.
        activity.binding.usernameInput.setText("demo@example.com");
        activity.binding.submitButton.performClick();
        assertEquals("Please Enter Password.", activity.binding.passwordInput.getError().toString());
    }

    @Test
    public void knownAccountIsStoredWithEpochExpiryAndMainOpens() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The stored expiry text depends on the default time zone. It is pinned to UTC for the
        // login and restored in finally even if the login throws.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            login("demo@example.com", "demo1234");
        } finally {
            TimeZone.setDefault(zone);
        }
        assertTrue(store.getBoolean2("account_is_login"));
        assertEquals("demo@example.com", store.getString2("account_user_name"));
        assertEquals("demo1234", store.getString2("account_password"));
        // The server's expiry is stored as day-month-year text.
        assertEquals("01-01-2030", store.getString2("account_exp_date"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unlimitedExpiryIsKept() throws Exception {
        login("forever@example.com", "forever1");
        // An expiry that is not a date is stored exactly as the server gives it.
        assertEquals("unlimited", store.getString2("account_exp_date"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStoresNothing() throws Exception {
        login("demo@example.com", "wrong");
        assertEquals("Incorrect password.", latestDialogMessage());
        assertFalse(store.getBoolean2("account_is_login"));
        // Reading a key that was never saved gives an empty string.
        assertEquals("", store.getString2("account_user_name"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noNetworkShowsNoInternetDialog() {
        // A null active network makes the screen treat the device as offline. The dialog appears
        // before any request, so the test does not wait, and the progress dialog is not left
        // showing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.binding.usernameInput.setText("demo@example.com");
        activity.binding.passwordInput.setText("demo1234");
        activity.binding.submitButton.performClick();
        assertEquals(activity.getString(com.belsalia.app.R.string.internet_is_not_available), latestDialogMessage());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void eyeIconTogglesPasswordVisibility() {
        // Each click on logo switches the password field's transformation: first to shown, then
        // back to hidden.
        activity.binding.logo.performClick();
        assertTrue(activity.binding.passwordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        activity.binding.logo.performClick();
        assertTrue(activity.binding.passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
