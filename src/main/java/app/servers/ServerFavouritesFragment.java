/*
 * Favourites tab that shows servers stored in the local database, grouped by country in an
 * expandable list, behind a shimmer placeholder. onCreateView builds the binding and hooks a
 * watcher onto the host activity's favourites label. When that label reads "F" and the network is
 * up, the watcher reloads rows from the database and copies each city's status from the cached
 * AppUtils.serverListJson list, then calls bindServers. bindServers creates a ServerStatusSyncer
 * that repeats this same reload, so binding, repository, servers and savedServers must be set
 * before either path runs.
 */
package app.servers;

import app.reflect.TypeCapture;

import app.databinding.ShimmerExpandableBinding;

import app.storage.AppUtils;
import app.storage.PreferenceStore;
import app.storage.ServerDatabaseHelper;

import app.ui.ServerListAdapter2;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belsalia.app.R;
import com.belsalia.app.model.ServerListModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServerFavouritesFragment extends Fragment {
    public Activity activity;
    public ShimmerExpandableBinding binding;
    public ServerDatabaseHelper repository;
    public TextView favouriteText;
    public ServerListAdapter2 adapter;
    // Watches the host activity's view, so it is removed when this fragment's view is destroyed
    public TextWatcher watcher;
    /**
     * Group headers, taken from the grouped map's key set each time bindServers runs.
     */
    public List<String> cityNames;

    public app.listener.ServerSelectionListener listener;
    /**
     * Rows read from the database; each reload clears and refills this list, and bindServers
     * groups it.
     */
    public ArrayList<ServerListModel> servers = new ArrayList();
    /**
     * Parsed again from the cached JSON on each reload; it is only read, to copy statuses onto
     * servers.
     */
    public ArrayList<ServerListModel> savedServers = new ArrayList();

    public ServerFavouritesFragment() {
        new ArrayList<>();
    }

    /**
     * Builds a new adapter and new group listeners on every call instead of updating the old ones.
     * It needs activity, binding and listener to be set, so it can only run after onAttach and
     * onCreateView. This is also the only place the shimmer is stopped and hidden.
     */
    public static void bindServers(ServerFavouritesFragment fragment) {
        ServerGrouper categorizer = new ServerGrouper();
        HashMap<String, List<ServerListModel>> categorized = categorizer.groupByCountry(fragment.servers);
        ArrayList cites = new ArrayList(categorized.keySet());
        fragment.cityNames = cites;
        fragment.adapter = new ServerListAdapter2(fragment.activity, fragment.cityNames,
                categorized, fragment.binding.expandableList, fragment.listener, new ServerStatusSyncer(fragment));
        fragment.binding.expandableList.setAdapter(fragment.adapter);
        fragment.binding.expandableList.setOnGroupExpandListener(new GroupExpandListener(fragment));
        fragment.binding.expandableList.setOnGroupCollapseListener(new GroupCollapseListener(fragment));
        fragment.binding.shimmerLayout.stopShimmer();
        fragment.binding.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The host activity must implement ServerSelectionListener; the cast result is passed to every
     * adapter bindServers creates.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.listener = (app.listener.ServerSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnReviewSelectedListener");
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = requireActivity();
        // id is reassigned before each lookup, so the exception at the end names the first
        // required view that was missing.
        View view = inflater.inflate(R.layout.fragment_favourit2, container, false);
        int id = R.id.server_list;
        ExpandableListView expandableListView =
                (ExpandableListView) view.findViewById(id);
        if (expandableListView != null) {
            id = R.id.shimmer;
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(id);
            if (shimmerFrameLayout != null) {
                this.binding = new ShimmerExpandableBinding((RelativeLayout) view, expandableListView, shimmerFrameLayout);
                PreferenceStore prefStore = new PreferenceStore(this.activity);
                this.repository = new ServerDatabaseHelper(this.activity);
                // The label is looked up in the activity's hierarchy, not in the inflated view, so
                // the activity layout must contain it.
                this.favouriteText = (TextView) this.activity.findViewById(R.id.fav_txt);
                final TextView enter_press = (TextView) this.activity.findViewById(R.id.enter_press);


                // The watcher is kept in a field so onDestroyView can detach it; without that, it
                // would keep firing against this fragment after its view is gone.
                this.favouriteText.addTextChangedListener(watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String text = String.valueOf(s);
                        // The label switching to "F" signals the favourites tab to reload
                        if (AppUtils.isNetworkConnected(ServerFavouritesFragment.this.activity) && text.equals("F")) {
                            // Clearing first makes servers mirror the database exactly, so rows
                            // removed from the database disappear from the list.
                            ServerFavouritesFragment.this.servers.clear();
                            ServerFavouritesFragment.this.binding.shimmerLayout.setVisibility(View.VISIBLE);
                            ServerFavouritesFragment.this.binding.shimmerLayout.startShimmer();
                            ServerFavouritesFragment.this.servers.addAll(ServerFavouritesFragment.this.repository.getServers());
                            Type type = new TypeCapture<List<ServerListModel>>() {
                            }.type;
                            // serverListJson is written by ServerListFragment when its fetch
                            // succeeds; this loop reads whatever that fetch last stored.
                            ServerFavouritesFragment.this.savedServers = new Gson().fromJson(AppUtils.serverListJson, type);
                            // Each database row is compared with every cached row of the same
                            // city, so with duplicate cities the last match wins. Example: a row
                            // for city X with status 0, and cached rows for X with statuses 1 then
                            // 2, ends with status 2 (0 becomes 1, then 1 becomes 2).
                            for (ServerListModel serverListModel : ServerFavouritesFragment.this.servers) {
                                for (ServerListModel savedServer : ServerFavouritesFragment.this.savedServers) {
                                    if (serverListModel.getServer_city().equals(savedServer.getServer_city())) {
                                        boolean isStatus;
                                        if (serverListModel.getStatus() != savedServer.getStatus()) {
                                            isStatus = true;
                                        } else {
                                            isStatus = false;
                                        }
                                        if (isStatus) {
                                            int status = savedServer.getStatus();
                                            serverListModel.setStatus(status);
                                        }
                                    }
                                }
                            }
                            // Rebuilds the list from the updated rows; this is also what stops the
                            // shimmer started above.
                            ServerFavouritesFragment.bindServers(ServerFavouritesFragment.this);
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                return this.binding.getRoot();
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the watcher added in onCreateView, because the label belongs to the activity
        // and outlives this view.
        this.favouriteText.removeTextChangedListener(watcher);
    }
}
