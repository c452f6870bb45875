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
   * Here the grid view is the fourth argument, logRec, unlike GridItemBinding where
   * it comes last; gridView receives it.
   */
  public GridCardBinding(RelativeLayout rootView, ImageView backBtn,
      View line, VerticalGridView logRec,
      TextView serverTitle, RelativeLayout layout,
      CardView toolbar) {
    this.rootView = rootView;
    this.icon = backBtn;
    this.gridView = logRec;
  }
}
