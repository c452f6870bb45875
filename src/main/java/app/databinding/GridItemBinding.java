package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.com.tvrecyclerview.VerticalGridView;

public final class GridItemBinding {
  public final VerticalGridView button_grid_view;
  
  public final ImageView bactound_item_icon;
  
  public final RelativeLayout root;
  
  /**
   * The grid view comes last in the argument list: button_grid_view takes listViewLayout, the
   * seventh argument.
   */
  public GridItemBinding(RelativeLayout rootView, ImageView bactoundItemIcon,
      View bactoundItemLayout, TextView bactoundItemText,
      RelativeLayout gridLayout, CardView gridSimpleCardLayout,
      VerticalGridView listViewLayout) {
    this.root = rootView;
    this.bactound_item_icon = bactoundItemIcon;
    this.button_grid_view = listViewLayout;
  }
}
