/*
 * Bridges a RecyclerAdapter to RecyclerView. The item count and the bound items come from its
 * items list, while view creation, binding and recycling go to the item adapter held in its
 * helper. Each HostAdapter registers a new HostObserver on the data observable when it is
 * constructed.
 */
package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a RecyclerAdapter's items in a RecyclerView: rows are made and bound by its ItemAdapterBase,
 * and its DataObservable's notices reach the view through a HostObserver.
 */
public class HostAdapter extends RecyclerView.Adapter<ItemAdapterBase.BaseViewHolder> {
    public final RecyclerAdapter adapter;

    public HostAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        adapter.dataObservable.registerObserver(new HostObserver(this));
    }

    @Override
    public int getItemCount() {
        return adapter.items.size();
    }

    @NonNull
    @Override
    public ItemAdapterBase.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapter.helper.itemAdapter.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapterBase.BaseViewHolder holder, int position) {
        // Binding passes the raw list entry for this position, so the item adapter must cast the
        // Object itself.
        adapter.helper.itemAdapter.onBindViewHolder(holder, adapter.items.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull ItemAdapterBase.BaseViewHolder holder) {
        adapter.helper.itemAdapter.onViewRecycled(holder);
    }

    public static class HostObserver extends RecyclerAdapter.DataObserver {
        public final RecyclerView.Adapter<?> host;

        public HostObserver(RecyclerView.Adapter<?> host) {
            this.host = host;
        }
    }
}
