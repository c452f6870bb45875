/*
 * Keeps a list of cell sizes along with spacing, column count and scale, answers height and
 * vertical-position queries by position, and relays data change events to registered observers.
 * DataObservable walks its observers from the last registered to the first and forwards each event
 * to the host adapter of each HostAdapter.HostObserver, so every registered observer must be of
 * that type or the cast throws ClassCastException. The constructor that takes an ItemAdapterBase
 * wraps it in a new AdapterHelper.
 */
package adapter;

import android.database.Observable;

import java.util.ArrayList;

public class RecyclerAdapter {
    public AdapterHelper helper;
    public ArrayList<CellSize> items = new ArrayList<>();
    public int verticalSpacing = 0;
    
    public final DataObservable dataObservable = new DataObservable();
    
    public int horizontalSpacing = 0;
    
    public int columnCount = 0;
    
    public float scale = 1f;
    
    public RecyclerAdapter() {
    }
    
    /**
     * Returns 0 for a null list or a negative position, the item's own height inside the list, and
     * 1 past its end; for example, with three items, position 3 gives 1.
     */
    public int getItemHeight(int visiblePosition) {
        if (items == null || visiblePosition < 0) {
            return 0;
        }
        else {
            if (visiblePosition < items.size()) {
                return items.get(visiblePosition).getHeight();
            }
            else {
                return 1;
            }
        }
    }
    
    /**
     * Unlike getItemHeight, a position past the end gives 0 here.
     */
    public int getItemY(int visiblePosition) {
        if (items == null || visiblePosition < 0)
            return 0;
        
        if (visiblePosition < items.size())
            return items.get(visiblePosition).getY();
        else
            return 0;
    }
    
    public static final class DataObservable
            extends Observable<DataObserver> {

        private DataObservable() {
        }
        
        public void dispatchChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                // Each observer belongs to a host adapter, which is notified directly.
                ((HostAdapter.HostObserver) mObservers.get(i)).host.notifyDataSetChanged();
            }
        }
        
        public void dispatchRangeInserted(int start, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                ((HostAdapter.HostObserver) mObservers.get(i)).host.notifyItemRangeInserted(
                        start, itemCount);
            }
        }
        
    }
    
    public abstract static class DataObserver {
    }
    
    public RecyclerAdapter(ItemAdapterBase helper) {
    
        AdapterHelper newHelper = new AdapterHelper(helper);
        final boolean hadHelper = this.helper != null;
        this.helper = newHelper;
        if (hadHelper) {
            dataObservable.dispatchChanged();
        }
    
    }
}
