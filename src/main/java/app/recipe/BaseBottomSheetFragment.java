package app.recipe;

import app.di.AppComponent;
import app.di.FragmentComponent;
import app.models.UiStateHolder;

import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository;
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet;

/**
 * Hilt-style base of MealPlanFragment. The sheet's component comes from its host
 * activity's component; views inflated in it get a context wrapper that leads there, view models
 * asked for with viewModels() get their dependencies from it, and BaseBottomSheet's members are
 * injected once, when the sheet first attaches, with the sheet's own: the coach's shared data
 * (whose "insights" messages the sheet clears when its view goes) and the app's recipe state holder.
 */
public abstract class BaseBottomSheetFragment extends Hilt_BaseBottomSheet {

    @Override
    public void inject() {
        boolean first = !this.injected;
        super.inject();
        if (first) {
            // The cast holds only for MealPlanFragment, the one subclass.
            AppComponent appComponent = ((FragmentComponent) generatedComponent()).appComponent;
            MealPlanFragment fragment = (MealPlanFragment) this;
            fragment.draletoCoachSharedDataRepository = (DraletoCoachSharedDataRepository) appComponent.draletoCoachSharedDataRepositoryProvider.get();
            fragment.recipeData = (UiStateHolder) appComponent.storageHelper.get();
        }
    }
}
