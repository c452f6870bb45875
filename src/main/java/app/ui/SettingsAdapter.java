/*
 * Draws settings rows for an ItemAdapterBase list. Each RowItem supplies a title, a description
 * and a position, and the position decides whether the row shows an arrow or an on/off switch.
 * Switch rows 2 to 5 read their state from two stores: rows 2 and 3 from StoreSharePreferenceLib,
 * rows 4 and 5 from PreferenceStore. Taps go to the ItemClickListener with the position and the
 * switch image; the adapter itself changes no stored state.
 */
package app.ui;

import listener.ItemClickListener;

import adapter.ItemAdapterBase;

import app.databinding.ArrowItemBinding;

import app.storage.PreferenceStore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.belsalia.app.R;
import com.belsalia.app.model.RowItem;

import de.blinkt.openvpn.StoreSharePreferenceLib;

public class SettingsAdapter extends ItemAdapterBase {
    public ItemClickListener clickListener;
    public StoreSharePreferenceLib preferences ;
    public PreferenceStore settings;


    public SettingsAdapter(Context context,ItemClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        this.preferences = new StoreSharePreferenceLib(context);
        this.settings = new PreferenceStore(context);

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.layout_settings, parent, false);

        itemView.setSelected(true);
        itemView.setFocusable(true);

        return new SettingsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, Object item) {
        if (viewHolder instanceof SettingsViewHolder) {
            SettingsViewHolder settingsViewHolder = (SettingsViewHolder) viewHolder;
            RowItem dataObj = (RowItem) item;
            // The position comes from the RowItem, not the holder. It is captured in the click
            // lambda, so each tap reports the row's own item.
            int startPos = dataObj.getPos();
            settingsViewHolder.binding.titleText.setText(dataObj.getItem());
            settingsViewHolder.binding.descriptionText.setText(dataObj.getDescription());
            settingsViewHolder.itemView.setOnClickListener(v -> clickListener.onItemClick(startPos,settingsViewHolder.binding.switchButton));
            // Positions 2 to 5 show a switch and every other position shows an arrow. Both
            // visibilities are set on each bind because a reused holder may still show the other
            // kind.
            if(startPos > 1 && startPos < 6){
                settingsViewHolder.binding.arrowIcon.setVisibility(View.GONE);
                settingsViewHolder.binding.switchButton.setVisibility(View.VISIBLE);
                if(startPos == 2){
                    // Position 2 is off when Simeless_tunnel_check is false. The negated test
                    // gives the same mapping as the branches below.
                    if(!preferences.getBoolean("Simeless_tunnel_check")){
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_off);
                    }else{
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_on);
                    }
                }else if(startPos == 3){
                    if(preferences.getBoolean("ip_v6_leak_protection")){
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_on);
                    }else{
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_off);
                    }
                }else if(startPos == 4){
                    if(settings.getBoolean2("connect_android_setup")){
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_on);
                    }else{
                        settingsViewHolder.binding.switchButton.setImageResource(R.drawable.switch_off);
                    }
                }else{
                    // Position 5, the last switch row, follows show_notification_data_display.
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
        }
    }

    @Override
    public View createEmptyView() {
        return new LinearLayout(context);
    }

    public class SettingsViewHolder extends BaseViewHolder {

        public ArrowItemBinding binding;

        public SettingsViewHolder(View itemView) {
            super(itemView);
            binding = ArrowItemBinding.bind(itemView);
        }
    }

    /**
     * Nothing is released here, since every bind resets visibility, images and the click listener.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {

    }
}
