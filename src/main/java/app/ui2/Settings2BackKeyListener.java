/*
 * A shared, stateless dialog key listener that hands every key event to
 * Settings2Activity.dismissDialogOnKeyDown.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belsalia.app.activity.Settings2Activity;

public final class Settings2BackKeyListener implements DialogInterface.OnKeyListener {
    public static final Settings2BackKeyListener INSTANCE = new Settings2BackKeyListener();

    private Settings2BackKeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Settings2Activity.dismissDialogOnKeyDown(dialog, keyCode, event);
        // Returning false leaves the event unconsumed, so the dialog's own key handling still
        // runs.
        return false;
    }
}
