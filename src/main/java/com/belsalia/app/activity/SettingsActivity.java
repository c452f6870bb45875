/*
 * Builds a one-column settings list on a VerticalGridView from the same seven titles and
 * descriptions used by Settings2Activity. It goes through a RecyclerAdapter that wraps a
 * SettingsAdapter, and each row is a RowItem that carries its index. Row rendering and taps are
 * handled by SettingsAdapter and SettingsImageLoader, which both receive this activity. The back
 * icon, focus outline and key handling work as in Settings2Activity: Delete goes back and D-pad
 * left focuses the back icon.
 */
package com.belsalia.app.activity;

import app.ui.SettingsAdapter;

import base.BaseActivity;

import app.ui2.SettingsImageLoader;

import app.storage.AppUtils;
import app.storage.PreferenceStore;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.com.tvrecyclerview.VerticalGridView;

import com.belsalia.app.R;
import com.belsalia.app.model.RowItem;

import de.blinkt.openvpn.StoreSharePreferenceLib;

import adapter.RecyclerAdapter;

import app.databinding.GridItemBinding;

import java.util.ArrayList;

public class SettingsActivity extends BaseActivity {
    public RecyclerAdapter adapter;
    public Activity activity;
    public GridItemBinding binding;
    public ArrayList<Object> rows = new ArrayList<>();
    /**
     * The loop in onCreate reads descriptions[i] for every index of titles, so descriptions must
     * be at least as long.
     */
    public String[] titles = {"Connection Log", "OpenVPN Port", "Seamless Tunnel", "IPv6 Leak Protection", "Connect on Android startup", "Show Notifications", "Connection on Network"};
    public String[] descriptions = {"Client-side or local debugging logs for VPN connection", "Switch between TCP and UDP (default) protocol", "Block Internet While VPN is Paused or reconnecting", "Enable this to disable IPV6 access from your ISP on both mobile data and wifi", "Auto-connect function every time you turn on or restart your device", "Notification drawer settings for BelsaLia App", "Select network to connect vpn"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        View root = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Id of the first required view found missing
        int missingViewId = R.id.back_btn;
        ImageView backButton = (ImageView) root.findViewById(R.id.back_btn);
        if (backButton != null) {
            missingViewId = R.id.line;
            View line = root.findViewById(R.id.line);
            if (line != null) {
                missingViewId = R.id.server_title;
                TextView serverTitle = (TextView) root.findViewById(R.id.server_title);
                if (serverTitle != null) {
                    RelativeLayout rootLayout = (RelativeLayout) root;
                    missingViewId = R.id.toolbar;
                    CardView toolbar = (CardView) root.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        missingViewId = R.id.vpn_settings;
                        // The list view is looked up as a VerticalGridView, and the layout must
                        // provide that type under vpn_settings or the cast fails.
                        VerticalGridView vpnSettings = (VerticalGridView) root.findViewById(R.id.vpn_settings);
                        if (vpnSettings != null) {
                            // The binding is built only after all five views are found.
                            this.binding = new GridItemBinding(rootLayout, backButton, line, serverTitle, rootLayout, toolbar, vpnSettings);
                            setContentView(this.binding.rootView);
                            new PreferenceStore(this.activity);
                            new StoreSharePreferenceLib(this.activity);
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                this.binding.icon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        AppUtils.setDashedFocusImage(SettingsActivity.this.binding.icon, hasFocus);
                                    }
                                });
                            }
                            this.binding.icon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    SettingsActivity.this.onBackClicked(view);
                                }
                            });
                            this.binding.gridView.setHasFixedSize(true);
                            this.rows.clear();
                            // One column together with a LinearLayoutManager gives one vertical
                            // row per setting.
                            this.binding.gridView.setNumColumns(1);
                            this.binding.gridView.setLayoutManager(new LinearLayoutManager(this.activity));
                            this.binding.gridView.setNestedScrollingEnabled(false);
                            // The adapter is attached while it is still empty, so the rows below
                            // must be reported to it one insert at a time.
                            this.adapter = new RecyclerAdapter(new SettingsAdapter(this, new SettingsImageLoader(this)));
                            this.binding.gridView.setAdapter(this.adapter);
                            // Each row is appended at the current end of adapter.items and
                            // reported as a one-item insert at that index. For example, on the
                            // third pass size is 2, so the item goes to index 2 and range (2, 1)
                            // is dispatched. Seven passes leave seven rows.
                            for (int i = 0; i < this.titles.length; i++) {
                                RowItem item = new RowItem();
                                item.setItem(this.titles[i]);
                                item.setDescription(this.descriptions[i]);
                                // Carries index i, the same index that picks this row's title and
                                // description.
                                item.setPos(i);
                                RecyclerAdapter recyclerAdapter = this.adapter;
                                int size = recyclerAdapter.items.size();
                                recyclerAdapter.items.add(size, item);
                                recyclerAdapter.dataObservable.dispatchRangeInserted(size, 1);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required views is missing, and names that view by its
        // full resource name.
        String resourceName = root.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete acts as back, and D-pad left focuses the back icon, then the default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            onBackPressed();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            this.binding.icon.requestFocus();
        }
        return super.onKeyDown(keyCode, event);
    }
}
