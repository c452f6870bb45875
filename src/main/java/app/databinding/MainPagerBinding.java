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
  public final ImageView ad_banner;
  
  public final LinearLayout ad_left_layout;
  
  public final LinearLayout ad_right_layout;
  
  public final TextView ad_title;
  
  public final TextView footer_status;
  
  public final View layout_middle_divider;
  
  public final View mid;
  
  public final View middle_bottom_divider;
  
  public final ViewPager pager;
  
  public final RelativeLayout root;
  
  public final RelativeLayout saveIpLayout;
  
  public final TextView text_status;
  
  public final LinearLayout text_status_bottom_layout;
  
  public final RelativeLayout uc_status_layout;
  
  public final TextView vpn_favourite;
  
  public final TextView vpn_subtitle;
  
  /**
   * Parameter names differ from the fields they fill: footer_status gets adBackLayout,
   * vpn_favourite gets adButtonReport, uc_status_layout gets toolbar. Match views by position and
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
    this.footer_status = adBackLayout;
    this.ad_banner = adBanner;
    this.ad_left_layout = adBtnConnectVpn;
    this.ad_right_layout = adButtonExit;
    this.vpn_favourite = adButtonReport;
    this.vpn_subtitle = adButtonSettings;
    this.ad_title = adButtonTitle;
    this.middle_bottom_divider = downloadBackLayout;
    this.mid = flagIcon;
    this.layout_middle_divider = infoLayout;
    this.saveIpLayout = saveIpImg;
    this.text_status = statusText;
    this.text_status_bottom_layout = statusBottomLayout;
    this.uc_status_layout = toolbar;
  }
}
