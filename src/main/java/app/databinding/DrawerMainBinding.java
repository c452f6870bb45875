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

/**
 * Final references to views of the main drawer screen, each assigned once in the constructor.
 */
public final class DrawerMainBinding {
  public final ImageView menuIcon;
  
  public final LinearLayout appsLayout;
  
  public final RelativeLayout connectionInfoLayout;
  
  public final ImageView backProfileIcon;
  
  public final TextView connectButton;
  
  public final CardView cardView;
  
  public final Chronometer chronometer;
  
  public final CircleImageView connectButtonImage;
  
  public final ImageView serverFlagIcon;
  
  public final DrawerLayout drawerLayout;
  
  public final TextView dtText;
  
  public final TextView expiryText;
  
  public final TextView allServersTab;
  
  public final TextView serverNameText;
  
  public final TextView stateText;
  
  public final View connectLayout;
  
  public final LinearLayout logLayout;
  
  public final ViewPager mainPager;
  
  public final RelativeLayout menuLayout;
  
  public final NavigationView navigationView;
  
  public final RelativeLayout serverLayout;
  
  public final RelativeLayout profilesLayout;
  
  public final RelativeLayout root;
  
  public final RelativeLayout settingsLayout;
  
  public final LinearLayout toolbar;
  
  public final TextView userNameText;
  
  public final TextView versionCodeText;
  
  public final TextView favouritesTab;
  
  public final ImageView versionSecureIcon;
  
  public final View welcomeExampleView;
  
  /**
   * Fifty-one positional arguments with many repeated types (TextView, RelativeLayout, ImageView,
   * View), so a reorder compiles silently. A field named after its view's role on the main screen
   * takes the argument named beside it, for example expiryText takes dtValue and serverNameText
   * takes imageFr, the last argument.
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
    // root is the rootView argument, while drawerLayout is a separate argument, the sixteenth; the
    // DrawerLayout is not assumed to be the root.
    this.root = rootView;
    this.userNameText = txtMenuName;
    this.settingsLayout = settingsLayout;
    this.toolbar = toolbar;
    this.appsLayout = appsLayout;
    this.logLayout = logLayout;
    this.backProfileIcon = backProfile;
    this.stateText = toastMessage;
    this.chronometer = chronometer;
    this.serverFlagIcon = downloadBackground;
    this.connectButtonImage = connectButtonsUploadImages;
    this.connectButton = btnConnect;
    this.drawerLayout = drawer;
    this.dtText = dt;
    this.connectLayout = imConnectLayout;
    this.welcomeExampleView = welcomeExampleView;
    this.serverLayout = nextLayout;
    this.cardView = cardView;
    this.navigationView = navView;
    this.mainPager = mainPager;
    this.profilesLayout = profilesLayout;
    this.connectionInfoLayout = appsettingsLayout;
    this.menuLayout = menuLayout;
    this.expiryText = dtValue;
    this.versionCodeText = versionCode;
    this.favouritesTab = versionCodeTextfragment;
    this.allServersTab = fragmentSecure;
    this.menuIcon = actionHome;
    this.versionSecureIcon = versionSecure;
    this.serverNameText = imageFr;
  }
}
