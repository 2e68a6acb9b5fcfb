// Stand-in for the Hilt members the minifier merged into one class (y7.c_2) and the decompiled
// fragment bases call under readable names: Hilt's Preconditions.checkState and
// FragmentGetContextFix.isFragmentGetContextFixDisabled, each named as its callers name it.
package checks;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public final class StringResources {
    private StringResources() {
    }

    /** Hilt's Preconditions.checkState. */
    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /** Hilt's Preconditions.checkState. */
    public static void check(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /** Whether Hilt's fragment getContext fix is disabled for this context. */
    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isExpectedContext(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isHiltInjected(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isContextRetained(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isInjectable(Context context) {
        return isGetContextFixDisabled(context);
    }

    public static boolean isParentContext(Context context) {
        return isGetContextFixDisabled(context);
    }
}
