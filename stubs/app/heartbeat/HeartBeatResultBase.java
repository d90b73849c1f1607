// Stand-in for firebase-common's HeartBeatResult under its renamed name: one user agent and the
// days it sent heartbeats on.
package app.heartbeat;

import java.util.List;

public abstract class HeartBeatResultBase {
    public abstract String getUserAgent();

    public abstract List getUsedDates();

    static HeartBeatResultBase create(String userAgent, List usedDates) {
        return new HeartBeatResult(userAgent, usedDates);
    }
}
