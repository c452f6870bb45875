package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.com.tvrecyclerview.VerticalGridView;

public final class GridCardBinding {
  public final ImageView bactound_item_icon;
  
  public final VerticalGridView list_view;
  
  public final RelativeLayout root;
  
  /**
   * Here the grid view is the fourth argument, connectionsListView, unlike GridItemBinding where
   * it comes last; list_view receives it.
   */
  public GridCardBinding(RelativeLayout rootView, ImageView bactoundItemIcon,
      View bactoundItemLayout, VerticalGridView connectionsListView,
      TextView bactoundItemText, RelativeLayout databaseBackLayout,
      CardView databaseCardLayout) {
    this.root = rootView;
    this.bactound_item_icon = bactoundItemIcon;
    this.list_view = connectionsListView;
  }
}
