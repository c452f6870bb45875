/*
 * Collects static helpers used across screens: an MD5 hex digest, network checks, three
 * AlertDialog variants and a non-cancelable progress dialog. It also holds focus styling that
 * swaps a view's background and padding, and light or dark theming keyed on the "is_dark_theme"
 * preference. No method keeps state between calls; each works only on its arguments and the system
 * services or resources it looks up. The message dialogs are built and shown at once, while
 * createProgressDialog returns its dialog unshown. The public static fields hold one value per
 * process, shared by every caller.
 */
package app.storage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsalia.app.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {
    public static boolean isDarkThemeFlag;
    public static boolean isFocusedFlag;
    public static boolean isBlueFocusFlag;
    public static boolean isPendingFlag;
    public static boolean isConnectedFlag;
    public static String serverListJson;
    public static boolean isDashedFlag;
    public static boolean isLayoutFocusFlag;
    public static boolean isImageFocusFlag;
    public static String networkType;

    /**
     * Hashes the text's bytes in the platform default charset and returns the 16-byte digest as 32
     * lowercase hex characters. If the MD5 algorithm is unavailable, it prints the stack trace and
     * returns an empty string.
     */
    public static String md5(String text) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(text.getBytes());
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 turns the signed byte into 0..255, so byte -1 becomes 255 and
                // prints as "ff" rather than a negative value.
                String hexString = Integer.toHexString(b & 255);
                // toHexString drops leading zeros, so byte 10 gives "a"; padding to two digits
                // yields "0a" and keeps every byte at a fixed width of two characters.
                while (hexString.length() < 2) {
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Looks up the connectivity service by its string name and returns true only when an active
     * network exists and is connected; no active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Puts the app name, the message, the label "OK" and a listener that dismisses into the
     * builder, then shows the dialog.
     */
    public static void showMessageDialog(Activity activity, String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        String appName = activity.getResources().getString(R.string.app_name);
        builder.setTitle(appName);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Built the same way as showMessageDialog, but titled with the no_internet_title string
     * instead of the app name.
     */
    public static void showNoInternetDialog(Activity activity, String text) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        String title = activity.getResources().getString(R.string.no_internet_title);
        builder.setTitle(title);
        builder.setMessage(text);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Offers two buttons: the positive one dismisses and opens SettingsActivity through
     * OpenSettingsClickListener, and the negative one uses the shared DismissClickListener
     * instance, which only dismisses.
     */
    public static void showSettingsDialog(Activity activity, String text) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        String appName = activity.getResources().getString(R.string.app_name);
        builder.setTitle(appName);
        builder.setMessage(text);
        OpenSettingsClickListener positive = new OpenSettingsClickListener(activity);
        builder.setPositiveButton("GO TO SETTINGS", positive);

        DismissClickListener negative = DismissClickListener.instance;
        builder.setNegativeButton("CANCEL", negative);
        builder.show();
    }

    /**
     * Builds a framework (not appcompat) dialog around layout_progress_dialog and returns it
     * without showing it. The caller must call show and later dismiss, because neither back
     * presses nor outside touches can close it.
     */
    public static Dialog createProgressDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(activity.getLayoutInflater().inflate(R.layout.layout_progress_dialog, null));
        Dialog create = builder.create();
        // The transparent window background leaves only the inflated layout visible, with no
        // default dialog frame behind it.
        create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        create.setCanceledOnTouchOutside(false);
        create.setCancelable(false);
        return create;
    }

    /**
     * Swaps between the back_focus and trans backgrounds; unlike the helpers below, padding is
     * left unchanged.
     */
    public static void setLayoutFocus(LinearLayout linearLayout, boolean focused) {
        if (focused) {
            linearLayout.setBackgroundResource(R.drawable.back_focus);
        } else {
            linearLayout.setBackgroundResource(R.drawable.trans);
        }
    }

    /**
     * Each focus helper from here on pairs a focused background with an unfocused one and widens
     * the padding while focused, so the border drawable shows around the content. Unfocusing
     * resets the padding to 0 on all four sides.
     */
    public static void setBlueBorderFocus(RelativeLayout relativeLayout, boolean focused) {
        if (focused) {
            relativeLayout.setPadding(1, 1, 1, 1);
            relativeLayout.setBackgroundResource(R.drawable.blue_border_focus);
            return;
        }
        relativeLayout.setPadding(0, 0, 0, 0);
        relativeLayout.setBackgroundResource(R.drawable.blue_border);
    }

    public static void setDashedBorderImage(ImageView imageView, boolean focused) {
        if (focused) {
            // A 3-pixel inset on each side makes room for the dashed border drawn around the
            // image.
            imageView.setPadding(3, 3, 3, 3);
            imageView.setBackgroundResource(R.drawable.dash_border);
            return;
        }
        imageView.setPadding(0, 0, 0, 0);
        imageView.setBackgroundResource(R.drawable.trans);
    }

    public static void setDashedBorderLayout(RelativeLayout relativeLayout, boolean focused) {
        if (focused) {
            relativeLayout.setPadding(3, 3, 3, 3);
            relativeLayout.setBackgroundResource(R.drawable.dash_border2);
            return;
        }
        relativeLayout.setPadding(0, 0, 0, 0);
        relativeLayout.setBackgroundResource(R.drawable.trans);
    }

    public static void setDashedFocusImage(ImageView imageView, boolean focused) {
        if (focused) {
            imageView.setPadding(3, 3, 3, 3);
            imageView.setBackgroundResource(R.drawable.dash_border2);
            return;
        }
        imageView.setPadding(0, 0, 0, 0);
        imageView.setBackgroundResource(R.drawable.trans);
    }

    public static void setDashedFocusLayout(RelativeLayout relativeLayout, boolean focused) {
        if (focused) {
            // This layout variant uses a 5-pixel inset, wider than the 3 pixels used by the other
            // dashed helpers.
            relativeLayout.setPadding(5, 5, 5, 5);
            relativeLayout.setBackgroundResource(R.drawable.dash_border2);
            return;
        }
        relativeLayout.setPadding(0, 0, 0, 0);
        relativeLayout.setBackgroundResource(R.drawable.trans);
    }

    public static void setButtonFocus(Button button, boolean focused) {
        if (focused) {
            button.setPadding(3, 3, 3, 3);
            button.setBackgroundResource(R.drawable.blue_btn_focus);
            return;
        }
        button.setPadding(0, 0, 0, 0);
        button.setBackgroundResource(R.drawable.blue_btn);
    }

    public static void setCloseImage(ImageView imageView) {
        imageView.setImageResource(R.drawable.vpn_close);
    }

    /**
     * Walks every network the connectivity service reports, in array order, and returns on the
     * first connected one: "WIFI ONLY" for a Wi-Fi type, "CELLULAR ONLY" for a mobile type. With
     * Wi-Fi and mobile both connected, whichever comes first in the array decides. When none is
     * connected, the result is "MOBILE".
     */
    public static String getConnectionType(Activity activity) {
        for (NetworkInfo networkInfo : ((ConnectivityManager) activity.getSystemService("connectivity")).getAllNetworkInfo()) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) {
                return "WIFI ONLY";
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                return "CELLULAR ONLY";
            }
        }
        return "MOBILE";
    }

    /**
     * Reads "is_dark_theme", which is false when unset, so a fresh install gets the light branch.
     * Dark uses the dark_back background, white text on the label and all three radio buttons, and
     * the darkLine divider. Light uses white_back, black text and the line_view divider.
     */
    public static void applyThemeColors(PreferenceStore preferenceStore, LinearLayout linearLayout, TextView textView, View view, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3) {
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{16842910}}, new int[]{-16777216, -1});
        if (preferenceStore.getBoolean2("is_dark_theme")) {
            linearLayout.setBackgroundResource(R.drawable.dark_back);
            textView.setTextColor(Color.parseColor("#ffffff"));
            view.setBackgroundResource(R.color.darkLine);
            radioButton.setTextColor(Color.parseColor("#ffffff"));
            radioButton2.setTextColor(Color.parseColor("#ffffff"));
            radioButton3.setTextColor(Color.parseColor("#ffffff"));
            // Returning here keeps the light styling below from overwriting the dark one.
            return;
        }
        linearLayout.setBackgroundResource(R.drawable.white_back);
        textView.setTextColor(Color.parseColor("#000000"));
        view.setBackgroundResource(R.color.line_view);
        ColorStateList colorStateList2 = new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{16842910}}, new int[]{-16777216, -16777216});
        radioButton.setTextColor(Color.parseColor("#000000"));
        radioButton2.setTextColor(Color.parseColor("#000000"));
        radioButton3.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Picks one color from the same preference, black by default and white in dark theme, and
     * applies it to all nine text views.
     */
    public static void applyThemeTextColors(Activity activity, PreferenceStore preferenceStore, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        String str = "#000000";
        if (preferenceStore.getBoolean2("is_dark_theme")) {
            str = "#FFFFFF";
        }
        textView.setTextColor(Color.parseColor(str));
        textView2.setTextColor(Color.parseColor(str));
        textView3.setTextColor(Color.parseColor(str));
        textView4.setTextColor(Color.parseColor(str));
        textView5.setTextColor(Color.parseColor(str));
        textView6.setTextColor(Color.parseColor(str));
        textView7.setTextColor(Color.parseColor(str));
        textView8.setTextColor(Color.parseColor(str));
        textView9.setTextColor(Color.parseColor(str));
    }
}
