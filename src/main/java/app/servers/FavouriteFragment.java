/*
 * Shows the user's favourite servers grouped by country, reloading them whenever a text view owned
 * by the host activity changes to "F". The reload reads favourites from ServerDatabaseHelper and
 * copies each one's current status from the server list JSON in AppUtils. populateSections then
 * rebuilds a fresh SectionedRecyclerViewAdapter of removable CountrySections wired to
 * FavouriteSectionListener. That listener edits this fragment's servers, cachedServers and
 * sectionAdapter fields directly and calls populateSections again, so those fields are shared
 * state. A chosen server is passed on to the host activity, which must implement
 * ServerSelectionListener.
 */
package app.servers;

import app.reflect.TypeCapture;
import app.storage.AppUtils;
import app.storage.PreferenceStore;
import app.storage.ServerDatabaseHelper;
import app.databinding.ShimmerRecyclerBinding;
import com.google.gson.Gson;
import app.listener.ServerSelectionListener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belsalia.app.R;
import com.belsalia.app.model.ServerListModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavouriteFragment extends Fragment {

    /**
     * Set in onAttach from the host context and used by FavouriteSectionListener when a row is
     * chosen.
     */
    public ServerSelectionListener serverSelectedListener;
    public TextView enterPressText;
    public TextView favouriteText;
    public ServerDatabaseHelper favouriteStore;
    public ShimmerRecyclerBinding binding;
    // Watches the host activity's view, so it is removed when this fragment's view is destroyed
    public TextWatcher watcher;

    public Activity activity;
    public PreferenceStore settings;

    public SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * Holds the current favourites before grouping; it is cleared and refilled on each reload,
     * both here and by FavouriteSectionListener.
     */
    public ArrayList<ServerListModel> servers = new ArrayList<>();

    /**
     * Holds the last parse of AppUtils.serverListJson, used to copy statuses onto favourites.
     */
    public ArrayList<ServerListModel> cachedServers = new ArrayList<>();

    public FavouriteFragment() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host must implement ServerSelectionListener; any other context fails here with a
            // ClassCastException before a view is made.
            serverSelectedListener = (ServerSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnReviewSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = requireActivity();

        View rootView = inflater.inflate(R.layout.fragment_favourit, container, false);

        // Required views are checked by hand; id is set before each lookup, so the exception at
        // the end names the first one missing.
        int id = R.id.server_list;
        RecyclerView recyclerView = rootView.findViewById(R.id.server_list);
        if (recyclerView != null) {
            id = R.id.shimmer;
            ShimmerFrameLayout shimmerLayout = rootView.findViewById(R.id.shimmer);
            if (shimmerLayout != null) {
                binding = new ShimmerRecyclerBinding((RelativeLayout) rootView, recyclerView, shimmerLayout);

                settings = new PreferenceStore(activity);

                favouriteStore = new ServerDatabaseHelper(activity);

                // These views are looked up in the host activity, not in rootView, so the
                // activity's layout must already contain fav_txt and enter_press when this view is
                // created.
                favouriteText = activity.findViewById(R.id.fav_txt);
                enterPressText = activity.findViewById(R.id.enter_press);

                // Kept in watcher so onDestroyView can detach this exact listener.
                favouriteText.addTextChangedListener(watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Only a change that leaves the whole text equal to "F" reloads; every
                        // other value is ignored.
                        String trigger = String.valueOf(s);
                        try {
                            // "F" in the shared text view triggers a reload of the favourite servers
                            if (trigger.equals("F")) {
                                // Clearing first keeps earlier favourites from appearing twice,
                                // and the shimmer runs while the lists are rebuilt.
                                servers.clear();
                                binding.shimmerLayout.setVisibility(View.VISIBLE);
                                binding.shimmerLayout.startShimmer();
                                servers.addAll(favouriteStore.getServers());

                                // populateSections hides the shimmer again; with no favourite
                                // stored it shows an empty list.
                                if (servers.size() > 0) {
                                    // TypeCapture supplies the generic List<ServerListModel> type,
                                    // so Gson builds ServerListModel elements rather than untyped
                                    // maps.
                                    Type listType = new TypeCapture<List<ServerListModel>>() {
                                    }.type;
                                    Gson gson = new Gson();
                                    // AppUtils.serverListJson is parsed as a JSON array of servers
                                    // and kept in cachedServers.
                                    cachedServers = gson.fromJson(AppUtils.serverListJson, listType);
                                    // take the current status of each favourite from the cached server list
                                    for (ServerListModel server : servers) {
                                        for (ServerListModel jsonSrv : cachedServers) {
                                            // Matching is by city name; if several cached entries
                                            // share a city, the status of the last one wins.
                                            if (server.getServer_city().equals(jsonSrv.getServer_city())) {
                                                if (server.getStatus() != jsonSrv.getStatus()) {
                                                    server.setStatus(jsonSrv.getStatus());
                                                }
                                            }
                                        }
                                    }
                                }
                                // Called even with no favourites, so an empty list replaces the
                                // old sections and the shimmer is hidden.
                                populateSections(FavouriteFragment.this);
                            }
                        } catch (Exception e){
                            // Any failure during the reload is printed and not rethrown, so the
                            // text change itself never fails.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                return binding.root;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static and given the fragment, so FavouriteSectionListener can call it too. It replaces
     * sectionAdapter with a new adapter on every call, and section listeners read that field at
     * event time.
     */
    public static void populateSections(FavouriteFragment view) {
        try {
            view.sectionAdapter = new SectionedRecyclerViewAdapter();
            // With no item animator, the dataset-wide notifications used on toggle and removal
            // redraw the list without animating.
            view.binding.recyclerView.setItemAnimator(null);
            HashMap<String, List<ServerListModel>> groupedServers = new ServerGrouper().groupByCountry(view.servers);
            try {
                for (Map.Entry<String, List<ServerListModel>> entry : groupedServers.entrySet()) {
                    if (entry.getValue().size() > 0) {
                        // keys have the form "country:code"
                        String[] head = entry.getKey().split(":");
                        // For a key such as "Germany:DE", head[0] gives the name and head[1] the
                        // code; true makes the section removable, so unfavouriting a row drops it.
                        CountrySection countrySection = new CountrySection(
                                view.activity,
                                 view.binding.recyclerView,
                                 view.enterPressText,
                                true,
                                view.sectionAdapter,
                                head[1],
                                head[0],
                                entry.getValue(),
                                new FavouriteSectionListener(view)
                        );

                        view.sectionAdapter.addSection(countrySection);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These steps run even if grouping threw, so the new, possibly empty, adapter is still
        // attached and the shimmer is stopped.
        view.binding.recyclerView.setLayoutManager(new LinearLayoutManager(view.activity));
        view.binding.recyclerView.setHasFixedSize(true);
        view.binding.recyclerView.setNestedScrollingEnabled(false);

        view.binding.recyclerView.setAdapter(view.sectionAdapter);
        view.sectionAdapter.notifyDataSetChanged();
        view.binding.shimmerLayout.stopShimmer();
        view.binding.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        favouriteText.removeTextChangedListener(watcher);
    }
}
