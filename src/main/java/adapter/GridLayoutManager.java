/*
 * Places the children of a RecyclerView along one scrolling axis, either as uniform items wrapped
 * into spanCount lines or, when recyclerAdapter.columnCount is positive, as cells whose column,
 * row and span come from recyclerAdapter. getChildRect computes each item's rect in content
 * coordinates, fillPosition and recycleAndFill cache it in childRects and lay the view out shifted
 * by horizontalOffset or verticalOffset, and the two scroll methods advance those offsets.
 * onMeasure sets columnWidth and rowHeight, which cell layout reads. selectedPosition follows
 * focus: focus requests, scrollToPosition and the smooth scroller reach scrollToView, which
 * centers or reveals the view and reports the selection through notifyItemSelected, while
 * inLayoutPass, selectingChild and scrolling stop nested scrolls.
 */
package adapter;

import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

import java.util.ArrayList;

public final class GridLayoutManager extends RecyclerView.LayoutManager {
   /**
    * Static scratch array shared by every instance; scrollToView writes the scroll distance into
    * both slots and reads back slot 0.
    */
   public static int[] scrollOffsets = new int[2];
   /**
    * Width of one column in cell mode, set by onMeasure from the measured width and reset to 0 by
    * onAdapterChanged.
    */
   public float columnWidth;
   /**
    * Added to both scroll-axis ends of getDisplayRect, so views slightly outside the content area
    * still count as visible and are laid out or kept.
    */
   public int extraSpace;
   /**
    * Last direction seen by onInterceptFocusSearch, or -1 when none; scrollToView reads it to skip
    * re-centering on moves across the scroll axis.
    */
   public int focusDirection;
   /**
    * Selects how scrollToView scrolls: 0 centers the view, 1 scrolls a clipped view just far
    * enough to show it, 2 does not scroll. Any nonzero value also narrows the focusables offered
    * by onAddFocusables.
    */
   public int focusMode;
   public FocusSearchListener focusSearchListener;
   public int gravity;
   /**
    * Scroll position along a horizontal list in content coordinates; cached rects are laid out at
    * their left and right minus this value.
    */
   public int horizontalOffset;
   /**
    * True from construction until the first onLayoutChildren finishes and again during each later
    * layout. While set, scrollToView shifts children directly instead of scrolling the
    * RecyclerView, defers the selection callback, and onRequestChildFocus does not scroll.
    */
   public boolean inLayoutPass;
   public ItemSelectedListener itemSelectedListener;
   public ArrayList<ItemDecoration> itemDecorations;
   /**
    * When true, scrollToView returns at once and selectPosition only records the position for an
    * off-screen target.
    */
   public boolean layoutFrozen;
   /**
    * Height of one row in cell mode: columnWidth divided by recyclerAdapter.scale, set in
    * onMeasure.
    */
   public float rowHeight;
   public RecyclerAdapter recyclerAdapter;
   /**
    * Rect of each laid-out position in content coordinates, keyed by adapter position. Cleared at
    * every onLayoutChildren and on adapter change; the scroll methods clamp at the far end only
    * once its size reaches the item count.
    */
   public final SparseArray<Rect> childRects;
   /**
    * Posted by notifyItemSelected on the next animation frame to run a layout when a child has
    * asked for one.
    */
   public final Runnable requestLayoutRunnable;
   public GridRecyclerView recyclerView;
   /**
    * Scratch rect refilled by calculateItemDecorationsForChild; it holds the insets of whichever
    * child was last measured or laid out, and getCellWidth and getItemHeight read it as it stands.
    */
   public final Rect decorInsets;
   public int orientation;
   /**
    * Pixels by which the first cell's measured height exceeds its allotted height; each row in
    * cell mode is pushed down by this much per preceding row.
    */
   public int overflowHeight;
   public int pendingPosition;
   public int verticalOffset;
   /**
    * When false, a smooth scrollToView call stops after updating selection and focus, so focus
    * changes alone do not scroll.
    */
   public boolean scrollOnFocus;
   /**
    * Set for the duration of scrollHorizontallyBy or scrollVerticallyBy, so focus changes caused
    * by the scroll do not start another scroll.
    */
   public boolean scrolling;
   /**
    * Set around the scrollToView calls made by selectPosition and the smooth scroller, so
    * onRequestChildFocus does not scroll a second time.
    */
   public boolean selectingChild;
   /**
    * Adapter position of the selection, -1 for none; onLayoutChildren clamps it into range and
    * fills outwards from it.
    */
   public int selectedPosition;
   public int selectionOffset;
   /**
    * Number of lines across the cross axis in item mode; position / spanCount and position %
    * spanCount give column and row.
    */
   public int spanCount;
   /**
    * When true, focus stays put: onInterceptFocusSearch returns the focused view, and
    * onAddFocusables and onRequestChildFocus report the event as handled without acting.
    */
   public boolean suppressFocus;
   /**
    * Far edge, along the scroll axis, of the rects laid out so far; getMaxScrollOffset subtracts
    * the content size from it.
    */
   public int totalItemSize;
   /**
    * When false, or while the list scrolls, a failed forward focus search keeps focus on the
    * current view; wrapStart does the same for backward searches.
    */
   public boolean wrapEnd;
   public boolean wrapStart;

   /**
    * recyclerView must be the view this manager serves, as measurement, focus and scrolling go
    * through it; orientation 0 scrolls horizontally and 1 vertically.
    */
   public GridLayoutManager(GridRecyclerView recyclerView, int orientation) {
      this.scrollOnFocus = true;
      this.itemDecorations = null;
      this.spanCount = 1;
      this.focusMode = 0;
      this.extraSpace = 0;
      this.decorInsets = new Rect();
      this.suppressFocus = false;
      // Starts true so any selection made before the first layout shifts children instead of
      // scrolling a view that has not been laid out.
      this.inLayoutPass = true;
      this.scrolling = false;
      this.selectingChild = false;
      this.layoutFrozen = false;
      this.selectedPosition = -1;
      this.selectionOffset = 0;
      this.overflowHeight = 0;
      this.gravity = Gravity.START | Gravity.TOP;
      this.focusDirection = -1;
      this.itemSelectedListener = null;
      this.requestLayoutRunnable = new Runnable() {
         @Override
         public void run() {
            GridLayoutManager.this.requestLayout();
         }
      };
      this.recyclerView = recyclerView;
      this.orientation = orientation;
      this.childRects = new SparseArray<>();
      this.pendingPosition = -1;
      this.recyclerAdapter = new RecyclerAdapter();
   }

