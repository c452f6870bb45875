package adapter;

/**
 * Holds a single ItemAdapterBase reference fixed at construction.
 */
public final class AdapterHelper {
    public final ItemAdapterBase adapterHelper;
    
    public AdapterHelper(ItemAdapterBase adapterHelper) {
        this.adapterHelper = adapterHelper;
    }
}
