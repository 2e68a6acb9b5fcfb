// Stand-in for kotlin.jvm.internal.Intrinsics as the minifier left it (kotlin.jvm.internal.l), for the
// outlined null checks of support/HelpersKt.kt: i checks an expression's value, n words the message of a
// null parameter, p drops the frames of the checking class from an exception's stack trace.
package kotlin.jvm.internal;

import java.util.ArrayList;
import java.util.List;

public final class l {
    private l() {
    }

    /** Intrinsics.checkNotNullExpressionValue(value, expression) */
    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** The message of a non-null parameter that received null. */
    public static String n(String name) {
        return "Parameter specified as non-null is null: parameter " + name;
    }

    /**
     * Intrinsics' sanitizeStackTrace(throwable, classNameToDrop): the frames up to and including the last
     * one of that class are dropped, so the trace starts at the caller of the check.
     */
    public static <T extends Throwable> T p(T throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int index = 0; index < trace.length; index++) {
            if (classNameToDrop.equals(trace[index].getClassName())) {
                last = index;
            }
        }
        List<StackTraceElement> kept = new ArrayList<>();
        for (int index = last + 1; index < trace.length; index++) {
            kept.add(trace[index]);
        }
        throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        return throwable;
    }
}
