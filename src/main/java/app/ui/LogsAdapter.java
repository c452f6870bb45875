/*
 * Shows log lines in a list. onCreateViewHolder inflates layout_logs into a LogViewHolder, and
 * onBindViewHolder puts a RowItem's log text into that holder's binding. Every bind and every
 * recycle resets the row background to white, so a reused row starts plain.
 */
package app.ui;

import adapter.ItemAdapterBase;

import app.databinding.TextOnlyBinding;

import app.storage.PreferenceStore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belsalia.app.R;
import com.belsalia.app.model.RowItem;

import de.blinkt.openvpn.StoreSharePreferenceLib;

public class LogsAdapter extends ItemAdapterBase {

    public LogsAdapter(Context context) {
        super(context);
        new StoreSharePreferenceLib(context);
        new PreferenceStore(context);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.layout_logs, parent, false);

        itemView.setSelected(true);
        itemView.setFocusable(true);

        return new LogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, Object item) {
        // Only LogViewHolder rows are filled. The item must be a RowItem, or the cast throws
        // ClassCastException.
        if (viewHolder instanceof LogViewHolder) {
            LogViewHolder holder = (LogViewHolder) viewHolder;
            RowItem dataObj = (RowItem) item;
            holder.binding.label.setText(dataObj.getLogDetail());
        }

        viewHolder.itemView.setBackgroundResource(R.color.white);
    }

    @Override
    public void onViewRecycled(BaseViewHolder viewHolder) {
        viewHolder.itemView.setBackgroundResource(R.color.white);

    }


    @Override
    public View createEmptyView() {
        // Rows with no data use a bare LinearLayout with no children.
        return new LinearLayout(context);
    }

    public static class LogViewHolder extends BaseViewHolder {

        public TextOnlyBinding binding;

        public LogViewHolder(View itemView) {
            super(itemView);
            // id holds the last ID looked up, so when a check fails the exception names the absent
            // view. For example, if back_layout exists but l_title does not, id is already
            // l_title.
            int id = R.id.back_layout;
            LinearLayout backLayout = itemView.findViewById(id);
            if (backLayout != null) {
                id = R.id.l_title;
                TextView textView = itemView.findViewById(id);
                if (textView != null) {
                    // The cast requires the inflated layout's root to be a LinearLayout.
                    this.binding = new TextOnlyBinding((LinearLayout) itemView, backLayout, textView);
                    return;
                }
            }

            String missingId = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
