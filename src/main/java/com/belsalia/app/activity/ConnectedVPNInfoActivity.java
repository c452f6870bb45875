/*
 * Shows a details screen for one speed-test result. It inflates a layout, checks that every view
 * it needs exists, wraps them in a ServerDetailBinding, themes the screen from a stored dark-theme
 * flag, and then fills in values from a SpeedTestResultPojo passed in the launching intent. All
 * work happens in onCreate, in a fixed order: the binding must exist before the preference store
 * and theme code touch its views. The result values are written last, so their colours override
 * the theme colours on the same views. A missing view ends onCreate with a NullPointerException
 * naming that view's resource.
 */
package com.belsalia.app.activity;

import base.BaseActivity;

import app.databinding.ServerDetailBinding;

import app.storage.AppUtils;
import app.storage.PreferenceStore;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.belsalia.app.R;
import com.belsalia.app.model.SpeedTestResultPojo;

/**
 * The fields are public and set in onCreate; speedTestResult stays null when the intent's bundle
 * holds no result under its key.
 */
public class ConnectedVPNInfoActivity extends BaseActivity {
    public ServerDetailBinding binding;
    public Activity activity;
    public PreferenceStore prefs;
    public SpeedTestResultPojo speedTestResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        View root = getLayoutInflater().inflate(R.layout.activity_connected_v_p_n_info, null, false);
        // missingId is set to each ID just before that ID is looked up, so after a break it holds
        // the ID that failed; for example, a layout lacking tr4 leaves it at R.id.tr4.
        int missingId;
        // Looks up every view of the layout; the first one not found is reported below.
        bind:
        {
            missingId = R.id.back_btn;
            ImageView backBtn = root.findViewById(R.id.back_btn);
            if (backBtn == null) break bind;
            // The inflated root itself is cast to RelativeLayout, and that same object is passed
            // twice to the binding constructor.
            RelativeLayout layout = (RelativeLayout) root;
            missingId = R.id.line2;
            View line2 = root.findViewById(R.id.line2);
            if (line2 == null) break bind;
            missingId = R.id.sec_t;
            TextView secT = root.findViewById(R.id.sec_t);
            if (secT == null) break bind;
            missingId = R.id.server_title;
            TextView serverTitle = root.findViewById(R.id.server_title);
            if (serverTitle == null) break bind;
            missingId = R.id.toolbar;
            CardView toolbar = root.findViewById(R.id.toolbar);
            if (toolbar == null) break bind;
            missingId = R.id.tr1;
            TextView tr1 = root.findViewById(R.id.tr1);
            if (tr1 == null) break bind;
            missingId = R.id.tr2;
            TextView tr2 = root.findViewById(R.id.tr2);
            if (tr2 == null) break bind;
            missingId = R.id.tr3;
            TextView tr3 = root.findViewById(R.id.tr3);
            if (tr3 == null) break bind;
            missingId = R.id.tr4;
            TextView tr4 = root.findViewById(R.id.tr4);
            if (tr4 == null) break bind;
            missingId = R.id.tr6;
            TextView tr6 = root.findViewById(R.id.tr6);
            if (tr6 == null) break bind;
            missingId = R.id.tr7;
            TextView tr7 = root.findViewById(R.id.tr7);
            if (tr7 == null) break bind;
            missingId = R.id.tr8;
            TextView tr8 = root.findViewById(R.id.tr8);
            if (tr8 == null) break bind;
            missingId = R.id.tr9;
            TextView tr9 = root.findViewById(R.id.tr9);
            if (tr9 == null) break bind;
            missingId = R.id.tv_data_encryption;
            TextView tvDataEncryption = root.findViewById(R.id.tv_data_encryption);
            if (tvDataEncryption == null) break bind;
            missingId = R.id.tv_download_speed;
            TextView tvDownloadSpeed = root.findViewById(R.id.tv_download_speed);
            if (tvDownloadSpeed == null) break bind;
            missingId = R.id.tv_ip_add;
            TextView tvIpAdd = root.findViewById(R.id.tv_ip_add);
            if (tvIpAdd == null) break bind;
            missingId = R.id.tv_is_trusted_vpn;
            TextView tvIsTrustedVpn = root.findViewById(R.id.tv_is_trusted_vpn);
            if (tvIsTrustedVpn == null) break bind;
            missingId = R.id.tv_ping;
            TextView tvPing = root.findViewById(R.id.tv_ping);
            if (tvPing == null) break bind;
            missingId = R.id.tv_security_level;
            TextView tvSecurityLevel = root.findViewById(R.id.tv_security_level);
            if (tvSecurityLevel == null) break bind;
            missingId = R.id.tv_speed_test;
            TextView tvSpeedTest = root.findViewById(R.id.tv_speed_test);
            if (tvSpeedTest == null) break bind;
            missingId = R.id.tv_upload_speed;
            TextView tvUploadSpeed = root.findViewById(R.id.tv_upload_speed);
            if (tvUploadSpeed == null) break bind;
            missingId = R.id.tv_wifi_sniffing;
            TextView tvWifiSniffing = root.findViewById(R.id.tv_wifi_sniffing);
            if (tvWifiSniffing == null) break bind;

            // The argument order must match the constructor's parameter order, because the code
            // below reads the views through the binding's own field names (icon, content,
            // titleText and the label/text pairs), not through the local names used for the
            // lookups.
            binding = new ServerDetailBinding(layout, backBtn, layout, line2, secT, serverTitle,
                    toolbar, tr1, tr2, tr3, tr4,
                    tr6, tr7, tr8, tr9, tvDataEncryption,
                    tvDownloadSpeed, tvIpAdd, tvIsTrustedVpn, tvPing, tvSecurityLevel,
                    tvSpeedTest, tvUploadSpeed, tvWifiSniffing);
            setContentView(binding.rootView);
            prefs = new PreferenceStore(activity);
            // Theme text colours are applied through AppUtils using the preference store created
            // just above, so prefs must be built before these calls; the views are simply split
            // across two calls.
            AppUtils.applyThemeTextColors(activity, prefs, binding.securityLevelLabel, binding.securityLevelText, binding.trustedVpnLabel, binding.trustedText, binding.dataEncryptionLabel, binding.dataEncryptionText,
                    binding.ipAddressLabel, binding.ipAddressText, binding.speedTestLabel);
            AppUtils.applyThemeTextColors(activity, prefs, binding.wifiSniffingText, binding.wifiSniffingLabel, binding.pingText, binding.downloadSpeedLabel, binding.speedTestText, binding.uploadSpeedLabel,
                    binding.downloadSpeedText, binding.pingLabel, binding.uploadSpeedText);

            // The dark-theme flag picks the background, the back icon drawable and the toolbar
            // colour. For example, with the flag set, textColor becomes "#FFFFFF" and the three
            // views below are drawn in white.
            String textColor;
            if (prefs.getBoolean2("is_dark_theme")) {
                binding.icon.setImageResource(R.drawable.back_dark);
                binding.content.setBackgroundResource(R.color.black);
                binding.toolbar.setCardBackgroundColor(activity.getResources().getColor(R.color.black));
                textColor = "#FFFFFF";
            } else {
                binding.content.setBackgroundResource(R.color.white);
                binding.icon.setImageResource(R.drawable.back);
                binding.toolbar.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
                textColor = "#000000";
            }
            // These three colours are set after applyThemeTextColors, so they replace whatever it
            // applied to those views; pingText is recoloured again below when a result is present.
            binding.wifiSniffingLabel.setTextColor(Color.parseColor(textColor));
            binding.pingText.setTextColor(Color.parseColor(textColor));
            binding.titleText.setTextColor(Color.parseColor(textColor));

            binding.icon.setOnClickListener(view -> onBackPressed());

            // The launching intent is expected to carry a Bundle under "BUNDLE", with the result
            // stored under "SpeedTestResult"; when that key holds nothing, the value texts keep
            // their layout defaults.
            Bundle bundle = getIntent().getBundleExtra("BUNDLE");
            speedTestResult = (SpeedTestResultPojo) bundle.getSerializable("SpeedTestResult");
            if (speedTestResult != null) {
                // The connection flag alone decides the security block. Connected gives "High" and
                // "Connected" in green #00ad42; otherwise it shows "Risky" and "Disconnected" in
                // red. The encryption, address and sniffing texts take the same colour as that
                // block.
                if (speedTestResult.isVpnConnected()) {
                    binding.securityLevelText.setText("High");
                    binding.securityLevelText.setTextColor(Color.parseColor("#00ad42"));
                    binding.trustedText.setText("Connected");
                    binding.trustedText.setTextColor(Color.parseColor("#00ad42"));
                    binding.dataEncryptionText.setText(speedTestResult.getDataEncryption());
                    binding.dataEncryptionText.setTextColor(Color.parseColor("#00ad42"));
                    binding.ipAddressText.setText(speedTestResult.getIdAddress());
                    binding.ipAddressText.setTextColor(Color.parseColor("#00ad42"));
                    binding.wifiSniffingText.setText(speedTestResult.getWifiSniffing());
                    binding.wifiSniffingText.setTextColor(Color.parseColor("#00ad42"));
                } else {
                    binding.securityLevelText.setText("Risky");
                    binding.securityLevelText.setTextColor(Color.RED);
                    binding.trustedText.setText("Disconnected");
                    binding.trustedText.setTextColor(Color.RED);
                    binding.dataEncryptionText.setText(speedTestResult.getDataEncryption());
                    binding.dataEncryptionText.setTextColor(Color.RED);
                    binding.ipAddressText.setText(speedTestResult.getIdAddress());
                    binding.ipAddressText.setTextColor(Color.RED);
                    binding.wifiSniffingText.setText(speedTestResult.getWifiSniffing());
                    binding.wifiSniffingText.setTextColor(Color.RED);
                }
                // The speed block is filled the same way in both cases: the rating is always
                // "Excellent" in green, and " Mbps" is appended to each speed by string
                // concatenation, so a download speed of 12 shows as "12 Mbps".
                binding.speedTestText.setText("Excellent");
                binding.speedTestText.setTextColor(Color.parseColor("#00ad42"));
                binding.downloadSpeedText.setText(speedTestResult.getDownloadSpeed() + " Mbps");
                binding.downloadSpeedText.setTextColor(Color.parseColor("#00ad42"));
                binding.uploadSpeedText.setText(speedTestResult.getUploadSpeed() + " Mbps");
                binding.uploadSpeedText.setTextColor(Color.parseColor("#00ad42"));
                binding.pingText.setText(speedTestResult.getPing());
                binding.pingText.setTextColor(Color.parseColor("#00ad42"));
            }
            // Returning here skips the throw below, which runs only when a lookup broke out of the
            // labelled block.
            return;
        }
        // getResourceName returns the full name in package:type/entry form, so the message ends in
        // something like ":id/tr4".
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
