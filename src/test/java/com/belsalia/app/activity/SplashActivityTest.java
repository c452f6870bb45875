/*
 * Launches the app the way the manifest's launcher intent does and checks the splash screen's
 * work. The splash must create the favourites table before its delay ends. It must then finish and
 * start LoginActivity, or MainActivity once "account_is_login" is stored as true in
 * PreferenceStore.
 */
package com.belsalia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.storage.PreferenceStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the manifest's launcher activity, checks the favourites table, returns the screen opened after the delay. */
    private static String launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Flag 0 is OPEN_READWRITE without CREATE_IF_NECESSARY, so opening throws when the splash
        // has not already created the database file.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("stream_vpn_n.db").getPath(), null, 0);
             Cursor table = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{"servers_db1"})) {
            assertEquals(1, table.getCount());
        }
        // Runs everything posted to the main looper with a delay of up to three seconds, which
        // covers the splash's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherCreatesFavouritesTableAndOpensLoginWithoutAccount() throws Exception {
        assertEquals(LoginActivity.class.getName(), launch());
    }

    @Test
    public void launcherOpensMainWithStoredAccount() throws Exception {
        // Must be stored before launch, since the splash chooses its next screen during the delay.
        new PreferenceStore(RuntimeEnvironment.getApplication()).saveBoolean("account_is_login", true);
        assertEquals(MainActivity.class.getName(), launch());
    }
}
