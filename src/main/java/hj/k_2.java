package hj;

import componentmanagers.ExtrasHolder;

/**
 * Hilt's SavedStateHandleHolder under the name the minifier left: componentmanagers.ExtrasHolder,
 * with the extras in field a as the minified callers use it.
 */
public final class k_2 extends ExtrasHolder {
    public androidx.lifecycle.viewmodel.CreationExtras a;

    /** Whether the holder has neither a handle nor extras yet, so the activity must hand them over. */
    public boolean a() {
        return handle == null && a == null;
    }
}
