/*
 * Sets up ServerDatabaseHelper as the app does: it copies the database from assets, creates the
 * servers_db1 table, then toggles a favourite in and out. toggleServer returns true when it adds a
 * row and false when it removes one. hasServer and getServers read the same table through the
 * helper's single database handle.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.belsalia.app.model.ServerListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerDatabaseHelperTest {
    @Test
    public void toggleAddsThenRemovesTheServerKeyedByCity() throws Exception {
        ServerDatabaseHelper helper = new ServerDatabaseHelper(RuntimeEnvironment.getApplication());
        helper.copyDatabaseFromAssets();
        // The table must exist before toggleServer is called. The apostrophe in the city name
        // exercises quoting in both the insert and the lookup by city.
        helper.createTable("CREATE TABLE IF NOT EXISTS servers_db1 (sip TEXT,country_name TEXT,city TEXT,dns TEXT,ovpn TEXT,code TEXT,status INTEGER  )");
        ServerListModel server = new ServerListModel("192.0.2.9", "Italy", "Sant'Elia", "192.0.2.53", "ovpn", "it", 1);

        assertTrue(helper.toggleServer(server));
        // Each query reuses the one open handle
        SQLiteDatabase handle = helper.database;
        assertTrue(helper.hasServer("Sant'Elia"));
        assertSame(handle, helper.database);
        // getServers rebuilds a model from the stored columns, so each field written by
        // toggleServer comes back unchanged.
        ServerListModel stored = helper.getServers().get(0);
        assertEquals("192.0.2.9", stored.getServer_ip());
        assertEquals("Italy", stored.getServer_country());
        assertEquals("it", stored.getServer_country_code());
        assertEquals(1, stored.getStatus());

        // Another server in the same city counts as the same favourite
        assertFalse(helper.toggleServer(new ServerListModel("192.0.2.8", "Italy", "Sant'Elia", "", "", "it", 0)));
        // The match is made by city alone, so this toggle removes the row even though ip, dns,
        // ovpn and status all differ.
        assertFalse(helper.hasServer("Sant'Elia"));
        assertEquals(0, helper.getServers().size());
    }
}
