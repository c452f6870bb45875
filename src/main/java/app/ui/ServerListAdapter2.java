/*
 * Feeds an ExpandableListView of servers grouped under titles, where each title maps to its server
 * list in serversByGroup. Group rows show a name and flag parsed from the title, and child rows
 * show a city plus a star whose icon reflects whether favouriteStore holds that city. Tapping a
 * child applies the server at once in portrait, or in landscape opens a dialog offering connect
 * and favourite toggling. Applying writes the server's details to preferenceStore and then
 * notifies serverSelectListener, while favourite changes go to favouriteListener and the group is
 * collapsed and re-expanded to redraw its rows.
 */
package app.ui;

import app.listener.FavouriteListener;
import app.listener.ServerSelectionListener;

import app.storage.PreferenceStore;
import app.storage.ServerDatabaseHelper;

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

import app.databinding.NetworkButtonsBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ServerListAdapter2 extends BaseExpandableListAdapter {

    /**
     * Titles in display order; each must be a key of serversByGroup and have the form name:code,
     * since getGroupView splits on the colon.
     */
    public List<String> groupTitles;
    /**
     * getChildView adds the star view of each row it binds; the list is cleared once in the
     * constructor.
     */
    public List<ImageView> starViews = new ArrayList<>();
    public HashMap<String, List<ServerListModel>> serversByGroup;
    public Context context;
    public ExpandableListView listView;
    public ServerSelectionListener serverSelectListener;
    public FavouriteListener favouriteListener;
    /**
     * Favourites are looked up by city name through hasServer; a true result from toggleServer is
     * shown as the filled star.
     */
    public ServerDatabaseHelper favouriteStore;
    public PreferenceStore preferenceStore;

    /**
     * Dismisses the dialog on the delete or left d-pad key; returning false leaves these keys,
     * like all others, to the dialog's default handling.
     */
    public static boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (dialog != null) dialog.dismiss();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (dialog != null) dialog.dismiss();
        }
        return false;
    }

    public ServerListAdapter2(Context context, List<String> serverLists, HashMap<String, List<ServerListModel>> serverData, ExpandableListView serverListView, ServerSelectionListener serverSelectListener, FavouriteListener favouriteListener) {
        this.context = context;
        this.groupTitles = serverLists;
        this.serversByGroup = serverData;
        this.listView = serverListView;
        this.serverSelectListener = serverSelectListener;
        this.favouriteListener = favouriteListener;
        this.favouriteStore = new ServerDatabaseHelper(context);
        this.preferenceStore = new PreferenceStore(context);
        starViews.clear();

        // Child taps cast context to Activity, so the adapter must be built with an Activity
        // context; returning true marks the click as handled.
        serverListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Activity activity = (Activity) context;
            ServerListModel server = serverData.get(serverLists.get(groupPosition)).get(childPosition);
            // In landscape the server is offered in a dialog instead of being applied directly
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                showServerDialog(activity, server, v.findViewById(R.id.btn_favourit), groupPosition, childPosition);
            } else {
                applyServer(server);
            }
            return true;
        });
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws NullPointerException if a title has no entry in serversByGroup.
        return serversByGroup.get(groupTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return serversByGroup.get(groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only unique within one group, and hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Rows are reused through convertView, so every field is set again on each bind.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ServerListModel server = (ServerListModel) getChild(groupPosition, childPosition);
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item, null);
        }
        TextView serverName = convertView.findViewById(R.id.expandedListItem);
        serverName.setText(server.getServer_city());
        serverName.setNextFocusRightId(R.id.btn_favourit);
        ImageView star = convertView.findViewById(R.id.btn_favourit);
        // Favourite state is keyed by city name, so two servers with the same city share one star
        // state.
        if (favouriteStore.hasServer(server.getServer_city())) {
            if (preferenceStore.getBoolean2("is_dark_theme")) {
                star.setImageResource(R.drawable.dark_star);
            } else {
                star.setImageResource(R.drawable.star2);
            }
        } else {
            star.setImageResource(R.drawable.star1);
        }
        starViews.add(star);
        // The listener is set again on every bind, so a reused row always toggles the server it
        // currently shows.
        star.setOnClickListener(view -> {
            if (favouriteStore.toggleServer(server)) {
                star.setImageResource(R.drawable.star2);
            } else {
                star.setImageResource(R.drawable.star1);
            }
            this.favouriteListener.syncStatus(star, childPosition, groupPosition);
            try {
                // Collapsing and re-expanding rebuilds the group's child rows so each star is
                // redrawn from favouriteStore; any failure is only logged.
                listView.collapseGroup(groupPosition);
                listView.expandGroup(groupPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        // A title such as Germany:DE gives the label Germany and the drawable name de_flag; a
        // title without a colon makes groupTitle[1] throw ArrayIndexOutOfBoundsException.
        String[] groupTitle = groupTitles.get(groupPosition).split(":");
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_group, null);
        }
        TextView listTitle = convertView.findViewById(R.id.listTitle);
        ImageView listTitleImg = convertView.findViewById(R.id.country_flag);
        listTitle.setText(groupTitle[0]);
        Glide.with(context).load(context.getResources().getIdentifier("drawable/" + groupTitle[1].toLowerCase() + "_flag", null, context.getPackageName())).into(listTitleImg);
        ImageView arrow = convertView.findViewById(R.id.arrow_rotate);
        // The arrow points down while the group is open and right while it is closed.
        if (isExpanded) {
            arrow.setImageResource(R.drawable.bottom_arrow);
        } else {
            arrow.setImageResource(R.drawable.right_arrow);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * favouriteStar is the tapped row's star, so a toggle in the dialog updates the row's icon
     * together with the stored state.
     */
    public final void showServerDialog(Activity activity, ServerListModel server, ImageView favouriteStar, int groupPosition, int childPosition) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        View serverDialog = activity.getLayoutInflater().inflate(R.layout.dialog_server_select, null);
        dialog.setView(serverDialog);

        NetworkButtonsBinding buttons = NetworkButtonsBinding.bind(serverDialog);

        AlertDialog alertDialog = dialog.create();
        // The transparent window background lets the inflated layout define the dialog's visible
        // shape; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        buttons.connectButton.setOnClickListener(view -> {
            applyServer(server);
            alertDialog.dismiss();
        });

        // The label is chosen once when the dialog opens; the favourite button dismisses the
        // dialog after toggling, so the label never needs updating.
        if (favouriteStore.hasServer(server.getServer_city())) {
            buttons.favouriteButton.setText("Remove Favourite");
        } else {
            buttons.favouriteButton.setText("Add to Favourite");
        }

        buttons.favouriteButton.setOnClickListener(view -> {
            if (favouriteStore.toggleServer(server)) {
                favouriteStar.setImageResource(R.drawable.star2);
            } else {
                favouriteStar.setImageResource(R.drawable.star1);
            }
            this.favouriteListener.syncStatus(favouriteStar, groupPosition, childPosition);
            try {
                listView.collapseGroup(groupPosition);
                listView.expandGroup(groupPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            alertDialog.dismiss();
        });

        // Lets the delete or left d-pad key close the dialog.
        alertDialog.setOnKeyListener(ServerListAdapter2::onDialogKey);

        alertDialog.show();
    }

    /**
     * All six preference keys are written before onServerSelected runs, so the stored current
     * server already matches when the listener is called.
     */
    public final void applyServer(ServerListModel server) {
        preferenceStore.saveString("current_country_name", server.getServer_country());
        preferenceStore.saveString("current_city_name", server.getServer_city());
        preferenceStore.saveString("current_country_code", server.getServer_country_code());
        preferenceStore.saveString("current_server_dns", server.getServer_dns());
        preferenceStore.saveString("current_server_ip", server.getServer_ip());
        preferenceStore.saveString("current_ovpn_file", server.getServer_ovpn());
        serverSelectListener.onServerSelected(server);
    }

}
