/*
 * Gives typed access to the connect and favourite buttons of a network layout. bind finds three
 * required children under a root and reports the first missing one by resource name. Otherwise it
 * builds the binding, which keeps only the two buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belsalia.app.R;

public final class NetworkButtonsBinding {
  public final Button connectButton;
  
  public final Button favouriteButton;
  
  public NetworkButtonsBinding(RelativeLayout rootView, Button layoutView,
      Button layoutIcon, LinearLayout zoomControlLayout) {
    this.connectButton = layoutView;
    this.favouriteButton = layoutIcon;
  }

  /**
   * Looks up every child view; fails with the resource name of the first one missing.
   */
  public static NetworkButtonsBinding bind(View rootView) {
    int id;
    // Each break leaves this block with id set to the lookup that failed; e.g. if btn_favourite is
    // absent, the message names that id and network_back is never searched.
    missingId: {
      id = R.id.btn_connect_server;
      Button layoutView = (Button) rootView.findViewById(id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.btn_favourite;
      Button layoutIcon = (Button) rootView.findViewById(id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.network_back;
      LinearLayout zoomControlLayout = (LinearLayout) rootView.findViewById(id);
      if (zoomControlLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; network_back
      // must exist even though the constructor does not keep it.
      return new NetworkButtonsBinding((RelativeLayout) rootView, layoutView, layoutIcon,
          zoomControlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
