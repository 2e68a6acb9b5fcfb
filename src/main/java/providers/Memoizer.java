/*
 * Caches the first value the delegate returns; double-checked locking makes concurrent first calls
 * run the delegate once.
 */
package providers;

/**
 * Wraps a provider so that its value is created on the first get() and reused afterwards.
 */
public final class Memoizer<T> implements Provider<T> {
    /**
     * A private sentinel, so a delegate that returns null still counts as created.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private Memoizer(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> Provider<T> memoize(Provider<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        // Wrapping an existing Memoizer again would add nothing, so it is returned as is.
        if (delegate instanceof Memoizer) {
            return delegate;
        }
        return new Memoizer<>(delegate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    this.instance = result;
                    // Dropping the delegate once the value is stored lets it be collected; later
                    // calls never reach it.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}
