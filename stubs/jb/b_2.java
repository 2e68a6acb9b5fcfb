// Stand-in for the statics the minifier merged as jb.b_2 from Guava, Navigation and core-ktx: I is
// Preconditions.checkArgument(expression, message), N and q Strings.lenientFormat(template, args),
// y NavHostFragment.findNavController(fragment) and G Uri.parse(uriString). Each hands on to the
// library.
package jb;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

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

    /** Strings.lenientFormat(template, args), as Guava's Preconditions format their messages. */
    public static String q(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    /** NavHostFragment.findNavController(fragment) */
    public static NavController y(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** Uri.parse(uriString) (core-ktx's String.toUri()). */
    public static Uri G(String uriString) {
        return Uri.parse(uriString);
    }
}
