/*
 * Dialog button listener that dismisses the dialog and then starts SettingsActivity from the
 * activity it was given at construction and keeps as a field.
 */
package app.storage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.belsalia.app.activity.SettingsActivity;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public OpenSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
