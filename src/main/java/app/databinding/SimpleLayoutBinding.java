package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Exposes only root, taken from the first argument, rootView.
 */
public final class SimpleLayoutBinding {
  public final RelativeLayout root;
  
  public SimpleLayoutBinding(RelativeLayout rootView, ImageView kodMedInfo,
      RelativeLayout relativeLayout) {
    this.root = rootView;
  }
}
