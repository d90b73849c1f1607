package app.diagnostics;

import kotlin.KotlinVersion;

public abstract class VersionInfo {

    /**
     * Returns the version of the bundled Kotlin runtime, or null when it is not on the classpath.
     */
    public static String getVersion() {
        // A missing runtime shows up as an Error on first access to the class, not as an
        // Exception.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }

}
