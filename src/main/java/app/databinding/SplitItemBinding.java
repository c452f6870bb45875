/*
 * Keeps four views of a split row, two icons, a content layout and a title, copied from eleven
 * positional constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SplitItemBinding {
  public final ImageView leftIcon;
  
  public final LinearLayout contentLayout;
  
  public final TextView titleText;
  
  public final ImageView rightIcon;
  
  /**
   * contentLayout takes serverButton, leftIcon takes arrowIcon, and titleText takes serverCountry
   * rather than subServerCountry.
   */
  public SplitItemBinding(LinearLayout rootView, ImageView arrowIcon,
      ImageView favouriteButton, LinearLayout serverButton,
      ImageView countryFlag, View lineTop,
      View lineBottom, TextView serverCountry,
      TextView expiryDate, RelativeLayout subList,
      TextView subServerCountry) {
    this.leftIcon = arrowIcon;
    this.contentLayout = serverButton;
    // rightIcon takes countryFlag; rootView, favouriteButton, lineTop, lineBottom, expiryDate,
    // subList and subServerCountry have no field.
    this.rightIcon = countryFlag;
    this.titleText = serverCountry;
  }
}
