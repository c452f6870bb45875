/*
 * Robolectric tests that place a VerticalGridView in a real activity window and check
 * GridLayoutManager through the bounds of child views, D-pad selection and focus, and item
 * decoration offsets. Every test drains the main looper so layout has run before any assertion.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.com.tvrecyclerview.VerticalGridView;

import com.belsalia.app.model.RowItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridLayoutManagerTest {
    /**
     * Minimal item adapter: every cell is a focusable 100-pixel square and binding does nothing,
     * so positions depend only on the layout manager.
     */
    static class Cells extends ItemAdapterBase {
        Cells(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
            View cell = new View(context);
            cell.setFocusable(true);
            cell.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
            return new BaseViewHolder(cell);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder viewHolder, Object item) {
        }

        @Override
        public void onViewRecycled(BaseViewHolder viewHolder) {
        }

        @Override
        public View createEmptyView() {
            return null;
        }
    }

    static RowItem cell(int x, int y, int width, int height) {
        RowItem item = new RowItem();
        item.setX(x);
        item.setY(y);
        item.setWidth(width);
        item.setHeight(height);
        return item;
    }

    static VerticalGridView show(RecyclerAdapter adapter, int columns) {
        // Each call builds a fresh activity with window focus, so the tests share no views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        VerticalGridView grid = new VerticalGridView(activity, null);
        grid.setNumColumns(columns);
        grid.setAdapter(adapter);
        // The fixed 400 by 800 pixel size is what the pixel assertions below rely on.
        activity.setContentView(grid, new ViewGroup.LayoutParams(400, 800));
        // Runs the pending layout pass so children exist before the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    static void press(View view, int keyCode) {
        // Down then up go through the view root like real key input, and draining the looper lets
        // the resulting focus and selection changes finish.
        view.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.getViewRootImpl().dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Rect bounds(View view) {
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    @Test
    public void laysOutCellsAtTheirCellSizePositions() {
        RecyclerAdapter adapter = new RecyclerAdapter(new Cells(RuntimeEnvironment.getApplication()));
        adapter.columnCount = 4;
        adapter.items.add(cell(0, 0, 2, 1));
        adapter.items.add(cell(2, 0, 1, 2));
        adapter.items.add(cell(0, 1, 1, 1));
        VerticalGridView grid = show(adapter, 1);

        GridLayoutManager manager = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(new Rect(0, 0, 200, 100), bounds(manager.findViewByPosition(0)));
        assertEquals(new Rect(200, 0, 300, 200), bounds(manager.findViewByPosition(1)));
        assertEquals(new Rect(0, 100, 100, 200), bounds(manager.findViewByPosition(2)));
    }

    @Test
    public void movesTheSelectionWithTheDpad() {
        RecyclerAdapter adapter = new RecyclerAdapter(new Cells(RuntimeEnvironment.getApplication()));
        // All six cells share one CellSize, yet position 3 sits at row 1, column 1, so with two
        // columns the cells flow left to right, then down.
        for (int i = 0; i < 6; i++) {
            adapter.items.add(cell(0, 0, 1, 1));
        }
        VerticalGridView grid = show(adapter, 2);
        GridLayoutManager manager = grid.gridLayoutManager;
        List<Integer> selected = new ArrayList<>();
        manager.itemSelectedListener = (parent, view, position, id) -> selected.add(position);
        assertEquals(new Rect(100, 100, 200, 200), bounds(manager.findViewByPosition(3)));

        manager.findViewByPosition(0).requestFocus();
        // From position 0, down reaches 2 and right then reaches 3, and the listener records each
        // change in order.
        press(grid, KeyEvent.KEYCODE_DPAD_DOWN);
        press(grid, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(List.of(2, 3), selected);
        assertEquals(3, manager.selectedPosition);
        assertEquals(manager.findViewByPosition(3), grid.getFocusedChild());
    }

    @Test
    public void insetsCellsByTheirItemDecorationOffsets() {
        RecyclerAdapter adapter = new RecyclerAdapter(new Cells(RuntimeEnvironment.getApplication()));
        for (int i = 0; i < 4; i++) {
            adapter.items.add(cell(0, 0, 1, 1));
        }
        VerticalGridView grid = show(adapter, 2);
        grid.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(10, 10, 10, 10);
            }
        });
        // Adding a decoration asks for a layout, and draining the looper runs it before bounds are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // Ten pixels on each side make each slot 120 pixels, so position 3 at column 1, row 1
        // starts at 120 + 10 = 130 and stays 100 pixels square.
        assertEquals(new Rect(130, 130, 230, 230), bounds(grid.gridLayoutManager.findViewByPosition(3)));
    }
}
