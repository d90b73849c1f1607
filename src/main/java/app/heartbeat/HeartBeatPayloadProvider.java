/*
 * Declares the heartbeat payload call, returned as a Task, that HeartBeatController implements.
 */
package app.heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatPayloadProvider {
    Task getHeartBeatPayload();
}
