package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardRecyclerBinding {
  public final ImageView bactound_item_icon;
  
  public final RecyclerView list_view;
  
  public final RelativeLayout root;
  
  /**
   * The RecyclerView is the fourth argument, connectionsListView, and fills list_view;
   * ServerCardBinding takes its list last instead.
   */
  public CardRecyclerBinding(RelativeLayout rootView, ImageView bactoundItemIcon,
      View bactoundItemLayout, RecyclerView connectionsListView,
      TextView bactoundItemText, RelativeLayout databaseBackLayout,
      CardView databaseCardLayout) {
    this.root = rootView;
    this.bactound_item_icon = bactoundItemIcon;
    this.list_view = connectionsListView;
  }
}
