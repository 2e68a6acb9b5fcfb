// Stand-in for androidx.savedstate.SavedStateRegistry under the name the minifier left (z5.d_2): it wraps
// the real registry and hands its renamed member on to it.
package z5;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class d_2 {
    private final SavedStateRegistry registry;

    public d_2(SavedStateRegistry registry) {
        this.registry = registry;
    }

    /** The real registry. */
    public SavedStateRegistry getRegistry() {
        return registry;
    }

    /** registerSavedStateProvider(key, provider) */
    public void c(String key, SavedStateRegistry.SavedStateProvider provider) {
        registry.registerSavedStateProvider(key, provider);
    }

    /** consumeRestoredStateForKey(key) */
    public Bundle a(String key) {
        return registry.consumeRestoredStateForKey(key);
    }
}
