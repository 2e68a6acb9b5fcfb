// kotlin-reflect's JvmAnnotationNames under the name the minifier left (Bk.y_2): a is kotlin.Metadata,
// o kotlin.jvm.internal.SerializedIr.
package Bk;

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class y_2 {
    private y_2() {
    }

    public static final FqName a = JvmAnnotationNames.METADATA_FQ_NAME;
    public static final FqName o = JvmAnnotationNames.SERIALIZED_IR_FQ_NAME;
}
