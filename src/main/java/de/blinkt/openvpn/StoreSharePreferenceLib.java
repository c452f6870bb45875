/*
 * Reads and writes typed values in one private SharedPreferences file whose name is built from the
 * app's package name. Each accessor fetches the preferences again from the stored context, keeps
 * them in pref, and reads or edits a single key, and every write uses apply. Doubles and longs are
 * stored as text and parsed back, with an absent or empty key read as null, while ints, booleans
 * and strings use their native types with the defaults 0, false and empty.
 */
package de.blinkt.openvpn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Represents a SharedPreferencesClass.
 */
public class StoreSharePreferenceLib {

    public SharedPreferences pref = null;
    public Context parentActivity;

    /**
     * Static, so every instance shares it, and the latest constructor call decides which file all
     * instances use, clearData included.
     */
    public static String APP_KEY;



    public StoreSharePreferenceLib(Context parents) {
        parentActivity = parents;
        // Dots become three underscores and the result is lowercased; for the package
        // com.Example.app this gives vpnSharePreferencescom___example___app.
        APP_KEY = "vpnSharePreferences"
                + parentActivity.getPackageName().replaceAll("\\.", "___").toLowerCase();
    }

    /**
     * Removes all stored values.
     */

    public void clearData(Context mcontext) {
        // Uses the given context rather than parentActivity; apply clears the in-memory copy at
        // once and writes to disk in the background.
        SharedPreferences.Editor editor = mcontext.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit();
        editor.clear().apply();
    }

    public boolean getBoolean(String infoName) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getBoolean(infoName, false);
    }

    public Date getDate(String infoName) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        // The stored text must be parseable by Date(String), as written through setDate; absent
        // or empty reads null.
        if (pref.getString(infoName, "").length() > 0)
            return new Date(pref.getString(infoName, ""));
        else
            return null;

    }

    public Double getDouble(String infoName) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        // The value must have been written as text, for example by setDouble; a non-numeric string
        // throws NumberFormatException.
        if (pref.getString(infoName, "").length() > 0)
            return Double.parseDouble(pref.getString(infoName, ""));
        else
            return null;
    }

    public int getInt(String infoName) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getInt(infoName, 0);

    }

    public Long getLong(String infoName) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        if (pref.getString(infoName, "").length() > 0)
            return Long.parseLong(pref.getString(infoName, ""));
        else
            return null;
    }

    public String getString(String infoName) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.getString(infoName, "");
    }

    public boolean is_exist(String infoName) {

        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        return pref.contains(infoName);
    }


    public void setBoolean(String infoName, boolean value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(infoName, value);
        editor.apply();
    }

    public void setDate(String infoName, String value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(infoName, value);
        editor.apply();
    }

    public void setDouble(String infoName, double value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Concatenation stores the decimal text, so 2.5 becomes "2.5", which getDouble parses
        // back.
        editor.putString(infoName, value + "");
        editor.apply();
    }

    public void setInt(String infoName, int value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(infoName, value);
        editor.apply();
    }

    public void setLong(String infoName, long value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Stored as text, so 42 becomes "42"; read it back with getLong, because getInt expects an
        // int entry.
        editor.putString(infoName, value + "");
        editor.apply();
    }

    public void setString(String infoName, String value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(infoName, value);
        editor.apply();
    }

}
