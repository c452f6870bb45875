/*
 * RecyclerView adapter for the same settings rows as SettingsAdapter, built from SettingModel
 * items where the list index sets the row kind. Indices 2 to 5 show switches whose image comes
 * from StoreSharePreferenceLib (rows 2 and 3) or PreferenceStore (rows 4 and 5), and the rest show
 * an arrow. When is_dark_theme is set, the text turns white and the divider dark. Each holder
 * reports taps to the ItemClickListener with its current adapter position and its switch image.
 */
package app.ui;

import listener.ItemClickListener;
import listener.ListenerHost;

import app.databinding.ArrowItemBinding;

import app.storage.PreferenceStore;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.app.R;
import com.belsalia.app.model.SettingModel;

import de.blinkt.openvpn.StoreSharePreferenceLib;

import java.util.ArrayList;

public class SettingsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<Object> items;
    public ItemClickListener clickListener;
    public PreferenceStore settings;
    public StoreSharePreferenceLib preferences;
    public SettingsRecyclerAdapter(Activity activity, ArrayList<Object> items, ListenerHost host, ItemClickListener clickListener,int selectedIndex) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
        settings = new PreferenceStore(activity);
        preferences = new StoreSharePreferenceLib(activity);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SettingsViewHolder) {
            SettingsViewHolder settingsViewHolder = (SettingsViewHolder) holder;
            // Items are held as Object, and each must be a SettingModel or this cast throws
            // ClassCastException.
            SettingModel settings_model = (SettingModel) items.get(position);
            settingsViewHolder.binding.titleText.setText(settings_model.getTitle());
            settingsViewHolder.binding.descriptionText.setText(settings_model.getDescription());
            // Index 2 follows Simeless_tunnel_check, 3 ip_v6_leak_protection, 4
            // connect_android_setup and 5 show_notification_data_display. Both icon visibilities
            // are set on every bind because holders are reused.
            if(position > 1 && position < 6){
                settingsViewHolder.binding.arrowIcon.setVisibility(View.GONE);
                settingsViewHolder.binding.switchButton.setVisibility(View.VISIBLE);
                if(position == 2){
                    // This test is negated, but false still maps to switch_off and true to
                    // switch_on, as in the other rows.
                    if(!preferences.getBoolean("Simeless_tunnel_check")){
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_off);
                    }else{
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_on);
                    }
                }else if(position == 3){
                    if(preferences.getBoolean("ip_v6_leak_protection")){
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_on);
                    }else{
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_off);
                    }
                }else if(position == 4){
                    if(settings.getBoolean2("connect_android_setup")){
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_on);
                    }else{
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_off);
                    }
                }else{
                    if(settings.getBoolean2("show_notification_data_display")){
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_on);
                    }else{
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_off);
                    }
                }
            } else{
                settingsViewHolder.binding.switchButton.setVisibility(View.GONE);
                settingsViewHolder.binding.arrowIcon.setVisibility(View.VISIBLE);
            }

            // Only for dark theme
            if (settings.getBoolean2("is_dark_theme")) {

                // Text color → white
                settingsViewHolder.binding.titleText.setTextColor(Color.parseColor("#FFFFFF"));
                settingsViewHolder.binding.descriptionText.setTextColor(Color.parseColor("#FFFFFF"));

                // Divider color → dark line
                settingsViewHolder.binding.divider.setBackgroundResource(R.color.darkLine);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses layout_settings, and viewType is not consulted.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_settings, parent, false);
        SettingsViewHolder holder = new SettingsViewHolder(view);
        return holder;
    }


    public class SettingsViewHolder extends RecyclerView.ViewHolder {
        public ArrowItemBinding binding;


        public SettingsViewHolder(View itemView) {
            super(itemView);
            binding = ArrowItemBinding.bind(itemView);
            // The listener is attached once per holder, and getAdapterPosition is read at tap
            // time, so it follows the bound item. It is RecyclerView.NO_POSITION (-1) if the item
            // was removed before the next layout.
            itemView.setOnClickListener(v -> {
                clickListener.onItemClick(getAdapterPosition(),binding.switchButton);
            });
        }
    }

}
