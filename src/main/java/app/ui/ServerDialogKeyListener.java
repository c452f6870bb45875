/*
 * Single shared key listener for the server dialog. It forwards each key to
 * ServerListAdapter.handleDismissKey, which dismisses on DEL or D-pad left, and returns false so
 * default handling still runs.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ServerDialogKeyListener implements DialogInterface.OnKeyListener {

    public static final ServerDialogKeyListener INSTANCE = new ServerDialogKeyListener();

    private ServerDialogKeyListener() {}

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        ServerListAdapter.handleDismissKey(dialog, keyCode, event);
        return false;
    }
}
