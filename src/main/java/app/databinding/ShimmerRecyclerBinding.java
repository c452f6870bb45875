/*
 * Holds a root, a RecyclerView and a shimmer placeholder; the constructor maps listView to
 * recyclerView and shimmerConnectLayout to shimmerLayout.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerRecyclerBinding {
  public final RecyclerView recyclerView;
  
  public final RelativeLayout root;
  
  public final ShimmerFrameLayout shimmerLayout;
  
  public ShimmerRecyclerBinding(RelativeLayout rootView,
      RecyclerView listView, ShimmerFrameLayout shimmerConnectLayout) {
    this.root = rootView;
    this.recyclerView = listView;
    this.shimmerLayout = shimmerConnectLayout;
  }
}
