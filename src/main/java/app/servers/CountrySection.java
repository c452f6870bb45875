/*
 * Builds one collapsible country group for a sectioned RecyclerView: a header with flag, name and
 * arrow, and, while expanded, one row per server showing its city and a favourite star. The
 * section keeps no adapter logic of its own. Header clicks, star clicks that unfavourite a server,
 * and row clicks all go to a CountrySectionListener, which flips expanded and notifies the
 * adapter. Row count follows expanded, so the listener must change that flag before it tells the
 * adapter. Favourite state is read from ServerDatabaseHelper on each bind and written to it on
 * each star click.
 */
package app.servers;

import app.databinding.ItemIconBinding;
import app.databinding.SplitItemBinding;
import app.storage.PreferenceStore;
import app.storage.ServerDatabaseHelper;
import com.bumptech.glide.Glide;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.app.R;
import com.belsalia.app.model.ServerListModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

public class CountrySection extends Section {
    public final String countryCode;
    public final String countryName;
    /**
     * The list is used as given and is the same one passed back in onItemRemoved, so removing from
     * it there changes what this section shows.
     */
    public final List<ServerListModel> servers;
    public final CountrySectionListener listener;
    public Activity activity;
    /**
     * When true, unfavouriting a row asks the listener to remove it; when false the row stays and
     * only its star empties.
     */
    public boolean removable;

    /**
     * Sections start collapsed; the listener flips this flag, and getContentItemsTotal reads it to
     * decide how many rows exist.
     */
    public boolean expanded = false;
    public ServerDatabaseHelper favouriteStore;
    public PreferenceStore settings;

    /**
     * Each section makes its own ServerDatabaseHelper and PreferenceStore from the activity, so
     * the activity must be a usable Context when sections are built.
     */
    public CountrySection(
        Activity activity,
        RecyclerView refreshList,
        TextView noDataFoundView,
        boolean removable,
        SectionedRecyclerViewAdapter adapter,
        String country_code,
        String country_name,
        List<ServerListModel> servers,
        CountrySectionListener listener
    ) {
        // Rows are inflated from layout_server_item and the header from layout_server_list; the
        // view holders below expect the child views of those layouts.
        super(SectionParameters.builder()
            .itemResourceId(R.layout.layout_server_item)
            .headerResourceId(R.layout.layout_server_list)
            .build());

        this.activity = activity;
        this.removable = removable;
        this.countryCode = country_code;
        this.countryName = country_name;
        this.servers = servers;
        this.listener = listener;
        this.favouriteStore = new ServerDatabaseHelper(activity);
        this.expanded = false;
        this.settings = new PreferenceStore(activity);

    }

    /**
     * Implemented by each screen that shows these sections; CountrySection only reports events and
     * leaves list changes and adapter notifications to the implementation.
     */
    public interface CountrySectionListener {
        void onSectionToggled(int position, CountrySection section);
        void onItemRemoved(CountrySection section, List<ServerListModel> servers, int position);
        void onServerChosen(CountrySection section, int adapterPosition, ServerListModel server);
    }


    @Override
    public int getContentItemsTotal() {
        // Collapsed sections report zero rows, so the adapter shows only the header; five servers
        // give 5 rows when expanded and 0 when collapsed.
        return expanded ? servers.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new CountryHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ServerItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final CountryHeaderViewHolder headerHolder = (CountryHeaderViewHolder) holder;

        // The flag is found by name: code "DE" becomes "drawable/de_flag", resolved as a drawable
        // in the app package and loaded by Glide into the header.
        Glide.with(activity).load(activity.getResources().getIdentifier("drawable/" + countryCode.toLowerCase() + "_flag",
            null, activity.getPackageName())).into(headerHolder.binding.rightIcon);

        headerHolder.binding.titleText.setText(countryName);
        // The arrow reflects the state at bind time, which is why the listener redraws the header
        // after a toggle.
        headerHolder.binding.leftIcon.setImageResource(expanded ? R.drawable.bottom_arrow : R.drawable.right_arrow);
        // The header's adapter position is read at click time, not at bind time, so it stays right
        // after sections above it change.
        headerHolder.binding.contentLayout.setOnClickListener(v -> listener.onSectionToggled(headerHolder.getAdapterPosition(), CountrySection.this));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ServerItemViewHolder itemHolder = (ServerItemViewHolder) holder;
        // position is the index inside this section's servers list, not the adapter-wide position.
        ServerListModel server = servers.get(position);
        itemHolder.binding.label.setText(server.getServer_city());

        // A favourite's star depends on the theme: dark_star when is_dark_theme is set, otherwise
        // star2. Any other server shows the empty star1.
        if (favouriteStore.hasServer(server.getServer_city())) {
            if (settings.getBoolean2("is_dark_theme")) {
                itemHolder.binding.icon.setImageResource(R.drawable.dark_star);
            } else {
                itemHolder.binding.icon.setImageResource(R.drawable.star2);
            }
        } else {
            itemHolder.binding.icon.setImageResource(R.drawable.star1);
        }

        itemHolder.binding.icon.setOnClickListener(v -> {
            // toggleServer's result is taken as the new state: true draws the theme's filled star,
            // false the empty one and may remove the row.
            if (favouriteStore.toggleServer(server)) {
                if (settings.getBoolean2("is_dark_theme")) {
                    itemHolder.binding.icon.setImageResource(R.drawable.dark_star);
                } else {
                    itemHolder.binding.icon.setImageResource(R.drawable.star2);
                }
            } else {
                itemHolder.binding.icon.setImageResource(R.drawable.star1);

                // Only removable sections drop the row. The position is looked up at click time,
                // as rows above may have been removed since this row was bound.
                if (removable)
                    listener.onItemRemoved(CountrySection.this, servers, servers.indexOf(server));
            }

        });

        // Unlike the star, this passes the adapter-wide position read at click time, together with
        // the chosen server object.
        itemHolder.binding.label.setOnClickListener(v -> listener.onServerChosen(CountrySection.this, itemHolder.getAdapterPosition(), server));
    }

