package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextItemBinding {
  public final TextView item_name;
  
  public TextItemBinding(LinearLayout rootView, TextView itemName) {
    // Final field, so item_name is bound once here and never changes.
    this.item_name = itemName;
  }
}
