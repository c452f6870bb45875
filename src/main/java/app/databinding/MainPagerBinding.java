/*
 * Holds final references to a pager screen with an all-servers tab and a favourites tab, each with
 * a button, letter, text and indicator view, plus the ViewPager, header and caption. Every view is
 * passed positionally, and the constructor only copies the views into fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class MainPagerBinding {
  public final ImageView backIcon;
  
  public final LinearLayout allServersButton;
  
  public final LinearLayout favouritesButton;
  
  public final TextView favouritesText;
  
  public final TextView allTabLetter;
  
  public final View dividerBottom;
  
  public final View favouritesIndicator;
  
  public final View allIndicator;
  
  public final ViewPager pager;
  
  public final RelativeLayout root;
  
  public final RelativeLayout container;
  
  public final TextView caption;
  
  public final LinearLayout tabLayout;
  
  public final RelativeLayout header;
  
  public final TextView favouritesTabLetter;
  
  public final TextView allServersText;
  
  /**
   * Arguments are named after their views' ids: allTabLetter gets allText, favouritesTabLetter
   * gets favText, header gets toolbar. Several share a type, so match views by position and
   * field, not by parameter name.
   */
  public MainPagerBinding(RelativeLayout rootView, TextView allText,
      ImageView backButton, LinearLayout allServerButton,
      LinearLayout favouritesButton, TextView favText,
      TextView first1, TextView first2,
      View l1, View l2, View line,
      LinearLayout line2, ViewPager pager,
      RelativeLayout rootLayout, TextView serverTitle,
      LinearLayout tabsLayout, RelativeLayout toolbar) {
    this.pager = pager;
    this.root = rootView;
    this.allTabLetter = allText;
    this.backIcon = backButton;
    this.allServersButton = allServerButton;
    this.favouritesButton = favouritesButton;
    this.favouritesTabLetter = favText;
    // first1 feeds allServersText and first2 feeds favouritesText; in the same way l1 becomes
    // allIndicator and l2 becomes favouritesIndicator, so a swap between either pair would still
    // compile.
    this.allServersText = first1;
    this.favouritesText = first2;
    this.allIndicator = l1;
    this.favouritesIndicator = l2;
    this.dividerBottom = line;
    // container takes rootLayout, the fourteenth argument, while root takes rootView, the first;
    // both are RelativeLayouts.
    this.container = rootLayout;
    this.caption = serverTitle;
    // tabLayout takes tabsLayout; line2, the other LinearLayout argument besides the two buttons,
    // has no field.
    this.tabLayout = tabsLayout;
    this.header = toolbar;
  }
}