   /**
    * Window of content coordinates in view along the scroll axis, widened by extraSpace at both
    * ends and by the start padding at the start. Example: horizontalOffset 500, paddingLeft 20,
    * width 1000 and extraSpace 50 give left 430 and right 1550. Before measurement, when the size
    * is not yet positive, the minimum size stands in for it; in a horizontal list the bottom is
    * getContentSize().
    */
   public final Rect getDisplayRect() {
      Rect rect;
      if (this.orientation == 0) {
         rect = new Rect(this.horizontalOffset - this.getPaddingLeft() - this.extraSpace, 0, this.horizontalOffset + (this.getWidth() <= 0 ? this.getMinimumWidth() : this.getWidth()) + this.extraSpace, this.getContentSize());
      } else {
         rect = new Rect(0, this.verticalOffset - this.getPaddingTop() - this.extraSpace, this.getWidth() <= 0 ? this.getMinimumWidth() : this.getWidth(), this.verticalOffset + (this.getHeight() <= 0 ? this.getMinimumHeight() : this.getHeight()) + this.extraSpace);
      }

      return rect;
   }

   /**
    * Makes view the selection, gives it focus when the list already has focus, then scrolls
    * according to focusMode. The distance along the scroll axis goes through scrollOffsets and is
    * applied either by shifting children during layout or by scrolling the RecyclerView.
    */
   public final void scrollToView(View view, boolean smooth) {
      if (this.layoutFrozen || view == null) {
         return;
      }

      // A view whose item was removed yields -1, which then becomes the selection.
      int position = this.getItemPosition(view);
      if (position != this.selectedPosition) {
         this.selectedPosition = position;
         // During layout the callback is left to onLayoutChildren, which calls notifyItemSelected
         // after it has filled and focused.
         if (!this.inLayoutPass) {
            this.notifyItemSelected();
         }

         // Forces a redraw when the RecyclerView uses a custom child drawing order, as the
         // selected position has changed.
         if (this.recyclerView.isChildrenDrawingOrderEnabled()) {
            this.recyclerView.invalidate();
         }
      }

      // Focus only moves inside a list that already holds focus, so selecting in an unfocused list
      // does not take focus.
      if (!view.hasFocus() && this.recyclerView.hasFocus()) {
         view.requestFocus();
      }

      if (!this.scrollOnFocus && smooth) {
         return;
      }

      int[] offsets = GridLayoutManager.scrollOffsets;
      boolean needsScroll = true;
      int dx = 0;
      if (this.focusMode != 1 && this.focusMode != 2) {
         // Center the view unless it already spans the middle of the content area
         Rect visible = new Rect();
         // The view's global visible rect is compared with half of getContentSize(); a view whose
         // visible extent covers that midpoint is left where it is.
         view.getGlobalVisibleRect(visible);
         int space = this.getContentSize();
         boolean offCenter;
         if (this.orientation == 0) {
            int center = space / 2;
            offCenter = visible.left > center || visible.right < center;
         } else {
            int center = space / 2;
            offCenter = visible.top > center || visible.bottom < center;
         }

         if (offCenter) {
            int distance;
            if (this.orientation == 0) {
               int direction = this.focusDirection;
               // FOCUS_UP and FOCUS_DOWN are the directions onFocusSearchFailed maps to movement across the axis of a
               // horizontal list, so moving that way never re-centers.
               if (direction == -1 || direction != View.FOCUS_UP && direction != View.FOCUS_DOWN) {
                  int left = view.getLeft();
                  // Distance from the view's center to the middle of the content area. Example:
                  // left 300, width 100, content size 1000 and getPaddingLeft() 0 give 350 - 500 = -150.
                  distance = view.getWidth() / 2 + left - this.getContentSize() / 2 - this.getPaddingLeft();
               } else {
                  distance = 0;
               }
            } else {
               int direction = this.focusDirection;
               // Likewise FOCUS_LEFT and FOCUS_RIGHT cross a vertical list and never re-center it.
               if (direction == -1 || direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                  int top = view.getTop();
                  distance = view.getHeight() / 2 + top - this.getContentSize() / 2 - this.getPaddingTop();
               } else {
                  distance = 0;
               }
            }

            if (distance != 0) {
               offsets[0] = distance;
               offsets[1] = distance;
            } else {
               needsScroll = false;
            }
         } else {
            needsScroll = false;
         }
      } else {
         // Scroll just enough to bring a clipped view fully into the content area
         Rect visible = new Rect();
         // A view counts as clipped when none of it is visible or its visible extent along the
         // scroll axis is shorter than its size.
         boolean clipped = !view.getGlobalVisibleRect(visible)
                 || (this.orientation == 0 ? visible.width() < view.getWidth() : visible.height() < view.getHeight());
         if (clipped && this.focusMode == 1) {
            int start = this.getChildStart(view);
            int end = this.getChildEnd(view);
            int paddingStart;
            if (this.orientation == 0) {
               paddingStart = this.getPaddingLeft();
            } else {
               paddingStart = this.getPaddingTop();
            }

            int space = this.getContentSize();
            View endView = null;
            // A view starting before the start padding is aligned by its start; one that starts
            // inside but ends past the content end is aligned by its end; one fully inside needs
            // no scroll. Example: paddingStart 0, space 1000 and a view spanning 950 to 1100 give
            // 1100 - 1000 = 100.
            if (start >= paddingStart) {
               if (end > space + paddingStart) {
                  endView = view;
                  view = null;
               } else {
                  view = null;
               }
            }

            int distance;
            if (view != null) {
               distance = this.getChildStart(view) - paddingStart;
            } else if (endView == null) {
               distance = 0;
            } else {
               distance = this.getChildEnd(endView) - (paddingStart + space);
            }

            if (distance != 0) {
               offsets[0] = distance;
               offsets[1] = distance;
            } else {
               needsScroll = false;
            }
         } else {
            needsScroll = false;
         }
      }

      if (needsScroll) {
         int dy = GridLayoutManager.scrollOffsets[0];
         // Children are moved by the negated distance, so a positive distance slides content
         // towards the start, as a scroll by that distance would.
         if (this.inLayoutPass) {
            this.offsetChildren(-dy);
         } else {
            // dy holds the scroll-axis distance; a horizontal list moves it into dx before
            // scrolling.
            if (this.orientation == 0) {
               dx = dy;
               dy = 0;
            }

            if (smooth) {
               this.recyclerView.smoothScrollBy(dx, dy);
            } else {
               // A plain scroll ends before the call returns, so the selection is reported at
               // once; the smooth branch does not report here.
               this.recyclerView.scrollBy(dx, dy);
               this.notifyItemSelected();
               this.ensureSelectionVisible();
            }
         }
      }
   }

