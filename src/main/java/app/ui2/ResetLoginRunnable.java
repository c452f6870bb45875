/*
 * A shared, stateless task that, when run, clears MainActivity's static backPressedOnce flag.
 */
package app.ui2;

import com.belsalia.app.activity.MainActivity;

public final class ResetLoginRunnable implements Runnable {
    public static final ResetLoginRunnable INSTANCE = new ResetLoginRunnable();

    private ResetLoginRunnable() {
    }

    @Override
    public final void run() {
        MainActivity.backPressedOnce = false;
    }
}
