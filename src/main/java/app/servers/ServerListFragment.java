/*
 * All-servers tab backed by a sectioned RecyclerView. onCreateView inflates the layout, attaches a
 * watcher to the host activity's all-servers label and starts fetchServers. The network callback
 * stores the body in the static AppUtils.serverListJson, which ServerFavouritesFragment and
 * ServerStatusSyncer also parse, and then calls loadSections. Later, when the label reads "A", the
 * watcher refetches once if AppUtils.isFocusedFlag is set, and otherwise rebuilds from the cached
 * string. loadSections reads binding, activity and enterPress, so it must not run before
 * onCreateView has set them.
 */
package app.servers;

import app.databinding.ShimmerListBinding;

import api.ApiClient;

import com.google.gson.Gson;

import app.storage.AppUtils;
import app.storage.PreferenceStore;
import app.storage.ServerDatabaseHelper;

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

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All-servers tab. Fetches the list from the API, caches the raw response in
 * AppUtils.serverListJson, and builds one section per country group from it.
 */
public class ServerListFragment extends Fragment {
    public Activity activity;
    public ShimmerListBinding binding;
    public PreferenceStore repository;
    public TextView allText;
    /**
     * View from the activity's layout that is handed to every CountrySection.
     */
    public TextView enterPress;
    public SectionedRecyclerViewAdapter sectionAdapter;
    // Watches the host activity's view, so it is removed when this fragment's view is destroyed
    public TextWatcher watcher;
    public app.listener.ServerSelectionListener listener;

    /**
     * Flat copy of the last successfully parsed list; it is replaced only after every section has
     * been added.
     */
    public ArrayList<Object> loadedItems = new ArrayList<>();

