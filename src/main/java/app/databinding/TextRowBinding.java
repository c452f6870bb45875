package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextRowBinding {
  public final TextView name;
  
  /**
   * Unlike most bindings here, the root field is named rootView.
   */
  public final RelativeLayout rootView;
  
  public TextRowBinding(RelativeLayout rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }
}
