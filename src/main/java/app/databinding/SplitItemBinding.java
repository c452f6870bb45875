package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SplitItemBinding {
  public final ImageView leftIcon;
  
  public final LinearLayout contentLayout;
  
  public final TextView titleText;
  
  public final ImageView rightIcon;
  
  /**
   * Assignments cross names: contentLayout takes secondLayout, leftIcon takes img, and
   * titleText takes segmentOneItem rather than textView1.
   */
  public SplitItemBinding(LinearLayout rootView, ImageView img,
      ImageView lock, LinearLayout secondLayout,
      ImageView secondLayoutIcon, View secondSelectTv,
      View secondSelectType, TextView segmentOneItem,
      TextView segmentOneSelect, RelativeLayout textSize,
      TextView textView1) {
    this.leftIcon = img;
    this.contentLayout = secondLayout;
    this.rightIcon = secondLayoutIcon;
    this.titleText = segmentOneItem;
  }
}
