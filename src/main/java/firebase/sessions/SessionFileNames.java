/*
 * Derives per-process file names for session data and settings once, at class load, so processes
 * with different names get different files.
 */
package firebase.sessions;

import android.util.Base64;

import kotlin.text.StringsKt;

public final class SessionFileNames {
    private static final String dataFileName;
    private static final String encodedProcessName;
    public static final SessionFileNames instance = new SessionFileNames();
    private static final String settingsFileName;

    static {
        // URL_SAFE swaps '+' and '/' for '-' and '_', and NO_WRAP drops line breaks, so the text
        // fits in a file name; a process named "ab" yields "firebase_session_YWI=_data".
        String string = Base64.encodeToString(StringsKt.encodeToByteArray(ProcessDetailsReader.instance.getCurrentProcessName()), Base64.URL_SAFE | Base64.NO_WRAP);
        encodedProcessName = string;
        dataFileName = "firebase_session_" + string + "_data";
        settingsFileName = "firebase_session_" + string + "_settings";
    }

    private SessionFileNames() {
    }

    public final String getDataFileName() {
        return dataFileName;
    }

    public final String getSettingsFileName() {
        return settingsFileName;
    }
}
