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
   * listContainer receives the imgBack argument and expandableList receives cs; match by
   * position, not by parameter name.
   */
  public ExpandableListBinding(RelativeLayout rootView, LinearLayout imgBack,
      ExpandableListView cs, ShimmerFrameLayout shimmerConnectLayout) {
    this.root = rootView;
    this.listContainer = imgBack;
    this.expandableList = cs;
    this.shimmerLayout = shimmerConnectLayout;
  }

  public RelativeLayout getRoot() {
    return root;
  }
}
