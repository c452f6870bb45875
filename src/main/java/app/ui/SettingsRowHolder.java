package app.ui;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.servers.FavouriteFragment;
import app.servers.ServerFavouritesFragment;
import app.servers.ServerListFragment;
import app.servers.ServerListFragment2;

/**
 * The server list screen's pager adapter, built from the fragment manager and its behaviour, keeping
 * the given Context. Its two pages are all servers and favourites; in landscape (orientation 2) each
 * shows the expandable list, otherwise the sectioned list.
 */
public class SettingsRowHolder extends FragmentPagerAdapter {

    public Context context;

    public SettingsRowHolder(FragmentManager container, int viewType, Context context) {
        super(container, viewType);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (position == 0) {
            return landscape ? new ServerListFragment2() : new ServerListFragment();
        }
        return landscape ? new ServerFavouritesFragment() : new FavouriteFragment();
    }

}
