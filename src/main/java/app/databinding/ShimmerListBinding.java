package app.databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding {
  public final RecyclerView list_view;
  
  public final RelativeLayout root;
  
  public final ShimmerFrameLayout shimmerLayout;
  
  /**
   * list_view takes listView and shimmerLayout takes shimmerConnectLayout; unlike
   * ShimmerRecyclerBinding, the list field is named list_view.
   */
  public ShimmerListBinding(RelativeLayout rootView, RecyclerView listView,
      ShimmerFrameLayout shimmerConnectLayout) {
    this.root = rootView;
    this.list_view = listView;
    this.shimmerLayout = shimmerConnectLayout;
  }
}