    /**
     * Binds the header layout by hand: each required child is looked up in turn, and id is set
     * before each lookup, so a missing view makes the exception name the first absent ID.
     */
    public class CountryHeaderViewHolder extends RecyclerView.ViewHolder {

        public SplitItemBinding binding;

        public CountryHeaderViewHolder(View view) {
            super(view);
            int id = R.id.arrow_rotate;
            ImageView arrowIcon = view.findViewById(R.id.arrow_rotate);
            if (arrowIcon != null) {
                id = R.id.btn_favourit;
                ImageView favouriteButton = view.findViewById(R.id.btn_favourit);
                if (favouriteButton != null) {
                    id = R.id.btn_server;
                    LinearLayout serverButton = view.findViewById(R.id.btn_server);
                    if (serverButton != null) {
                        id = R.id.country_flag;
                        ImageView countryFlag = view.findViewById(R.id.country_flag);
                        if (countryFlag != null) {
                            id = R.id.line01;
                            View lineTop = view.findViewById(R.id.line01);
                            if (lineTop != null) {
                                id = R.id.line02;
                                View lineBottom = view.findViewById(R.id.line02);
                                if (lineBottom != null) {
                                    id = R.id.server_country;
                                    TextView serverCountry = view.findViewById(R.id.server_country);
                                    if (serverCountry != null) {
                                        id = R.id.server_exp_date;
                                        TextView expiryDate = view.findViewById(R.id.server_exp_date);
                                        if (expiryDate != null) {
                                            id = R.id.sub_list;
                                            RelativeLayout subList = view.findViewById(R.id.sub_list);
                                            if (subList != null) {
                                                id = R.id.sub_server_country;
                                                TextView subServerCountry = view.findViewById(R.id.sub_server_country);
                                                if (subServerCountry != null) {
                                                    // The root must be a LinearLayout or this cast
                                                    // fails; the binding is built only once all ten
                                                    // children are found.
                                                    binding = new SplitItemBinding((LinearLayout) view, arrowIcon,
                                                            favouriteButton, serverButton, countryFlag, lineTop,
                                                            lineBottom, serverCountry, expiryDate, subList,
                                                            subServerCountry);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns id into its resource
            // name for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Uses the same lookup pattern as the header holder, for the row layout with five required
     * children.
     */
    public class ServerItemViewHolder extends RecyclerView.ViewHolder {

        public ItemIconBinding binding;

        public ServerItemViewHolder(View view) {
            super(view);
            int id = R.id.btn_favourit;
            ImageView favouriteButton = view.findViewById(R.id.btn_favourit);
            if (favouriteButton != null) {
                id = R.id.line01;
                View lineTop = view.findViewById(R.id.line01);
                if (lineTop != null) {
                    id = R.id.line02;
                    View lineBottom = view.findViewById(R.id.line02);
                    if (lineBottom != null) {
                        id = R.id.sub_list;
                        RelativeLayout subList = view.findViewById(R.id.sub_list);
                        if (subList != null) {
                            id = R.id.sub_server_country;
                            TextView serverCity = view.findViewById(R.id.sub_server_country);
                            if (serverCity != null) {
                                // The root must be a LinearLayout here as well; all five children
                                // are non-null at this point.
                                binding = new ItemIconBinding((LinearLayout) view, favouriteButton, lineTop,
                                        lineBottom, subList, serverCity);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
