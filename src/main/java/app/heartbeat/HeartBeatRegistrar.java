package app.heartbeat;

import com.google.firebase.components.Component;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

public abstract class HeartBeatRegistrar {
    public static Component createComponent() {
        // Contributes one empty HeartBeatConsumer, which makes the controller's provider set
        // non-empty.
        return Component.intoSet(new HeartBeatConsumer() {}, HeartBeatConsumer.class);
    }
}
