// Stand-in for the Guava statics the minifier merged as jb.b_2: I is Preconditions.checkArgument(
// expression, message) and N Strings.lenientFormat(template, args). Each hands on to Guava.
package jb;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public final class b_2 {
    private b_2() {
    }

    /** Preconditions.checkArgument(expression, errorMessage) */
    public static void I(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    /** Strings.lenientFormat(template, args) */
    public static String N(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
