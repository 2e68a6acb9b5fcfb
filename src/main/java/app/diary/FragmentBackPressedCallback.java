/*
 * Back-press handler for the meal plan builder fragment. Whatever id it was built with, a back
 * press calls the fragment's resetToTodayAndGoBack.
 */
package app.diary;

import androidx.activity.OnBackPressedCallback;
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment;

public final class FragmentBackPressedCallback extends OnBackPressedCallback {
    public final int $r8$classId;
    public final MealPlanBuilderFragment fragment;

    public FragmentBackPressedCallback(MealPlanBuilderFragment fragment, int i) {
        // Passing true makes the callback active as soon as it is added to a dispatcher.
        super(true);
        this.$r8$classId = i;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.$r8$classId) {
            case 0:
                fragment.resetToTodayAndGoBack();
                return;
            default:
                fragment.resetToTodayAndGoBack();
                return;
        }
    }
}
