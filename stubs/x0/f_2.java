// Stand-in for Compose foundation's RoundedCornerShapeKt as the minifier left it (x0.f_2):
// b(size) is RoundedCornerShape(size.dp) and its int overload b(percent) RoundedCornerShape(percent) (the
// callers pass whole numbers, e.g. 100 for a dot), a is CircleShape. The Dp overload's JVM name
// ("RoundedCornerShape-0680j_4") cannot be written in Java source, so it is looked up once.
package x0;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class f_2 {
    private f_2() {
    }

    private static final MethodHandle ROUNDED_DP;

    static {
        try {
            ROUNDED_DP = MethodHandles.publicLookup().findStatic(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4",
                    MethodType.methodType(RoundedCornerShape.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** CircleShape */
    public static final RoundedCornerShape a = RoundedCornerShapeKt.getCircleShape();

    /** RoundedCornerShape(size.dp) */
    public static RoundedCornerShape b(float size) {
        try {
            return (RoundedCornerShape) ROUNDED_DP.invokeExact(size);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** RoundedCornerShape(percent) */
    public static RoundedCornerShape b(int percent) {
        return RoundedCornerShapeKt.RoundedCornerShape(percent);
    }
}
