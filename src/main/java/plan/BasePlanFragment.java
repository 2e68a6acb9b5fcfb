package plan;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseFragment;

/**
 * Hilt-style base of PlanFragment. Views inflated in this fragment get a context
 * wrapper that leads to the fragment's component, and BaseFragment's members are injected once,
 * when the fragment first attaches.
 */
public abstract class BasePlanFragment extends Hilt_BaseFragment {
}
