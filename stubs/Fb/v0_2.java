// Stand-in for kotlin.LazyKt as the minifier left it (Fb.v0_2): y(mode, init) is lazy(mode, init),
// z(init) is lazy(init).
package Fb;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class v0_2 {
    private v0_2() {
    }

    @SuppressWarnings("unchecked")
    public static Lazy y(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    @SuppressWarnings("unchecked")
    public static Lazy z(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
