/*
 * Maps a view's bounds into the coordinate space of one of its ancestors by composing each view's
 * position, its parent's scroll and its own transform into one matrix. Per-thread Matrix and RectF
 * objects are cached and reused, so after the first call on a thread no new ones are allocated.
 */
package app.graph;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewOffsetUtils {
    public static final ThreadLocal<Matrix> threadMatrix = new ThreadLocal<>();
    public static final ThreadLocal<RectF> threadRect = new ThreadLocal<>();

    //  provides the offset of a rectangle in a descendant view to the offset in an ancestor view.
    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        Matrix m = threadMatrix.get();
        if (m == null) {
            m = new Matrix();
            threadMatrix.set(m);
        } else {
            // A reused matrix must be cleared, because transformMatrixToAncestor only
            // pre-multiplies onto whatever it already holds.
            m.reset();
        }
        transformMatrixToAncestor(parent, descendant, m);
        RectF rect = threadRect.get();
        if (rect == null) {
            rect = new RectF();
            threadRect.set(rect);
        }
        rect.set(out);
        m.mapRect(rect);
        // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel:
        // 10.5 becomes 11 and 10.4 becomes 10.
        out.set((int) (rect.left + 0.5f), (int) (rect.top + 0.5f),
                (int) (rect.right + 0.5f), (int) (rect.bottom + 0.5f));
    }


    public static void transformMatrixToAncestor(ViewParent ancestor, View view, Matrix matrix) {
        final ViewParent p = view.getParent();
        // Recursion stops at the ancestor or at a parent that is not a View, so the outermost
        // levels are applied first.
        if (p instanceof View && p != ancestor) {
            final View vp = (View) p;
            transformMatrixToAncestor(ancestor, vp, matrix);
            // Because each step pre-multiplies, a point is mapped by the innermost view's matrix
            // and offset first, then by each parent's negated scroll and position going outward.
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }

    }
}
