/*
 * Collapse listener for the favourites expandable list; it ignores its fragment argument and does
 * nothing when a group collapses.
 */
package app.servers;

import android.widget.ExpandableListView;

public class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    public GroupCollapseListener(ServerFavouritesFragment fragment) {
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
    }
}
