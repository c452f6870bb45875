/*
 * Favourite callback that ServerFavouritesFragment.bindServers hands to each adapter it builds.
 * syncStatus ignores its view and position arguments. It reloads the fragment's servers from the
 * database, overwrites each row's status with any differing status from a same-city entry in the
 * cached AppUtils.serverListJson list, and then calls bindServers, which builds a new adapter with
 * a new syncer.
 */
package app.servers;

import app.reflect.TypeCapture;

import app.listener.FavouriteListener;

import app.storage.AppUtils;

import com.google.gson.Gson;

import android.widget.ImageView;

import com.belsalia.app.model.ServerListModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ServerStatusSyncer implements FavouriteListener {
    public final ServerFavouritesFragment fragment;

    public ServerStatusSyncer(ServerFavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void syncStatus(ImageView view, int position, int groupPosition) {
        // Clearing first makes servers mirror the database, so a favourite removed there
        // disappears from the rebuilt list.
        this.fragment.servers.clear();
        this.fragment.servers.addAll(this.fragment.repository.getServers());
        Type type = new TypeCapture<List<ServerListModel>>() {
        }.type;
        this.fragment.savedServers =
                new Gson().fromJson(AppUtils.serverListJson, type);
        // Copy the latest status of each city from the cached server list
        for (ServerListModel serverListModel : this.fragment.servers) {
            for (ServerListModel savedServer : this.fragment.savedServers) {
                if (serverListModel.getServer_city().equals(savedServer.getServer_city())) {
                    boolean isStatus;
                    // Equal statuses are skipped, so the result matches the favourites watcher's
                    // loop: with several cached rows for one city, the last one wins.
                    if (serverListModel.getStatus() != savedServer.getStatus()) {
                        isStatus = true;
                    } else {
                        continue;
                    }
                    if (!isStatus) {
                        continue;
                    }
                    int status = savedServer.getStatus();
                    serverListModel.setStatus(status);
                }
            }
        }
        ServerFavouritesFragment.bindServers(this.fragment);
    }
}
