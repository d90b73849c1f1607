// Stand-in for the app configuration type of the library fragment app.base.ContextBoundStore
// (type only: the fragment keeps it and reads nothing from it).
package core;

public class AppConfig {
}
