/*
 * Wraps one private SharedPreferences file whose name is built from the app's package name, with
 * typed reads that have defaults and asynchronous writes. Every method fetches the preferences
 * again before use, so no call order is needed after construction.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public static String prefsName;
    public Context context;
    public SharedPreferences sharedPreferences = null;

    public PreferenceStore(Context context) {
        this.context = context;
        // Dots become "___" and the result is lowercased, so package "com.example.app" gives
        // "vpnSharePreferencescom___example___app". The name is static, and each new instance sets
        // it for all of them.
        prefsName =  "vpnSharePreferences" + context.getPackageName().replaceAll("\\.", "___").toLowerCase();
    }

    public boolean getBoolean2(String key) {
        this.sharedPreferences = this.context.getSharedPreferences(prefsName, 0);
        return this.sharedPreferences.getBoolean(key, false);
    }

    public String getString2(String key) {
        this.sharedPreferences = this.context.getSharedPreferences(prefsName, 0);
        return this.sharedPreferences.getString(key, "");
    }

    /**
     * Longs are stored as strings. A missing or empty value returns null, and a non-numeric one
     * makes parseLong throw NumberFormatException.
     */
    public Long getLong(String key) {
        this.sharedPreferences = this.context.getSharedPreferences(prefsName, 0);
        if (this.sharedPreferences.getString(key, "").length() > 0) {
            return Long.valueOf(Long.parseLong(this.sharedPreferences.getString(key, "")));
        }
        return null;
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, without
     * reporting failure.
     */
    public void saveString(String key, String value) {
        this.sharedPreferences = this.context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public void saveBoolean(String key, boolean value) {
        this.sharedPreferences = this.context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }
}
