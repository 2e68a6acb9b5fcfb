// Stand-in for kotlin-reflect's ReflectKotlinClass under the minified name xk.b_2 (its constructor
// is private to the library): a class with the Kotlin header read from its annotations.
package xk;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

public final class b_2 {
    private final Class<?> klass;
    private final KotlinClassHeader classHeader;

    public b_2(Class<?> klass, KotlinClassHeader classHeader) {
        this.klass = klass;
        this.classHeader = classHeader;
    }

    public Class<?> getKlass() {
        return klass;
    }

    public KotlinClassHeader getClassHeader() {
        return classHeader;
    }

    @Override
    public String toString() {
        return "ReflectKotlinClass: " + klass;
    }
}
