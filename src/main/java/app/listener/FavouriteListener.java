/*
 * Callback reporting the star's image view, the item position and its group position.
 */
package app.listener;

import android.widget.ImageView;

/**
 * Told when a server's favourite star is toggled in a favourites list.
 */
public interface FavouriteListener {
    void syncStatus(ImageView view, int position, int groupPosition);
}
