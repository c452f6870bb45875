/*
 * Shows the same reversed copy of VpnStatus's log buffer as a plain RecyclerView list driven by
 * LogsAdapter2. onCreate checks and binds the layout's views, builds logs, hands that list to the
 * adapter and then signals a full data change. onKeyDown maps DEL to going back, and maps the left
 * and right directional keys to focusing the back icon or the list.
 */
package com.belsalia.app.activity;

import app.ui.LogsAdapter2;

import base.BaseActivity;

import app.storage.PreferenceStore;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.app.R;

import de.blinkt.openvpn.core.VpnStatus;

import app.databinding.CardRecyclerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class LogDetailActivity2 extends BaseActivity {
    /**
     * binding is null until onCreate's lookups all succeed, and onKeyDown reads binding.icon and
     * binding.recyclerView from it.
     */
    public CardRecyclerBinding binding;
    public Activity activity;
    public LogsAdapter2 logAdapter;
    public ArrayList<Object> logs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        View root = getLayoutInflater().inflate(R.layout.activity_log_detail2, null, false);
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
            RecyclerView logRec = root.findViewById(R.id.log_rec);
            if (logRec == null) break bind;
            missingId = R.id.server_title;
            TextView serverTitle = root.findViewById(R.id.server_title);
            if (serverTitle == null) break bind;
            RelativeLayout layout = (RelativeLayout) root;
            missingId = R.id.toolbar;
            CardView toolbar = root.findViewById(R.id.toolbar);
            if (toolbar == null) break bind;

            binding = new CardRecyclerBinding(layout, backBtn, line, logRec, serverTitle, layout, toolbar);
            setContentView(binding.rootView);
            new PreferenceStore(activity);
            logs.clear();
            logs.addAll(Arrays.asList(VpnStatus.getlogbuffer()));
            // Reversing the copy puts the last buffer entry first; only logs is reordered, not the
            // array the buffer returned.
            Collections.reverse(logs);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            // Above ten entries the list is laid out from its end, so it opens at the bottom; ten
            // or fewer fill from the top.
            if (logs.size() > 10)
                linearLayoutManager.setStackFromEnd(true);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            // setHasFixedSize tells RecyclerView that changes to its items will not change its own
            // size, which lets it skip laying itself out again on updates.
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setNestedScrollingEnabled(false);
            // The adapter receives the logs list built above, and notifyDataSetChanged after
            // attaching asks it to bind all entries at once.
            logAdapter = new LogsAdapter2(activity, logs);
            binding.recyclerView.setAdapter(logAdapter);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.recyclerView.setItemAnimator(null);
            logAdapter.notifyDataSetChanged();
            binding.icon.setOnClickListener(view -> onBackPressed());
            return;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            onBackPressed();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.icon.requestFocus();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            binding.recyclerView.requestFocus();
        }
        return super.onKeyDown(keyCode, event);
    }
}
