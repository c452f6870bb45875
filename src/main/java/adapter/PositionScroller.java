/*
 * Only the direction of each scroll step is decided here. The inner-class superclass is bound to
 * the given manager through manager.super().
 */
package adapter;

import android.graphics.PointF;

/**
 * Smoothly scrolls a GridLayoutManager towards a target position, backward when the target lies
 * before the first attached child, forward otherwise.
 */
public class PositionScroller extends GridLayoutManager.SelectionSmoothScroller {
    public final GridLayoutManager manager;

    public PositionScroller(GridLayoutManager manager) {
        manager.super();
        this.manager = manager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (manager.getChildCount() == 0) {
            return null;
        }
        // With the first attached child at position 10, target 4 gives -1 and target 10 or 25
        // gives 1; orientation 0 puts the vector on x, any other value on y.
        int direction = targetPosition < manager.getPosition(manager.getChildAt(0)) ? -1 : 1;
        return manager.orientation == 0 ? new PointF(direction, 0) : new PointF(0, direction);
    }
}
