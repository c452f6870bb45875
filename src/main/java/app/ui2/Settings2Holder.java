/*
 * Implements ListenerHost only to carry a reference to the owning Settings2Activity; it has no
 * behavior of its own.
 */
package app.ui2;

import listener.ListenerHost;

import com.belsalia.app.activity.Settings2Activity;

public final class Settings2Holder implements ListenerHost {
    public final Settings2Activity activity;

    public Settings2Holder(Settings2Activity activity) {
        this.activity = activity;
    }
}
