// Stand-in for the Health Connect record-type converter the minifier put in com.facebook.appevents as
// i (i_2): M is connect-client's KClass<out Record>.toDataType(), the data type a read request names.
// The type is the record class's name without its "Record" suffix (StepsRecord -> "Steps"), as
// Health Connect names its data types. h is a one-callback composable the minifier merged in here
// (see CloseControl.kt).
package com.facebook.appevents;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class i_2 {
    private i_2() {
    }

    /** recordType.toDataType(): the data type name of the record class. */
    public static String M(KClass<?> recordType) {
        String name = JvmClassMappingKt.getJavaClass(recordType).getSimpleName();
        return name.endsWith("Record") ? name.substring(0, name.length() - "Record".length()) : name;
    }

    /** The composable h(onClick) in its compiled form: a close control (CloseControl.kt). */
    public static void h(Function0<Unit> onClick, Composer composer, int changed) {
        CloseControl.closeControl(onClick, composer, changed);
    }
}
