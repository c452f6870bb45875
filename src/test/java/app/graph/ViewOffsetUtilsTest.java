/*
 * Checks that ViewOffsetUtils.getDescendantRect maps a leaf view's bounds, two levels down, into
 * the root's coordinates. The mapping must account for each parent's position and scroll and for
 * the leaf's own translation.
 */
package app.graph;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewOffsetUtilsTest {
    @Test
    public void mapsADescendantsRectIntoItsAncestor() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        FrameLayout middle = new FrameLayout(context);
        View leaf = new View(context);
        root.addView(middle);
        middle.addView(leaf);
        root.layout(0, 0, 500, 500);
        middle.layout(10, 20, 210, 220);
        leaf.layout(5, 50, 35, 90);
        middle.scrollTo(0, 30);
        leaf.setTranslationX(100);

        Rect out = new Rect();
        ViewOffsetUtils.getDescendantRect(root, leaf, out);
        // The expected values trace as follows. On x, 5..35 plus the translation of 100 plus
        // middle's left of 10 gives 115..145. On y, 50..90 plus middle's top of 20 minus its
        // scroll of 30 gives 40..80. The root sits at the origin and adds nothing.
        assertEquals(new Rect(115, 40, 145, 80), out);
    }
}
