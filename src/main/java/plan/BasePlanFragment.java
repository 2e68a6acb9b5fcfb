package plan;

import app.di.AppComponent;
import app.di.FragmentComponent;
import app.helpers.PermissionsManager;
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment;
import utils.FitiaUtils;

/**
 * Hilt-style base of PlanFragment. Views inflated in this fragment get a context
 * wrapper that leads to the fragment's component, and BaseFragment's members are injected once,
 * when the fragment first attaches, with PlanFragment's own (its utils and permissions manager).
 */
public abstract class BasePlanFragment extends Hilt_BaseFragment {

    @Override
    public void inject() {
        boolean first = !this.injected;
        super.inject();
        if (first) {
            AppComponent appComponent = ((FragmentComponent) generatedComponent()).appComponent;
            PlanFragment fragment = (PlanFragment) this;
            fragment.mDraletoUtilsRefactor = (FitiaUtils) appComponent.appUtilsProvider.get();
            fragment.permissionsManager = (PermissionsManager) appComponent.permissionsManagerProvider.get();
        }
    }
}
