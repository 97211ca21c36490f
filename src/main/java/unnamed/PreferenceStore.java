package unnamed;

import android.content.SharedPreferences;

/** The preferences that hold the session, the renewal secret, the credential record and the web orders. */
public final class PreferenceStore {
    public static final PreferenceStoreFactory Companion = new PreferenceStoreFactory();

    /** False when the store could not be opened; prefs is then null. */
    public final boolean available;
    public final SharedPreferences prefs;

    PreferenceStore(SharedPreferences prefs) {
        this.available = prefs != null;
        this.prefs = prefs;
    }

    /** A null value removes the key. Nothing is written when the store is not available. */
    public void putString(String key, String value) {
        if (available) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
