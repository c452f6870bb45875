/*
 * Feeds groupByCountry a mixed list of status 1 and status 0 servers and checks the map it
 * returns. Keys join the country name and code with a colon, and status 0 servers are dropped.
 * Both the key order and the order within each group follow the input order of the status 1
 * entries.
 */
package app.servers;

import static org.junit.Assert.assertEquals;

import com.belsalia.app.model.ServerListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ServerGrouperTest {
    private static ServerListModel server(String country, String code, String city, int status) {
        return new ServerListModel("192.0.2.1", country, city, "192.0.2.53", "ovpn", code, status);
    }

    @Test
    public void groupsActiveServersByCountryAndCodeInOrderOfFirstActiveEntry() {
        ArrayList<ServerListModel> servers = new ArrayList<>(Arrays.asList(
                server("Japan", "jp", "Osaka", 0),
                server("Germany", "de", "Berlin", 1),
                server("Japan", "jp", "Tokyo", 1),
                server("Germany", "de", "Frankfurt", 1),
                server("Netherlands", "nl", "Amsterdam", 0)));

        HashMap<String, List<ServerListModel>> grouped = new ServerGrouper().groupByCountry(servers);

        // Germany comes first because Japan's first entry, Osaka, has status 0, and the
        // Netherlands, with no status 1 server, gets no key. The assertion needs the returned map
        // to iterate in insertion order.
        assertEquals(Arrays.asList("Germany:de", "Japan:jp"), new ArrayList<>(grouped.keySet()));
        assertEquals("Berlin", grouped.get("Germany:de").get(0).getServer_city());
        assertEquals("Frankfurt", grouped.get("Germany:de").get(1).getServer_city());
        assertEquals(1, grouped.get("Japan:jp").size());
        assertEquals("Tokyo", grouped.get("Japan:jp").get(0).getServer_city());
    }
}
