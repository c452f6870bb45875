/*
 * Callback interface with a single hook for focus searches that end without a target view.
 */
package adapter;

import android.view.View;

/**
 * Told by GridLayoutManager of every focus search that found no view.
 */
public interface FocusSearchListener {
    void onFocusSearch(View focused, int direction, int selectedPosition, int itemCount);
}
