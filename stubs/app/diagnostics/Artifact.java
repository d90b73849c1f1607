// Stand-in for firebase-common's LibraryVersion under its renamed name: a key and its value.
package app.diagnostics;

public final class Artifact {
    private final String key;
    private final String value;

    private Artifact(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static Artifact create(String key, String value) {
        return new Artifact(key, value);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
