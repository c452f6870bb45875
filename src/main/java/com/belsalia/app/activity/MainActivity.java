/*
 * Runs the main screen. onCreate binds the views by hand, shows the stored account, and wires the
 * two-page pager, the drawer entries and the connect controls. It then re-checks the account over
 * the API, or opens the no-network screen. Server and connection state are redrawn from
 * preferences and VpnEngine on resume and after each toggle. The connection info action chains two
 * API calls, the server list and then a login, timing each into one SpeedTestResultPojo before the
 * info screen opens. progressDialog is shown at the start of each API chain and cancelled when its
 * service cannot be built.
 */
package com.belsalia.app.activity;

import base.BaseActivity;

import api.ApiClient;
import api.ApiService;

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

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen: the stored account, the chosen server with the connect button, the all-servers and
 * favourites pages, and a drawer that opens the settings, log and connection info screens.
 */
public class MainActivity extends BaseActivity implements ServerSelectionListener {
    // Set by the first back press and cleared by ResetLoginRunnable two seconds later
    public static boolean backPressedOnce;
    /**
     * Built in onCreate before any listener is set, and every later view access goes through it,
     * so nothing may touch views before onCreate.
     */
    public DrawerMainBinding binding;
    /**
     * Always this screen, used as the Context for intents, preferences and dialogs, including
     * inside anonymous callbacks where this means the callback.
     */
    public Activity activity;
    public PreferenceStore preferenceStore;
    public Dialog progressDialog;
    public TextView userNameView;
    public TextView statusText;
    public SettingsRowHolder adapter;

    /**
     * Static wrappers that mark a tab on a given screen: 0 is the all-servers tab and 1 is the
     * favourites tab.
     */
    public static void selectFirstTab(MainActivity mainActivity) {
        mainActivity.onPageSelected(0);
    }

    public static void selectSecondTab(MainActivity mainActivity) {
        mainActivity.onPageSelected(1);
    }

