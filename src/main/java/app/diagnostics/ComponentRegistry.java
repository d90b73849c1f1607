/*
 * Holds one process-wide set of extra Artifacts that ComponentInfo appends to its user agent. The
 * instance is created lazily with double-checked locking on the volatile field, and the entry set
 * is guarded by its own monitor.
 */
package app.diagnostics;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ComponentRegistry {

    private final Set entries = new HashSet<>();

    private static volatile ComponentRegistry instance;

    public static ComponentRegistry getInstance()
    {
        final ComponentRegistry result = instance;
        if (result == null)
            synchronized (ComponentRegistry.class) {
                if (instance == null) {
                    instance = new ComponentRegistry();
                }
                return instance;
            }
        else {
            return result;
        }
    }

    ComponentRegistry() {

    }

    /**
     * Adds an entry that getUserAgent() lists after the injected artifacts.
     */
    public void register(String key, String value) {
        synchronized (entries) {
            entries.add(Artifact.create(key, value));
        }
    }

    Set getEntries() {
        synchronized (entries) {
            // Returns a read-only view of the live set rather than a copy, so later register calls
            // show through it.
            return Collections.unmodifiableSet(entries);
        }
    }

}
