// Stand-in for Compose foundation's Arrangement as the minifier left it (p0.i_2): its arrangements
// read as static fields in the order Arrangement declares them (a Start, the Row default; b End; c Top,
// the Column default; e Center); h(space) is Arrangement.spacedBy(space.dp), found once by reflection
// because its compiled name (for the Dp argument) holds a hyphen Java can't write.
package p0;

import androidx.compose.foundation.layout.Arrangement;

public final class i_2 {
    private i_2() {
    }

    /** Arrangement.Start */
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();

    /** Arrangement.End */
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getEnd();

    /** Arrangement.Top */
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();

    /** Arrangement.Center */
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();

    private static java.lang.reflect.Method spacedBy;

    /** Arrangement.spacedBy(space.dp) */
    public static synchronized Arrangement.HorizontalOrVertical h(float space) {
        try {
            if (spacedBy == null) {
                for (java.lang.reflect.Method method : Arrangement.class.getMethods()) {
                    Class<?>[] parameters = method.getParameterTypes();
                    if (method.getName().startsWith("spacedBy-") && parameters.length == 1
                            && parameters[0] == float.class
                            && method.getReturnType() == Arrangement.HorizontalOrVertical.class) {
                        spacedBy = method;
                        break;
                    }
                }
                if (spacedBy == null) {
                    throw new IllegalStateException("Arrangement.spacedBy(Dp) not found");
                }
            }
            return (Arrangement.HorizontalOrVertical) spacedBy.invoke(Arrangement.INSTANCE, space);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
