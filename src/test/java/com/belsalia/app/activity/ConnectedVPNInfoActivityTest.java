/*
 * Opens ConnectedVPNInfoActivity with a SpeedTestResultPojo serialised under "SpeedTestResult",
 * inside a Bundle passed as the "BUNDLE" extra, and checks each field's text and colour. A
 * connected result shows High with every field green. A disconnected result shows Risky and turns
 * the security fields red, while the speeds stay green. The is_dark_theme preference, saved before
 * the screen is built, switches the background and the tr1 text between black and white.
 */
package com.belsalia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import app.storage.PreferenceStore;

import com.belsalia.app.R;
import com.belsalia.app.model.SpeedTestResultPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The connection info screen, opened with a speed test result as the app passes it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectedVPNInfoActivityTest {
    /**
     * The green the screen uses for good values, kept as an ARGB int to compare with
     * getCurrentTextColor.
     */
    private static final int GREEN = Color.parseColor("#00ad42");

    private static ConnectedVPNInfoActivity open(boolean connected) {
        SpeedTestResultPojo result = new SpeedTestResultPojo();
        result.setVpnConnected(connected);
        result.setDataEncryption("AES-256");
        result.setIdAddress("10.8.0.2");
        result.setWifiSniffing("Protected");
        result.setDownloadSpeed("12.5");
        result.setUploadSpeed("3.1");
        result.setPing("40 ms");
        Bundle bundle = new Bundle();
        bundle.putSerializable("SpeedTestResult", result);
        // The nested Bundle and both keys follow the form the screen reads the result in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectedVPNInfoActivity.class)
                .putExtra("BUNDLE", bundle);
        // setup runs create, start and resume, so the views are filled in before the assertions
        // read them.
        return Robolectric.buildActivity(ConnectedVPNInfoActivity.class, intent).setup().get();
    }

    private static void assertShown(ConnectedVPNInfoActivity activity, int id, String text, int color) {
        TextView view = activity.findViewById(id);
        assertEquals(text, view.getText().toString());
        assertEquals(color, view.getCurrentTextColor());
    }

    private static int background(ConnectedVPNInfoActivity activity) {
        // Assumes the content view's background is a ColorDrawable; any other drawable fails the
        // cast.
        return ((ColorDrawable) activity.binding.content.getBackground()).getColor();
    }

    @Test
    public void connectedResultShowsGreenOnTheLightThemeAndBackLeaves() {
        ConnectedVPNInfoActivity activity = open(true);
        assertShown(activity, R.id.tv_security_level, "High", GREEN);
        assertShown(activity, R.id.tv_is_trusted_vpn, "Connected", GREEN);
        assertShown(activity, R.id.tv_data_encryption, "AES-256", GREEN);
        assertShown(activity, R.id.tv_ip_add, "10.8.0.2", GREEN);
        assertShown(activity, R.id.tv_wifi_sniffing, "Protected", GREEN);
        // With these figures the screen rates the speed test Excellent.
        assertShown(activity, R.id.tv_speed_test, "Excellent", GREEN);
        // The speeds gain a " Mbps" suffix, while the ping text is shown as passed.
        assertShown(activity, R.id.tv_download_speed, "12.5 Mbps", GREEN);
        assertShown(activity, R.id.tv_upload_speed, "3.1 Mbps", GREEN);
        assertShown(activity, R.id.tv_ping, "40 ms", GREEN);
        assertEquals(Color.WHITE, background(activity));
        // The tr1 text follows the theme rather than the result, so it is black on the light
        // theme.
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.tr1)).getCurrentTextColor());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disconnectedResultShowsRedOnTheDarkTheme() {
        // Saved before the activity is built, so the dark theme is already set when the screen is
        // created.
        new PreferenceStore(RuntimeEnvironment.getApplication()).saveBoolean("is_dark_theme", true);
        ConnectedVPNInfoActivity activity = open(false);
        assertShown(activity, R.id.tv_security_level, "Risky", Color.RED);
        assertShown(activity, R.id.tv_is_trusted_vpn, "Disconnected", Color.RED);
        assertShown(activity, R.id.tv_data_encryption, "AES-256", Color.RED);
        assertShown(activity, R.id.tv_ip_add, "10.8.0.2", Color.RED);
        assertShown(activity, R.id.tv_wifi_sniffing, "Protected", Color.RED);
        // Even when the VPN is down, the speeds stay green; only the security-related fields turn
        // red.
        assertShown(activity, R.id.tv_download_speed, "12.5 Mbps", GREEN);
        assertEquals(Color.BLACK, background(activity));
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tr1)).getCurrentTextColor());
    }
}
