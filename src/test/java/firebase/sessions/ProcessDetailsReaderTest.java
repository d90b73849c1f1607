/*
 * Robolectric tests of ProcessDetailsReader and SessionFileNames. The first test fills the shadow
 * ActivityManager with three processes. It expects listRunningProcesses to keep only those with
 * this app's uid, in the order given, flagging the one named like the application's process. It
 * expects getCurrentProcessDetails to pick the entry with this pid, or to build one from the
 * current process name when none is listed. The second test expects both session file names to
 * embed the URL-safe Base64 of the current process name.
 */
package firebase.sessions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Process;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reading this app's processes: only its own uid, the default one by name, this one by pid. */
@RunWith(RobolectricTestRunner.class)
public class ProcessDetailsReaderTest {
    /**
     * The package list stays null; the constructor takes only name, pid and packages, so uid and
     * importance are set on the fields afterwards.
     */
    private static RunningAppProcessInfo info(String name, int pid, int uid) {
        RunningAppProcessInfo info = new RunningAppProcessInfo(name, pid, null);
        info.uid = uid;
        info.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        return info;
    }

    @Test
    public void readsThisAppsProcesses() {
        Context context = RuntimeEnvironment.getApplication();
        String main = context.getApplicationInfo().processName;
        int uid = context.getApplicationInfo().uid;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The remote process comes before the main one, and the middle entry has uid + 1, so the
        // expected list proves both that order is kept and that the foreign uid is dropped.
        shadowOf(activityManager).setProcesses(Arrays.asList(
                info(main + ":remote", Process.myPid() + 1, uid), info("other", Process.myPid() + 2, uid + 1),
                info(main, Process.myPid(), uid)));
        ProcessDetailsReader reader = ProcessDetailsReader.instance;

        List<ProcessDetails> processes = reader.listRunningProcesses(context);
        assertEquals(Arrays.asList(
                new ProcessDetails(main + ":remote", Process.myPid() + 1, RunningAppProcessInfo.IMPORTANCE_FOREGROUND, false),
                new ProcessDetails(main, Process.myPid(), RunningAppProcessInfo.IMPORTANCE_FOREGROUND, true)), processes);
        assertEquals(processes.get(1), reader.getCurrentProcessDetails(context));

        shadowOf(activityManager).setProcesses(Collections.emptyList());
        // With no entry for this pid, the fallback has importance 0 and the flag false, even
        // though it describes the current process.
        assertEquals(new ProcessDetails(reader.getCurrentProcessName(), Process.myPid(), 0, false),
                reader.getCurrentProcessDetails(context));
    }

    @Test
    public void sessionFilesAreNamedAfterTheProcess() {
        // URL_SAFE uses - and _ in place of + and /, and NO_WRAP leaves out the trailing newline,
        // so the encoded name can sit inside a file name.
        String encoded = Base64.encodeToString(
                ProcessDetailsReader.instance.getCurrentProcessName().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        assertEquals("firebase_session_" + encoded + "_data", SessionFileNames.instance.getDataFileName());
        assertEquals("firebase_session_" + encoded + "_settings", SessionFileNames.instance.getSettingsFileName());
    }
}
