// Stand-in for AndroidX Activity's OnBackPressedCallback (androidx.activity.OnBackPressedCallback)
// under the name the code extends it by: it is the real class, so a subclass can be added to an
// OnBackPressedDispatcher.
package backpress;

import androidx.activity.OnBackPressedCallback;

public abstract class BackPressedCallback extends OnBackPressedCallback {
    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }
}
