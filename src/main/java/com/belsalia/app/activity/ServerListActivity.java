/*
 * Hosts a two-page ViewPager of server lists, with page 0 for all servers and page 1 for
 * favourites, plus a tab button and indicator for each page. Tab clicks move the pager and then
 * call onPageSelected, which resets both indicators before highlighting the chosen one. The static
 * helpers call onPageSelected directly, without moving the pager. onCreate finds every required
 * view, applies dark or light colours from the stored is_dark_theme value, and attaches the
 * SettingsRowHolder adapter and page listener. Choosing a server just closes the screen.
 */
package com.belsalia.app.activity;

import app.ui.SettingsRowHolder;

import base.BaseActivity;

import app.ui2.ServerListPageListener;

import app.listener.ServerSelectionListener;

import app.storage.PreferenceStore;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belsalia.app.R;
import com.belsalia.app.model.ServerListModel;

import app.databinding.MainPagerBinding;

// Server list screen with "all" and "favourites" tabs
public class ServerListActivity extends BaseActivity implements ServerSelectionListener {

    /**
     * Set in onCreate; the listeners and onPageSelected reach every view through it.
     */
    public MainPagerBinding binding;
    public Activity activity;
    /**
     * Read in onCreate for the theme choice.
     */
    public PreferenceStore preferences;
    /**
     * Supplies the pager's pages; it is built with the support fragment manager, 0 and this
     * activity.
     */
    public SettingsRowHolder adapter;

    /**
     * Moves only the highlight to favourites on the given activity; the pager's current page is
     * left as it is.
     */
    public static void selectFavouritesTab(ServerListActivity serverListActivity) {
        serverListActivity.onPageSelected(1);
    }

    /**
     * Same as selectFavouritesTab, but for the all-servers tab, position 0.
     */
    public static void selectAllTab(ServerListActivity serverListActivity) {
        serverListActivity.onPageSelected(0);
    }

    // Highlights the indicator of the selected tab
    public void onPageSelected(int position) {
        // Both indicators are reset first, so at most one stays highlighted; a position other than
        // 0 or 1 leaves both plain.
        binding.allIndicator.setBackgroundResource(R.color.line_view);
        binding.favouritesIndicator.setBackgroundResource(R.color.line_view);
        if (position == 0) {
            binding.allIndicator.setBackgroundResource(R.color.colorPrimary);
            // Only the chosen tab's letter view is written; the other keeps whatever text it had.
            binding.allTabLetter.setText("A");
        } else if (position == 1) {
            binding.favouritesIndicator.setBackgroundResource(R.color.colorPrimary);
            binding.favouritesTabLetter.setText("F");
        }
    }

    /**
     * Favourites tab click: moves the pager to page 1 and highlights it, and does nothing if page
     * 1 is already current.
     */
    public void onFavouritesClick(View view) {
        long currentTab = binding.pager.getCurrentItem();
        if ((int) currentTab != 1) {
            binding.pager.setCurrentItem(1);
            onPageSelected(1);
        }
    }

