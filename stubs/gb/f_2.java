// Stand-in for the class the minifier merged as gb.f_2: Compose UI's FontFamilyKt (d is
// FontFamily(font)), ViewBinding's ViewBindings (U is findChildViewById) and Guava's
// Preconditions.checkArgument(boolean, String, long) (t, as Ints.checkedCast calls it) and Guava's
// MathPreconditions.checkNonNegative(String, long) and checkRoundingUnnecessary(boolean) (A and E, as
// LongMath.gcd and LongMath.divide call them; MathPreconditions is package-private in Guava, so t, A and
// E are written after it). d and U hand on to the library; v is Preconditions.checkArgument(expression,
// errorMessage) with its two arguments the other way round (as DoubleUtils.getSignificand calls it).
package gb;

import android.view.View;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.viewbinding.ViewBindings;

public final class f_2 {
    private f_2() {
    }

    /** FontFamily(font) */
    public static FontFamily d(Font font) {
        return FontFamilyKt.FontFamily(font);
    }

    /**
     * Preconditions.checkArgument(expression, errorMessageTemplate, p1): throws
     * IllegalArgumentException with the template's %s filled with value when expression is false.
     */
    public static void t(long value, String errorMessageTemplate, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, value));
        }
    }

    /**
     * MathPreconditions.checkNonNegative(role, x): throws IllegalArgumentException naming role when x
     * is negative; returns x.
     */
    public static long A(long x, String role) {
        if (x < 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        }
        return x;
    }

    /**
     * MathPreconditions.checkRoundingUnnecessary(condition): throws ArithmeticException when
     * rounding was needed under RoundingMode.UNNECESSARY.
     */
    public static void E(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /** ViewBindings.findChildViewById(rootView, id) */
    public static View U(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Preconditions.checkArgument(expression, errorMessage) */
    public static void v(String errorMessage, boolean expression) {
        com.google.common.base.Preconditions.checkArgument(expression, errorMessage);
    }
}
