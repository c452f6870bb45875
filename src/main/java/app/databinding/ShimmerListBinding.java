package app.databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding {
  public final RecyclerView recyclerView;
  
  public final RelativeLayout root;
  
  public final ShimmerFrameLayout shimmerLayout;
  
  /**
   * recyclerView takes listView and shimmerLayout takes shimmerConnectLayout; like
   * ShimmerRecyclerBinding, the list field is named recyclerView.
   */
  public ShimmerListBinding(RelativeLayout rootView, RecyclerView listView,
      ShimmerFrameLayout shimmerConnectLayout) {
    this.root = rootView;
    this.recyclerView = listView;
    this.shimmerLayout = shimmerConnectLayout;
  }

  public RelativeLayout getRoot() {
    return root;
  }
}
