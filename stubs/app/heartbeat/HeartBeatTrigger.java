// Stand-in for firebase-common's HeartBeatInfo under its renamed name: tells whether a heartbeat is due.
package app.heartbeat;

public interface HeartBeatTrigger {
    /**
     * firebase-common's HeartBeat enum also has SDK and COMBINED; here only two.
     */
    enum Code {
        NONE,
        GLOBAL
    }

    Code triggerHeartBeat(String heartBeatTag);
}
