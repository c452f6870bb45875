/*
 * Single-method callback carrying the parent RecyclerView, the selected view, its adapter position
 * and its id.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told by GridLayoutManager when its selection changes; an empty selection comes as a null view,
 * position -1 and id -1.
 */
public interface ItemSelectedListener {
    void onItemSelected(RecyclerView parent, View view, int position, long id);
}
