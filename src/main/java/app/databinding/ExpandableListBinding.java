/*
 * Bundles the root, an expandable list, its container and a shimmer placeholder of one screen, all
 * set once by the constructor.
 */
package app.databinding;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ExpandableListBinding {
  public final RelativeLayout root;
  
  public final ExpandableListView expandableList;
  
  public final LinearLayout listContainer;
  
  public final ShimmerFrameLayout shimmerLayout;
  
  /**
   * listContainer receives backVisible and expandableList receives serverList; match by
   * position, not by parameter name.
   */
  public ExpandableListBinding(RelativeLayout rootView, LinearLayout backVisible,
      ExpandableListView serverList, ShimmerFrameLayout shimmer) {
    this.root = rootView;
    this.listContainer = backVisible;
    this.expandableList = serverList;
    this.shimmerLayout = shimmer;
  }

  /**
   * Returns the rootView argument kept in root; that field is also public.
   */
  public RelativeLayout getRoot() {
    return root;
  }
}
