/*
 * Builds a component runtime around ComponentInfo and checks the user-agent string it publishes.
 * The string joins name/version pairs with spaces: first the pairs contributed as components (a
 * fixed value, a value from a method, and one computed from the Context), then those added through
 * ComponentRegistry.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.KotlinVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The description lists every contributed artifact as key/value, then the registered ones. */
@RunWith(RobolectricTestRunner.class)
public class ComponentInfoTest {
    @Test
    public void describesContributedAndRegisteredArtifacts() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers the pair before the runtime is built, so it must appear in the registered
        // section.
        ComponentRegistry.getInstance().register("registered", "3");
        // Runnable::run runs work on the calling thread, so the user agent is complete when it is
        // read.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(ComponentInfo.create())
                .addComponent(ComponentFactory.forKeyValue("kotlin", VersionInfo.getVersion()))
                .addComponent(ComponentFactory.forKeyValue("fixed", "1"))
                .addComponent(ComponentFactory.forContext("package", c -> ((Context) c).getPackageName()))
                .addComponent(Component.of(context, Context.class))
                .build();

        List<String> parts = Arrays.asList(runtime.get(UserAgentPublisher.class).getUserAgent().split(" "));
        // The three contributed pairs are compared as a set, because only their place before the
        // registered ones is fixed, not their order among themselves.
        assertEquals(Set.of("kotlin/" + KotlinVersion.CURRENT, "fixed/1", "package/" + context.getPackageName()),
                new HashSet<>(parts.subList(0, 3)));
        assertEquals(List.of("registered/3"), parts.subList(3, parts.size()));
    }
}
