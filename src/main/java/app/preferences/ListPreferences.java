/*
 * Keeps the selected list's id in its own private SharedPreferences file, separate from the one
 * Preferences uses; every write goes through apply().
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which list is selected, plus entries kept per list under the list's id.
 */
public class ListPreferences {
    private static final String FILE_NAME = "Tally_List_Data";
    private static final String KEY_SELECTED_LIST = "selected_list_id";

    private final SharedPreferences prefs;

    public ListPreferences(Context context) {
        prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The id of the selected list, or "" before any list was selected.
     */
    public String getSelectedListId() {
        return prefs.getString(KEY_SELECTED_LIST, "");
    }

    public void setSelectedListId(String listId) {
        // apply() updates the in-memory copy at once, so a read right after this call already sees
        // the new id.
        prefs.edit().putString(KEY_SELECTED_LIST, listId).apply();
    }

    /**
     * Drops what is kept under the given key (a list's id).
     */
    public void remove(String key) {
        // Any key can be dropped this way, including the selection's own key, after which
        // getSelectedListId returns its default again.
        prefs.edit().remove(key).apply();
    }
}
