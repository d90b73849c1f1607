/*
 * Publishes a user-agent string of space-separated key/value pairs, built from every Artifact the
 * component container collected plus any added at runtime to the shared ComponentRegistry.
 * create() wires it in as the UserAgentPublisher component. The container's set is formatted once
 * at construction, while registry entries are formatted again on each getUserAgent() call.
 */
package app.diagnostics;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public class ComponentInfo implements UserAgentPublisher {

    private final String summary;
    private final ComponentRegistry registry;

    ComponentInfo(Set artifacts, ComponentRegistry registry) {
        // The injected set is formatted only once, here. getUserAgent() re-reads only the registry.
        summary = formatEntries(artifacts);
        this.registry = registry;
    }

    /**
     * Joins each entry as key, slash, value, with a single space between entries and none after
     * the last; e.g. entries a→1 and b→2 give a/1 b/2. Order follows the set's iterator, and an
     * empty set adds nothing.
     */
    private static String formatEntries(Set artifacts) {
        final StringBuilder sb = new StringBuilder();

        final Iterator iter = artifacts.iterator();

        while (iter.hasNext()) {
            final Artifact entry = (Artifact)iter.next();

            sb.append(entry.getKey());
            sb.append('/');
            sb.append(entry.getValue());
            if (iter.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }

    public static Component<UserAgentPublisher> create() {
        return Component
                .builder(UserAgentPublisher.class)
                .add(Dependency.setOf(Artifact.class))
                .factory(c -> {
                    return new ComponentInfo(
                            c.setOf(Artifact.class),
                            ComponentRegistry.getInstance()
                    );
                })
                .build();
    }

    @Override
    public String getUserAgent() {
        if (registry.getEntries().isEmpty()) {
            return summary;
        } else {
            return summary + ' ' + formatEntries(registry.getEntries());
        }
    }
}
