package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Final references to the pager screen's views, each set once here from the constructor argument
 * in the matching position.
 */
public final class MainPagerBinding {
  public final ImageView banner;
  
  public final LinearLayout leftPanel;
  
  public final LinearLayout rightPanel;
  
  public final TextView footerText;
  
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
  
  public final TextView price;
  
  /**
   * Parameter names differ from the fields they fill: allTabLetter gets adBackLayout,
   * favouritesTabLetter gets adButtonReport, header gets toolbar. Match views by position and
   * field, not by parameter name.
   */
  public MainPagerBinding(RelativeLayout rootView, TextView adBackLayout,
      ImageView adBanner, LinearLayout adBtnConnectVpn,
      LinearLayout adButtonExit, TextView adButtonReport,
      TextView adButtonSettings, TextView adButtonTitle,
      View downloadBackLayout, View flagIcon, View infoLayout,
      LinearLayout loadingText, ViewPager pager,
      RelativeLayout saveIpImg, TextView statusText,
      LinearLayout statusBottomLayout, RelativeLayout toolbar) {
    this.pager = pager;
    this.root = rootView;
    this.allTabLetter = adBackLayout;
    this.banner = adBanner;
    this.leftPanel = adBtnConnectVpn;
    this.rightPanel = adButtonExit;
    this.favouritesTabLetter = adButtonReport;
    this.price = adButtonSettings;
    this.footerText = adButtonTitle;
    this.allIndicator = downloadBackLayout;
    this.favouritesIndicator = flagIcon;
    this.dividerBottom = infoLayout;
    this.container = saveIpImg;
    this.caption = statusText;
    this.tabLayout = statusBottomLayout;
    this.header = toolbar;
  }
}
