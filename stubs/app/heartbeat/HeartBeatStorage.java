// Stand-in for firebase-common's heartbeat storage (package-private there): per user agent, the
// UTC days on which a heartbeat was stored, and when the last global heartbeat was sent, kept in
// SharedPreferences of its own (apart from the file the real library keeps).
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class HeartBeatStorage {
    private static final String LAST_GLOBAL = "fire-global";
    private final SharedPreferences preferences;

    public HeartBeatStorage(Context context, String name) {
        preferences = context.getSharedPreferences("AppHeartBeat" + name, Context.MODE_PRIVATE);
    }

    private static String utcDay(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public synchronized void storeHeartBeat(long millis, String userAgent) {
        Set<String> days = new HashSet<>(preferences.getStringSet(userAgent, Collections.emptySet()));
        // Days accumulate without limit here; firebase-common's storage caps the number of stored
        // heartbeats and drops the oldest.
        days.add(utcDay(millis));
        preferences.edit().putStringSet(userAgent, days).apply();
    }

    public synchronized List<HeartBeatResultBase> getStoredHeartBeats() {
        List<HeartBeatResultBase> results = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                List<String> days = new ArrayList<>((Set<String>) entry.getValue());
                Collections.sort(days);
                results.add(HeartBeatResultBase.create(entry.getKey(), days));
            }
        }
        return results;
    }

    public synchronized void deleteAllHeartBeats() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (!LAST_GLOBAL.equals(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /** A global heartbeat is due once per UTC day. */
    public synchronized boolean isGlobalDue(long millis) {
        return !preferences.contains(LAST_GLOBAL) || !utcDay(preferences.getLong(LAST_GLOBAL, 0)).equals(utcDay(millis));
    }

    public synchronized void markGlobalSent() {
        preferences.edit().putLong(LAST_GLOBAL, System.currentTimeMillis()).apply();
    }
}
