/*
 * Handles country section events for ServerListFragment: it expands and collapses sections, and
 * saves a chosen server as the current one before telling that fragment's listener. Row removal is
 * not acted on.
 */
package app.servers;

import app.storage.PreferenceStore;

import com.belsalia.app.model.ServerListModel;

import java.util.List;

public class ServerPickListener implements CountrySection.CountrySectionListener {


    public final ServerListFragment fragment;

    public ServerPickListener(ServerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemRemoved(CountrySection countrySection, List<ServerListModel> servers, int position) {

    }


    @Override
    public void onSectionToggled(int position, CountrySection section) {
        final boolean wasExpanded = section.expanded;
        // Counted before expanded flips, as a collapsed section reports zero rows and the removed
        // range would then be empty.
        final int sectionItemsTotal = section.getContentItemsTotal();
        section.expanded = !wasExpanded;

        if (wasExpanded) {
            // The rows follow the header at position; the header itself is redrawn for its arrow.
            fragment.sectionAdapter.notifyItemRangeRemoved(position + 1, sectionItemsTotal);
            fragment.sectionAdapter.notifyItemChanged(position);
        } else {
            fragment.sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onServerChosen(CountrySection countrySection, int itemPosition, ServerListModel server) {
        // Writes the same six current_* keys as the favourites screen, so a choice from either
        // list leaves the same saved selection.
        PreferenceStore repo = fragment.repository;
        repo.saveString("current_country_name", server.getServer_country());
        repo.saveString("current_city_name", server.getServer_city());
        repo.saveString("current_country_code", server.getServer_country_code());
        repo.saveString("current_server_dns", server.getServer_dns());
        repo.saveString("current_server_ip", server.getServer_ip());
        repo.saveString("current_ovpn_file", server.getServer_ovpn());

        fragment.listener.onServerSelected(server);
    }
}
