package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextRowBinding {
  public final TextView label;
  
  /**
   * The root field is named root, not rootView.
   */
  public final RelativeLayout root;
  
  public TextRowBinding(RelativeLayout rootView, TextView name) {
    this.root = rootView;
    this.label = name;
  }
}
