/*
 * Handles events from the favourites screen's country sections, acting on the FavouriteFragment it
 * was made with: it toggles a section, saves a chosen server as current and drops an unfavourited
 * row. Rows belong to each section's own list, so a removal edits that list and rebuilds
 * everything through populateSections only once a section has none left.
 */
package app.servers;

import app.reflect.TypeCapture;
import app.storage.AppUtils;
import com.google.gson.Gson;

import com.belsalia.app.model.ServerListModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavouriteSectionListener implements CountrySection.CountrySectionListener {
    public final FavouriteFragment fragment;

    public FavouriteSectionListener(FavouriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSectionToggled(int position, CountrySection section) {
        final boolean wasExpanded = section.expanded;
        // Read before expanded flips, since a collapsed section reports zero rows; three servers
        // under a header at 4 remove positions 5 to 7.
        final int sectionItemsTotal = section.getContentItemsTotal();
        section.expanded = !wasExpanded;

        if (wasExpanded) {
            // The rows follow the header at position; the header itself is redrawn for its arrow.
            fragment.sectionAdapter.notifyItemRangeRemoved(position + 1, sectionItemsTotal);
            fragment.sectionAdapter.notifyItemChanged(position);
        } else {
            // Expanding is reported as a full change, so the adapter asks every section for its
            // rows again.
            fragment.sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onServerChosen(CountrySection countrySection, int itemPosition, ServerListModel server) {
        // The six current_* values are saved before the host is told, so they are in settings when
        // onServerSelected runs.
        fragment.settings.saveString("current_country_name", server.getServer_country());
        fragment.settings.saveString("current_city_name", server.getServer_city());
        fragment.settings.saveString("current_country_code", server.getServer_country_code());
        fragment.settings.saveString("current_server_dns", server.getServer_dns());
        fragment.settings.saveString("current_server_ip", server.getServer_ip());
        fragment.settings.saveString("current_ovpn_file", server.getServer_ovpn());

        fragment.serverSelectedListener.onServerSelected(server);
    }

    @Override
    public void onItemRemoved(CountrySection section, List<ServerListModel> servers, int position) {
        // position is the index indexOf found when the star was clicked.
        servers.remove(position);
        // One row went; every row is redrawn, as rows below it moved up.
        fragment.sectionAdapter.notifyDataSetChanged();
        // once a section is empty, rebuild all sections from the stored favourites
        if (servers.size() == 0) {
            // The store no longer holds the unfavourited server, so refilling from it drops that
            // server from the fragment's list too.
            fragment.servers.clear();
            fragment.servers.addAll(fragment.favouriteStore.getServers());
            Type listType = new TypeCapture<List<ServerListModel>>() {
            }.type;
            Gson gson = new Gson();
            // Statuses are refreshed from AppUtils.serverListJson as in the fragment's reload, so
            // inactive servers stay hidden.
            fragment.cachedServers = gson.fromJson(AppUtils.serverListJson, listType);
            for (ServerListModel server : fragment.servers) {
                for (ServerListModel jsonSrv : fragment.cachedServers) {
                    if (server.getServer_city().equals(jsonSrv.getServer_city())) {
                        if (server.getStatus() != jsonSrv.getStatus()) {
                            server.setStatus(jsonSrv.getStatus());
                        }
                    }
                }
            }
            FavouriteFragment.populateSections(fragment);
        }
    }
}
