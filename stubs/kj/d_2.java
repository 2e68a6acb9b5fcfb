// Stand-in for the minified name kj.d_2: Dagger's DoubleCheck (dagger.internal.DoubleCheck), a
// provider that calls its delegate once and returns that value from then on. The app's component
// code sets its fields directly: a is the delegate, b the value, c the "not yet created" marker.
package kj;

public final class d_2 implements c_2 {
    public static final Object c = new Object();

    public volatile c_2 a;
    public volatile Object b = c;

    @Override
    public Object get() {
        Object result = this.b;
        if (result == c) {
            synchronized (this) {
                result = this.b;
                if (result == c) {
                    result = this.a.get();
                    Object current = this.b;
                    if (current != c && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.b = result;
                    // The delegate is no longer needed once the value exists.
                    this.a = null;
                }
            }
        }
        return result;
    }
}
