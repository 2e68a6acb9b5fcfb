package providers;

import collect.ReadOnlyMap;

import keys.ChartEntry;

/**
 * The key set of the activity's view models (class name to TRUE), as the activity component
 * lists them.
 */
public final class ViewModelKeys extends ChartEntry {
    public ViewModelKeys(ReadOnlyMap keys) {
        super(keys);
    }
}
