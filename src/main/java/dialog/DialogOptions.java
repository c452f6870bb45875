/*
 * Holds dialog settings: a map of named bundle providers, an extras bundle and two flags, plus
 * callback interfaces for receiving a DialogTarget result or supplying a Bundle.
 */
package dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.collection.SimpleArrayMap;

@SuppressLint("RestrictedApi")
public final class DialogOptions {

    /**
     * Receives a {@link DialogTarget}.
     */
    public interface ResultListener {
        void onResult(final DialogTarget result);
    }

    /**
     * Supplies a {@link Bundle}.
     */
    public interface BundleProvider {

        Bundle provide();
    }

    /**
     * Bundle providers by key.
     */
    public SimpleArrayMap<String, BundleProvider> providers =
            new SimpleArrayMap<>();

    public Bundle extras;

    public boolean enabled, visible;
}
