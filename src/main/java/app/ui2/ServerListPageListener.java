/*
 * Keeps the server list's All and Favourites tabs in step with the pager, selecting the matching
 * tab through ServerListActivity's static methods when a page is selected; the scroll callbacks
 * are empty.
 */
package app.ui2;

import androidx.viewpager.widget.ViewPager;

import com.belsalia.app.activity.ServerListActivity;

public class ServerListPageListener implements ViewPager.OnPageChangeListener {
    public final ServerListActivity activity;

    public ServerListPageListener(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions beyond 1 select no tab.
        if(position == 0) {
            ServerListActivity.selectAllTab(activity);
        } else if(position == 1) {
            ServerListActivity.selectFavouritesTab(activity);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
