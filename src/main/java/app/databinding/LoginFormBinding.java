/*
 * Keeps final references to a login form's button, username and password inputs, panels and icon.
 * All of them are given positionally to the constructor, and the class does no lookup itself.
 */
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
   * submitButton takes loginButton, usernameInput takes emailInput, formPanel takes passwordLayout,
   * and logo takes passwordVisibleIcon, the show/hide-password icon.
   */
  public LoginFormBinding(RelativeLayout rootView, Button loginButton,
      EditText emailInput, EditText passwordInput, ImageView passIcon,
      ImageView userIcon, ImageView newIcon, RelativeLayout passwordLayout,
      RelativeLayout userNameLayout, ImageView passwordVisibleIcon,
      RelativeLayout toolbar) {
    // Of the eleven arguments, passIcon, userIcon, newIcon and toolbar are accepted but not
    // stored, leaving seven fields.
    this.root = rootView;
    this.submitButton = loginButton;
    this.usernameInput = emailInput;
    this.passwordInput = passwordInput;
    this.formPanel = passwordLayout;
    // usernameLayout takes the ninth argument, which comes directly after passwordLayout; both are
    // RelativeLayouts, so the compiler cannot catch a swap.
    this.usernameLayout = userNameLayout;
    this.logo = passwordVisibleIcon;
  }
}
