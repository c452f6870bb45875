/*
 * Holds the root, an icon and a RecyclerView of a card layout, filled only through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ServerCardBinding {
  /**
   * The root of the layout
   */
  public final RelativeLayout rootView;
  
  public final ImageView icon;
  
  public final RecyclerView recyclerView;
  
  /**
   * recyclerView takes vpnSettings, the seventh and last argument; line, serverTitle, rootLayout
   * and toolbar are accepted but not kept.
   */
  public ServerCardBinding(RelativeLayout root, ImageView backButton,
      View line, TextView serverTitle,
      RelativeLayout rootLayout, CardView toolbar,
      RecyclerView vpnSettings) {
    this.rootView = root;
    this.icon = backButton;
    this.recyclerView = vpnSettings;
  }
}
