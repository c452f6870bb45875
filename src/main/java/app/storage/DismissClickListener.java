/*
 * Dialog button listener that only dismisses its dialog; the private constructor leaves the static
 * instance as the single shared copy.
 */
package app.storage;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private DismissClickListener() {}
}
