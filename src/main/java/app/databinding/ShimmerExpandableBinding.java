package app.databinding;

import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerExpandableBinding {
  public final ExpandableListView default_packets_layout;
  
  public final RelativeLayout root;
  
  public final ShimmerFrameLayout shimmerLayout;
  
  /**
   * default_packets_layout takes the cs argument and shimmerLayout takes shimmerConnectLayout,
   * matching ExpandableListBinding.
   */
  public ShimmerExpandableBinding(RelativeLayout rootView,
      ExpandableListView cs, ShimmerFrameLayout shimmerConnectLayout) {
    this.root = rootView;
    this.default_packets_layout = cs;
    this.shimmerLayout = shimmerConnectLayout;
  }
}