    // Marks the chosen tab; "A" in all_txt and "F" in fav_txt make the pages load their lists
    public void onPageSelected(int position) {
        // Both tabs are reset to white first, so only the chosen one keeps the highlight; any
        // position other than 0 or 1 leaves both plain.
        binding.fragment_secure.setBackgroundResource(R.color.white);
        binding.version_code_textfragment.setBackgroundResource(R.color.white);
        if (position == 0) {
            binding.fragment_secure.setBackgroundResource(R.color.line_view);
            ((TextView) findViewById(R.id.all_txt)).setText("A");
        } else if (position == 1) {
            binding.version_code_textfragment.setBackgroundResource(R.color.line_view);
            ((TextView) findViewById(R.id.fav_txt)).setText("F");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Arguments follow the binding constructor's parameter order. findViewById returns null
        // for an id missing from this layout, so a wrong id surfaces later as a null field, not
        // here.
        binding = new DrawerMainBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.user_image_layout), rootView.findViewById(R.id.txt_menu_name),
                rootView.findViewById(R.id.user_image), rootView.findViewById(R.id.settings_layout),
                rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.img_back),
                rootView.findViewById(R.id.apps_layout), rootView.findViewById(R.id.log_layout),
                rootView.findViewById(R.id.back_profile), rootView.findViewById(R.id.toast_message),
                rootView.findViewById(R.id.chronometer), rootView.findViewById(R.id.download_background),
                rootView.findViewById(R.id.connect_buttons_upload_images), rootView.findViewById(R.id.btn_connect),
                rootView.findViewById(R.id.drawer), rootView.findViewById(R.id.content_ip),
                rootView.findViewById(R.id.dt), rootView.findViewById(R.id.success),
                rootView.findViewById(R.id.failure), rootView.findViewById(R.id.success_icon),
                rootView.findViewById(R.id.failure_icon), rootView.findViewById(R.id.menu_down),
                rootView.findViewById(R.id.im_connect_layout), rootView.findViewById(R.id.welcome_example_view),
                rootView.findViewById(R.id.content_view), rootView.findViewById(R.id.menu_up),
                rootView.findViewById(R.id.close_button), rootView.findViewById(R.id.splash_view),
                rootView.findViewById(R.id.header), rootView.findViewById(R.id.next_layout),
                rootView.findViewById(R.id.client_drawer), rootView.findViewById(R.id.card_view),
                rootView.findViewById(R.id.nav_view), rootView.findViewById(R.id.main_pager),
                rootView.findViewById(R.id.profiles_layout), rootView.findViewById(R.id.appsettings_layout),
                rootView.findViewById(R.id.connect_menu_layout), rootView.findViewById(R.id.icon_content_menu),
                rootView.findViewById(R.id.loading_layout), rootView.findViewById(R.id.login_menu_down),
                rootView.findViewById(R.id.menu_layout), rootView.findViewById(R.id.user_code),
                rootView.findViewById(R.id.dt_value), rootView.findViewById(R.id.version_code),
                rootView.findViewById(R.id.version_label), rootView.findViewById(R.id.version_code_textfragment),
                rootView.findViewById(R.id.fragment_secure), rootView.findViewById(R.id.action_home),
                rootView.findViewById(R.id.version_secure), rootView.findViewById(R.id.image_fr));
        setContentView(binding.root);
        preferenceStore = new PreferenceStore(activity);
        progressDialog = AppUtils.createProgressDialog(activity);
        userNameView = binding.txt_menu_name;
        statusText = binding.dt_value;
        userNameView.setText(preferenceStore.getString2("account_user_name"));
        statusText.setText(preferenceStore.getString2("account_exp_date"));

        adapter = new SettingsRowHolder(getSupportFragmentManager(), 0, activity);
        binding.mainPager.setAdapter(adapter);
        binding.mainPager.addOnPageChangeListener(new MainPageListener(this));
        // Tab taps only call setCurrentItem; they never call onPageSelected themselves.
        binding.fragment_secure.setOnClickListener(view -> binding.mainPager.setCurrentItem(0));
        binding.version_code_textfragment.setOnClickListener(view -> binding.mainPager.setCurrentItem(1));

        binding.action_home.setOnClickListener(view -> binding.drawer.openDrawer(GravityCompat.START));
        binding.next_layout.setOnClickListener(view -> startActivity(new Intent(activity, ServerListActivity.class)));
        binding.settings_layout.setOnClickListener(view -> startActivity(new Intent(activity, Settings2Activity.class)));
        binding.log_layout.setOnClickListener(view -> startActivity(new Intent(activity, LogDetailActivity.class)));
        binding.appsettings_layout.setOnClickListener(view -> openConnectionInfo());
        binding.btn_connect.setOnClickListener(view -> toggleConnection());
        binding.connect_buttons_upload_images.setOnClickListener(view -> toggleConnection());

        // With no network, the account check is skipped and the no-network screen opens on top;
        // this screen is not finished and stays in the back stack.
        if (AppUtils.isNetworkConnected(activity)) {
            checkAccount();
        } else {
            startActivity(new Intent(activity, NoNetworkActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume, so a server chosen or a connection changed on another screen
        // shows up here.
        showServer();
        showState();
    }

    // The server lists save the chosen server in the current_* values before telling this screen
    @Override
    public void onServerSelected(ServerListModel server) {
        showServer();
    }

    // Sends the stored account again; LoginCallback keeps or clears it
    public void checkAccount() {
        // Shown before the request. Only a failure to build the service cancels it in this method;
        // after a successful enqueue, nothing here closes it.
        progressDialog.show();
        try {
            ApiClient.getService().login(signedAccount()).enqueue(new LoginCallback(this));
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            progressDialog.cancel();
        }
    }

    // The stored account, signed as LoginActivity signs it
    public SignInModel signedAccount() {
        // Whole seconds since the epoch. The same string is hashed and sent as the timestamp, so
        // the two always match.
        String timestamp = Long.toString(System.currentTimeMillis() / 1000L);
        SignInModel model = new SignInModel();
        // The sign hashes a fixed prefix joined with that timestamp, so it changes every second.
        model.setSign(AppUtils.md5("YOUR_SIGN_SECRET" + timestamp));
        model.setTimestamp(timestamp);
        model.setUsername(preferenceStore.getString2("account_user_name"));
        model.setPassword(preferenceStore.getString2("account_password"));
        return model;
    }

    public void showServer() {
        String country = preferenceStore.getString2("current_country_name");
        // An empty country means no server has been chosen yet, and the text and flag then keep
        // whatever they showed.
        if (!country.isEmpty()) {
            binding.image_fr.setText(country + ", " + preferenceStore.getString2("current_city_name"));
            // Example: code FR gives drawable/fr_flag; getIdentifier returns 0 when no drawable
            // has that name.
            String flag = "drawable/" + preferenceStore.getString2("current_country_code").toLowerCase() + "_flag";
            binding.download_background.setImageResource(getResources().getIdentifier(flag, null, getPackageName()));
        }
    }

    public void showState() {
        boolean connected = VpnEngine.isConnected();
        binding.btn_connect.setText(connected ? R.string.disconnect : R.string.connect);
        binding.dt.setText(connected ? R.string.connected : R.string.disconnected);
    }

    /**
     * Hands the chosen server's config to the VPN engine, or disconnects when connected. On a network
     * other than the "Connection on Network" setting allows, it offers the settings instead.
     */
    public void toggleConnection() {
        String config = preferenceStore.getString2("current_ovpn_file");
        String network = preferenceStore.getString2("mobile_network_connectivity");
        // When connected, disconnecting always happens; the network rule below only gates a new
        // connection.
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

    /**
     * Measures the connection on the app's own API calls, then opens the connection info screen: ping
     * and download speed on the server-list request, upload speed on the stored account's login
     * request. A failed request leaves its values out.
     */
    public void openConnectionInfo() {
        // The connection flag, server address, cipher and sniffing text are filled from local
        // state before any request is made.
        boolean connected = VpnEngine.isConnected();
        SpeedTestResultPojo result = new SpeedTestResultPojo();
        result.setVpnConnected(connected);
        result.setIdAddress(preferenceStore.getString2("current_server_ip"));
        result.setDataEncryption(cipherOf(preferenceStore.getString2("current_ovpn_file")));
        result.setWifiSniffing(getString(connected ? R.string.wifi_protected : R.string.wifi_exposed));
        progressDialog.show();
        try {
            ApiService service = ApiClient.getService();
            // Retrofit buffers a ResponseBody before the callback, so the span from here to
            // onResponse covers the request and the whole download.
            long listSent = System.nanoTime();
            // Passed as a full URL through @Url, so ApiClient's interceptor moves it onto the
            // configured base.
            String url = "https://api.example/server_api.php?action=getlist";
            service.getServerList(url).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    long took = System.nanoTime() - listSent;
                    // Nanoseconds are truncated to whole milliseconds: 123,456,789 ns shows as 123
                    // ms.
                    result.setPing(took / 1000000L + " ms");
                    try {
                        if (response.body() != null) {
                            // Example: a 250,000-byte body in 0.5 s is 2,000,000 bits, or 2
                            // megabits, shown as 4.00.
                            result.setDownloadSpeed(megabitsPerSecond(response.body().bytes().length, took));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The upload step runs after success and after failure alike, so the info
                    // screen opens exactly once either way.
                    measureUpload(service, result);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    measureUpload(service, result);
                }
            });
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // If the service cannot be built, no request is made and the screen opens at once with
            // only the local values.
            e.printStackTrace();
            showConnectionInfo(result);
        }
    }

    public void measureUpload(ApiService service, SpeedTestResultPojo result) {
        long loginSent = System.nanoTime();
        service.login(signedAccount()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    long took = System.nanoTime() - loginSent;
                    // Any HTTP response, error statuses included, reaches onResponse, so upload
                    // speed is set even when the login is rejected. The byte count is the sent
                    // request body's length, timed from just before the login was queued.
                    result.setUploadSpeed(megabitsPerSecond(call.request().body().contentLength(), took));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                showConnectionInfo(result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure leaves upload speed unset, but the screen still opens.
                showConnectionInfo(result);
            }
        });
    }

    public void showConnectionInfo(SpeedTestResultPojo result) {
        // Ends the info chain: it closes the dialog, then sends the result serialized under
        // SpeedTestResult inside the BUNDLE extra.
        progressDialog.cancel();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SpeedTestResult", result);
        startActivity(new Intent(activity, ConnectedVPNInfoActivity.class).putExtra("BUNDLE", bundle));
    }

    // Megabits over the time taken, with two decimals
    public static String megabitsPerSecond(long bytes, long nanos) {
        // Multiplying bytes by 8 gives bits, dividing by 1e6 gives megabits, and nanos/1e9 gives
        // seconds. Locale.US keeps a dot as the decimal sign, and zero nanos yields Infinity from
        // the double division.
        return String.format(Locale.US, "%.2f", bytes * 8 / 1e6 / (nanos / 1e9));
    }

    // The cipher named on an OpenVPN config's "cipher" line
    public static String cipherOf(String config) {
        // Lines split on newline are trimmed, so indentation and a trailing carriage return still
        // match. The first cipher line wins and a config with none gives an empty string; for
        // example, "cipher AES-256-CBC" gives AES-256-CBC.
        for (String line : config.split("\n")) {
            if (line.trim().startsWith("cipher ")) {
                return line.trim().substring("cipher ".length());
            }
        }
        return "";
    }

    // Back once arms backPressedOnce and asks for a second press; back again within two seconds leaves
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(activity, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        // The flag is static, so every MainActivity instance sees the armed state until the posted
        // reset runs on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(ResetLoginRunnable.INSTANCE, 2000L);
    }
}
