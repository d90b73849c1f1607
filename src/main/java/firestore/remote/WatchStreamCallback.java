package firestore.remote;

import io.grpc.j0_2;

/**
 * Callback pair: onOpen takes no arguments, and onMessage receives a j0_2 message.
 */
public interface WatchStreamCallback {

    void onOpen();

    void onMessage(j0_2 message);

}
