/*
 * A no-argument function bound to one meal plan builder activity; every invoke asks the activity
 * for its default view model provider factory at that moment rather than at construction.
 */
package app.diary;

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ActivityViewModelFactoryFallback implements Function0 {
    public final /* synthetic */ MealPlanBuilderActivity f$0;

    public /* synthetic */ ActivityViewModelFactoryFallback(MealPlanBuilderActivity mealPlanBuilderActivity) {
        this.f$0 = mealPlanBuilderActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.f$0.getDefaultViewModelProviderFactory();
    }
}
