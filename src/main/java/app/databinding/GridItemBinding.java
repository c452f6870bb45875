package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.com.tvrecyclerview.VerticalGridView;

public final class GridItemBinding {
  public final VerticalGridView gridView;
  
  public final ImageView icon;
  
  public final RelativeLayout rootView;
  
  /**
   * The grid view comes last in the argument list: gridView takes vpnSettings, the
   * seventh argument.
   */
  public GridItemBinding(RelativeLayout rootView, ImageView backButton,
      View line, TextView serverTitle,
      RelativeLayout rootLayout, CardView toolbar,
      VerticalGridView vpnSettings) {
    this.rootView = rootView;
    this.icon = backButton;
    this.gridView = vpnSettings;
  }
}
