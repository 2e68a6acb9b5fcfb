package managers;

import androidx.fragment.app.Fragment;

/**
 * Implemented by the activity component: builds the component that injects one fragment of
 * that activity.
 */
public interface FragmentBuilderEntryPoint {
    Object fragmentComponent(Fragment fragment);
}
