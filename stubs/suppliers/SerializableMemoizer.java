// Stand-in for Guava's Suppliers.MemoizingSupplier (package-private in Guava) under the readable name the
// decompiled code gives it (suppliers.SerializableMemoizer): asks its delegate once, on the first get(),
// and keeps the value; it stays serializable with its delegate.
package suppliers;

import com.google.common.base.Supplier;

import java.io.Serializable;

public final class SerializableMemoizer implements Supplier<Object>, Serializable {
    private static final long serialVersionUID = 0;

    private final Supplier<Object> delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public SerializableMemoizer(Supplier<Object> delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object result = delegate.get();
                    value = result;
                    initialized = true;
                    return result;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return "Suppliers.memoize(" + (initialized ? "<supplier that returned " + value + ">" : delegate) + ")";
    }
}
