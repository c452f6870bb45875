package app.databinding;

import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerExpandableBinding {
  public final ExpandableListView expandableList;
  
  public final RelativeLayout root;
  
  public final ShimmerFrameLayout shimmerLayout;
  
  /**
   * expandableList takes the cs argument and shimmerLayout takes shimmerConnectLayout,
   * matching ExpandableListBinding.
   */
  public ShimmerExpandableBinding(RelativeLayout rootView,
      ExpandableListView cs, ShimmerFrameLayout shimmerConnectLayout) {
    this.root = rootView;
    this.expandableList = cs;
    this.shimmerLayout = shimmerConnectLayout;
  }

  public RelativeLayout getRoot() {
    return root;
  }
}
