/*
 * Shows a list of servers grouped by country in an expandable list, and can refresh that list from
 * the network. onCreateView checks that the required views exist, builds the binding, and starts a
 * fetch followed by a load. fetchServerList shows a shimmer placeholder and requests the list
 * asynchronously. On success it writes the body to the static AppUtils.serverListJson and calls
 * loadServers, which parses that JSON, groups it, and installs a new adapter. A TextWatcher on a
 * text view owned by the host activity also triggers reloads, so the fragment and activity share
 * state through that view and the static AppUtils fields.
 */
package app.servers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belsalia.app.R;
import com.belsalia.app.model.ServerListModel;

import app.databinding.ExpandableListBinding;
import app.storage.AppUtils;
import app.storage.PreferenceStore;
import app.storage.ServerDatabaseHelper;
import app.ui.ServerListAdapter;

import app.listener.ServerSelectionListener;

import app.reflect.TypeCapture;

import api.ApiClient;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows servers grouped by country from the JSON list cached in AppUtils.serverListJson, refreshing
 * that cache from the API when asked.
 */
public class ServerListFragment2 extends Fragment {

    /**
     * Assigned only in onCreateView after all three required views are found. fetchServerList and
     * loadServers dereference it, so they must not run before onCreateView.
     */
    public ExpandableListBinding binding;
    /**
     * Taken from requireActivity() in onCreateView and used as the context for the adapter, the
     * stores and the network check.
     */
    public Activity activity;
    /**
     * Belongs to the host activity's layout, not this fragment's, so it outlives this fragment's
     * view.
     */
    public TextView allText;
    // Watches the host activity's view, so it is removed when this fragment's view is destroyed
    public TextWatcher watcher;
    /**
     * Holds the country keys in HashMap iteration order, so groups are not sorted.
     */
    public List<String> groupTitles;
    public ServerListAdapter adapter;
    /**
     * The host activity, cast in onAttach and handed to every new adapter.
     */
    public ServerSelectionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds the list from AppUtils.serverListJson. An empty cache or an empty parsed list leaves
     * the current adapter in place, and any parse error is only printed.
     */
    public final void loadServers(){
        try{
            if(!AppUtils.serverListJson.equals("")){
                // The anonymous subclass's type field supplies the List<ServerListModel> type that
                // Gson parses into.
                Type type = new TypeCapture<List<ServerListModel>>() {}.type;
                List<ServerListModel> models = new Gson().fromJson(AppUtils.serverListJson, type);

                ServerGrouper grouper = new ServerGrouper();
                // The raw cast relies on Gson building an ArrayList for a List target, which is
                // its default. Grouping runs before the size check, so an empty list is still
                // grouped.
                HashMap<String, List<ServerListModel>> grouped = grouper.groupByCountry((ArrayList) models);
                if(models.size() > 0){
                    // Copies the keys into a list so the adapter can reach groups by index.
                    groupTitles = new ArrayList<>(grouped.keySet());
                    // Each successful load creates a new adapter that replaces the old one, rather
                    // than updating it.
                    adapter = new ServerListAdapter(activity, groupTitles, grouped ,binding.expandableList, listener);
                    binding.expandableList.setAdapter(adapter);
                    binding.expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                        @Override
                        public void onGroupExpand(int i) {

                        }
                    });
                    binding.expandableList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                        @Override
                        public void onGroupCollapse(int i) {

                        }
                    });
                }
            }
        }catch (Exception ex){
            // The catch also absorbs malformed JSON and any failure inside grouping or the
            // adapter, and the list keeps its previous contents.
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // The host activity must implement ServerSelectionListener. Otherwise attaching fails
            // with a ClassCastException.
            listener = (ServerSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context.toString() + " must implement OnReviewSelectedListener");
        }
    }

    public final void fetchServerList() {
        try {
            // listContainer stays visible only while the request is in flight. Every completion
            // path below hides it again.
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.listContainer.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();

            // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
            // thread, so touching views inside them is allowed. getService declares the two
            // security exceptions caught at the end.
            ApiClient.getService().getServerList("https://api.example/vpn_api.php?action=getlist").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The placeholder is hidden before the body is checked, so it disappears even
                    // when the response carries no body. Retrofit gives a null body for non-2xx
                    // codes, and then the cache stays unchanged.
                    binding.shimmerLayout.stopShimmer();
                    binding.shimmerLayout.setVisibility(View.GONE);
                    binding.expandableList.setVisibility(View.VISIBLE);
                    binding.listContainer.setVisibility(View.GONE);
                    try {
                        ResponseBody serBody = response.body();
                        if (serBody != null) {
                            // string() reads the whole body into memory, closes it, and throws
                            // IOException if the read fails.
                            String serJson = serBody.string();
                            if(serJson != null){
                                // The cache must be written before loadServers runs, since that
                                // method reads only AppUtils.serverListJson.
                                AppUtils.serverListJson = serJson;
                                loadServers();
                            }
                        }
                    } catch (IOException e) {
                        // listContainer was already hidden before the read, so this path only
                        // repeats the other resets.
                        e.printStackTrace();
                        binding.shimmerLayout.stopShimmer();
                        binding.shimmerLayout.setVisibility(View.GONE);
                        binding.expandableList.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure leaves both the cached JSON and the current adapter
                    // unchanged.
                    binding.listContainer.setVisibility(View.GONE);
                    binding.shimmerLayout.stopShimmer();
                    binding.shimmerLayout.setVisibility(View.GONE);
                    binding.expandableList.setVisibility(View.VISIBLE);
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e){
            e.printStackTrace();
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.expandableList.setVisibility(View.VISIBLE);
            binding.listContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = requireActivity();
        View root = inflater.inflate(R.layout.fragment_server2, container, false);
        // missingId is advanced before each lookup so the exception names the first view that is
        // missing. For example, if back_visible is found but server_list is not, the message names
        // server_list.
        int missingId = R.id.back_visible;
        LinearLayout backVisible = root.findViewById(R.id.back_visible);
        if (backVisible != null) {
            missingId = R.id.server_list;
            ExpandableListView serverList = root.findViewById(R.id.server_list);
            if (serverList != null) {
                missingId = R.id.shimmer;
                ShimmerFrameLayout shimmer = root.findViewById(R.id.shimmer);
                if (shimmer != null) {
                    // The cast requires the root of fragment_server2 to be a RelativeLayout.
                    binding = new ExpandableListBinding((RelativeLayout) root, backVisible, serverList, shimmer);

                    PreferenceStore store = new PreferenceStore(activity);
                    ServerDatabaseHelper helper = new ServerDatabaseHelper(activity);


                    TextView enterPress = activity.findViewById(R.id.enter_press);
                    allText = activity.findViewById(R.id.all_txt);
                    // Keeping the watcher in a field is what lets onDestroyView detach this exact
                    // instance.
                    allText.addTextChangedListener(watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            try{
                                // Reload the list when the shared text view is set to "A"
                                if(AppUtils.isNetworkConnected(activity)) {
                                    String letter = String.valueOf(charSequence);
                                    if (letter.equals("A")) {
                                        // The flag is cleared before fetching, so only the first
                                        // matching change after it is set triggers a network
                                        // request. loadServers then shows the current cache at
                                        // once and runs again when the fetch returns.
                                        if(AppUtils.isFocusedFlag) {
                                            AppUtils.isFocusedFlag = false;
                                            fetchServerList();
                                        }
                                        loadServers();

                                    }
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    RelativeLayout fav_layout = activity.findViewById(R.id.server_data);
                    RelativeLayout all_layout = activity.findViewById(R.id.server_all_list);
                    // Because the fetch is asynchronous, the loadServers call that follows shows
                    // whatever was cached earlier. The callback later reloads with the fresh data.
                    fetchServerList();
                    loadServers();

                    return binding.getRoot();
                }
            }
        }
        // Converts the ID into its resource name so the exception message is readable.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the activity's text view would keep calling into a fragment whose binding
        // refers to a destroyed view.
        allText.removeTextChangedListener(watcher);
    }
}
