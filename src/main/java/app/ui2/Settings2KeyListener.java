/*
 * A shared, stateless dialog key listener that passes each key event to
 * Settings2Activity.dismissDialogOnKey.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belsalia.app.activity.Settings2Activity;

public final class Settings2KeyListener implements DialogInterface.OnKeyListener {
    public static final Settings2KeyListener INSTANCE = new Settings2KeyListener();

    private Settings2KeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Settings2Activity.dismissDialogOnKey(dialog, keyCode, event);
        // Returning false lets the dialog go on with its default handling of the key.
        return false;
    }
}
