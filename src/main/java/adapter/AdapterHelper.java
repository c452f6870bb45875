/*
 * Holds one fixed ItemAdapterBase reference for a RecyclerAdapter to use.
 */
package adapter;

public final class AdapterHelper {
    public final ItemAdapterBase itemAdapter;
    
    public AdapterHelper(ItemAdapterBase itemAdapter) {
        this.itemAdapter = itemAdapter;
    }
}
