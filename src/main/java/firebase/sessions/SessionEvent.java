/*
 * Immutable value pairing an event type with the session data and application info it concerns.
 * All three are required, and equality, hashing and toString cover each of them.
 */
package firebase.sessions;

import com.google.firebase.sessions.ApplicationInfo;
import com.google.firebase.sessions.EventType;
import com.google.firebase.sessions.SessionInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SessionEvent {
    private final ApplicationInfo applicationInfo;
    private final EventType eventType;
    private final SessionInfo sessionData;

    public SessionEvent(EventType eventType, SessionInfo sessionData, ApplicationInfo applicationInfo) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(sessionData, "sessionData");
        Intrinsics.checkNotNullParameter(applicationInfo, "applicationInfo");
        this.eventType = eventType;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) obj;
        // eventType is compared by reference with !=, the other two with equals through
        // Intrinsics.areEqual. The type check comes first, so a mismatch skips the deeper
        // comparisons.
        if (this.eventType != sessionEvent.eventType) {
            return false;
        }
        if (Intrinsics.areEqual(this.sessionData, sessionEvent.sessionData)) {
            return Intrinsics.areEqual(this.applicationInfo, sessionEvent.applicationInfo);
        }
        return false;
    }

    public final ApplicationInfo getApplicationInfo() {
        return this.applicationInfo;
    }

    public final EventType getEventType() {
        return this.eventType;
    }

    public final SessionInfo getSessionData() {
        return this.sessionData;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Calls hashCode on each field without null guards, relying on the constructor having
        // rejected nulls.
        return (((this.eventType.hashCode() * 31) + this.sessionData.hashCode()) * 31) + this.applicationInfo.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // Embeds each field's own toString, so the output depends on how SessionInfo and
        // ApplicationInfo print.
        return "SessionEvent(eventType=" + this.eventType + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }
}
