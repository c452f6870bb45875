package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Exposes only rootView, taken from the first argument.
 */
public final class SimpleLayoutBinding {
  public final RelativeLayout rootView;
  
  public SimpleLayoutBinding(RelativeLayout rootView, ImageView iconNew,
      RelativeLayout toolbar) {
    this.rootView = rootView;
  }
}
