package teamsmenu;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseFragment;

/**
 * Hilt-style base of TeamsFragment (the teams tab's dashboard). Views inflated in this fragment get
 * a context wrapper that leads to the fragment's component, and BaseFragment's members are
 * injected once, when the fragment first attaches.
 */
public abstract class ChartLayout extends Hilt_BaseFragment {
}
