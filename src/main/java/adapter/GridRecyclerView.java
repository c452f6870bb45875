/*
 * RecyclerView subclass whose only change is a public isChildrenDrawingOrderEnabled, which returns
 * the inherited flag unchanged.
 */
package adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView that GridLayoutManager serves; VerticalGridView is the one the layouts use.
 */
public class GridRecyclerView extends RecyclerView {
    /**
     * This two-argument constructor is the one XML inflation uses, and it is the one
     * VerticalGridView calls.
     */
    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Public, so GridLayoutManager can ask whether the selected child must be redrawn on top.
     */
    @Override
    public boolean isChildrenDrawingOrderEnabled() {
        return super.isChildrenDrawingOrderEnabled();
    }
}
