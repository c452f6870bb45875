/*
 * Runs MainActivity with a logged-in account in PreferenceStore and a local ApiServer behind
 * api.base.url. On start, the screen checks the stored account with the server while a progress
 * dialog shows. An accepted account is kept, a refused one is cleared and sent to LoginActivity,
 * and without a network the stored values are shown and NoNetworkActivity opens. Other tests
 * choose a server through the current_* preferences and then follow the buttons, tabs, VpnEngine
 * connect and disconnect, the mobile network setting and the double back press.
 */
package com.belsalia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.storage.AppUtils;
import app.storage.PreferenceStore;

import com.belsalia.app.R;

import de.blinkt.openvpn.core.VpnEngine;
import de.blinkt.openvpn.core.VpnStatus;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A minimal client config. Its cipher and remote line are what the info screen and the engine
     * log are later checked against.
     */
    private static final String CONFIG = "client\ndev tun\ncipher AES-256-GCM\nremote 192.0.2.20 1194\n";
    private ApiServer server;
    private PreferenceStore store;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        store = new PreferenceStore(RuntimeEnvironment.getApplication());
        store.saveBoolean("account_is_login", true);
        store.saveString("account_user_name", "forever@example.com");
        store.saveString("account_password", "forever1");
        // The stored expiry differs from the server's unlimited, so the shown value reveals
        // whether it came from the server or from the store.
        store.saveString("account_exp_date", "01-01-2000");
        // backPressedOnce is static and would carry a back press from one test into the next, so
        // it is reset here.
        MainActivity.backPressedOnce = false;
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    /** Starts the main screen and waits for the account check's answer to reach the main thread. */
    private MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForTheServer(activity);
        return activity;
    }

    private static void waitForTheServer(MainActivity activity) throws InterruptedException {
        // Waits up to 200 rounds of 25 ms while the progress dialog shows. Each idle runs the
        // callbacks the network thread has posted to the main looper.
        for (int i = 0; i < 200 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void chooseGermany() {
        // These preferences describe the chosen server. They must be saved before start, so the
        // screen reads them when it is built.
        store.saveString("current_country_name", "Germany");
        store.saveString("current_city_name", "Frankfurt");
        store.saveString("current_country_code", "de");
        store.saveString("current_server_ip", "192.0.2.20");
        store.saveString("current_ovpn_file", CONFIG);
    }

    private static String nextScreen(MainActivity activity) {
        // Takes the next started intent off the shadow's queue, so successive calls see successive
        // screens.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void storedAccountIsKeptWhenTheServerAcceptsIt() throws Exception {
        MainActivity activity = start();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("forever@example.com", activity.userNameView.getText().toString());
        // The server's unlimited replaced the stored 01-01-2000.
        assertEquals("unlimited", activity.statusText.getText().toString());
        assertTrue(store.getBoolean2("account_is_login"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedAccountIsClearedAndSentToLoginWithTheServerMessage() throws Exception {
        store.saveString("account_password", "changed");
        MainActivity activity = start();
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(store.getBoolean2("account_is_login"));
        assertEquals("", store.getString2("account_user_name"));
        // The server's refusal text is kept in the static AppUtils.networkType.
        assertEquals("Incorrect password.", AppUtils.networkType);
        assertEquals(LoginActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkTheStoredAccountIsShownAndTheNoNetworkScreenOpens() {
        // With no active network, the account check does not reach the server. The test does not
        // wait, and the stored expiry is shown unchanged.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("forever@example.com", activity.userNameView.getText().toString());
        assertEquals("01-01-2000", activity.statusText.getText().toString());
        assertEquals(NoNetworkActivity.class.getName(), nextScreen(activity));
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void eachScreenOpensAndTheChosenServerIsShown() throws Exception {
        chooseGermany();
        MainActivity activity = start();
        assertEquals("Germany, Frankfurt", activity.binding.image_fr.getText().toString());
        // The flag follows the stored country code de and is checked through the resource id the
        // drawable was created from.
        assertEquals(R.drawable.de_flag, shadowOf(activity.binding.download_background.getDrawable()).getCreatedFromResId());

        activity.binding.next_layout.performClick();
        assertEquals(ServerListActivity.class.getName(), nextScreen(activity));
        activity.binding.settings_layout.performClick();
        assertEquals(Settings2Activity.class.getName(), nextScreen(activity));
        activity.binding.log_layout.performClick();
        assertEquals(LogDetailActivity.class.getName(), nextScreen(activity));
        activity.binding.appsettings_layout.performClick();
        // The info button first runs a speed test over the network, so the test waits on the
        // progress dialog again before reading the started intent.
        waitForTheServer(activity);
        Intent info = shadowOf(activity).getNextStartedActivity();
        // The intent carries the result, so building the info screen from it checks what was
        // handed over: speeds with two decimals, the ping in whole ms, the config's cipher and the
        // chosen server's ip.
        ConnectedVPNInfoActivity screen = Robolectric.buildActivity(ConnectedVPNInfoActivity.class, info).setup().get();
        assertTrue(screen.binding.downloadSpeedText.getText().toString().matches("\\d+\\.\\d\\d Mbps"));
        assertTrue(screen.binding.uploadSpeedText.getText().toString().matches("\\d+\\.\\d\\d Mbps"));
        assertTrue(screen.binding.pingText.getText().toString().matches("\\d+ ms"));
        assertEquals("AES-256-GCM", screen.binding.dataEncryptionText.getText().toString());
        assertEquals("192.0.2.20", screen.binding.ipAddressText.getText().toString());
        assertEquals(activity.getString(R.string.wifi_exposed), screen.binding.wifiSniffingText.getText().toString());
    }

    @Test
    public void tabsMarkThePageThatTheServerPagesWatch() throws Exception {
        MainActivity activity = start();
        // version_code_textfragment selects page 1 and writes F into fav_txt, and fragment_secure
        // writes A into all_txt.
        activity.binding.version_code_textfragment.performClick();
        assertEquals(1, activity.binding.mainPager.getCurrentItem());
        assertEquals("F", ((TextView) activity.findViewById(R.id.fav_txt)).getText().toString());
        activity.binding.fragment_secure.performClick();
        assertEquals("A", ((TextView) activity.findViewById(R.id.all_txt)).getText().toString());
    }

    @Test
    public void connectHandsTheChosenConfigToTheEngineAndASecondPressDisconnects() throws Exception {
        chooseGermany();
        MainActivity activity = start();
        activity.binding.btn_connect.performClick();
        // Once the engine starts, the log gains a line naming the config's remote host and port,
        // and the button and status texts switch.
        assertTrue(VpnEngine.isConnected());
        List<String> log = Arrays.asList(VpnStatus.getlogbuffer());
        assertTrue(log.contains("Connecting to 192.0.2.20 1194"));
        assertEquals(activity.getString(R.string.disconnect), activity.binding.btn_connect.getText().toString());
        assertEquals(activity.getString(R.string.connected), activity.binding.dt.getText().toString());

        activity.binding.btn_connect.performClick();
        assertFalse(VpnEngine.isConnected());
        // Disconnecting appends Disconnected as the last, newest entry of the log buffer.
        assertEquals("Disconnected", VpnStatus.getlogbuffer()[VpnStatus.getlogbuffer().length - 1]);
        assertEquals(activity.getString(R.string.connect), activity.binding.btn_connect.getText().toString());
    }

    @Test
    public void networkOtherThanTheSettingOffersTheSettingsInsteadOfConnecting() throws Exception {
        chooseGermany();
        // A connected mobile network, named as a device names it (Robolectric's default ones have no name)
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives both types a NetworkInfo, with WiFi disconnected and mobile connected, so the only
        // live network is mobile.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            boolean mobile = type == ConnectivityManager.TYPE_MOBILE;
            NetworkInfo info = ShadowNetworkInfo.newInstance(mobile ? NetworkInfo.DetailedState.CONNECTED
                    : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, mobile);
            ReflectionHelpers.setField(info, "mTypeName", mobile ? "MOBILE" : "WIFI");
            shadowOf(connectivity).setNetworkInfo(type, info);
        }
        // With the setting on WIFI ONLY and only mobile connected, a connect press is refused and
        // a dialog offers the settings; its positive button opens SettingsActivity.
        store.saveString("mobile_network_connectivity", "WIFI ONLY");
        MainActivity activity = start();
        activity.binding.btn_connect.performClick();
        assertFalse(VpnEngine.isConnected());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's work posted to the main looper run before the started screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingsActivity.class.getName(), nextScreen(activity));

        // With a setting that matches the network, the same press connects. The last press
        // disconnects again, leaving the static engine stopped.
        store.saveString("mobile_network_connectivity", "CELLULAR ONLY");
        activity.binding.btn_connect.performClick();
        assertTrue(VpnEngine.isConnected());
        activity.binding.btn_connect.performClick();
    }

    @Test
    public void backTwiceWithinTheDelayLeaves() throws Exception {
        MainActivity activity = start();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // 2100 ms is longer than the screen's delay, so the first press is forgotten and the next
        // one only arms it again. The press after that comes within the delay and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(MainActivity.backPressedOnce);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