   /**
    * Acts only when itemDecorations holds entries; if the selected view is not attached, the
    * listener is told there is no selection with position -1 and id -1.
    */
   public final void ensureSelectionVisible() {
      boolean hasDecorations;
      if (this.itemDecorations != null && this.itemDecorations.size() > 0) {
         hasDecorations = true;
      } else {
         hasDecorations = false;
      }

      if (hasDecorations) {
         View selected;
         if (this.selectedPosition == -1) {
            selected = null;
         } else {
            selected = this.findViewByPosition(this.selectedPosition);
         }

         if (selected != null) {
            this.recyclerView.getChildViewHolder(selected);
         } else if (this.itemSelectedListener != null) {
            this.itemSelectedListener.onItemSelected(this.recyclerView, null, -1, -1L);
         }

      }
   }

   /**
    * Cell count comes from the item's CellSize width; the result also depends on decorInsets as
    * last filled.
    */
   public final int getCellWidth(int position) {
      ArrayList<CellSize> items = this.recyclerAdapter.items;
      int cells;
      if (items != null && position >= 0) {
         if (position < items.size()) {
            cells = this.recyclerAdapter.items.get(position).getWidth();
         } else {
            cells = 1;
         }
      } else {
         cells = 0;
      }

      float width = cells * this.columnWidth;
      Rect insets = this.decorInsets;
      // Span width includes the gaps between the spanned columns. Example: 2 cells, columnWidth
      // 100, insets 5 + 5 and horizontalSpacing 4 give 200 + 14 = 214. A negative position or null items gives
      // 0 cells, and a position past the list counts as 1 cell.
      return (int) (width + (insets.left + insets.right + this.recyclerAdapter.horizontalSpacing) * (cells - 1));
   }

