// Stand-in for the accessibility action that Material's SwipeDismissBehavior registers on a
// dismissible view (AndroidX core's AccessibilityViewCommand, under the name the code gives it):
// one view in, whether the action ran out. asCommand() hands it on as the real AccessibilityViewCommand.
package accessibility;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public interface ViewAction {
    /** Runs the action on the view; false when the view can't take it. */
    boolean perform(View view);

    /** This action as the AccessibilityViewCommand that ViewCompat.replaceAccessibilityAction takes. */
    default AccessibilityViewCommand asCommand() {
        return (view, arguments) -> perform(view);
    }
}
