// Stand-in for Guava's Suppliers.NonSerializableMemoizingSupplier (package-private in Guava) under the
// readable name the decompiled code gives it (suppliers.PlainMemoizer): asks its delegate once, on the
// first get(), keeps the value and drops the delegate.
package suppliers;

import com.google.common.base.Supplier;

public final class PlainMemoizer implements Supplier<Object> {
    private volatile Supplier<Object> delegate;
    private volatile boolean initialized;
    private Object value;

    public PlainMemoizer(Supplier<Object> delegate) {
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
                    // Release the delegate to GC.
                    delegate = null;
                    return result;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        Supplier<Object> current = delegate;
        return "Suppliers.memoize(" + (current == null ? "<supplier that returned " + value + ">" : current) + ")";
    }
}
