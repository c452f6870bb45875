/*
 * Callback passing the tapped position and an image view the handler can update.
 */
package listener;

import android.widget.ImageView;

/**
 * A tapped settings row: its position and the row's switch image, which the handler may change.
 */
public interface ItemClickListener {
    void onItemClick(int position, ImageView imageView);
}
