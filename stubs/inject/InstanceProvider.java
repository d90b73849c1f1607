// Stand-in for a renamed provider interface (like javax.inject.Provider): yields an instance.
package inject;

public interface InstanceProvider<T> {
    T get();
}
