// Readable name the decompiled paywall code gives to the step that finds the screen's view model store
// owner from the composition's view (package app.views): the ComponentActivity its context wraps (the
// activity whose view models the paywall's fragments share), or null when there is none. The second
// argument is the decompiled null-check message of view.getContext().
package app.views;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.activity.ComponentActivity;

public final class ViewOwners {
    private ViewOwners() {
    }

    /** The ComponentActivity of view's context (context wrappers unwrapped), or null. */
    public static ComponentActivity findViewModelStoreOwner(View view, String contextCheckMessage) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
