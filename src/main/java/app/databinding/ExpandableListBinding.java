package app.databinding;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ExpandableListBinding {
  public final RelativeLayout root;
  
  public final ExpandableListView default_packets_layout;
  
  public final LinearLayout layout;
  
  public final ShimmerFrameLayout shimmerLayout;
  
  /**
   * layout receives the imgBack argument and default_packets_layout receives cs; match by
   * position, not by parameter name.
   */
  public ExpandableListBinding(RelativeLayout rootView, LinearLayout imgBack,
      ExpandableListView cs, ShimmerFrameLayout shimmerConnectLayout) {
    this.root = rootView;
    this.layout = imgBack;
    this.default_packets_layout = cs;
    this.shimmerLayout = shimmerConnectLayout;
  }
}
