package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.com.tvrecyclerview.VerticalGridView;

public final class GridCardBinding {
  public final ImageView icon;
  
  public final VerticalGridView gridView;
  
  public final RelativeLayout rootView;
  
  /**
   * Here the grid view is the fourth argument, connectionsListView, unlike GridItemBinding where
   * it comes last; gridView receives it.
   */
  public GridCardBinding(RelativeLayout rootView, ImageView bactoundItemIcon,
      View bactoundItemLayout, VerticalGridView connectionsListView,
      TextView bactoundItemText, RelativeLayout databaseBackLayout,
      CardView databaseCardLayout) {
    this.rootView = rootView;
    this.icon = bactoundItemIcon;
    this.gridView = connectionsListView;
  }
}
