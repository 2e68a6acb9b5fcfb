package componentmanagers;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Hilt's SavedStateHandleHolder: the creation extras an activity hands over in onCreate until a
 * saved-state handle is made from them. Kept by the activity's retained component holder, so it
 * outlives configuration changes.
 */
public class ExtrasHolder {
    /** The activity's default view model creation extras; cleared when the activity is destroyed. */
    public CreationExtras extras;

    public SavedStateHandle handle;

    /** Whether the holder has neither a handle nor extras yet, so the activity must hand them over. */
    public boolean needsExtras() {
        return handle == null && extras == null;
    }
}
