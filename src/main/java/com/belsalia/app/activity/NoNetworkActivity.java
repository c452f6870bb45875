/*
 * Shows the no-network screen and goes back when its try-again label is clicked while a connection
 * is available; clicks made while still offline do nothing. On creation it also sets the shared
 * AppUtils.isDarkThemeFlag.
 */
package com.belsalia.app.activity;

import base.BaseActivity;

import app.storage.AppUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsalia.app.R;

import app.databinding.TextRowBinding;

public class NoNetworkActivity extends BaseActivity {

    public TextRowBinding binding;
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        View view = getLayoutInflater().inflate(R.layout.activity_no_network, null, false);
        TextView tryAgain = (TextView) view.findViewById(R.id.try_again);
        // The one required view; if it is absent, the throw names its resource.
        if (tryAgain == null) {
            String resourceName = view.getResources().getResourceName(R.id.try_again);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        setContentView((binding = new TextRowBinding((RelativeLayout) view, tryAgain)).root);

        AppUtils.isDarkThemeFlag = true;
        binding.label.setOnClickListener(v -> {
            if (AppUtils.isNetworkConnected(activity)) onBackPressed();
        });
    }

}
