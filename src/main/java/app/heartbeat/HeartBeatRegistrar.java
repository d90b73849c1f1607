package app.heartbeat;

import com.google.firebase.components.Component;

public abstract class HeartBeatRegistrar {
    public static Component createComponent() {
        // Contributes one empty HeartBeatInfo, which makes the controller's provider set
        // non-empty.
        return Component.intoSet(new HeartBeatInfo() {}, HeartBeatInfo.class);
    }
}
