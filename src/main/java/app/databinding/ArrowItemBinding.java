/*
 * Holds direct references to the views of one arrow-style row, so callers reach its icon, switch,
 * title, description and divider without repeated lookups. bind searches for seven views under a
 * given root and stops at the first one that is absent. When all seven are found, it passes them
 * to the constructor, which keeps five of them as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsalia.app.R;

public final class ArrowItemBinding {
  public final ImageView arrowIcon;
  
  public final ImageView switchButton;
  
  public final TextView descriptionText;
  
  public final TextView titleText;
  
  public final View divider;
  
  /**
   * rootView, backItemLayout and clickLayout are accepted but not kept as fields; only the other
   * five arguments are stored.
   */
  public ArrowItemBinding(LinearLayout rootView, ImageView arrowFr,
      LinearLayout backItemLayout, ImageView btnSwitch,
      LinearLayout clickLayout, TextView lDescription, TextView lTitle,
      View line) {
    this.arrowIcon = arrowFr;
    this.switchButton = btnSwitch;
    this.descriptionText = lDescription;
    this.titleText = lTitle;
    this.divider = line;
  }

  /**
   * Looks up every child view; fails with the resource name of the first one missing.
   */
  public static ArrowItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just
    // searched, so the code after the block knows which view was missing; e.g. if l_title is
    // absent, id equals R.id.l_title when the exception is built and line is never searched.
    missingId: {
      id = R.id.arrow_fr;
      ImageView arrowFr = (ImageView) rootView.findViewById(id);
      if (arrowFr == null) {
        break missingId;
      }

      id = R.id.back_item_layout;
      LinearLayout backItemLayout = (LinearLayout) rootView.findViewById(id);
      if (backItemLayout == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      ImageView btnSwitch = (ImageView) rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.click_layout;
      LinearLayout clickLayout = (LinearLayout) rootView.findViewById(id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.l_description;
      TextView lDescription = (TextView) rootView.findViewById(id);
      if (lDescription == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = (TextView) rootView.findViewById(id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here even when every child was found.
      return new ArrowItemBinding((LinearLayout) rootView, arrowFr, backItemLayout, btnSwitch,
          clickLayout, lDescription, lTitle, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
