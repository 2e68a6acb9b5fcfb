// Stand-in for kotlin.jvm.functions.Function4 as the minifier left it (ck.p_2): its implementors
// override f instead of invoke, so invoke hands on to f.
package ck;

import kotlin.jvm.functions.Function4;

public interface p_2 extends Function4<Object, Object, Object, Object, Object> {
    Object f(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return f(p1, p2, p3, p4);
    }
}
