package com.belsalia.app.activity;

import base.BaseActivity;

import api.ApiClient;

import app.databinding.DrawerMainBinding;
import app.listener.ServerSelectionListener;
import app.storage.AppUtils;
import app.storage.PreferenceStore;
import app.ui.SettingsRowHolder;
import app.ui2.LoginCallback;
import app.ui2.MainPageListener;
import app.ui2.ResetLoginRunnable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import com.belsalia.app.R;
import com.belsalia.app.model.ServerListModel;
import com.belsalia.app.model.SignInModel;
import com.belsalia.app.model.SpeedTestResultPojo;

import de.blinkt.openvpn.core.VpnEngine;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

/**
 * Main screen: the stored account, the chosen server with the connect button, the all-servers and
 * favourites pages, and a drawer that opens the settings, log and connection info screens.
 */
public class MainActivity extends BaseActivity implements ServerSelectionListener {
    // Set by the first back press and cleared by ResetLoginRunnable two seconds later
    public static boolean isPanelOpen;
    public DrawerMainBinding binding;
    public Activity activity;
    public PreferenceStore preferenceStore;
    public Dialog progressDialog;
    public TextView userNameView;
    public TextView statusText;
    public SettingsRowHolder adapter;

    public static void selectFirstTab(MainActivity mainActivity) {
        mainActivity.onPageSelected(0);
    }

    public static void selectSecondTab(MainActivity mainActivity) {
        mainActivity.onPageSelected(1);
    }

