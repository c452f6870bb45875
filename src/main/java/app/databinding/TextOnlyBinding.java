package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextOnlyBinding {
  public final TextView label;
  
  /**
   * label is the third argument, after two LinearLayouts of the same type.
   */
  public TextOnlyBinding(LinearLayout rootView, LinearLayout backLayout,
      TextView name) {
    this.label = name;
  }
}
