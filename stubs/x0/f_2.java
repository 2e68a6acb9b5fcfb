// Stand-in for Compose foundation's RoundedCornerShapeKt as the minifier left it (x0.f_2):
// b(size) is RoundedCornerShape(size.dp) and its int overload b(percent) RoundedCornerShape(percent) (the
// callers pass whole numbers, e.g. 100 for a dot), a is CircleShape. The Dp overload's JVM name
// ("RoundedCornerShape-0680j_4") cannot be written in Java source, so it is looked up once; d is the
// four-corner RoundedCornerShape with its defaults mask, looked up the same way.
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
    private static final MethodHandle ROUNDED_CORNERS_DEFAULT;

    static {
        try {
            ROUNDED_DP = MethodHandles.publicLookup().findStatic(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4",
                    MethodType.methodType(RoundedCornerShape.class, float.class));
            ROUNDED_CORNERS_DEFAULT = MethodHandles.publicLookup().findStatic(RoundedCornerShapeKt.class,
                    "RoundedCornerShape-a9UjIt4$default", MethodType.methodType(RoundedCornerShape.class, float.class,
                            float.class, float.class, float.class, int.class, Object.class));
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

    /**
     * RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp) with the corners the mask
     * marks (bit 0 topStart ... bit 3 bottomStart) left at their default, 0.dp.
     */
    public static RoundedCornerShape d(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) {
        try {
            return (RoundedCornerShape) ROUNDED_CORNERS_DEFAULT.invokeExact(topStart, topEnd, bottomEnd, bottomStart, mask,
                    (Object) null);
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