   /**
    * Computes the rect, in content coordinates before any scroll offset, that the item at position
    * occupies including decorations and margins, and measures view along the way. Item mode
    * derives column and row from spanCount; for a vertical list with spanCount 3, position 7 gives
    * column 1 and row 2. Cell mode reads the column from the adapter's items and the row from
    * getItemY.
    */
   public final Rect getChildRect(View view, int position) {
      if (position >= this.getItemCount()) {
         // Positions at or past getItemCount() are rejected before any measuring happens.
         throw new IllegalArgumentException("position outside of itemCount position is " + position + " itemCount is " + this.getItemCount());
      }

      Rect rect = new Rect();
      this.calculateItemDecorationsForChild(view, this.decorInsets);
      int column = 0;
      int left;
      int top;
      if (this.recyclerAdapter.columnCount > 0) {
         // Cell mode, used when recyclerAdapter.columnCount > 0. Column and row come from the
         // adapter's items, and the view is measured to the span size of its cell.
         this.measureCellView(view, this.getCellWidth(position), this.getItemHeight(position));
         ArrayList<CellSize> items = this.recyclerAdapter.items;
         if (items != null && position >= 0 && position < items.size()) {
            column = this.recyclerAdapter.items.get(position).getX();
         }

         int row = this.recyclerAdapter.getItemY(position);
         if (column == 0) {
            left = this.getPaddingLeft() - this.decorInsets.left;
         } else {
            // getDecoratedMeasuredWidth plus margins minus getMeasuredWidth is this view's
            // horizontal decoration and margin total, added to each column step with
            // horizontalSpacing. Example: columnWidth 234, that total 0, spacing 8, column 2 and
            // paddingLeft 20 give (234 + 8) * 2 + 20 = 504, less decorInsets.left.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            left = (int) ((this.columnWidth + (this.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
                    - view.getMeasuredWidth() + this.recyclerAdapter.horizontalSpacing)) * column - this.decorInsets.left + this.getPaddingLeft());
         }

         if (row == 0) {
            top = this.getPaddingTop() - this.decorInsets.top;
         } else {
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            float cellTop = (this.rowHeight + (this.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
                    - view.getMeasuredHeight() + this.recyclerAdapter.verticalSpacing)) * row - this.decorInsets.top + this.getPaddingTop();
            // Each earlier row adds overflowHeight; row 3 with overflowHeight 5 is pushed down 15
            // pixels.
            top = (int) (cellTop + this.recyclerAdapter.getItemY(position) * this.overflowHeight);
         }
      } else {
         this.measureItemView(view);
         int row;
         if (this.orientation == 0) {
            column = position / this.spanCount;
            row = position % this.spanCount;
         } else {
            column = position % this.spanCount;
            row = position / this.spanCount;
         }

         left = this.getPaddingLeft() + (view.getMeasuredWidth() + this.decorInsets.left + this.decorInsets.right) * column;
         top = (view.getMeasuredHeight() + this.decorInsets.top + this.decorInsets.bottom) * row + this.getPaddingTop();
         int verticalGravity = this.gravity & Gravity.VERTICAL_GRAVITY_MASK;
         int horizontalGravity = this.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
         // Align on the cross axis according to the gravity
         if ((this.orientation != 0 || verticalGravity != Gravity.TOP) && (this.orientation != 1 || horizontalGravity != Gravity.LEFT)) {
            if (this.orientation == 0 && verticalGravity == Gravity.BOTTOM) {
               // Bottom gravity shifts the item by the spare height left after spanCount lines.
               // Example: height 600, child getHeight() 150, spanCount 3, no insets give 600 - 450
               // = 150; center gravity gives 75.
               top += this.getHeight() - this.getTotalHeight(view, 0);
            } else if (this.orientation == 1 && horizontalGravity == Gravity.RIGHT) {
               left += this.getWidth() - this.getTotalWidth(view, 0, 0);
            } else if (this.orientation == 0 && verticalGravity == Gravity.CENTER_VERTICAL) {
               top += (this.getHeight() - this.getTotalHeight(view, 0)) / 2;
            } else if (this.orientation == 1 && horizontalGravity == Gravity.CENTER_HORIZONTAL) {
               left += (this.getWidth() - this.getTotalWidth(view, 0, 0)) / 2;
            }
         }
      }

      // The rect spans the whole slot with decorations and margins; layoutDecorated removes them
      // again when placing the view.
      ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
      int width = this.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
      int height = this.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
      rect.left = left;
      rect.top = top;
      rect.right = left + width;
      rect.bottom = top + height;
      return rect;
   }

   /**
    * Far edge of the child along the scroll axis in current parent coordinates, decoration and
    * margin included; orientation 1 uses the bottom, any other value the right.
    */
   public final int getChildEnd(View view) {
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
      int edge;
      int margin;
      if (this.orientation == 1) {
         edge = this.getDecoratedBottom(view);
         margin = params.bottomMargin;
      } else {
         edge = this.getDecoratedRight(view);
         margin = params.rightMargin;
      }

      return edge + margin;
   }

   /**
    * Same edge as getChildEnd for orientations 0 and 1; here orientation 0 uses the right and any
    * other value the bottom.
    */
   public final int getChildEndWithMargin(View view) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      int edge;
      int margin;
      if (this.orientation == 0) {
         edge = this.getDecoratedRight(view);
         margin = params.rightMargin;
      } else {
         edge = this.getDecoratedBottom(view);
         margin = params.bottomMargin;
      }

      return edge + margin;
   }

   /**
    * Near edge of the child along the scroll axis, decoration and margin included, in current
    * parent coordinates; scrollToView compares it with the start padding.
    */
   public final int getChildStart(View view) {
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
      int edge;
      int margin;
      if (this.orientation == 1) {
         edge = this.getDecoratedTop(view);
         margin = params.topMargin;
      } else {
         edge = this.getDecoratedLeft(view);
         margin = params.leftMargin;
      }

      return edge - margin;
   }

   public final int getChildStartWithMargin(View view) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      int edge;
      int margin;
      if (this.orientation == 0) {
         edge = this.getDecoratedLeft(view);
         margin = params.leftMargin;
      } else {
         edge = this.getDecoratedTop(view);
         margin = params.topMargin;
      }

      return edge - margin;
   }

   /**
    * Row count comes from recyclerAdapter.getItemHeight(position); decorInsets is read as last
    * filled.
    */
   public final int getItemHeight(int position) {
      int rows = this.recyclerAdapter.getItemHeight(position);
      float height = rows * this.rowHeight;
      Rect insets = this.decorInsets;
      // Same rule vertically. Example: 2 rows, rowHeight 100, insets 5 + 5 and verticalSpacing 4
      // give 214.
      return (int) (height + (insets.bottom + insets.top + this.recyclerAdapter.verticalSpacing) * (rows - 1));
   }

   /**
    * Returns -1 for a null view, missing layout params, or when isItemRemoved() is true.
    */
   public final int getItemPosition(View view) {
      if (view == null) {
         return -1;
      } else {
         RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
         return params != null && !params.isItemRemoved() ? params.getViewAdapterPosition() : -1;
      }
   }

   /**
    * Both branches compute the same value: the offset that brings the far edge of the laid-out
    * rects to the content end, clamped at 0 when they fit. Example: totalItemSize 2500 and content
    * size 1000 give 1500.
    */
   public final int getMaxScrollOffset() {
      int maxOffset;
      if (this.orientation == 0) {
         maxOffset = this.totalItemSize - this.getContentSize();
      } else {
         maxOffset = this.totalItemSize - this.getContentSize();
      }

      if (maxOffset <= 0) {
         maxOffset = 0;
      }

      return maxOffset;
   }

   /**
    * extra doubles as the result: in item mode with a null view it comes back unchanged. In item
    * mode the height is spanCount lines of the view's current height plus insets between them;
    * height 150, spanCount 3, extra 0 and insets 4 + 4 give 450 + 16 = 466.
    */
   public final int getTotalHeight(View view, int extra) {
      RecyclerAdapter layoutSpec = this.recyclerAdapter;
      if (layoutSpec.columnCount > 0) {
         int lastRow = layoutSpec.getItemY(this.getItemCount() - 1);
         int rows = this.recyclerAdapter.getItemHeight(this.getItemCount() - 1) + lastRow;
         // Cell mode: height of all rows up to the end of the last item. Example: last item at row
         // 4 spanning 2 rows gives 6 rows; with rowHeight 100, verticalSpacing 8, overflowHeight 5
         // and extra 0 that is 600 + 40 + 30 = 670.
         extra = (int) (rows * this.rowHeight + (rows - 1) * this.recyclerAdapter.verticalSpacing + extra + rows * this.overflowHeight);
      } else if (view != null) {
         int height = view.getHeight() * this.spanCount + extra;
         Rect insets = this.decorInsets;
         int insetHeight = insets.top + insets.bottom;
         extra = (this.spanCount - 1) * insetHeight + height;
      }

      return extra;
   }

   /**
    * Width counterpart of getTotalHeight for item mode; in cell mode or for a null view, size is
    * returned unchanged.
    */
   public final int getTotalWidth(View view, int size, int extra) {
      if (this.recyclerAdapter.columnCount <= 0 && view != null) {
         int width = view.getWidth() * this.spanCount + extra;
         Rect insets = this.decorInsets;
         int insetWidth = insets.left + insets.right;
         size = (this.spanCount - 1) * insetWidth + width;
      }

      return size;
   }

   /**
    * Size along the scroll axis: getWidth() or getHeight(), less the paddings on both sides.
    */
   public final int getContentSize() {
      // Example: width 1000 with paddings 20 and 20 gives 960.
      int size;
      int endPadding;
      if (this.orientation == 0) {
         size = this.getWidth() - this.getPaddingLeft();
         endPadding = this.getPaddingRight();
      } else {
         size = this.getHeight() - this.getPaddingTop();
         endPadding = this.getPaddingBottom();
      }

      return size - endPadding;
   }

   public final int computeMeasuredSize(int measureSpec, int padding, int minimum, boolean horizontal) {
      int mode = View.MeasureSpec.getMode(measureSpec);
      int size = View.MeasureSpec.getSize(measureSpec);
      int max = Math.max(padding, minimum);
      // An EXACTLY spec
      // returns its size. An UNSPECIFIED spec gives the larger of padding and minimum on the
      // horizontal axis, and on the vertical axis derives the height from the first child.
      if (mode != View.MeasureSpec.AT_MOST) {
         if (mode != View.MeasureSpec.EXACTLY) {
            if (!horizontal) {
               return this.getTotalHeight(this.getChildAt(0), max);
            }

            return max;
         }

         return size;
      }

      // Under AT_MOST the scroll axis takes all offered space, while the cross axis is derived
      // from the first child. getChildAt(0) may be null, in which case the padding/minimum value comes
      // back.
      if (horizontal && this.orientation == 0 || !horizontal && this.orientation == 1) {
         return size;
      }

      if (!horizontal && this.orientation == 0) {
         return this.getTotalHeight(this.getChildAt(0), max);
      }

      if (horizontal && this.orientation == 1) {
         // In a vertical list, a horizontal AT_MOST spec yields spanCount child widths plus the
         // padding/minimum value, or the offered size when there is no child or in cell mode. The
         // final Math.min is reached only when orientation is neither 0 nor 1.
         return this.getTotalWidth(this.getChildAt(0), size, max);
      }

      return Math.min(size, max);
   }

   /**
    * Removes children whose cached rects have left the display rect, then adds views in the
    * direction of delta: a non-negative delta fills after the last child, a negative one fills
    * back towards position 0.
    */
   public final void recycleAndFill(RecyclerView.Recycler recycler, RecyclerView.State state, int delta) {
      // Nothing is recycled or filled during pre-layout.
      if (state.isPreLayout()) {
         return;
      }

      int childCount = this.getChildCount();
      ArrayList<Integer> outside = new ArrayList<>();
      Rect displayRect = this.getDisplayRect();
      if (delta >= 0) {
         for (int index = 0; index < childCount; ++index) {
            int position = this.getItemPosition(this.getChildAt(index));
            // The cached rect of each child is tested, not the child's current bounds, since
            // cached rects are in content coordinates like the display rect.
            if (!Rect.intersects(displayRect, this.childRects.get(position))) {
               outside.add(index);
            }
         }
      } else {
         for (int index = childCount - 1; index >= 0; --index) {
            int position = this.getItemPosition(this.getChildAt(index));
            if (!Rect.intersects(displayRect, this.childRects.get(position))) {
               outside.add(index);
            }
         }
      }

      if (outside.size() > 0) {
         int size = outside.size();
         if (delta < 0) {
            for (int index = 0; index < size; ++index) {
               this.removeAndRecycleViewAt(outside.get(index), recycler);
            }
         } else {
            // In both branches the collected indexes reach removeAndRecycleViewAt from the highest down. The
            // forward branch collected them ascending and walks the list backwards; the other
            // branch collected them descending and walks it forwards.
            while (--size >= 0) {
               this.removeAndRecycleViewAt(outside.get(size), recycler);
            }
         }
      }

      if (delta >= 0) {
         // The forward fill starts right after the adapter position of the last attached child.
         int lastPosition = this.getChildCount();
         if (lastPosition > 0) {
            lastPosition = this.getItemPosition(this.getChildAt(lastPosition - 1));
         }

         int itemCount = this.getItemCount();
         Rect visibleRect = this.getDisplayRect();
         for (int position = lastPosition + 1; position < itemCount; ++position) {
            int knownCount = this.childRects.size();
            Rect bounds = this.childRects.get(position);
            // Positions with a cached rect are re-added when visible; the loop continues past ones
            // that are not, so every later cached position is checked.
            if (bounds != null && position < knownCount) {
               if (Rect.intersects(visibleRect, bounds)) {
                  View child = recycler.getViewForPosition(position);
                  if (this.recyclerAdapter.columnCount > 0) {
                     this.measureCellView(child, this.getCellWidth(position), this.getItemHeight(position));
                  } else {
                     this.measureItemView(child);
                  }

                  this.addView(child);
                  if (this.orientation == 0) {
                     this.layoutDecorated(child, bounds.left - this.horizontalOffset, bounds.top, bounds.right - this.horizontalOffset, bounds.bottom);
                  } else {
                     this.layoutDecorated(child, bounds.left, bounds.top - this.verticalOffset, bounds.right, bounds.bottom - this.verticalOffset);
                  }
               }
            } else if (knownCount < itemCount) {
               View child = recycler.getViewForPosition(position);
               Rect childRect = this.getChildRect(child, position);
               if (!Rect.intersects(visibleRect, childRect)) {
                  recycler.recycleView(child);
                  return;
               }

               this.addView(child, -1);
               if (this.orientation == 0) {
                  this.layoutDecorated(child, childRect.left - this.horizontalOffset, childRect.top, childRect.right - this.horizontalOffset, childRect.bottom);
                  // totalItemSize takes this rect's far edge, as forward filling reaches further
                  // along the content.
                  this.totalItemSize = childRect.right;
               } else {
                  this.layoutDecorated(child, childRect.left, childRect.top - this.verticalOffset, childRect.right, childRect.bottom - this.verticalOffset);
                  this.totalItemSize = childRect.bottom;
               }

               this.childRects.put(position, childRect);
            }
         }
      } else {
         // The backward walk starts from the adapter position of the child at index 1 and runs
         // down to 0. Visible cached positions not already attached are inserted at index 0, ahead
         // of the existing children.
         int position = this.getItemPosition(this.getChildAt(1));
         Rect visibleRect = this.getDisplayRect();
         for (; position >= 0; --position) {
            Rect bounds = this.childRects.get(position);
            if (bounds == null) {
               this.fillPosition(recycler, visibleRect, position);
            } else if (Rect.intersects(visibleRect, bounds) && this.findViewByPosition(position) == null) {
               View child = recycler.getViewForPosition(position);
               if (this.recyclerAdapter.columnCount > 0) {
                  this.measureCellView(child, this.getCellWidth(position), this.getItemHeight(position));
               } else {
                  this.measureItemView(child);
               }

               this.addView(child, 0);
               if (this.orientation == 0) {
                  this.layoutDecorated(child, bounds.left - this.horizontalOffset, bounds.top, bounds.right - this.horizontalOffset, bounds.bottom);
               } else {
                  this.layoutDecorated(child, bounds.left, bounds.top - this.verticalOffset, bounds.right, bounds.bottom - this.verticalOffset);
               }

            }
         }
      }
   }

   public final boolean fillPosition(RecyclerView.Recycler recycler, Rect displayRect, int position) {
      if (position < 0) {
         return false;
      }

      // Returns false for a negative position or a rect outside the display rect; in the second
      // case the view goes back through recycleView. On success the rect is stored, and onLayoutChildren's fill
      // loops stop at the first false.
      View itemView = recycler.getViewForPosition(position);
      Rect childRect = this.getChildRect(itemView, position);
      if (!Rect.intersects(displayRect, childRect)) {
         recycler.recycleView(itemView);
         return false;
      }

      // The view is appended after the existing children; the cached rect is stored in content
      // coordinates while the view is placed shifted by the current offset.
      this.addView(itemView, -1);
      if (this.orientation == 0) {
         this.layoutDecorated(itemView, childRect.left - this.horizontalOffset, childRect.top, childRect.right - this.horizontalOffset, childRect.bottom);
      } else {
         this.layoutDecorated(itemView, childRect.left, childRect.top - this.verticalOffset, childRect.right, childRect.bottom - this.verticalOffset);
      }

      if (this.orientation == 0) {
         if (childRect.right > this.totalItemSize) {
            this.totalItemSize = childRect.right;
         }
      } else {
         if (childRect.bottom > this.totalItemSize) {
            this.totalItemSize = childRect.bottom;
         }
      }

      // An existing cached Rect is reused and overwritten rather than replaced.
      Rect saved = this.childRects.get(position);
      if (saved == null) {
         saved = new Rect();
      }

      saved.set(childRect);
      this.childRects.put(position, saved);
      return true;
   }

   /**
    * An attached target is scrolled to and focused through scrollToView. Otherwise the position is
    * recorded and either a PositionScroller is started or a layout is requested, which fills
    * outwards from the new selectedPosition.
    */
   public final void selectPosition(RecyclerView parent, int position, boolean smooth) {
      View child = this.findViewByPosition(position);
      if (child != null) {
         // onRequestChildFocus skips its own scrollToView while selectingChild is set, so the focus request made
         // during this scroll does not start a second one.
         this.selectingChild = true;
         this.scrollToView(child, smooth);
         this.selectingChild = false;
      } else {
         this.selectedPosition = position;
         if (this.layoutFrozen) {
            return;
         }

         if (smooth) {
            boolean laidOut;
            // An empty childRects means no layout has placed any item since the last clear, so
            // there is nothing to scroll from.
            if (this.childRects.size() > 0) {
               laidOut = true;
            } else {
               laidOut = false;
            }

            if (!laidOut) {
               Log.w("GridLayoutManager", "setSelectionSmooth should not be called before first layout pass");
               return;
            }

            RecyclerView.SmoothScroller scroller = new PositionScroller(this);
            scroller.setTargetPosition(position);
            this.startSmoothScroll(scroller);
            // The scroller's target may differ after startSmoothScroll, and the selection follows it.
            int target = scroller.getTargetPosition();
            if (target != this.selectedPosition) {
               this.selectedPosition = target;
            }
         } else {
            parent.requestLayout();
         }
      }

   }

   /**
    * Does nothing when position is -1 or already selected.
    */
   public final void selectPositionIfChanged(RecyclerView parent, int position, int offset, boolean smooth, int extra) {
      if (this.selectedPosition != position && position != -1) {
         this.selectPosition(parent, position, smooth);
      }
   }

   @Override
   public boolean canScrollVertically() {
      // Orientation 1 is the vertical list; every other value scrolls neither way here or
      // horizontally only for 0.
      return this.orientation == 1;
   }

   @Override
   public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
      // 0 = backward and 1 = forward along the scroll axis, 2 and 3 = across it
      int movement = 17;
      boolean isScrolling = false;
      if (this.orientation == 0) {
         if (direction == View.FOCUS_LEFT) {
            movement = 0;
         } else if (direction == View.FOCUS_UP) {
            movement = 2;
         } else if (direction == View.FOCUS_RIGHT) {
            movement = 1;
         } else if (direction == View.FOCUS_DOWN) {
            movement = 3;
         }
      } else if (this.orientation == 1) {
         if (direction == View.FOCUS_LEFT) {
            movement = 2;
         } else if (direction == View.FOCUS_UP) {
            movement = 0;
         } else if (direction == View.FOCUS_RIGHT) {
            movement = 3;
         } else if (direction == View.FOCUS_DOWN) {
            movement = 1;
         }
      }

      if (this.recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
         isScrolling = true;
      }

      View result;
      // Only movement along the scroll axis can keep focus: forward when the list scrolls or
      // wrapEnd is false, backward when it scrolls or wrapStart is false. Cross-axis moves and
      // wrapping ends return null.
      if (movement == 1 ? isScrolling || !this.wrapEnd : movement == 0 && (isScrolling || !this.wrapStart)) {
         result = focused;
      } else {
         result = null;
      }

      // The listener hears of every failed search, whatever the result, with the current selection
      // and item count.
      if (this.focusSearchListener != null) {
         this.focusSearchListener.onFocusSearch(focused, direction, this.selectedPosition, state.getItemCount());
      }

      return result;
   }

   @Override
   public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
      if (delta != 0 && this.getChildCount() != 0) {
         this.scrolling = true;
         int maxOffset = this.getMaxScrollOffset();
         int consumed;
         if (this.verticalOffset + delta < 0) {
            if (Math.abs(delta) > this.verticalOffset) {
               consumed = -this.verticalOffset;
            } else {
               consumed = delta - this.verticalOffset;
            }
         } else if (this.childRects.size() >= this.getItemCount()) {
            if (this.verticalOffset + delta > maxOffset) {
               consumed = maxOffset - this.verticalOffset;
            } else {
               consumed = delta;
            }
         } else {
            consumed = delta;
         }

         // Recycling and filling run before the offset moves, and are skipped while the offset is
         // still 0.
         if (this.verticalOffset != 0) {
            this.recycleAndFill(recycler, state, delta);
         }

         // Offset and children move together, so each child stays at its cached rect minus the
         // offset.
         this.verticalOffset += consumed;
         this.offsetChildren(-consumed);
         this.scrolling = false;
         return consumed;
      } else {
         return 0;
      }
   }

   @Override
   public void layoutDecorated(View view, int left, int top, int right, int bottom) {
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
      Rect insets = this.decorInsets;
      this.calculateItemDecorationsForChild(view, this.decorInsets);
      view.layout(left + insets.left + params.leftMargin, top + insets.top + params.topMargin, right - insets.right - params.rightMargin, bottom - insets.bottom - params.bottomMargin);
   }

   @Override
   public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
      if (this.suppressFocus) {
         return true;
      } else if (this.getPosition(child) == -1) {
         return true;
      } else {
         if (!this.inLayoutPass && !this.selectingChild && !this.scrolling) {
            this.scrollToView(child, true);
         }

         return true;
      }
   }

   @Override
   public void scrollToPosition(int position) {
      this.selectPositionIfChanged(this.recyclerView, position, this.selectionOffset, false, 0);
   }

   @Override
   public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
      int itemCount = state.getItemCount();
      // With no items the selection resets to -1 and removeAndRecycleAllViews runs on the recycler; nothing is
      // filled.
      if (itemCount == 0) {
         this.selectedPosition = -1;
         this.removeAndRecycleAllViews(recycler);
      } else {
         int selected = this.selectedPosition;
         if (selected >= itemCount) {
            this.selectedPosition = itemCount - 1;
         } else if (selected == -1 && itemCount > 0) {
            this.selectedPosition = 0;
         }

         // A pre-layout pass with no children ends after clamping, with inLayoutPass unchanged.
         if (this.getChildCount() <= 0 && state.isPreLayout()) {
            return;
         }

         this.inLayoutPass = true;
         // How far the first cell's measured height exceeds its allotted height
         int overflow;
         if (this.recyclerAdapter.columnCount > 0) {
            // The child at index 0 is measured with the cell size of position 0 to find how far it
            // overflows.
            View first = this.getChildAt(0);
            if (first != null) {
               int cellHeight = this.getItemHeight(0);
               this.measureCellView(first, this.getCellWidth(0), cellHeight);
               int measuredHeight = first.getMeasuredHeight();
               if (measuredHeight > cellHeight) {
                  overflow = measuredHeight - cellHeight;
               } else {
                  overflow = 0;
               }
            } else {
               overflow = 0;
            }
         } else {
            overflow = 0;
         }

         this.overflowHeight = overflow;
         // All views are scrapped and the cache cleared, so every rect is recomputed from current
         // measurements and offsets.
         this.detachAndScrapAttachedViews(recycler);
         this.childRects.clear();
         int count = state.getItemCount();
         Rect displayRect = this.getDisplayRect();

         // Fills from the selection back towards 0 and then forward, each direction stopping at
         // its first rect outside the display rect.
         for (int position = this.selectedPosition; position >= 0; --position) {
            if (!this.fillPosition(recycler, displayRect, position)) {
               break;
            }
         }

         for (int position = this.selectedPosition + 1; position < count; ++position) {
            if (!this.fillPosition(recycler, displayRect, position)) {
               break;
            }
         }

         // Focus is moved and the selection reported only when the list itself holds focus.
         int position = this.selectedPosition;
         if (position != -1) {
            View selectedView = this.findViewByPosition(position);
            if (selectedView != null && this.recyclerView.hasFocus()) {
               if (!selectedView.hasFocus()) {
                  selectedView.requestFocus();
               }

               this.notifyItemSelected();
            }
         }

         this.inLayoutPass = false;
      }

   }

   @Override
   public boolean onAddFocusables(RecyclerView parent, ArrayList<View> views, int direction, int focusableMode) {
      if (this.suppressFocus) {
         return true;
      } else {
         boolean hasFocus = parent.hasFocus();
         if (!hasFocus && this.focusMode != 0) {
            int initialSize = views.size();
            int childCount = this.getChildCount();

            for (int index = 0; index < childCount; ++index) {
               Rect displayRect = this.getDisplayRect();
               View child = this.getChildAt(index);
               if (child.getVisibility() == View.VISIBLE && this.getChildStartWithMargin(child) >= displayRect.left && this.getChildEndWithMargin(child) <= displayRect.right) {
                  child.addFocusables(views, direction, focusableMode);
               }
            }

            if (views.size() == initialSize) {
               int total = this.getChildCount();
               for (int index = 0; index < total; ++index) {
                  View child = this.getChildAt(index);
                  if (child.getVisibility() == View.VISIBLE) {
                     child.addFocusables(views, direction, focusableMode);
                  }
               }

               if (views.size() != initialSize) {
                  return true;
               }

               if (parent.isFocusable()) {
                  views.add(parent);
               }
            }

            return true;
         }

         return false;
      }
   }

   /**
    * Walks itemDecorations from last to first; a null entry raises NullPointerException through
    * throw null.
    */
   public final void checkDecorations(RecyclerView parent, RecyclerView.ViewHolder holder, int position, int offset) {
      if (this.itemDecorations != null) {
         int index = this.itemDecorations.size() - 1;

         while (index >= 0) {
            ItemDecoration decoration = this.itemDecorations.get(index);
            if (decoration == null) {
               throw null;
            }

            --index;
         }

      }
   }

   @Override
   public View onInterceptFocusSearch(View focused, int direction) {
      this.focusDirection = direction;
      return !this.suppressFocus ? null : focused;
   }

   @Override
   public int scrollHorizontallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
      if (delta != 0 && this.getChildCount() != 0) {
         this.scrolling = true;
         int maxOffset = this.getMaxScrollOffset();
         int consumed;
         if (this.horizontalOffset + delta < 0) {
            if (Math.abs(delta) > this.horizontalOffset) {
               consumed = -this.horizontalOffset;
            } else {
               consumed = delta - this.horizontalOffset;
            }
         } else if (this.childRects.size() >= this.getItemCount()) {
            if (this.horizontalOffset + delta > maxOffset) {
               consumed = maxOffset - this.horizontalOffset;
            } else {
               consumed = delta;
            }
         } else {
            consumed = delta;
         }

         if (this.horizontalOffset != 0) {
            this.recycleAndFill(recycler, state, delta);
         }

         this.horizontalOffset += consumed;
         // Children move by the negated amount, keeping each child at its cached rect minus
         // horizontalOffset.
         this.offsetChildrenHorizontal(-consumed);
         this.scrolling = false;
         return consumed;
      } else {
         return 0;
      }
   }

   /**
    * Measures a cell to a given size: RecyclerView's getChildMeasureSpec turns a non-negative
    * width or height into an EXACTLY spec, with padding and margins passed as used space.
    */
   public void measureCellView(View view, int width, int height) {
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
      this.calculateItemDecorationsForChild(view, this.decorInsets);
      int parentWidth = this.getWidth();
      int paddingLeft = this.getPaddingLeft();
      int widthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(parentWidth, this.getPaddingRight() + paddingLeft + params.leftMargin + params.rightMargin, width, this.canScrollHorizontally());
      int parentHeight = this.getHeight();
      int paddingTop = this.getPaddingTop();
      view.measure(widthSpec, RecyclerView.LayoutManager.getChildMeasureSpec(parentHeight, this.getPaddingBottom() + paddingTop + params.topMargin + params.bottomMargin, height, this.canScrollVertically()));
   }

   /**
    * Measures an item with UNSPECIFIED parent specs on both axes, so its size comes from its
    * layout params or its content; margins and decoration insets are passed as used space.
    */
   public final void measureItemView(View view) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      this.calculateItemDecorationsForChild(view, this.decorInsets);
      int horizontalSpace = params.leftMargin + params.rightMargin + this.decorInsets.left + this.decorInsets.right;
      int verticalSpace = params.topMargin + params.bottomMargin + this.decorInsets.top + this.decorInsets.bottom;
      int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      int widthSpec;
      int heightSpec;
      if (this.orientation == 0) {
         widthSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), horizontalSpace, params.width);
         heightSpec = ViewGroup.getChildMeasureSpec(unspecified, verticalSpace, params.height);
      } else {
         heightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), verticalSpace, params.height);
         widthSpec = ViewGroup.getChildMeasureSpec(unspecified, horizontalSpace, params.width);
      }

      view.measure(widthSpec, heightSpec);
   }

   @Override
   public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
      int paddingLeft = this.getPaddingLeft();
      int width = this.computeMeasuredSize(widthSpec, this.getPaddingRight() + paddingLeft, ViewCompat.getMinimumWidth(this.recyclerView), true);
      RecyclerAdapter layoutSpec = this.recyclerAdapter;
      int columns = layoutSpec.columnCount;
      if (columns > 0) {
         // The right side is integer arithmetic, so any remainder is dropped before the result
         // becomes a float. Example: width 1000, 4 columns, horizontalSpacing 8 and paddings 20 + 20 give
         // (1000 - 24 - 40) / 4 = 234. rowHeight then divides that by scale.
         this.columnWidth = (width - (columns - 1) * layoutSpec.horizontalSpacing - this.getPaddingLeft() - this.getPaddingRight()) / columns;
         this.rowHeight = this.columnWidth / this.recyclerAdapter.scale;
      }

      int paddingTop = this.getPaddingTop();
      int height = this.computeMeasuredSize(heightSpec, this.getPaddingBottom() + paddingTop, this.recyclerView.getMinimumHeight(), false);
      this.setMeasuredDimension(width, height);
   }

   /**
    * Reports the selected view, position and item id to itemSelectedListener, or null, -1 and -1
    * when the selection is not attached. Afterwards, outside layout and with no layout pending, a
    * child that has requested layout causes one posted layout request, and the scan stops there.
    */
   public final void notifyItemSelected() {
      if (this.itemSelectedListener == null) {
         return;
      }

      View selected;
      if (this.selectedPosition == -1) {
         selected = null;
      } else {
         selected = this.findViewByPosition(this.selectedPosition);
      }

      if (selected != null) {
         RecyclerView.ViewHolder holder = this.recyclerView.getChildViewHolder(selected);
         if (this.itemSelectedListener != null) {
            long itemId;
            if (holder == null) {
               itemId = -1L;
            } else {
               itemId = holder.getItemId();
            }

            this.itemSelectedListener.onItemSelected(this.recyclerView, selected, this.selectedPosition, itemId);
         }

         this.checkDecorations(this.recyclerView, holder, this.selectedPosition, 0);
      } else {
         if (this.itemSelectedListener != null) {
            this.itemSelectedListener.onItemSelected(this.recyclerView, null, -1, -1L);
         }

         this.checkDecorations(this.recyclerView, null, -1, 0);
      }

      if (!this.inLayoutPass && !this.recyclerView.isLayoutRequested()) {
         int childCount = this.getChildCount();
         for (int index = 0; index < childCount; ++index) {
            if (this.getChildAt(index).isLayoutRequested()) {
               ViewCompat.postOnAnimation(this.recyclerView, this.requestLayoutRunnable);
               return;
            }
         }

      }
   }

   /**
    * Orientation 1 moves children vertically; every other value moves them horizontally.
    */
   public final void offsetChildren(int offset) {
      int childCount = this.getChildCount();
      if (this.orientation == 1) {
         for (int index = 0; index < childCount; ++index) {
            this.getChildAt(index).offsetTopAndBottom(offset);
         }
      } else {
         for (int index = 0; index < childCount; ++index) {
            this.getChildAt(index).offsetLeftAndRight(offset);
         }
      }

   }

   @Override
   public RecyclerView.LayoutParams generateDefaultLayoutParams() {
      return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
   }

   @Override
   public boolean canScrollHorizontally() {
      return this.orientation == 0;
   }

   @Override
   public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
      if (oldAdapter != null) {
         this.focusDirection = -1;
         this.overflowHeight = 0;
         this.horizontalOffset = 0;
         this.verticalOffset = 0;
         this.childRects.clear();
         this.columnWidth = 0.0F;
         this.rowHeight = 0.0F;
         this.totalItemSize = 0;
         this.selectedPosition = -1;
      }

   }

   /**
    * Smooth scroller for selections; when the scroll stops it settles the selection on the target.
    * If the target view is not attached, a non-negative target falls back to a non-smooth
    * selectPosition, which requests layout. If it is attached, the selection is set to it, focus
    * moves when the manager has focus (via scrollToView, or a direct focus request in focusMode 1)
    * under selectingChild, and the selection is reported.
    */
   public abstract class SelectionSmoothScroller extends LinearSmoothScroller {
      public SelectionSmoothScroller() {
         super(GridLayoutManager.this.recyclerView.getContext());
      }

      @Override
      protected void onStop() {
         View target = this.findViewByPosition(this.getTargetPosition());
         if (target == null) {
            if (this.getTargetPosition() >= 0) {
               GridLayoutManager.this.selectPosition(GridLayoutManager.this.recyclerView, this.getTargetPosition(), false);
            }

            super.onStop();
         } else {
            if (GridLayoutManager.this.selectedPosition != this.getTargetPosition()) {
               GridLayoutManager.this.selectedPosition = this.getTargetPosition();
            }

            if (GridLayoutManager.this.hasFocus()) {
               GridLayoutManager.this.selectingChild = true;
               if (GridLayoutManager.this.focusMode != 1) {
                  GridLayoutManager.this.scrollToView(target, true);
               } else {
                  target.requestFocus();
               }

               GridLayoutManager.this.selectingChild = false;
            }

            GridLayoutManager.this.notifyItemSelected();
            GridLayoutManager.this.ensureSelectionVisible();
            super.onStop();
         }
      }
   }
}
