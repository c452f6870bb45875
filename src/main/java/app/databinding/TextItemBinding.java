package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextItemBinding {
  public final TextView label;
  
  public TextItemBinding(LinearLayout rootView, TextView itemName) {
    // Final field, so label is bound once here and never changes.
    this.label = itemName;
  }
}