    /**
     * Each call rebuilds from scratch with a new adapter, so sections never pile up across calls.
     * An exception while parsing or grouping is printed, and the RecyclerView keeps showing its
     * previous adapter, because setAdapter is only reached at the end.
     */
    public static void loadSections(ServerListFragment fragment) {

        List<ServerListModel> serverList;
        try {
            Type type = new ServerListTypeToken(fragment).type;
            serverList = new Gson().fromJson(AppUtils.serverListJson, type);
            fragment.sectionAdapter = new SectionedRecyclerViewAdapter();
            // Removing the item animator keeps the full rebuild below from being animated.
            fragment.binding.recyclerView.setItemAnimator(null);
            ServerGrouper categorizer = new ServerGrouper();
            LinkedHashMap<String, List<ServerListModel>> categorized =
                    (LinkedHashMap) categorizer.groupByCountry((ArrayList) serverList);
            Iterator it = categorized.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                // Groups with no servers get no section.
                if (((List) pair.getValue()).size() > 0) {
                    // Section keys have the form "<name>:<code>"
                    String[] parts = ((String) pair.getKey()).split(":");

                    // The code (parts[1]) is passed before the name (parts[0]). A key with no ':'
                    // throws here, and the catch abandons the whole rebuild. Text after a second
                    // ':' is dropped.
                    fragment.sectionAdapter.addSection(new CountrySection(fragment.activity,
                            fragment.binding.recyclerView, fragment.enterPress,
                            false, fragment.sectionAdapter, parts[1], parts[0], (List) pair.getValue(), new ServerPickListener(fragment)));
                }
            }
            fragment.loadedItems.clear();
            fragment.loadedItems.addAll(serverList);
            fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity));
            fragment.binding.recyclerView.setHasFixedSize(true);
            fragment.binding.recyclerView.setNestedScrollingEnabled(false);
            fragment.binding.recyclerView.setAdapter(fragment.sectionAdapter);
            fragment.sectionAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the placeholder and requests the list. On success it stores the body in
     * AppUtils.serverListJson and rebuilds the sections. Every exit path hides the placeholder and
     * shows the list again.
     */
    public final void fetchServers() {
        try {
            // The list is hidden while the placeholder runs, so stale rows are not shown during
            // the request.
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.shimmerLayout.setVisibility(View.VISIBLE);
            this.binding.shimmerLayout.startShimmer();
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, so they may touch views directly.
            ApiClient.getService().getServerList("https://api.example/server_api.php?action=getlist").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ServerListFragment.this.binding.shimmerLayout.stopShimmer();
                    ServerListFragment.this.binding.shimmerLayout.setVisibility(View.GONE);
                    ServerListFragment.this.binding.recyclerView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The placeholder is hidden before parsing. A non-successful response has a
                    // null body, which leaves both the cache and the current list unchanged.
                    ServerListFragment.this.binding.shimmerLayout.stopShimmer();
                    ServerListFragment.this.binding.shimmerLayout.setVisibility(View.GONE);
                    ServerListFragment.this.binding.recyclerView.setVisibility(View.VISIBLE);
                    try {
                        ResponseBody body = response.body();
                        if (body != null) {
                            // string() reads the whole body and may throw IOException; it is
                            // called only once because a body can be consumed only once.
                            String resp = body.string();
                            if (resp != null) {
                                // The cache is written before loadSections so that parsing reads
                                // this response; the favourites tab reads the same field.
                                AppUtils.serverListJson = resp;
                                ServerListFragment.loadSections(ServerListFragment.this);
                            }
                        }
                    } catch (IOException e) {

                        e.printStackTrace();
                        ServerListFragment.this.binding.shimmerLayout.stopShimmer();
                        ServerListFragment.this.binding.shimmerLayout.setVisibility(View.GONE);
                        ServerListFragment.this.binding.recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            this.binding.shimmerLayout.stopShimmer();
            this.binding.shimmerLayout.setVisibility(View.GONE);
            this.binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement ServerSelectionListener.
            this.listener = (app.listener.ServerSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnReviewSelectedListener");
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = requireActivity();

        // As in the favourites tab, id is updated before each lookup so the final exception names
        // the missing view.
        View view = inflater.inflate(R.layout.fragment_server, container, false);
        int id = R.id.server_list;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.shimmer;
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(id);
            if (shimmerFrameLayout != null) {
                this.binding = new ShimmerListBinding((RelativeLayout) view, recyclerView, shimmerFrameLayout);
                this.repository = new PreferenceStore(this.activity);
                ServerDatabaseHelper serverDb = new ServerDatabaseHelper(this.activity);
                // These labels are looked up in the activity's hierarchy, so the activity layout
                // must contain all_txt and enter_press.
                this.allText = (TextView) this.activity.findViewById(R.id.all_txt);
                this.enterPress = (TextView) this.activity.findViewById(R.id.enter_press);

                // Kept in a field so onDestroyView can detach it from the activity-owned label.
                this.allText.addTextChangedListener(watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(final CharSequence s, int start, int before, int count) {
                        String text = String.valueOf(s);
                        try {
                            // The label switching to "A" shows the full list; fetch it once, then reuse the cache
                            if (text.equals("A")) {
                                // isFocusedFlag is static and shared. Clearing it before fetching
                                // means only the first "A" after it is set makes a network call;
                                // later ones reuse the cache.
                                if(AppUtils.isFocusedFlag){
                                    AppUtils.isFocusedFlag =false;
                                    fetchServers();

                                }else{
                                    loadSections(ServerListFragment.this);
                                }

                            }
                        } catch (Exception e) {
                            // Errors are printed here, not thrown back into the TextView that
                            // dispatched the text change.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                RelativeLayout serverData = (RelativeLayout) this.activity.findViewById(R.id.server_data);
                RelativeLayout serverAllList = (RelativeLayout) this.activity.findViewById(R.id.server_all_list);
                // Every view creation starts a fetch, whatever isFocusedFlag holds.
                this.fetchServers();
                return this.binding.getRoot();
            }
        }
        // Reached only when a required view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the watcher, because the label belongs to the activity and outlives this view.
        this.allText.removeTextChangedListener(watcher);
    }
}
