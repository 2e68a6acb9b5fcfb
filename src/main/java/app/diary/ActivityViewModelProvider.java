/*
 * One function object serves two lookups on a meal plan builder activity: the int given at
 * construction decides, on each invoke, whether the activity's view model store or its default
 * creation extras is returned.
 */
package app.diary;

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ActivityViewModelProvider implements Function0 {
    public final /* synthetic */ MealPlanBuilderActivity f$0;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ActivityViewModelProvider(MealPlanBuilderActivity mealPlanBuilderActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = mealPlanBuilderActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0, 2 and 4 return the view model store; 1, 3 and any other value, such as 5 or -1,
        // return the creation extras.
        switch (this.$r8$classId) {
            case 0:
                return this.f$0.getViewModelStore();
            case 1:
                return this.f$0.getDefaultViewModelCreationExtras();
            case 2:
                return this.f$0.getViewModelStore();
            case 3:
                return this.f$0.getDefaultViewModelCreationExtras();
            case 4:
                return this.f$0.getViewModelStore();
            default:
                return this.f$0.getDefaultViewModelCreationExtras();
        }
    }
}
