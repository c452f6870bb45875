/*
 * Robolectric tests that drive Settings2Activity and SettingsActivity the same way, through the
 * seven rows of each screen's RecyclerView. open builds and shows a screen, and row takes a bound
 * row from its list by adapter position. Switch rows 2 to 5 map to SWITCH_KEYS by position minus
 * 2. Positions 2 and 3 are stored through StoreSharePreferenceLib and positions 4 and 5 through
 * PreferenceStore, so setFlag must run before open for a screen to bind preset values. Row 0
 * starts a log screen, and rows 1 and 6 open choice dialogs, which pickInDialog drives.
 */
package com.belsalia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.PreferenceStore;

import com.belsalia.app.R;

import de.blinkt.openvpn.StoreSharePreferenceLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Both settings screens, each through its own list and row handler. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SettingsScreensTest {
    /**
     * Indexed by position minus 2: position 2 gives "Simeless_tunnel_check" and position 5 gives
     * "show_notification_data_display". Any position outside 2 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] SWITCH_KEYS = {"Simeless_tunnel_check", "ip_v6_leak_protection",
            "connect_android_setup", "show_notification_data_display"};

    /**
     * setup runs create, start and resume, and visible attaches the window so the list is measured
     * and laid out before rows are looked up.
     */
    private Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().visible().get();
    }

    /**
     * The list field is chosen by the screen's type, so any other activity throws
     * ClassCastException. findViewHolderForAdapterPosition gives null for a row that is not laid
     * out, so every row asked for must fit on the 1200dp-tall screen set by the class's Config.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity instanceof SettingsActivity
                ? ((SettingsActivity) activity).binding.gridView
                : ((Settings2Activity) activity).binding.recyclerView;
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Robolectric's drawable shadow reports the resource id the image was inflated from, which can
     * be compared directly with R.drawable ids.
     */
    private static int switchImage(View row) {
        ImageView image = row.findViewById(R.id.btn_switch);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Uses the same split as setFlag. For example, position 4 reads "connect_android_setup"
     * through PreferenceStore.getBoolean2, and position 2 reads "Simeless_tunnel_check" through
     * StoreSharePreferenceLib.getBoolean.
     */
    private static boolean flag(int position) {
        String key = SWITCH_KEYS[position - 2];
        return position < 4 ? new StoreSharePreferenceLib(RuntimeEnvironment.getApplication()).getBoolean(key)
                : new PreferenceStore(RuntimeEnvironment.getApplication()).getBoolean2(key);
    }

    private static void setFlag(int position, boolean value) {
        String key = SWITCH_KEYS[position - 2];
        if (position < 4) {
            new StoreSharePreferenceLib(RuntimeEnvironment.getApplication()).setBoolean(key, value);
        } else {
            new PreferenceStore(RuntimeEnvironment.getApplication()).saveBoolean(key, value);
        }
    }

    /** Image shown for a stored flag, on every switch row. */
    private static int expectedImage(boolean stored) {
        return stored ? R.drawable.switch_on : R.drawable.switch_off;
    }

    @Test
    public void bothScreensListTheSevenRows() {
        // A raw Class array, so both screens go through identical assertions in turn.
        for (Class<? extends Activity> screen : new Class[]{Settings2Activity.class, SettingsActivity.class}) {
            Activity activity = open(screen);
            String[] titles = {"Connection Log", "OpenVPN Port", "Seamless Tunnel", "IPv6 Leak Protection",
                    "Connect on Android startup", "Show Notifications", "Connection on Network"};
            for (int i = 0; i < 7; i++) {
                View row = row(activity, i);
                assertEquals(titles[i], ((TextView) row.findViewById(R.id.l_title)).getText().toString());
                assertTrue(((TextView) row.findViewById(R.id.l_description)).getText().length() > 0);
                // Only rows 2 to 5 show the switch image. Rows 0, 1 and 6 show the arrow instead,
                // and the next two asserts check that each row shows exactly one of them.
                boolean isSwitch = i > 1 && i < 6;
                assertEquals(isSwitch, row.findViewById(R.id.btn_switch).getVisibility() == View.VISIBLE);
                assertEquals(!isSwitch, row.findViewById(R.id.arrow_fr).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void switchRowsFollowTheirStoredFlagAndATapFlipsFlagAndImage() {
        for (Class<? extends Activity> screen : new Class[]{Settings2Activity.class, SettingsActivity.class}) {
            for (boolean stored : new boolean[]{false, true}) {
                // Flags are written before the screen is opened, because the rows read them when
                // they are first bound.
                for (int position = 2; position <= 5; position++) {
                    setFlag(position, stored);
                }
                Activity activity = open(screen);
                for (int position = 2; position <= 5; position++) {
                    View row = row(activity, position);
                    assertEquals(screen + " row " + position, expectedImage(stored), switchImage(row));
                    // The tap must change both the store and the image on the same view, with no
                    // new bind in between.
                    row.performClick();
                    assertEquals(!stored, flag(position));
                    assertEquals(expectedImage(!stored), switchImage(row));
                }
            }
        }
    }

    @Test
    public void aRowBoundAgainAtTheSetupSwitchShowsItsStoredFlag() {
        for (Class<? extends Activity> screen : new Class[]{Settings2Activity.class, SettingsActivity.class}) {
            setFlag(2, true);
            setFlag(4, false);
            // The row's parent is the RecyclerView itself, which gives the list whatever the
            // screen's type is.
            RecyclerView list = (RecyclerView) row(open(screen), 2).getParent();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(2);
            ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(holder, 4);
            assertEquals(screen.getName(), R.drawable.switch_off, switchImage(holder.itemView));
        }
    }

    /**
     * Presets the stored choice and clears key + "_changed", then taps the row. The dialog must
     * open with the radio button for the stored value checked. Tapping another button must store
     * the expected string, set the _changed flag and dismiss the dialog. Calls on one activity
     * rely on that dismissal, since each call reads only the latest dialog.
     */
    private static void pickInDialog(Activity activity, int position, String key, String stored,
                                     int storedButton, int pickedButton, String expected) {
        new PreferenceStore(activity).saveString(key, stored);
        new PreferenceStore(activity).saveBoolean(key + "_changed", false);
        row(activity, position).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((RadioButton) dialog.findViewById(storedButton)).isChecked());
        dialog.findViewById(pickedButton).performClick();
        assertEquals(expected, new PreferenceStore(activity).getString2(key));
        assertTrue(new PreferenceStore(activity).getBoolean2(key + "_changed"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void portAndNetworkDialogsShowAndStoreTheChoice() {
        for (Class<? extends Activity> screen : new Class[]{Settings2Activity.class, SettingsActivity.class}) {
            Activity activity = open(screen);
            // For example, stored "TCP" must open with proto_tcp checked, and tapping proto_udp
            // must store "UDP".
            pickInDialog(activity, 1, "mobile_port_connectivity", "TCP", R.id.proto_tcp, R.id.proto_udp, "UDP");
            pickInDialog(activity, 1, "mobile_port_connectivity", "UDP", R.id.proto_udp, R.id.both_adaptive, "ADAPTIVE");
            pickInDialog(activity, 6, "mobile_network_connectivity", "BOTH", R.id.both_network, R.id.wifi_network, "WIFI ONLY");
            pickInDialog(activity, 6, "mobile_network_connectivity", "WIFI ONLY", R.id.wifi_network, R.id.cellular_network, "CELLULAR ONLY");
        }
    }

    @Test
    public void firstRowOpensTheLogScreenAndDeleteGoesBack() {
        Activity settings2 = open(Settings2Activity.class);
        row(settings2, 0).performClick();
        assertEquals(LogDetailActivity2.class.getName(),
                shadowOf(settings2).getNextStartedActivity().getComponent().getClassName());
        Activity settings = open(SettingsActivity.class);
        row(settings, 0).performClick();
        assertEquals(LogDetailActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        for (Activity activity : new Activity[]{settings2, settings}) {
            // A delete key press must finish either screen.
            activity.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            assertTrue(activity.isFinishing());
        }
    }
}
