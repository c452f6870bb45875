package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemIconBinding {
  public final ImageView icon;
  
  public final TextView label;
  
  /**
   * icon takes favouriteButton, the second argument, and label takes serverCity, the last.
   */
  public ItemIconBinding(LinearLayout rootView, ImageView favouriteButton, View lineTop,
      View lineBottom, RelativeLayout subList, TextView serverCity) {
    this.icon = favouriteButton;
    this.label = serverCity;
  }
}
