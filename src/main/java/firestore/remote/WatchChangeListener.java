package firestore.remote;

import io.grpc.Status;

/**
 * Single-method callback that passes a gRPC Status to its implementer.
 */
public interface WatchChangeListener {

    void onWatchChange(Status status);
}
