/*
 * Bundles a root, an expandable list and a shimmer placeholder. All three are set once by the
 * constructor and read through public fields or getRoot.
 */
package app.databinding;

import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerExpandableBinding {
  public final ExpandableListView expandableList;
  
  public final RelativeLayout root;
  
  public final ShimmerFrameLayout shimmerLayout;
  
  /**
   * expandableList takes the expandableListView argument and shimmerLayout takes shimmerConnectLayout,
   * matching ExpandableListBinding.
   */
  public ShimmerExpandableBinding(RelativeLayout rootView,
      ExpandableListView expandableListView, ShimmerFrameLayout shimmerConnectLayout) {
    this.root = rootView;
    this.expandableList = expandableListView;
    this.shimmerLayout = shimmerConnectLayout;
  }

  /**
   * Returns the rootView argument, which is also readable directly from the public root field.
   */
  public RelativeLayout getRoot() {
    return root;
  }
}
