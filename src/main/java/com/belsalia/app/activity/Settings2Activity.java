/*
 * Shows a list of seven VPN setting rows and acts on taps on them. onCreate inflates the layout
 * and checks that each required view exists. It then wires the back icon and builds one
 * SettingModel per entry of titles and descriptions for a SettingsRecyclerAdapter. A tap reaches
 * the static onSettingClick with the row position. That method opens the log screen, shows a
 * radio-button dialog for the port or network choice, or flips a boolean preference and swaps the
 * row's switch image. Row positions follow array order, so the arrays and the position checks in
 * onSettingClick must change together.
 */
package com.belsalia.app.activity;

import app.ui.SettingsRecyclerAdapter;

import base.BaseActivity;

import app.ui2.Settings2BackKeyListener;
import app.ui2.Settings2KeyListener;
import app.ui2.Settings2Holder;

import listener.ItemClickListener;

import app.storage.AppUtils;
import app.storage.PreferenceStore;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ServerCardBinding;

import com.belsalia.app.R;
import com.belsalia.app.model.SettingModel;

import de.blinkt.openvpn.StoreSharePreferenceLib;

import java.util.ArrayList;
import java.util.Objects;

public class Settings2Activity extends BaseActivity {
    public SettingsRecyclerAdapter adapter;
    public ServerCardBinding binding;
    /**
     * A second preference store, separate from pref. onSettingClick keeps the seamless-tunnel and
     * IPv6 flags in this kind of store and the startup and notification flags in PreferenceStore,
     * so any code reading a flag must use the matching store.
     */
    public StoreSharePreferenceLib storePref;
    /**
     * Row labels. Index i here pairs with descriptions[i] and with position i in onSettingClick.
     * The onCreate loop runs over titles.length and reads descriptions[i], so descriptions must be
     * at least as long or an ArrayIndexOutOfBoundsException is thrown.
     */
    public String[] titles = {"Connection Log", "OpenVPN Port", "Seamless Tunnel", "IPv6 Leak Protection", "Connect on Android startup", "Show Notifications", "Connection on Network"};
    /**
     * Subtitle of each row, read by the same index as titles.
     */
    public String[] descriptions = {"Client-side or local debugging logs for VPN connection", "Switch between TCP and UDP (default) protocol", "Block Internet While VPN is Paused or reconnecting", "Enable this to disable IPV6 access from your ISP on both mobile data and wifi", "Auto-connect function every time you turn on or restart your device", "Notification drawer settings for BelsaLia App", "Select network to connect vpn"};
    public PreferenceStore pref;
    /**
     * Stays -1 here and is passed unchanged to the adapter constructor as its selection argument.
     */
    public int selectedIndex = -1;
    /**
     * The list handed to the adapter. onCreate fills it with SettingModel objects before the
     * adapter is built, so the adapter sees all rows from the start.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        // Inflated without a parent (null, false) so the root can be passed to setContentView once
        // the required child views are confirmed.
        View root = getLayoutInflater().inflate(R.layout.activity_settings2, null, false);
        // Id of the first required view found missing
        int missingViewId = R.id.back_btn;
        // Each step first sets missingViewId to the view it is about to fetch. When a findViewById
        // returns null, control falls out of the nested ifs to the throw at the end, which names
        // that view.
        ImageView backButton = (ImageView) root.findViewById(R.id.back_btn);
        if (backButton != null) {
            missingViewId = R.id.line;
            View line = root.findViewById(R.id.line);
            if (line != null) {
                missingViewId = R.id.server_title;
                TextView serverTitle = (TextView) root.findViewById(R.id.server_title);
                if (serverTitle != null) {
                    // The inflated root itself is the RelativeLayout, and it fills both root
                    // arguments of the binding.
                    RelativeLayout rootLayout = (RelativeLayout) root;
                    missingViewId = R.id.toolbar;
                    CardView toolbar = (CardView) root.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        missingViewId = R.id.vpn_settings;
                        RecyclerView vpnSettings = (RecyclerView) root.findViewById(R.id.vpn_settings);
                        if (vpnSettings != null) {
                            this.binding = new ServerCardBinding(rootLayout, backButton, line, serverTitle, rootLayout, toolbar, vpnSettings);
                            setContentView(this.binding.rootView);
                            // Both stores are created from the activity after the content view is
                            // set; onSettingClick does not read these fields and opens its own
                            // instances.
                            this.pref = new PreferenceStore(this.activity);
                            this.storePref = new StoreSharePreferenceLib(this.activity);
                            // Landscape only. The dashed focus outline
                            // on the back icon is installed only there; in portrait the icon keeps
                            // its default focus look.
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                this.binding.icon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        AppUtils.setDashedFocusImage(Settings2Activity.this.binding.icon, hasFocus);
                                    }
                                });
                            }
                            // A click on the back icon goes through onBackClicked, so it acts like
                            // the system back action.
                            this.binding.icon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    Settings2Activity.this.onBackClicked(view);
                                }
                            });
                            this.binding.recyclerView.setHasFixedSize(true);
                            // Clearing before the loop means the list ends up with exactly
                            // titles.length models, which is seven here.
                            this.items.clear();
                            for (int i = 0; i < this.titles.length; i++) {
                                SettingModel model = new SettingModel();
                                model.setTitle(this.titles[i]);
                                model.setDescription(this.descriptions[i]);
                                // Every row starts with the same transparent background drawable.
                                model.setBackground(R.drawable.trans);
                                this.items.add(model);
                            }
                            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                            this.binding.recyclerView.setHasFixedSize(true);
                            // Nested scrolling is turned off so the list does not hand scroll
                            // gestures to a scrolling parent.
                            this.binding.recyclerView.setNestedScrollingEnabled(false);
                            // The click listener forwards this activity, the tapped position and
                            // the row's ImageView to the static onSettingClick. The toggle cases
                            // draw the new switch state into that ImageView.
                            this.adapter = new SettingsRecyclerAdapter(this.activity, this.items, new Settings2Holder(this), new ItemClickListener() {
                                @Override
                                public final void onItemClick(int position, ImageView imageView) {
                                    onSettingClick(Settings2Activity.this, position, imageView);
                                }
                            }, this.selectedIndex);
                            this.binding.recyclerView.setAdapter(this.adapter);
                            // Asks the list to bind every row from items after the adapter is
                            // attached.
                            this.adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName gives the full
        // package:id/name form, so a missing back button yields a message ending in id/back_btn.
        String resourceName = root.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The click target for the back icon; the view argument is not used.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Acts on the row at position 0 to 6, and any other position does nothing. The preference
     * stores are opened fresh from the passed activity on each call, so the method needs no
     * instance state. Example: position 3 reads ip_v6_leak_protection from
     * StoreSharePreferenceLib. If it is false, the row shows switch_on and true is stored.
     */
    public static void onSettingClick(Activity activity, int position, ImageView imageView) {
        PreferenceStore pref = new PreferenceStore(activity);
        StoreSharePreferenceLib storePref = new StoreSharePreferenceLib(activity);
        if (position == 0) {
            // Position 0 only opens the log screen and changes no preference.
            activity.startActivity(new Intent(activity, LogDetailActivity2.class));
        } else {
            if (position == 1) {
                // Position 1 builds the port dialog. Its radio buttons map to ADAPTIVE, TCP and
                // UDP through the stored value.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View contactPopup = activity.getLayoutInflater().inflate(R.layout.dialog_port_connect, null);
                builder.setView(contactPopup);
                // Id of the first required view found missing
                int missingViewId = R.id.radio_network;
                // Unlike onCreate, this chain records the missing id in the else branch of each
                // check. The initial radio_network value is reported only when every other view
                // exists but the group does not.
                RadioButton chk_both2 = (RadioButton) contactPopup.findViewById(R.id.both_adaptive);
                if (chk_both2 != null) {
                    View view1 = contactPopup.findViewById(R.id.line);
                    if (view1 != null) {
                        TextView textNetworkTitle = (TextView) contactPopup.findViewById(R.id.network_title);
                        if (textNetworkTitle != null) {
                            LinearLayout llPortBack = (LinearLayout) contactPopup.findViewById(R.id.port_back);
                            if (llPortBack != null) {
                                RadioButton chk_cellular = (RadioButton) contactPopup.findViewById(R.id.proto_tcp);
                                if (chk_cellular != null) {
                                    RadioButton chk_wifi = (RadioButton) contactPopup.findViewById(R.id.proto_udp);
                                    if (chk_wifi != null) {
                                        RadioGroup radioButtonGroup = (RadioGroup) contactPopup.findViewById(R.id.radio_network);
                                        if (radioButtonGroup != null) {
                                            RelativeLayout popupRoot = (RelativeLayout) contactPopup;
                                            AlertDialog dialog = builder.create();
                                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            AppUtils.applyThemeColors(pref, llPortBack, textNetworkTitle, view1, chk_both2, chk_cellular, chk_wifi);
                                            if (pref.getString2("mobile_port_connectivity").equals("ADAPTIVE")) {
                                                chk_both2.setChecked(true);
                                            } else if (pref.getString2("mobile_port_connectivity").equals("TCP")) {
                                                chk_cellular.setChecked(true);
                                            } else if (pref.getString2("mobile_port_connectivity").equals("UDP")) {
                                                chk_wifi.setChecked(true);
                                            }
                                            radioButtonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                @Override
                                                public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                                                    onPortSelected(pref, dialog, radioGroup, i);
                                                }
                                            });
                                            dialog.setOnKeyListener(Settings2BackKeyListener.INSTANCE);
                                            dialog.show();
                                            return;
                                        }
                                    } else {
                                        missingViewId = R.id.proto_udp;
                                    }
                                } else {
                                    missingViewId = R.id.proto_tcp;
                                }
                            } else {
                                missingViewId = R.id.port_back;
                            }
                        } else {
                            missingViewId = R.id.network_title;
                        }
                    } else {
                        missingViewId = R.id.line;
                    }
                } else {
                    missingViewId = R.id.both_adaptive;
                }
                String resourceName = contactPopup.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else if (position == 6) {
                // Position 6 builds the network dialog in the same way, with BOTH, WIFI ONLY and
                // CELLULAR ONLY as the stored values.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                View contactPopup2 = activity.getLayoutInflater().inflate(R.layout.dialog_network_connect, null);
                builder2.setView(contactPopup2);
                // Id of the first required view found missing
                int missingViewId = R.id.radio_network;
                // Here too the missing id is set in each else branch, except for the wifi button,
                // which is set just before its lookup.
                RadioButton chk_both3 = (RadioButton) contactPopup2.findViewById(R.id.both_network);
                if (chk_both3 != null) {
                    RadioButton chk_cellular2 = (RadioButton) contactPopup2.findViewById(R.id.cellular_network);
                    if (chk_cellular2 != null) {
                        View view2 = contactPopup2.findViewById(R.id.line);
                        if (view2 != null) {
                            LinearLayout llNetworkBack = (LinearLayout) contactPopup2.findViewById(R.id.network_back);
                            if (llNetworkBack != null) {
                                TextView textNetworkTitle2 = (TextView) contactPopup2.findViewById(R.id.network_title);
                                if (textNetworkTitle2 != null) {
                                    RadioGroup radioButtonGroup2 = (RadioGroup) contactPopup2.findViewById(R.id.radio_network);
                                    if (radioButtonGroup2 != null) {
                                        // Set just before the wifi lookup because the checks
                                        // before it record failures in their else branches. If the
                                        // radio group is missing, the initial radio_network value
                                        // stays.
                                        missingViewId = R.id.wifi_network;
                                        RadioButton chk_wifi2 = (RadioButton) contactPopup2.findViewById(R.id.wifi_network);
                                        if (chk_wifi2 != null) {
                                            RelativeLayout popupRoot2 = (RelativeLayout) contactPopup2;
                                            AlertDialog dialog2 = builder2.create();
                                            Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            AppUtils.applyThemeColors(pref, llNetworkBack, textNetworkTitle2, view2, chk_both3, chk_cellular2, chk_wifi2);
                                            // The stored value is the upper-cased label saved by
                                            // onNetworkSelected, so these literals must equal the
                                            // button labels in upper case. Any other value leaves
                                            // no button checked. The listener is attached only
                                            // after this pre-check, so restoring the choice does
                                            // not trigger a save or dismiss.
                                            if (pref.getString2("mobile_network_connectivity").equals("BOTH")) {
                                                chk_both3.setChecked(true);
                                            } else if (pref.getString2("mobile_network_connectivity").equals("WIFI ONLY")) {
                                                chk_wifi2.setChecked(true);
                                            } else if (pref.getString2("mobile_network_connectivity").equals("CELLULAR ONLY")) {
                                                chk_cellular2.setChecked(true);
                                            }
                                            radioButtonGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                @Override
                                                public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                                                    onNetworkSelected(pref, dialog2, radioGroup, i);
                                                }
                                            });
                                            // The network dialog gets Settings2KeyListener, while
                                            // the port dialog uses Settings2BackKeyListener.
                                            dialog2.setOnKeyListener(Settings2KeyListener.INSTANCE);
                                            dialog2.show();
                                            return;
                                        }
                                    }
                                } else {
                                    missingViewId = R.id.network_title;
                                }
                            } else {
                                missingViewId = R.id.network_back;
                            }
                        } else {
                            missingViewId = R.id.line;
                        }
                    } else {
                        missingViewId = R.id.cellular_network;
                    }
                } else {
                    missingViewId = R.id.both_network;
                }
                String resourceName = contactPopup2.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else if (position == 2) {
                // Each toggle reads the current flag, shows the opposite switch image on the
                // tapped row and stores the opposite value, so two taps bring back the starting
                // state.
                if (!storePref.getBoolean("Simeless_tunnel_check")) {
                    imageView.setImageResource(R.drawable.switch_on);
                    storePref.setBoolean("Simeless_tunnel_check", true);
                } else {
                    imageView.setImageResource(R.drawable.switch_off);
                    storePref.setBoolean("Simeless_tunnel_check", false);
                }
            } else if (position == 3) {
                // Same toggle pattern as position 2, stored in StoreSharePreferenceLib under
                // ip_v6_leak_protection.
                if (!storePref.getBoolean("ip_v6_leak_protection")) {
                    imageView.setImageResource(R.drawable.switch_on);
                    storePref.setBoolean("ip_v6_leak_protection", true);
                } else {
                    imageView.setImageResource(R.drawable.switch_off);
                    storePref.setBoolean("ip_v6_leak_protection", false);
                }
            } else if (position == 4) {
                // Positions 4 and 5 go through PreferenceStore with getBoolean2 and saveBoolean,
                // not StoreSharePreferenceLib.
                if (!pref.getBoolean2("connect_android_setup")) {
                    imageView.setImageResource(R.drawable.switch_on);
                    pref.saveBoolean("connect_android_setup", true);
                } else {
                    imageView.setImageResource(R.drawable.switch_off);
                    pref.saveBoolean("connect_android_setup", false);
                }
            } else if (position == 5) {
                if (!pref.getBoolean2("show_notification_data_display")) {
                    imageView.setImageResource(R.drawable.switch_on);
                    pref.saveBoolean("show_notification_data_display", true);
                } else {
                    imageView.setImageResource(R.drawable.switch_off);
                    pref.saveBoolean("show_notification_data_display", false);
                }
            }
        }
    }

    /**
     * Saves the label of the checked button in upper case, so a label such as Wifi Only is stored
     * as WIFI ONLY, the form the pre-check in onSettingClick compares against. The changed flag is
     * set to true on every save and is not cleared here. If no button matches checkedId, for
     * example -1 after the check is cleared, nothing is saved and the dialog stays open.
     */
    private static void onNetworkSelected(PreferenceStore pref, Dialog dialog, RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        if (radioButton != null) {
            String selectedText = radioButton.getText().toString();
            pref.saveBoolean("mobile_network_connectivity_changed", true);
            pref.saveString("mobile_network_connectivity", selectedText.toUpperCase());
            dialog.dismiss();
        }
    }

    /**
     * The port counterpart of onNetworkSelected. It writes mobile_port_connectivity and its
     * changed flag, then closes the dialog.
     */
    private static void onPortSelected(PreferenceStore pref, Dialog dialog, RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        if (radioButton != null) {
            String selectedText = radioButton.getText().toString();
            pref.saveBoolean("mobile_port_connectivity_changed", true);
            pref.saveString("mobile_port_connectivity", selectedText.toUpperCase());
            dialog.dismiss();
        }
    }

    /**
     * Closes the dialog on Enter, Delete or D-pad left, checking for null in each case. It returns
     * false for every key, so the event is never marked as consumed and normal handling goes on.
     */
    public static boolean dismissDialogOnKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && dialog != null) {
            dialog.dismiss();
        }
        return false;
    }

    /**
     * Same key rules and the same false result as dismissDialogOnKey.
     */
    public static boolean dismissDialogOnKeyDown(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && dialog != null) {
            dialog.dismiss();
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete acts as back, and D-pad left moves focus to the back icon. super.onKeyDown runs
        // in every case, so the default key handling still applies after these actions.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            onBackPressed();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            this.binding.icon.requestFocus();
        }
        return super.onKeyDown(keyCode, event);
    }
}
