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
  public final RelativeLayout rootView;
  
  public final TextView statusText;
  
  public final TextView typeText;
  
  /**
   * toolbar is typed CardView, the only card among these fields.
   */
  public final CardView toolbar;
  
  public final TextView nameText;
  
  public final ImageView icon;
  
  public final TextView flagText;
  
  public final RelativeLayout content;
  
  public final TextView protocolText;
  
  public final TextView uploadText;
  
  public final TextView cityText;
  
  public final TextView ipAddressText;
  
  public final TextView loadText;
  
  public final TextView passwordText;
  
  public final TextView timeText;
  
  public final TextView addressText;
  
  public final TextView countryText;
  
  public final TextView noteText;
  
  public final TextView speedText;
  
  public final TextView pingText;
  
  public final TextView trustedText;
  
  public final TextView dataEncryptionText;
  
  public final TextView portText;
  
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
    this.rootView = root;
    this.icon = icon;
    this.content = itemLayout;
    this.statusText = addressText;
    this.typeText = chargesBuilderStatusText;
    this.toolbar = clear;
    this.nameText = countryFlag;
    this.addressText = quickAccess;
    this.portText = versionName;
    this.protocolText = ks;
    this.uploadText = ksConnectAppKeyV;
    this.pingText = typeText;
    this.loadText = nativeLic;
    this.speedText = textViewEl;
    this.dataEncryptionText = userText;
    this.timeText = protocolText;
    this.ipAddressText = nativeAppVersionName;
    this.trustedText = useLatestVersion;
    this.passwordText = nativePackageName;
    this.countryText = remarkText;
    this.cityText = local;
    this.flagText = imageUrl;
    this.noteText = textView;
  }
}
