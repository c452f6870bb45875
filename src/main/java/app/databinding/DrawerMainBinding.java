/*
 * Holds final references to the views of a drawer-based main screen, from the DrawerLayout,
 * NavigationView and ViewPager to the connect button, chronometer and version labels. The
 * constructor is the only way to fill it. It takes fifty-one views in a fixed order and copies
 * twenty-nine of them into fields; the rest are accepted and dropped. No lookup happens here, so
 * the caller must already have found every view. Most fields use snake_case while the parameters
 * use camelCase, so match each field to its parameter by spelling, e.g. dt_value to dtValue.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DrawerMainBinding {
  public final ImageView action_home;
  
  public final LinearLayout apps_layout;
  
  public final RelativeLayout appsettings_layout;
  
  public final ImageView back_profile;
  
  public final TextView btn_connect;
  
  public final CardView card_view;
  
  public final Chronometer chronometer;
  
  public final CircleImageView connect_buttons_upload_images;
  
  public final ImageView download_background;
  
  public final DrawerLayout drawer;
  
  public final TextView dt;
  
  public final TextView dt_value;
  
  public final TextView fragment_secure;
  
  public final TextView image_fr;
  
  public final View im_connect_layout;
  
  public final LinearLayout log_layout;
  
  public final ViewPager mainPager;
  
  public final RelativeLayout menuLayout;
  
  public final NavigationView nav_view;
  
  public final RelativeLayout next_layout;
  
  public final RelativeLayout profiles_layout;
  
  public final RelativeLayout root;
  
  public final RelativeLayout settings_layout;
  
  public final LinearLayout toolbar;
  
  public final TextView txt_menu_name;
  
  public final TextView version_code;
  
  public final TextView version_code_textfragment;
  
  public final ImageView version_secure;
  
  public final View welcome_example_view;
  
  /**
   * Arguments are matched by position only, and many share a type: dt is the eighteenth argument
   * and dtValue the forty-fourth, both TextViews, so swapping them still compiles and silently
   * mislabels the fields.
   */
  public DrawerMainBinding(RelativeLayout rootView, LinearLayout userImageLayout,
      TextView txtMenuName, ImageView userImage, RelativeLayout settingsLayout,
      LinearLayout toolbar, RelativeLayout imgBack, LinearLayout appsLayout,
      LinearLayout logLayout, ImageView backProfile, TextView toastMessage,
      Chronometer chronometer, ImageView downloadBackground,
      CircleImageView connectButtonsUploadImages, TextView btnConnect,
      DrawerLayout drawer, TextView contentIp, TextView dt,
      TextView success, TextView failure, ImageView successIcon,
      ImageView failureIcon, RelativeLayout menuDown, View imConnectLayout,
      View welcomeExampleView, RelativeLayout contentView, View menuUp,
      LinearLayout closeButton, View splashView, RelativeLayout header,
      RelativeLayout nextLayout, TextView clientDrawer, CardView cardView,
      NavigationView navView, ViewPager mainPager, RelativeLayout profilesLayout,
      RelativeLayout appsettingsLayout, LinearLayout connectMenuLayout,
      TextView iconContentMenu, RelativeLayout loadingLayout,
      RelativeLayout loginMenuDown, RelativeLayout menuLayout,
      TextView userCode, TextView dtValue, TextView versionCode,
      TextView versionLabel, TextView versionCodeTextfragment,
      TextView fragmentSecure, ImageView actionHome, ImageView versionSecure,
      TextView imageFr) {
    this.root = rootView;
    // Stored and skipped arguments are interleaved: userImage, the fourth argument, and imgBack,
    // the seventh, sit among stored ones but have no field.
    this.txt_menu_name = txtMenuName;
    this.settings_layout = settingsLayout;
    this.toolbar = toolbar;
    this.apps_layout = appsLayout;
    this.log_layout = logLayout;
    this.back_profile = backProfile;
    this.chronometer = chronometer;
    this.download_background = downloadBackground;
    // connect_buttons_upload_images is the only CircleImageView field; it takes the fourteenth
    // argument.
    this.connect_buttons_upload_images = connectButtonsUploadImages;
    this.btn_connect = btnConnect;
    this.drawer = drawer;
    this.dt = dt;
    this.im_connect_layout = imConnectLayout;
    this.welcome_example_view = welcomeExampleView;
    this.next_layout = nextLayout;
    this.card_view = cardView;
    this.nav_view = navView;
    this.mainPager = mainPager;
    this.profiles_layout = profilesLayout;
    this.appsettings_layout = appsettingsLayout;
    this.menuLayout = menuLayout;
    this.dt_value = dtValue;
    this.version_code = versionCode;
    this.version_code_textfragment = versionCodeTextfragment;
    // fragment_secure, action_home and version_secure come from the forty-eighth to fiftieth
    // arguments: a TextView, then two ImageViews.
    this.fragment_secure = fragmentSecure;
    this.action_home = actionHome;
    this.version_secure = versionSecure;
    this.image_fr = imageFr;
  }
}
