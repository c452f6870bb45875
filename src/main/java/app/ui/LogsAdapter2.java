/*
 * Shows log entries in a RecyclerView, one row per object in items, with each row's label set from
 * that object's toString. Rows are inflated from layout_logs_new and wrapped in LogViewHolder,
 * which binds the description text view into a TextItemBinding.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.app.R;

import app.databinding.TextItemBinding;

import java.util.ArrayList;

public class LogsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<Object> items;

    public LogsAdapter2(Activity activity, ArrayList<Object> filterList) {
        this.activity = activity;
        this.items = filterList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each object is shown through its toString, so a null entry in items throws here.
        if (holder instanceof LogViewHolder) {
            ((LogViewHolder) holder).binding.label.setText(items.get(position).toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout; passing false leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_logs_new, parent, false);
        return new LogViewHolder(view);
    }

    public class LogViewHolder extends RecyclerView.ViewHolder {
        public TextItemBinding binding;

        public LogViewHolder(View view) {
            super(view);
            TextView description = view.findViewById(R.id.l_description);
            // Fails fast with the resource name if the layout lacks l_description; the layout root
            // must also be a LinearLayout for the cast below to succeed.
            if (description == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.l_description)));
            } else {
                binding = new TextItemBinding((LinearLayout) view, description);
                itemView.setOnClickListener(view12 -> {
                    // Nothing here
                });
            }
        }
    }
}
