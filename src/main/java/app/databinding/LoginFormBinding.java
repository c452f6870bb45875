package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class LoginFormBinding {
  public final Button btn_connect;
  
  public final EditText inf_image_fr;
  
  public final EditText inf_image_frs;
  
  public final RelativeLayout middle_layout;
  
  public final ImageView promptLayout;
  
  public final RelativeLayout tip_layout;
  
  public final RelativeLayout root;
  
  /**
   * The Button argument is named layoutView but fills btn_connect; inf_image_fr and inf_image_frs
   * take appLayout and iconAppLayout, and promptLayout takes tipView.
   */
  public LoginFormBinding(RelativeLayout rootView, Button layoutView,
      EditText appLayout, EditText iconAppLayout, ImageView txt,
      ImageView btnMenu, ImageView menu, RelativeLayout noNotificationLayout,
      RelativeLayout tipLayoutNew, ImageView tipView,
      RelativeLayout tipViewZisa) {
    this.root = rootView;
    this.btn_connect = layoutView;
    this.inf_image_fr = appLayout;
    this.inf_image_frs = iconAppLayout;
    this.middle_layout = noNotificationLayout;
    this.tip_layout = tipLayoutNew;
    this.promptLayout = tipView;
  }
}
