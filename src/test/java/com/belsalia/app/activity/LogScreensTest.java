/*
 * Fills the VPN engine's shared log through VpnStatus, opens both log screens against it, and
 * reads back the rows each RecyclerView has laid out. Each screen lists every line with the newest
 * at position 0. Once the list overflows, it is stacked from the end, so the oldest line is the
 * one on screen.
 */
package com.belsalia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.app.R;

import de.blinkt.openvpn.core.VpnStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Both log screens show the engine's log, newest first. */
@RunWith(RobolectricTestRunner.class)
public class LogScreensTest {
    @Before
    public void emptyLog() {
        // The log is static and shared across tests and screens. Without emptying it, lines from
        // an earlier test would shift every position.
        VpnStatus.clearLog();
    }

    private static RecyclerView list(Class<? extends Activity> screen) {
        // visible() attaches the window so the RecyclerView is measured and lays out rows. The two
        // screens name their list field differently, so the field is picked by the activity's
        // type.
        Activity activity = Robolectric.buildActivity(screen).setup().visible().get();
        return activity instanceof LogDetailActivity ? ((LogDetailActivity) activity).binding.gridView
                : ((LogDetailActivity2) activity).binding.recyclerView;
    }

    private static String shown(RecyclerView list, int position) {
        // Only laid-out rows have a view holder. An off-screen position gives null and would throw
        // here.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView line = row.findViewById(R.id.l_title);
        // A row's text is in l_title when that view exists and otherwise in l_description, so this
        // one helper reads either screen's rows.
        return (line != null ? line : (TextView) row.findViewById(R.id.l_description)).getText().toString();
    }

    @Test
    public void everyLogLineIsShownNewestFirst() {
        VpnStatus.logInfo("first");
        VpnStatus.logInfo("second");
        VpnStatus.logInfo("third");
        for (Class<? extends Activity> screen : new Class[]{LogDetailActivity.class, LogDetailActivity2.class}) {
            RecyclerView list = list(screen);
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals("third", shown(list, 0));
            assertEquals("second", shown(list, 1));
            assertEquals("first", shown(list, 2));
        }
    }

    @Test
    public void aLogOfMoreThanTenLinesIsStackedFromTheEnd() {
        for (int i = 1; i <= 11; i++) {
            VpnStatus.logInfo("line " + i);
        }
        for (Class<? extends Activity> screen : new Class[]{LogDetailActivity.class, LogDetailActivity2.class}) {
            RecyclerView list = list(screen);
            // Eleven rows overflow the screen: the oldest line, at the end, is the one laid out
            assertEquals(11, list.getAdapter().getItemCount());
            assertEquals("line 1", shown(list, 10));
            // Position 0, the newest line, lies at the far end of the stacked list and is not laid
            // out.
            assertNull(list.findViewHolderForAdapterPosition(0));
        }
    }
}
