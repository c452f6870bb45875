/*
 * Abstract row factory whose subclasses create a view holder for a parent, bind an untyped item to
 * it, release it when recycled, and supply an empty view. The context given at construction is
 * kept for building views.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes and binds the rows of a RecyclerAdapter; HostAdapter calls it for each row.
 */
public abstract class ItemAdapterBase {
    public Context context;

    public ItemAdapterBase(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(BaseViewHolder viewHolder, Object item);

    public abstract void onViewRecycled(BaseViewHolder viewHolder);

    public abstract View createEmptyView();

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
