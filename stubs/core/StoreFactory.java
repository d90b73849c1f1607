// Stand-in for the store factory of the library fragment app.base.ContextBoundStore: a store on the
// application's SharedPreferences of that name.
package core;

import android.content.Context;

import storage.PreferenceStore;

public final class StoreFactory {
    private StoreFactory() {
    }

    public static PreferenceStore create(Context context) {
        return new PreferenceStore(context.getApplicationContext().getSharedPreferences("store", Context.MODE_PRIVATE));
    }
}
