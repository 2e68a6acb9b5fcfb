// Stand-in for androidx.savedstate.SavedStateRegistry.SavedStateProvider under the name the minifier left
// (z5.c_2): an app class that implements it is a saved-state provider of the real registry.
package z5;

import androidx.savedstate.SavedStateRegistry;

public interface c_2 extends SavedStateRegistry.SavedStateProvider {
}
