package app.dialogs2;

import androidx.fragment.app.Fragment;

/**
 * Base of CounterFragment, a plain page of the planner's pager: an AndroidX fragment with no
 * injected members and no setup hooks of its own; the page inflates and fills its view itself.
 */
public abstract class AlertActionListener extends Fragment {
}
