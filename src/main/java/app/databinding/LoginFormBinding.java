package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class LoginFormBinding {
  public final Button submitButton;
  
  public final EditText usernameInput;
  
  public final EditText passwordInput;
  
  public final RelativeLayout formPanel;
  
  public final ImageView logo;
  
  public final RelativeLayout usernameLayout;
  
  public final RelativeLayout root;
  
  /**
   * The Button argument is named layoutView but fills submitButton; usernameInput and passwordInput
   * take appLayout and iconAppLayout, and logo takes tipView.
   */
  public LoginFormBinding(RelativeLayout rootView, Button layoutView,
      EditText appLayout, EditText iconAppLayout, ImageView txt,
      ImageView btnMenu, ImageView menu, RelativeLayout noNotificationLayout,
      RelativeLayout tipLayoutNew, ImageView tipView,
      RelativeLayout tipViewZisa) {
    this.root = rootView;
    this.submitButton = layoutView;
    this.usernameInput = appLayout;
    this.passwordInput = iconAppLayout;
    this.formPanel = noNotificationLayout;
    this.usernameLayout = tipLayoutNew;
    this.logo = tipView;
  }
}
