/*
 * Builds Firebase components that each add one key/value Artifact to the container's Artifact set,
 * which ComponentInfo takes in as a set dependency.
 */
package app.diagnostics;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import android.content.Context;

public abstract class ComponentFactory {

    public static Component forKeyValue(String key, String value) {
        return Component.intoSet(
                Artifact.create(key, value),
                Artifact.class
        );
    }

    /**
     * The extractor runs inside the factory lambda, so it is called when the container builds this
     * component, with the Context that the required dependency supplies, not when forContext is
     * called.
     */
    public static Component forContext(String key, final ValueExtractor valueExtractor) {
        return Component
                .intoSetBuilder(Artifact.class)
                .add(Dependency.required(Context.class))
                .factory(container -> Artifact.create(key, valueExtractor.extract(
                                container.get(Context.class)
                        )))
                .build();
    }

    public interface ValueExtractor {

        String extract(Object context);
    }
}
