/*
 * Holds a meal plan builder activity and, each time it is invoked, returns that activity's default
 * view model provider factory, deferring the lookup until a caller asks for it.
 */
package app.diary;

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ActivityViewModelFactoryAlt implements Function0 {
    public final /* synthetic */ MealPlanBuilderActivity f$0;

    public /* synthetic */ ActivityViewModelFactoryAlt(MealPlanBuilderActivity mealPlanBuilderActivity) {
        this.f$0 = mealPlanBuilderActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.f$0.getDefaultViewModelProviderFactory();
    }
}
