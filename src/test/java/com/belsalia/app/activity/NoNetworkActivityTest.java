/*
 * Builds NoNetworkActivity with no active network and presses try_again twice. The first press,
 * still offline, keeps the screen open. The second press comes after a connected WiFi network is
 * set as active, and it finishes the screen. The network is read at each press, not when the
 * screen is built.
 */
package com.belsalia.app.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belsalia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** "Try again" leaves the no-network screen only once a network is connected. */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkActivityTest {
    @Test
    public void tryAgainLeavesOnlyWhenANetworkIsConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NoNetworkActivity activity = Robolectric.buildActivity(NoNetworkActivity.class).setup().get();
        activity.findViewById(R.id.try_again).performClick();
        assertFalse(activity.isFinishing());

        // A WiFi network that is both available and in the connected state is what lets the press
        // finish the screen.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.findViewById(R.id.try_again).performClick();
        assertTrue(activity.isFinishing());
    }
}
