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
   * icon takes iconView, the second argument, and label takes nameView, the last.
   */
  public ItemIconBinding(LinearLayout rootView, ImageView iconView, View iconBack,
      View imgLine, RelativeLayout instructionWrapper, TextView nameView) {
    this.icon = iconView;
    this.label = nameView;
  }
}
