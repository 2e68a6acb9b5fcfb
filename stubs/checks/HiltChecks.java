// Stand-in for the Hilt members the minifier merged into one class (y7.c_2), under the readable name
// the app.diary fragment bases call: Hilt's Preconditions.checkState and
// FragmentGetContextFix.isFragmentGetContextFixDisabled. Each hands on to Hilt.
package checks;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public final class HiltChecks {
    private HiltChecks() {
    }

    /** Hilt's Preconditions.checkState: throws IllegalStateException with message when expression is false. */
    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /** Whether Hilt's fragment getContext fix is disabled for this context. */
    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
