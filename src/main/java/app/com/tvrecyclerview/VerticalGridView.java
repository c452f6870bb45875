/*
 * Wraps a RecyclerAdapter in a new HostAdapter and hands the same adapter to its
 * GridLayoutManager, which starts with a span count of 1.
 */
package app.com.tvrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import adapter.GridLayoutManager;
import adapter.GridRecyclerView;
import adapter.HostAdapter;
import adapter.RecyclerAdapter;

/**
 * A vertical grid: lays out its RecyclerAdapter's cells through GridLayoutManager until a caller
 * sets another layout manager.
 */
public class VerticalGridView extends GridRecyclerView {
    public final GridLayoutManager gridLayoutManager;

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridLayoutManager = new GridLayoutManager(this, 1);
        setLayoutManager(gridLayoutManager);
    }

    public void setNumColumns(int numColumns) {
        // Writes the manager's span count field directly, then asks for a new layout so the change
        // takes effect.
        gridLayoutManager.spanCount = numColumns;
        requestLayout();
    }

    public void setAdapter(RecyclerAdapter adapter) {
        gridLayoutManager.recyclerAdapter = adapter;
        super.setAdapter(new HostAdapter(adapter));
    }
}