    /**
     * Wires the screen only when every required view exists; otherwise control ends in the throw
     * at the bottom.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        View view = getLayoutInflater().inflate(R.layout.activity_server_list, null, false);
        // Each required view is looked up in turn; the first missing one is reported below
        int missingId = R.id.all_txt;
        TextView allText = (TextView) view.findViewById(R.id.all_txt);
        if (allText != null) {
            missingId = R.id.back_btn;
            ImageView backButton = (ImageView) view.findViewById(R.id.back_btn);
            if (backButton != null) {
                missingId = R.id.btn_all_server;
                LinearLayout allServerButton = (LinearLayout) view.findViewById(R.id.btn_all_server);
                if (allServerButton != null) {
                    missingId = R.id.btn_favourites;
                    LinearLayout favouritesButton = (LinearLayout) view.findViewById(R.id.btn_favourites);
                    if (favouritesButton != null) {
                        missingId = R.id.fav_txt;
                        TextView favText = (TextView) view.findViewById(R.id.fav_txt);
                        if (favText != null) {
                            missingId = R.id.first1;
                            TextView first1 = (TextView) view.findViewById(R.id.first1);
                            if (first1 != null) {
                                missingId = R.id.first2;
                                TextView first2 = (TextView) view.findViewById(R.id.first2);
                                if (first2 != null) {
                                    missingId = R.id.l1;
                                    View l1 = view.findViewById(R.id.l1);
                                    if (l1 != null) {
                                        missingId = R.id.l2;
                                        View l2 = view.findViewById(R.id.l2);
                                        if (l2 != null) {
                                            missingId = R.id.line;
                                            View line = view.findViewById(R.id.line);
                                            if (line != null) {
                                                missingId = R.id.line2;
                                                LinearLayout line2 = (LinearLayout) view.findViewById(R.id.line2);
                                                if (line2 != null) {
                                                    missingId = R.id.pagerView;
                                                    ViewPager pager = (ViewPager) view.findViewById(R.id.pagerView);
                                                    if (pager != null) {
                                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                                        missingId = R.id.server_title;
                                                        TextView serverTitle = (TextView) view.findViewById(R.id.server_title);
                                                        if (serverTitle != null) {
                                                            missingId = R.id.tab_l;
                                                            LinearLayout tabsLayout = (LinearLayout) view.findViewById(R.id.tab_l);
                                                            if (tabsLayout != null) {
                                                                missingId = R.id.toolbar;
                                                                RelativeLayout toolbar = (RelativeLayout) view.findViewById(R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    // rootLayout appears twice in the argument list,
                                                                    // once as the binding's root and once among the
                                                                    // named views.
                                                                    setContentView((binding = new MainPagerBinding(rootLayout, allText,
                                                                            backButton, allServerButton, favouritesButton, favText, first1, first2,
                                                                            l1, l2, line, line2, pager,
                                                                            rootLayout, serverTitle, tabsLayout, toolbar)).root);

                                                                    this.preferences = new PreferenceStore(activity);

                                                                    binding.backIcon.setOnClickListener(v -> onBackPressed());
                                                                    // Local copies of the themed views keep the two
                                                                    // branches short. Both branches set the same six
                                                                    // properties, so a view themed in one should also be
                                                                    // themed in the other.
                                                                    RelativeLayout container = binding.container;
                                                                    RelativeLayout header = binding.header;
                                                                    ImageView backIcon = binding.backIcon;
                                                                    TextView caption = binding.caption;
                                                                    View dividerBottom = binding.dividerBottom;
                                                                    LinearLayout tabLayout = binding.tabLayout;
                                                                    TextView allServersText = binding.allServersText;
                                                                    TextView favouritesText = binding.favouritesText;
                                                                    // Apply the dark or light theme colours
                                                                    if (preferences.getBoolean2("is_dark_theme")) {
                                                                        container.setBackgroundResource(R.drawable.half_dark);
                                                                        backIcon.setImageResource(R.drawable.back_dark);
                                                                        caption.setTextColor(Color.parseColor("#FFFFFF"));
                                                                        tabLayout.setBackgroundResource(R.color.black);
                                                                        allServersText.setTextColor(Color.parseColor("#FFFFFF"));
                                                                        favouritesText.setTextColor(Color.parseColor("#FFFFFF"));
                                                                    } else {
                                                                        container.setBackgroundResource(R.drawable.half_white);
                                                                        backIcon.setImageResource(R.drawable.back);
                                                                        caption.setTextColor(Color.parseColor("#000000"));
                                                                        tabLayout.setBackgroundResource(R.color.white);
                                                                        allServersText.setTextColor(Color.parseColor("#000000"));
                                                                        favouritesText.setTextColor(Color.parseColor("#000000"));
                                                                    }

                                                                    //pager adapter
                                                                    try {
                                                                        // Any exception in this block is only logged. The
                                                                        // pager then has no adapter, tab clicks or page
                                                                        // listener, while the header and theme stay set.
                                                                        adapter = new SettingsRowHolder(getSupportFragmentManager(), 0, activity);
                                                                        binding.pager.setAdapter(adapter);

                                                                        binding.allServersButton.setOnClickListener(this::onAllServersClick);
                                                                        binding.favouritesButton.setOnClickListener(this::onFavouritesClick);
                                                                        // A limit of 1 keeps one page on each side alive, so
                                                                        // with two pages both stay loaded whichever is
                                                                        // shown.
                                                                        binding.pager.setOffscreenPageLimit(1);

                                                                        //page change listener
                                                                        binding.pager.addOnPageChangeListener(new ServerListPageListener(this));
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    // Returning skips the missing-view throw below.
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
                        }
                    }
                }
            }
        }
        // Names the first missing view. For example, an absent pagerView means every earlier
        // lookup succeeded, and the message names pagerView.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Mirror of onFavouritesClick for page 0, doing nothing when the all-servers page is already
     * current.
     */
    public void onAllServersClick(View view) {
        long currentTab = binding.pager.getCurrentItem();
        if ((int) currentTab != 0) {
            binding.pager.setCurrentItem(0);
            onPageSelected(0);
        }
    }

    // The choice is saved by the list before it tells this screen; go back to the screen that opened the list
    @Override
    public void onServerSelected(ServerListModel server) {
        // Closes the screen without a result.
        finish();
    }

}
