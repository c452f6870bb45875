package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Final view references for a server detail layout; each field is assigned once and never
 * reassigned.
 */
public final class ServerDetailBinding {
  public final RelativeLayout root;
  
  public final TextView address_text;
  
  public final TextView charges_builder_status_text;
  
  /**
   * clear is typed CardView, the only card among these fields.
   */
  public final CardView clear;
  
  public final TextView country_flag;
  
  public final ImageView icon;
  
  public final TextView image_url;
  
  public final RelativeLayout item_layout;
  
  public final TextView ks;
  
  public final TextView ks_connect_app_key_v;
  
  public final TextView local;
  
  public final TextView native_app_version_name;
  
  public final TextView native_lic;
  
  public final TextView native_package_name;
  
  public final TextView protocol_text;
  
  public final TextView quick_access;
  
  public final TextView remark_text;
  
  public final TextView text_view;
  
  public final TextView text_view_el;
  
  public final TextView type_text;
  
  public final TextView use_latest_version;
  
  public final TextView user_text;
  
  public final TextView version_name;
  
  /**
   * With twenty-four positional arguments, nineteen of them TextViews, the compiler cannot catch a
   * reordering; for example versionName is the tenth argument and ks the eleventh.
   */
  public ServerDetailBinding(RelativeLayout root, ImageView icon,
      RelativeLayout itemLayout, View view, TextView addressText,
      TextView chargesBuilderStatusText, CardView clear, TextView countryFlag,
      TextView quickAccess, TextView versionName, TextView ks,
      TextView ksConnectAppKeyV, TextView typeText, TextView nativeLic,
      TextView textViewEl, TextView userText, TextView protocolText,
      TextView nativeAppVersionName, TextView useLatestVersion,
      TextView nativePackageName, TextView remarkText, TextView local,
      TextView imageUrl, TextView textView) {
    this.root = root;
    this.icon = icon;
    this.item_layout = itemLayout;
    this.address_text = addressText;
    this.charges_builder_status_text = chargesBuilderStatusText;
    this.clear = clear;
    this.country_flag = countryFlag;
    this.quick_access = quickAccess;
    this.version_name = versionName;
    this.ks = ks;
    this.ks_connect_app_key_v = ksConnectAppKeyV;
    this.type_text = typeText;
    this.native_lic = nativeLic;
    this.text_view_el = textViewEl;
    this.user_text = userText;
    this.protocol_text = protocolText;
    this.native_app_version_name = nativeAppVersionName;
    this.use_latest_version = useLatestVersion;
    this.native_package_name = nativePackageName;
    this.remark_text = remarkText;
    this.local = local;
    this.image_url = imageUrl;
    this.text_view = textView;
  }
}
