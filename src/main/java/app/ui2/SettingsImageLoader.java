package app.ui2;

import callbacks.ItemClickListener;

import android.widget.ImageView;

import com.belsalia.app.activity.SettingsActivity;

public class SettingsImageLoader implements ItemClickListener {
    public SettingsImageLoader(SettingsActivity activity) {}

    @Override
    public void loadImage(int position, ImageView imageView) { }
}
