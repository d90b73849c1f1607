/*
 * Immutable value holding one process's name, pid and importance, and whether it is the app's
 * default process. Equality and hashing cover all four fields, so two reads of the same process
 * compare equal.
 */
package firebase.sessions;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetails {
    private final int importance;
    private final boolean isDefaultProcess;
    private final String processName;
    private final int pid;

    /**
     * processName must be non-null, or Intrinsics throws naming it; pid and importance are stored
     * unchecked.
     */
    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        Intrinsics.checkNotNullParameter(processName, "processName");
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails processDetails = (ProcessDetails) obj;
        if (!Intrinsics.areEqual(this.processName, processDetails.processName)) {
            return false;
        }
        if (this.pid != processDetails.pid) {
            return false;
        }
        if (this.importance != processDetails.importance) {
            return false;
        }
        return this.isDefaultProcess == processDetails.isDefaultProcess;
    }

    public final int getImportance() {
        return this.importance;
    }

    public final int getPid() {
        return this.pid;
    }

    public final String getProcessName() {
        return this.processName;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the fields in constructor order with factor 31, then adds 1 or 0 for the flag. For
        // example, name hash 97, pid 1, importance 2 and default true give ((97*31+1)*31+2)*31+1 =
        // 2890751.
        int iHashCode = ((((this.processName.hashCode() * 31) + this.pid) * 31) + this.importance) * 31;
        int i = this.isDefaultProcess ? 1 : 0;
        return iHashCode + i;
    }

    public final boolean isDefaultProcess() {
        return this.isDefaultProcess;
    }

    @Override // java.lang.Object
    public String toString() {
        return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ')';
    }
}
