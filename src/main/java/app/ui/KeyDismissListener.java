/*
 * Shared key listener for dialogs. It hands each key event to ServerListAdapter2.onDialogKey, then
 * returns false so the dialog's default key handling still runs.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeyDismissListener implements DialogInterface.OnKeyListener {

    public static final KeyDismissListener INSTANCE = new KeyDismissListener();

    private KeyDismissListener() {}

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        ServerListAdapter2.onDialogKey(dialogInterface, keyCode, keyEvent);
        return false;
    }
}
