// Stand-in for kotlin.jvm.internal.ReflectionFactory as the minifier left it (kotlin.jvm.internal.C_2):
// e is ReflectionFactory.property1, which turns a compiled property reference into a KProperty1.
package kotlin.jvm.internal;

import kotlin.reflect.KProperty1;

public class C_2 extends ReflectionFactory {
    public KProperty1 e(PropertyReference1 reference) {
        return property1(reference);
    }
}
