package providers;

/**
 * A source of values for the component code: each get() returns the value it stands for, built
 * or cached as the implementation decides.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
