package app.planner2;

import app.di.FragmentComponent;
import app.helpers.PermissionsManager;
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseFragment;

/**
 * Hilt-style base of PlanFragment2. Views inflated in this fragment get a context
 * wrapper that leads to the fragment's component, and BaseFragment's members are injected once,
 * when the fragment first attaches.
 */
public abstract class BasePlannerFragment extends Hilt_BaseFragment {

    @Override
    public void inject() {
        boolean first = !this.injected;
        super.inject();
        // PlanFragment2's own member, from the app component's provider.
        if (first) {
            ((PlanFragment2) this).permissionsManager =
                    (PermissionsManager) ((FragmentComponent) generatedComponent()).appComponent.permissionsManagerProvider.get();
        }
    }
}
