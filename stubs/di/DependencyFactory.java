// Stand-in for a renamed Dagger factory interface (like dagger.internal.Factory): yields an instance.
package di;

public interface DependencyFactory<T> {
    T get();
}