    // Marks the chosen tab; "A" in all_txt and "F" in fav_txt make the pages load their lists
    public void onPageSelected(int position) {
        binding.allServersTab.setBackgroundResource(position == 0 ? R.color.line_view : R.color.white);
        binding.favouritesTab.setBackgroundResource(position == 1 ? R.color.line_view : R.color.white);
        ((TextView) findViewById(position == 0 ? R.id.all_txt : R.id.fav_txt)).setText(position == 0 ? "A" : "F");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        View v = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        binding = new DrawerMainBinding((RelativeLayout) v, v.findViewById(R.id.user_image_layout),
                v.findViewById(R.id.txt_menu_name), v.findViewById(R.id.user_image), v.findViewById(R.id.settings_layout),
                v.findViewById(R.id.toolbar), v.findViewById(R.id.img_back), v.findViewById(R.id.apps_layout),
                v.findViewById(R.id.log_layout), v.findViewById(R.id.back_profile), v.findViewById(R.id.toast_message),
                v.findViewById(R.id.chronometer), v.findViewById(R.id.download_background),
                v.findViewById(R.id.connect_buttons_upload_images), v.findViewById(R.id.btn_connect),
                v.findViewById(R.id.drawer), v.findViewById(R.id.content_ip), v.findViewById(R.id.dt),
                v.findViewById(R.id.success), v.findViewById(R.id.failure), v.findViewById(R.id.success_icon),
                v.findViewById(R.id.failure_icon), v.findViewById(R.id.menu_down), v.findViewById(R.id.im_connect_layout),
                v.findViewById(R.id.welcome_example_view), v.findViewById(R.id.content_view), v.findViewById(R.id.menu_up),
                v.findViewById(R.id.close_button), v.findViewById(R.id.splash_view), v.findViewById(R.id.header),
                v.findViewById(R.id.next_layout), v.findViewById(R.id.client_drawer), v.findViewById(R.id.card_view),
                v.findViewById(R.id.nav_view), v.findViewById(R.id.main_pager), v.findViewById(R.id.profiles_layout),
                v.findViewById(R.id.appsettings_layout), v.findViewById(R.id.connect_menu_layout),
                v.findViewById(R.id.icon_content_menu), v.findViewById(R.id.loading_layout),
                v.findViewById(R.id.login_menu_down), v.findViewById(R.id.menu_layout),
                v.findViewById(R.id.user_code), v.findViewById(R.id.dt_value), v.findViewById(R.id.version_code),
                v.findViewById(R.id.version_label), v.findViewById(R.id.version_code_textfragment),
                v.findViewById(R.id.fragment_secure), v.findViewById(R.id.action_home), v.findViewById(R.id.version_secure),
                v.findViewById(R.id.image_fr));
        setContentView(binding.root);
        preferenceStore = new PreferenceStore(activity);
        progressDialog = AppUtils.createProgressDialog(activity);
        userNameView = binding.userNameText;
        statusText = binding.expiryText;
        userNameView.setText(preferenceStore.getString2("account_user_name"));
        statusText.setText(preferenceStore.getString2("account_exp_date"));

        adapter = new SettingsRowHolder(getSupportFragmentManager(), 0, activity);
        binding.mainPager.setAdapter(adapter);
        binding.mainPager.addOnPageChangeListener(new MainPageListener(this));
        binding.allServersTab.setOnClickListener(view -> binding.mainPager.setCurrentItem(0));
        binding.favouritesTab.setOnClickListener(view -> binding.mainPager.setCurrentItem(1));

        binding.menuIcon.setOnClickListener(view -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.serverLayout.setOnClickListener(view -> startActivity(new Intent(activity, ServerListActivity.class)));
        binding.settingsLayout.setOnClickListener(view -> startActivity(new Intent(activity, Settings2Activity.class)));
        binding.logLayout.setOnClickListener(view -> startActivity(new Intent(activity, LogDetailActivity.class)));
        binding.connectionInfoLayout.setOnClickListener(view -> openConnectionInfo());
        binding.connectButton.setOnClickListener(view -> toggleConnection());
        binding.connectButtonImage.setOnClickListener(view -> toggleConnection());

        if (AppUtils.isNetworkConnected(activity)) {
            checkAccount();
        } else {
            startActivity(new Intent(activity, NoNetworkActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showServer();
        showState();
    }

    // The server lists save the chosen server in the current_* values before telling this screen
    @Override
    public void onServerSelected(ServerListModel server) {
        showServer();
    }

    // Signs the stored account as LoginActivity does and sends it again; LoginCallback keeps or clears it
    public void checkAccount() {
        String timestamp = Long.toString(System.currentTimeMillis() / 1000L);
        SignInModel model = new SignInModel();
        model.setSign(AppUtils.md5("YOUR_SIGN_SECRET" + timestamp));
        model.setTimestamp(timestamp);
        model.setUsername(preferenceStore.getString2("account_user_name"));
        model.setPassword(preferenceStore.getString2("account_password"));
        progressDialog.show();
        try {
            ApiClient.getService().login(model).enqueue(new LoginCallback(this));
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            progressDialog.cancel();
        }
    }

    public void showServer() {
        String country = preferenceStore.getString2("current_country_name");
        if (!country.isEmpty()) {
            binding.serverNameText.setText(country + ", " + preferenceStore.getString2("current_city_name"));
            String flag = "drawable/" + preferenceStore.getString2("current_country_code").toLowerCase() + "_flag";
            binding.serverFlagIcon.setImageResource(getResources().getIdentifier(flag, null, getPackageName()));
        }
    }

    public void showState() {
        boolean connected = VpnEngine.isConnected();
        binding.connectButton.setText(connected ? R.string.disconnect : R.string.connect);
        binding.stateText.setText(connected ? R.string.connected : R.string.disconnected);
    }

    /**
     * Hands the chosen server's config to the VPN engine, or disconnects when connected. On a network
     * other than the "Connection on Network" setting allows, it offers the settings instead.
     */
    public void toggleConnection() {
        String config = preferenceStore.getString2("current_ovpn_file");
        String network = preferenceStore.getString2("mobile_network_connectivity");
        if (VpnEngine.isConnected()) {
            VpnEngine.disconnect();
            binding.chronometer.stop();
        } else if (!network.isEmpty() && !network.equals("BOTH") && !network.equals(AppUtils.getConnectionType(activity))) {
            AppUtils.showSettingsDialog(activity, getString(R.string.network_mismatch, network));
        } else {
            VpnEngine.connect(config);
            binding.chronometer.setBase(SystemClock.elapsedRealtime());
            binding.chronometer.start();
        }
        showState();
    }

    // What the app knows of the connection: its state and the chosen server's address
    public void openConnectionInfo() {
        SpeedTestResultPojo result = new SpeedTestResultPojo();
        result.setVpnConnected(VpnEngine.isConnected());
        result.setIdAddress(preferenceStore.getString2("current_server_ip"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("SpeedTestResult", result);
        startActivity(new Intent(activity, ConnectedVPNInfoActivity.class).putExtra("BUNDLE", bundle));
    }

    // Back once arms isPanelOpen and asks for a second press; back again within two seconds leaves
    @Override
    public void onBackPressed() {
        if (isPanelOpen) {
            super.onBackPressed();
            return;
        }
        isPanelOpen = true;
        Toast.makeText(activity, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(ResetLoginRunnable.INSTANCE, 2000L);
    }
}
