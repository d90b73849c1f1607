// Stand-in for the key-value store of the library fragment app.base.ContextBoundStore: the
// SharedPreferences it is built on.
package storage;

import android.content.SharedPreferences;

public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
