/*
 * Builds each screen from an intent's component name and prints the visible texts of its view
 * tree. The API server is started first and always stopped in the finally block. The optional
 * sign-in step polls the main looper until an activity starts, a new dialog appears or the wait
 * runs out.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.server.ApiServer;

/**
 * Starts the app as Android would: the manifest's launcher activity, under Robolectric, against the API
 * stand-in on this machine. It lets the splash's delay pass and prints the screen the app reaches: its
 * activity and the texts it shows. With -Dlogin=user:password it then signs in on the login screen and
 * prints the screen that follows (or the dialog with the server's answer).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        // Set before any activity is built, so code that reads it during startup sees this
        // server's address.
        System.setProperty("api.base.url", server.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = open(launch);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Null when nothing was started in the three seconds; the screen first opened is then
            // printed instead.
            if (next != null) {
                screen = open(next);
            }
            print(screen);
            String login = System.getProperty("login");
            if (login != null && login.contains(":")) {
                // The limit of 2 keeps any later colons in the password. For example, "a:b:c"
                // gives "a" and "b:c".
                String[] account = login.split(":", 2);
                EditText email = screen.findViewById(com.belsalia.app.R.id.edt_email);
                EditText password = screen.findViewById(com.belsalia.app.R.id.edt_password);
                email.setText(account[0]);
                password.setText(account[1]);
                screen.findViewById(com.belsalia.app.R.id.btn_Login).performClick();
                Intent after = null;
                // The dialog showing right after the tap is remembered, so a different latest
                // dialog shows that a response arrived.
                android.app.Dialog progress = ShadowDialog.getLatestDialog();
                // At most 100 rounds of 50 ms, about five seconds. The sleep gives background work
                // time to finish, and idling runs the callbacks it posted to the main thread.
                for (int i = 0; i < 100 && after == null && ShadowDialog.getLatestDialog() == progress; i++) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper();
                    after = shadowOf(screen).getNextStartedActivity();
                }
                if (after != null) {
                    print(open(after));
                } else if (ShadowDialog.getLatestDialog() != progress) {
                    System.out.println("Dialog:");
                    printTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "  ");
                }
            }
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView(), "  ");
    }

    private static void printTexts(View view, String indent) {
        // Skips a view that is not VISIBLE and everything under it, so hidden and gone parts are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText extends TextView, so fields are told apart here and labelled with their
            // hints. Children keep the same indent, so the output is flat.
            String kind = view instanceof EditText ? "field" : "text";
            System.out.println(indent + kind + ": \"" + text.getText() + "\""
                    + (text.getHint() != null ? " (hint \"" + text.getHint() + "\")" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
