// Stand-in for firebase-common's UserAgentPublisher under its renamed name: a one-line description.
package app.diagnostics;

public interface Describable {
    String describe();
}
