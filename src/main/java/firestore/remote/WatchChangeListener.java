package firestore.remote;

import io.grpc.X_2;

/**
 * Single-method listener that receives the status passed to onWatchChange.
 */
public interface WatchChangeListener {

    void onWatchChange(X_2 status);
}
