/*
 * Holds final references to a server detail screen: a title, a toolbar card and an icon. It also
 * has a label TextView and a value TextView for each of speed test, security level, trusted VPN,
 * data encryption, IP address, Wi-Fi sniffing, download speed, upload speed and ping. The
 * constructor only copies positional arguments into fields and finds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ServerDetailBinding {
  public final RelativeLayout rootView;
  
  public final TextView speedTestLabel;
  
  public final TextView titleText;
  
  /**
   * toolbar is typed CardView, the only card among these fields.
   */
  public final CardView toolbar;
  
  public final TextView securityLevelLabel;
  
  public final ImageView icon;
  
  public final TextView uploadSpeedText;
  
  public final RelativeLayout content;
  
  public final TextView ipAddressLabel;
  
  public final TextView wifiSniffingLabel;
  
  public final TextView speedTestText;
  
  public final TextView ipAddressText;
  
  public final TextView uploadSpeedLabel;
  
  public final TextView pingText;
  
  public final TextView downloadSpeedText;
  
  public final TextView trustedVpnLabel;
  
  public final TextView securityLevelText;
  
  public final TextView wifiSniffingText;
  
  public final TextView pingLabel;
  
  public final TextView downloadSpeedLabel;
  
  public final TextView trustedText;
  
  public final TextView dataEncryptionText;
  
  public final TextView dataEncryptionLabel;
  
  /**
   * With twenty-four positional arguments, nineteen of them TextViews, the compiler cannot catch a
   * reordering; for example tr3 is the tenth argument and tr4 the eleventh.
   */
  public ServerDetailBinding(RelativeLayout root, ImageView icon,
      RelativeLayout layout, View line2, TextView secT,
      TextView serverTitle, CardView toolbar, TextView tr1,
      TextView tr2, TextView tr3, TextView tr4,
      TextView tr6, TextView tr7, TextView tr8,
      TextView tr9, TextView tvDataEncryption, TextView tvDownloadSpeed,
      TextView tvIpAdd, TextView tvIsTrustedVpn,
      TextView tvPing, TextView tvSecurityLevel, TextView tvSpeedTest,
      TextView tvUploadSpeed, TextView tvWifiSniffing) {
    this.rootView = root;
    this.icon = icon;
    this.content = layout;
    // speedTestLabel takes secT, the fifth argument, rather than one of the tr arguments.
    this.speedTestLabel = secT;
    this.titleText = serverTitle;
    this.toolbar = toolbar;
    // Labels come from tr1 to tr9 with no tr5: tr1 is security level, tr2 trusted VPN, tr3 data
    // encryption, tr4 IP address, tr6 Wi-Fi sniffing, tr7 download, tr8 upload and tr9 ping, an
    // order unlike the alphabetical tv arguments.
    this.securityLevelLabel = tr1;
    this.trustedVpnLabel = tr2;
    this.dataEncryptionLabel = tr3;
    this.ipAddressLabel = tr4;
    this.wifiSniffingLabel = tr6;
    this.downloadSpeedLabel = tr7;
    this.uploadSpeedLabel = tr8;
    this.pingLabel = tr9;
    this.dataEncryptionText = tvDataEncryption;
    this.downloadSpeedText = tvDownloadSpeed;
    this.ipAddressText = tvIpAdd;
    // trustedText takes tvIsTrustedVpn; line2, the fourth argument, is the only argument without a
    // field.
    this.trustedText = tvIsTrustedVpn;
    this.pingText = tvPing;
    this.securityLevelText = tvSecurityLevel;
    this.speedTestText = tvSpeedTest;
    this.uploadSpeedText = tvUploadSpeed;
    this.wifiSniffingText = tvWifiSniffing;
  }
}
