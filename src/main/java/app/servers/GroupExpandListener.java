/*
 * Expand listener for the favourites expandable list; it ignores its fragment argument and does
 * nothing when a group expands.
 */
package app.servers;

import android.widget.ExpandableListView;

public class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public GroupExpandListener(ServerFavouritesFragment fragment) {
    }

    @Override
    public void onGroupExpand(int groupPosition) {

    }
}
