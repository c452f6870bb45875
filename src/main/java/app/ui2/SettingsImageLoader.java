/*
 * Routes clicks on settings rows by position, either to a direct screen launch or to a shared
 * static handler.
 */
package app.ui2;

import listener.ItemClickListener;

import android.content.Intent;
import android.widget.ImageView;

import com.belsalia.app.activity.LogDetailActivity;
import com.belsalia.app.activity.Settings2Activity;
import com.belsalia.app.activity.SettingsActivity;

/**
 * SettingsActivity's row handler: the first row opens LogDetailActivity, the others do what the
 * same row does in Settings2Activity.
 */
public class SettingsImageLoader implements ItemClickListener {
    public final SettingsActivity activity;

    public SettingsImageLoader(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, ImageView imageView) {
        if (position == 0) {
            // An explicit intent from this activity opens the log screen; the ImageView is not
            // used for this row.
            activity.startActivity(new Intent(activity, LogDetailActivity.class));
        } else {
            // The position and ImageView are passed unchanged, so the shared handler sees the same
            // row index this list reported.
            Settings2Activity.onSettingClick(activity, position, imageView);
        }
    }
}
