package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SplitItemBinding {
  public final ImageView connect_head_icon;
  
  public final LinearLayout first_layout;
  
  public final TextView name;
  
  public final ImageView segment_two_icon;
  
  /**
   * Assignments cross names: first_layout takes secondLayout, connect_head_icon takes img, and
   * name takes segmentOneItem rather than textView1.
   */
  public SplitItemBinding(LinearLayout rootView, ImageView img,
      ImageView lock, LinearLayout secondLayout,
      ImageView secondLayoutIcon, View secondSelectTv,
      View secondSelectType, TextView segmentOneItem,
      TextView segmentOneSelect, RelativeLayout textSize,
      TextView textView1) {
    this.connect_head_icon = img;
    this.first_layout = secondLayout;
    this.segment_two_icon = secondLayoutIcon;
    this.name = segmentOneItem;
  }
}
