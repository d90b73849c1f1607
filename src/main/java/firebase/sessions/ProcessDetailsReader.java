/*
 * Reports on the app's own running processes through ActivityManager, plus the current process's
 * name by API level. listRunningProcesses keeps only entries with the app's uid and maps each to
 * ProcessDetails. getCurrentProcessDetails picks the entry whose pid matches this process,
 * building a fallback from getCurrentProcessName when none does. The class holds no state, and
 * SessionFileNames reads the name through its shared instance.
 */
package firebase.sessions;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.util.ProcessUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetailsReader {
    public static final ProcessDetailsReader instance = new ProcessDetailsReader();

    private ProcessDetailsReader() {
    }

    private final ProcessDetails createProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        return new ProcessDetails(processName, pid, importance, isDefaultProcess);
    }

    /**
     * Linear scan: the first entry whose pid equals Process.myPid() is returned. If the list is
     * empty or no entry matches, a new record is built with the current name, importance 0 and
     * isDefaultProcess false.
     */
    public final ProcessDetails getCurrentProcessDetails(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int iMyPid = android.os.Process.myPid();
        Iterator it = listRunningProcesses(context).iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((ProcessDetails) obj).getPid() == iMyPid) {
                break;
            }
        }
        ProcessDetails processDetails = (ProcessDetails) obj;
        if (processDetails == null) {
            return createProcessDetails(getCurrentProcessName(), iMyPid, 0, false);
        }
        return processDetails;
    }

    /**
     * The source of the name depends on API level. Above 33 it comes from Process.myProcessName().
     * From 28 it comes from Application.getProcessName() if that is non-null. Otherwise ProcessUtils.getMyProcessName()
     * is used.
     */
    public final String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT > 33) {
            String processName = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
            return processName;
        }
        String processName2;
        if (Build.VERSION.SDK_INT >= 28 && (processName2 = Application.getProcessName()) != null) {
            return processName2;
        }
        String processName3 = ProcessUtils.getMyProcessName();
        // A null from ProcessUtils becomes an empty string, and the first branch throws rather
        // than return null, so this method never returns null.
        return processName3 == null ? "" : processName3;
    }

    /**
     * uid and defaultProcessName come from the app's ApplicationInfo. A process is flagged as
     * default when its name equals that processName, so with names "app" and "app:sync" only "app"
     * is flagged. The result keeps the order ActivityManager returned.
     */
    public final List listRunningProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String defaultProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        // getSystemService may return null or another type; either case, or a null process list,
        // leads to an empty result rather than an exception.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (runningAppProcesses == null) {
            runningAppProcesses = CollectionsKt.emptyList();
        }
        Iterable iterable = CollectionsKt.filterNotNull(runningAppProcesses);
        ArrayList ownProcesses = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                ownProcesses.add(next);
            }
        }
        // ownProcesses is a collection, so its size becomes the initial capacity; the default of
        // 10 applies only to other iterables.
        ArrayList processDetailsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ownProcesses, 10));
        Iterator infoIterator = ownProcesses.iterator();
        while (infoIterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) infoIterator.next();
            String processName = runningAppProcessInfo.processName;
            Intrinsics.checkNotNullExpressionValue(processName, "runningAppProcessInfo.processName");
            processDetailsList.add(new ProcessDetails(processName, runningAppProcessInfo.pid, runningAppProcessInfo.importance, Intrinsics.areEqual(runningAppProcessInfo.processName, defaultProcessName)));
        }
        return processDetailsList;
    }
}
