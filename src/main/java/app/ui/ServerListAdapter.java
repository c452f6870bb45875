/*
 * Feeds an ExpandableListView of servers, where each group string maps to its list of servers in
 * serversByGroup. Tapping a server in portrait makes it the current server at once. In landscape
 * the tap opens a dialog to connect or to toggle a favourite, and connecting from either path goes
 * through selectServer, which writes the choice to PreferenceStore and then tells the
 * ServerSelectionListener. Favourite state lives in ServerDatabaseHelper and is looked up by city.
 * The star icon is redrawn from that store on each bind and after each toggle, using the dark star
 * when is_dark_theme is set.
 */
package app.ui;

import app.listener.ServerSelectionListener;

import app.databinding.NetworkButtonsBinding;

import app.storage.PreferenceStore;
import app.storage.ServerDatabaseHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsalia.app.R;
import com.belsalia.app.model.ServerListModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ServerListAdapter extends BaseExpandableListAdapter {

    public Context context;
    /**
     * Each bound child row's star icon is appended to this list.
     */
    public List<ImageView> favouriteIcons = new ArrayList<>();
    public List<String> groupNames;
    public HashMap<String, List<ServerListModel>> serversByGroup;
    public ServerSelectionListener selectionListener;
    public ExpandableListView listView;

    /**
     * Favourites store. hasServer is asked by city name, and the code treats a true result from
     * toggleServer as meaning the server is now a favourite.
     */
    public ServerDatabaseHelper favourites;
    public PreferenceStore preferences;

    public ServerListAdapter(Context context, List<String> groupNames,
                             HashMap<String, List<ServerListModel>> serversByGroup,
                             ExpandableListView listView,
                             ServerSelectionListener selectionListener) {
        this.context = context;
        this.groupNames = groupNames;
        this.serversByGroup = serversByGroup;
        this.listView = listView;
        this.selectionListener = selectionListener;

        this.favourites = new ServerDatabaseHelper(context);
        this.preferences = new PreferenceStore(context);

        this.favouriteIcons.clear();

        // Listener for server selection
        this.listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // The adapter's Context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) context;

            ServerListModel selectedServer =
                    serversByGroup.get(groupNames.get(groupPosition)).get(childPosition);

            // In landscape the tap opens a dialog and passes the row's star icon, so the dialog
            // can redraw it. In portrait the server is chosen at once.
            boolean isLandscape =
                    activity.getResources().getConfiguration().orientation ==
                            Configuration.ORIENTATION_LANDSCAPE;

            if (isLandscape) {
                showServerDialog(activity, selectedServer,
                        v.findViewById(R.id.btn_favourit), groupPosition);
            } else {
                selectServer(selectedServer);
            }
            // Returning true marks the click as handled.
            return true;
        });
    }

    /** Dialog DEL and DPAD_LEFT dismiss handler. */
    public static boolean handleDismissKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // DEL and D-pad left both close the dialog, and a null dialog is ignored. The result is
        // always false, so the key also reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (dialog != null) dialog.dismiss();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (dialog != null) dialog.dismiss();
        }
        return false;
    }
    // SHOW DIALOG (Landscape Only)
    public final void showServerDialog(Activity activity, ServerListModel server,
                                  ImageView favouriteIcon, int groupPos) {

        // Create dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Builds the landscape dialog from dialog_server_select. favouriteIcon is the tapped row's
        // star and groupPos is its group; both are used to refresh the list after a toggle.
        LayoutInflater inflater = activity.getLayoutInflater();
        View popupView = inflater.inflate(R.layout.dialog_server_select, null);
        builder.setView(popupView);

        // Bind views
        NetworkButtonsBinding binding = NetworkButtonsBinding.bind(popupView);
        // The dialog is created before the listeners below so they can dismiss it. Its window is
        // then made transparent, and requireNonNull throws if create produced no window.
        AlertDialog dialog = builder.create();

        // Make background transparent
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 🔵 CONNECT BUTTON
        binding.connectButton.setOnClickListener(v -> {
            // Connect saves the server as current and notifies the listener before closing the
            // dialog.
            selectServer(server);
            dialog.dismiss();
        });

        // 💜 FAVOURITE BUTTON
        // Set initial text of the button
        if (favourites.hasServer(server.getServer_city())) {
            // The label reflects the stored state when the dialog opens. It is never updated
            // afterwards, because a toggle also closes the dialog.
            binding.favouriteButton.setText("Remove Favourite");
        } else {
            binding.favouriteButton.setText("Add to Favourite");
        }
        binding.favouriteButton.setOnClickListener(v -> {
            // toggleServer flips the stored state. True is drawn as a filled star (dark_star under
            // is_dark_theme, otherwise star2), and false as the empty star1.
            boolean isFav = favourites.toggleServer(server);

            if (isFav) {
                if (preferences.getBoolean2("is_dark_theme")) {
                    favouriteIcon.setImageResource(R.drawable.dark_star);
                } else {
                    favouriteIcon.setImageResource(R.drawable.star2);
                }
            } else {
                favouriteIcon.setImageResource(R.drawable.star1);
            }

            // Collapse and re-expand the group to refresh it
            listView.collapseGroup(groupPos);
            // Collapsing and then expanding groupPos makes the list rebind that group's children
            // through getChildView, so each child row redraws its star from the store.
            listView.expandGroup(groupPos);

            dialog.dismiss();
        });
        // Lets DEL or D-pad left close the dialog through handleDismissKey.
        dialog.setOnKeyListener(ServerDialogKeyListener.INSTANCE);

        dialog.show();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The group name must have an entry in serversByGroup. Otherwise get returns null and this
        // throws NullPointerException.
        return serversByGroup.get(groupNames.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs are just positions, so the same ID repeats across groups. hasStableIds returns
        // false, so the list does not rely on them.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ServerListModel server = (ServerListModel) getChild(groupPosition, childPosition);

        // A recycled convertView is reused, and only a fresh row is inflated.
        if (convertView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
        }

        TextView cityTextView = convertView.findViewById(R.id.expandedListItem);
        cityTextView.setText(server.getServer_city());
        // D-pad right from the city name moves focus to the star icon.
        cityTextView.setNextFocusRightId(R.id.btn_favourit);

        ImageView favouriteIcon = convertView.findViewById(R.id.btn_favourit);

        // Favourite icon color
        if (favourites.hasServer(server.getServer_city())) {
            if (preferences.getBoolean2("is_dark_theme")) {
                favouriteIcon.setImageResource(R.drawable.dark_star);
            } else {
                favouriteIcon.setImageResource(R.drawable.star2);
            }
        } else {
            favouriteIcon.setImageResource(R.drawable.star1);
        }
        favouriteIcons.add(favouriteIcon);

        // Toggle favourite on click
        favouriteIcon.setOnClickListener(v -> {
            // The listener is set on every bind, so a recycled icon toggles the server now shown
            // in that row, not one from an earlier bind.
            boolean isFav = favourites.toggleServer(server);

            if (isFav) {
                if (preferences.getBoolean2("is_dark_theme")) {
                    favouriteIcon.setImageResource(R.drawable.dark_star);
                } else {
                    favouriteIcon.setImageResource(R.drawable.star2);
                }
            } else {
                favouriteIcon.setImageResource(R.drawable.star1);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count is the size of the group's server list. A group with no map entry throws
        // NullPointerException.
        return serversByGroup.get(groupNames.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int pos, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        // Group names have the form Name:CODE. For example, "Spain:ES" shows "Spain" and looks up
        // the drawable es_flag. A name with no colon makes groupParts[1] throw
        // ArrayIndexOutOfBoundsException.
        String[] groupParts = groupNames.get(pos).split(":");

        if (convertView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }

        TextView countryName = convertView.findViewById(R.id.listTitle);
        ImageView countryFlag = convertView.findViewById(R.id.country_flag);

        countryName.setText(groupParts[0]);

        // Flag icon
        String flagKey = groupParts[1].toLowerCase();
        // getIdentifier returns 0 when no drawable of that name exists.
        @SuppressLint("DiscouragedApi")
        int flagResId = context.getResources().getIdentifier("drawable/" + flagKey + "_flag", null, context.getPackageName());
        Glide.with(context)
                .load(flagResId)
                .into(countryFlag);

        // Arrow rotate icon
        ImageView arrowIcon = convertView.findViewById(R.id.arrow_rotate);
        // The arrow points down for an expanded group and right for a collapsed one.
        if (isExpanded) arrowIcon.setImageResource(R.drawable.bottom_arrow);
        else arrowIcon.setImageResource(R.drawable.right_arrow);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // SELECT SERVER (shared for normal + dialog)
    public final void selectServer(ServerListModel server) {
        // All six current_* values are written before onServerSelected runs, so the listener can
        // read the new choice from PreferenceStore.
        preferences.saveString("current_country_name", server.getServer_country());
        preferences.saveString("current_city_name", server.getServer_city());
        preferences.saveString("current_country_code", server.getServer_country_code());
        preferences.saveString("current_server_dns", server.getServer_dns());
        preferences.saveString("current_server_ip", server.getServer_ip());
        preferences.saveString("current_ovpn_file", server.getServer_ovpn());

        selectionListener.onServerSelected(server);
    }

}
