/*
 * Shows a splash layout and prepares the local server database once. After 3000 ms it opens
 * MainActivity or LoginActivity, depending on the stored account_is_login flag, and finishes
 * itself. The database step runs only while the TableCreated preference reads false. Errors there
 * are printed and do not stop the launch. onDestroy cancels the pending launch.
 */
package com.belsalia.app.activity;

import base.BaseActivity;

import app.storage.ServerDatabaseHelper;
import app.storage.PreferenceStore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belsalia.app.R;

import app.databinding.SimpleLayoutBinding;

import java.io.IOException;

public class SplashActivity extends BaseActivity {
    public Activity activity;
    public SimpleLayoutBinding binding;
    public PreferenceStore pref;
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Id of the first required view found missing
        int missingViewId = R.id.icon_new;
        ImageView iconNew = (ImageView) root.findViewById(R.id.icon_new);
        if (iconNew != null) {
            missingViewId = R.id.toolbar;
            RelativeLayout toolbar = (RelativeLayout) root.findViewById(R.id.toolbar);
            if (toolbar != null) {
                this.binding = new SimpleLayoutBinding((RelativeLayout) root, iconNew, toolbar);
                setContentView(this.binding.rootView);
                this.pref = new PreferenceStore(this.activity);
                try {
                    // A failed copy (IOException) skips the table creation, and a failed CREATE
                    // TABLE is only printed. Any other exception, such as one from the preference
                    // read, reaches the outer catch. IF NOT EXISTS lets the statement succeed when
                    // the copied database already has the table.
                    if (!this.pref.getBoolean2("TableCreated")) {
                        ServerDatabaseHelper mDBHelper = new ServerDatabaseHelper(getApplicationContext());
                        try {
                            mDBHelper.copyDatabaseFromAssets();
                            try {
                                mDBHelper.createTable("CREATE TABLE IF NOT EXISTS servers_db1 (sip TEXT,country_name TEXT,city TEXT,dns TEXT,ovpn TEXT,code TEXT,status INTEGER  )");
                            } catch (Exception mSQLException) {
                                mSQLException.printStackTrace();
                            }
                        } catch (IOException mIOException) {
                            mIOException.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The Handler is created on the main thread with the activity, so run() executes
                // there 3000 ms later, unless the splash is destroyed first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The login flag is read when the delay ends, not when the splash starts.
                        if (SplashActivity.this.pref.getBoolean2("account_is_login")) {
                            SplashActivity.this.startActivity(new Intent(SplashActivity.this.activity, MainActivity.class));
                        } else {
                            SplashActivity.this.startActivity(new Intent(SplashActivity.this.activity, LoginActivity.class));
                        }
                        SplashActivity.this.finish();
                    }
                }, 3000L);
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void onDestroy() {
        // A null token clears every pending callback and message on this handler, including the
        // delayed launch.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
