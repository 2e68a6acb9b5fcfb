// Hilt's fragment checks under the readable name the meal-suggestion sheets' Hilt bases call them by
// (checks.FragmentChecks): require is Preconditions.checkState and isHiltContext is
// FragmentGetContextFix.isFragmentGetContextFixDisabled; both hand on to HiltChecks.
package checks;

import android.content.Context;

public final class FragmentChecks {
    private FragmentChecks() {
    }

    /** Throws IllegalStateException with message when expression is false. */
    public static void require(boolean expression, String message) {
        HiltChecks.checkState(expression, message);
    }

    /** Whether Hilt's fragment getContext fix is disabled for this context. */
    public static boolean isHiltContext(Context context) {
        return HiltChecks.isGetContextFixDisabled(context);
    }
}
