// kotlin-reflect's runtime class utilities under the name the minifier left (yk.c_2): a(klass) is
// the class's ClassId (ReflectClassUtilKt's Class.classId).
package yk;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class c_2 {
    private c_2() {
    }

    public static ClassId a(Class<?> klass) {
        return ReflectClassUtilKt.getClassId(klass);
    }
}
