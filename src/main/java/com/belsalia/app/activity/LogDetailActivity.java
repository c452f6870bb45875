/*
 * Lists the entries of VpnStatus's log buffer in a single-column VerticalGridView, in the reverse
 * of the buffer's order. onCreate checks and binds the layout's views, copies the buffer into
 * logs, and then feeds one RowItem per entry into a RecyclerAdapter that wraps LogsAdapter.
 * onKeyDown uses the back-delete key to leave and the left and right directional keys to move
 * focus between the back icon and the list.
 */
package com.belsalia.app.activity;

import app.ui.LogsAdapter;

import base.BaseActivity;

import app.storage.AppUtils;
import app.storage.PreferenceStore;

import adapter.RecyclerAdapter;

import app.databinding.GridCardBinding;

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

import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * binding is null until onCreate's lookups all succeed, and onKeyDown reads binding.icon and
 * binding.gridView from it.
 */
public class LogDetailActivity extends BaseActivity {
    public GridCardBinding binding;
    public Activity activity;
    public RecyclerAdapter logAdapter;
    public ArrayList<Object> logs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        View root = getLayoutInflater().inflate(R.layout.activity_log_detail, null, false);
        int missingId;
        // Looks up every view of the layout; the first one not found is reported below.
        bind:
        {
            missingId = R.id.back_btn;
            ImageView backBtn = root.findViewById(R.id.back_btn);
            if (backBtn == null) break bind;
            missingId = R.id.line;
            View line = root.findViewById(R.id.line);
            if (line == null) break bind;
            missingId = R.id.log_rec;
            VerticalGridView logRec = root.findViewById(R.id.log_rec);
            if (logRec == null) break bind;
            missingId = R.id.server_title;
            TextView serverTitle = root.findViewById(R.id.server_title);
            if (serverTitle == null) break bind;
            RelativeLayout layout = (RelativeLayout) root;
            missingId = R.id.toolbar;
            CardView toolbar = root.findViewById(R.id.toolbar);
            if (toolbar == null) break bind;

            binding = new GridCardBinding(layout, backBtn, line, logRec, serverTitle, layout, toolbar);
            setContentView(binding.rootView);
            new PreferenceStore(activity);
            // The dashed focus image on the back icon is
            // used only in landscape.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.icon.setOnFocusChangeListener((view, hasFocus) -> AppUtils.setDashedFocusImage(binding.icon, hasFocus));
            }
            logs.clear();
            // The buffer array is copied into logs and then reversed, so the last buffer entry is
            // shown first.
            logs.addAll(Arrays.asList(VpnStatus.getlogbuffer()));
            Collections.reverse(logs);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            // More than ten entries makes the layout stack from the end, so with 11 or more
            // entries the list opens at its bottom; ten or fewer fill from the top.
            if (logs.size() > 10)
                linearLayoutManager.setStackFromEnd(true);
            // A single column makes the grid show one entry per row; the layout manager is set
            // both before and after the adapter, each time to the same instance.
            binding.gridView.setNumColumns(1);
            binding.gridView.setLayoutManager(linearLayoutManager);
            binding.gridView.setNestedScrollingEnabled(false);
            logAdapter = new RecyclerAdapter(new LogsAdapter(activity));
            binding.gridView.setAdapter(logAdapter);
            binding.gridView.setLayoutManager(linearLayoutManager);
            binding.gridView.setItemAnimator(null);
            // Each entry's toString text becomes a RowItem appended at the current end of the
            // adapter's items, and the insertion is announced for that single position; for
            // example, the third entry goes in at position 2 with dispatchRangeInserted(2, 1).
            for (Object obj : logs) {
                String logLine = obj.toString();
                RowItem rowItem = new RowItem();
                rowItem.setLogDetail(logLine);
                int position = logAdapter.items.size();
                logAdapter.items.add(position, rowItem);
                logAdapter.dataObservable.dispatchRangeInserted(position, 1);
            }
            binding.icon.setOnClickListener(view -> onBackPressed());
            return;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Leaving on DEL and the focus moves are added on top of the default handling: every key,
     * these included, is still passed to super.onKeyDown, and its result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            onBackPressed();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.icon.requestFocus();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            binding.gridView.requestFocus();
        }
        return super.onKeyDown(keyCode, event);
    }
}
