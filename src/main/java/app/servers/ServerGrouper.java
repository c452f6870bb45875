/*
 * Turns a flat server list into country groups for the sectioned lists, keeping only servers whose
 * status is 1 and copying each kept server into a new ServerListModel.
 */
package app.servers;

import com.belsalia.app.model.ServerListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class ServerGrouper {
        // groups active servers (status 1) under "country:code" keys, in list order
        public HashMap groupByCountry(ArrayList servers) {
            // LinkedHashMap keeps the order in which each key was first put; later puts of the
            // same key replace the list but keep its place.
            HashMap<String, List<ServerListModel>> groupedServers = new LinkedHashMap<>();

            for (int i = 0; i < servers.size(); i++) {
                String country = ((ServerListModel) servers.get(i)).getServer_country();

                List<ServerListModel> serversWithStatus = new ArrayList<>();

                // The group list is chosen by country name alone, while the key also takes server
                // i's country code.
                for (ServerListModel server : (ArrayList<ServerListModel>) servers) {
                    if (server.getServer_country().equals(country) && server.getStatus() ==  1) {

                        ServerListModel serverWithStatus = new ServerListModel(server.getServer_ip(), server.getServer_country(), server.getServer_city(),
                                server.getServer_dns(), server.getServer_ovpn(), server.getServer_country_code(),
                                server.getStatus());

                        serversWithStatus.add(serverWithStatus);
                    }
                }

                // An inactive server i adds nothing, but any active server of the same country
                // puts the key.
                if (serversWithStatus.size() >  0 && ((ServerListModel) servers.get(i)).getStatus() == 1) {
            groupedServers.put(((ServerListModel) servers.get(i)).getServer_country() + ":" + ((ServerListModel) servers.get(i)).getServer_country_code(), serversWithStatus);
                }
            }

            return groupedServers;
        }



}
