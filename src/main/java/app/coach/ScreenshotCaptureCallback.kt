/*
 * Reacts to the platform's screenshot notification for one of four activities, chosen by screenId:
 * 0 the coach screen, 1 the menu, 2 the meal plan builder, and any other value the food
 * comparison. In each case it reads the list of open bottom-sheet tags from the activity's
 * bottomSheetStateManager. It finds the most recent of the food description, recipe and Geass tags
 * and sets the matching screenshot-taken flag on that activity's view model. The menu screen also
 * raises the planner's shareLauncher when the meal plan fragment is showing with no bottom sheet
 * over it. ScreenshotLifecycleObserver creates and registers these callbacks.
 */
package app.coach

import android.app.Activity
import android.util.Log
import androidx.navigation.Navigation
import support.ScreenOwner
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodActivity
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity

/**
 * owner must be the activity type that screenId selects, because each branch casts it and a
 * mismatch throws ClassCastException when a screenshot arrives.
 */
class ScreenshotCaptureCallback(
    val owner: ScreenOwner,
    val screenId: Int,
) : Activity.ScreenCaptureCallback {

    /**
     * The observer registers this callback with the activity's main executor, so it runs on the
     * main thread and reads the current .value snapshots of the manager's state directly.
     */
    override fun onScreenCaptured() {
        when(screenId){
            0 -> {
                Log.d("ScreenshotListener", "Screenshot taken! Checking conditions...")
                // lastOrNull scans the tag list from the end, so the most recently added of the
                // three tags wins. For [TAG_FOOD_DESCRIPTION, ShareBottomSheet,
                // TAG_RECIPE_BOTTOMSHEET] it yields TAG_RECIPE_BOTTOMSHEET, and only the recipe
                // flag is set. All other tags are ignored.
                if ((owner as DraletoCoachActivity).bottomSheetStateManager.bottomSheetTagOpened.value.lastOrNull {
                        it == "TAG_FOOD_DESCRIPTION" ||
                                it == "TAG_RECIPE_BOTTOMSHEET" ||
                                it == "TAG_GEASS_BOTTOMSHEET"
                    } != null) {
                    // Repeats the same search to choose which flag to set; when none of the three
                    // tags is in the list, no flag changes.
                    when((owner as DraletoCoachActivity).bottomSheetStateManager.bottomSheetTagOpened.value.lastOrNull {
                        it == "TAG_FOOD_DESCRIPTION" ||
                                it == "TAG_RECIPE_BOTTOMSHEET" ||
                                it == "TAG_GEASS_BOTTOMSHEET"
                    }){
                        "TAG_RECIPE_BOTTOMSHEET" -> (owner as DraletoCoachActivity).coachViewModel.setRecipeScreenshotTaken(true)
                        "TAG_FOOD_DESCRIPTION" -> (owner as DraletoCoachActivity).coachViewModel.setFoodDescriptionScreenshotTaken(true)
                        "TAG_GEASS_BOTTOMSHEET" -> (owner as DraletoCoachActivity).coachViewModel.setGeassScreenshotTaken(true)
                    }
                }
                Log.d("ScreenshotListener", "Conditions met! Setting launcher.")
            }
            1 -> {
                // Whether any bottom sheet is shown at the moment of capture; this gates the share
                // launcher below.
                val isAnyBottomSheetVisible = (owner as MenuActivity).bottomSheetStateManager.isBottomSheetVisible().value
                // True if a ShareBottomSheet tag is anywhere in the list, not only at the end, and
                // in that case the share launcher is not raised.
                val isAnyScreenShortOpened =
                    (owner as MenuActivity).bottomSheetStateManager.bottomSheetTagOpened.value.any {
                        it == "ShareBottomSheet"
                    }
                // Compares the nav host's current destination with myMealPlanFragment; a null
                // destination makes this false.
                val isPlanFragment = Navigation.findNavController((owner as MenuActivity), R.id.nav_host_fragment).currentDestination?.id ==
                        R.id.myMealPlanFragment
                val isNotPlanFragment = !isPlanFragment

                Log.d("ScreenshotListener", "Screenshot taken! Checking conditions...")
                Log.d(
                    "ScreenshotListener",
                    "isAnyBottomSheetVisible: $isAnyBottomSheetVisible, isAnyScreenShortOpened: $isAnyScreenShortOpened, isNotPlanFragment: $isNotPlanFragment"
                )

                // This flag step runs on its own, whether or not the share conditions below hold.
                if (owner.bottomSheetStateManager.bottomSheetTagOpened.value.lastOrNull {
                        it == "TAG_FOOD_DESCRIPTION" ||
                                it == "TAG_RECIPE_BOTTOMSHEET" ||
                                it == "TAG_GEASS_BOTTOMSHEET"
                    } != null){
                    when(owner.bottomSheetStateManager.bottomSheetTagOpened.value.lastOrNull {
                            it == "TAG_FOOD_DESCRIPTION" ||
                                    it == "TAG_RECIPE_BOTTOMSHEET" ||
                                    it == "TAG_GEASS_BOTTOMSHEET"
                        }){
                        "TAG_RECIPE_BOTTOMSHEET" -> (owner as MenuActivity).plannerViewModel.setRecipeScreenshotTaken(true)
                        "TAG_FOOD_DESCRIPTION" -> (owner as MenuActivity).plannerViewModel.setFoodDescriptionScreenshotTaken(true)
                        "TAG_GEASS_BOTTOMSHEET" -> (owner as MenuActivity).plannerViewModel.setGeassScreenshotTaken(true)
                    }
                }

                // All three must hold. For example, on myMealPlanFragment with no ShareBottomSheet
                // tag and no visible sheet, shareLauncher becomes true, while any visible sheet or
                // another destination leaves it unchanged.
                if (!isAnyScreenShortOpened && !isAnyBottomSheetVisible && isPlanFragment) {
                    Log.d("ScreenshotListener", "Conditions met! Setting launcher.")
                    (owner as MenuActivity).plannerViewModel.shareLauncher.value = true
                } else {
                    Log.d("ScreenshotListener", "Conditions not met, ignoring screenshot.")
                }
            }
            // Meal plan builder: the same tag search, with the flags set on sharedViewModel and no
            // share step.
            2 -> {
                Log.d("ScreenshotListener", "Screenshot taken! Checking conditions...")

                if ((owner as MealPlanBuilderActivity).bottomSheetStateManager.bottomSheetTagOpened.value.lastOrNull {
                        it == "TAG_FOOD_DESCRIPTION" ||
                                it == "TAG_RECIPE_BOTTOMSHEET" ||
                                it == "TAG_GEASS_BOTTOMSHEET"
                    } != null) {
                    when((owner as MealPlanBuilderActivity).bottomSheetStateManager.bottomSheetTagOpened.value.lastOrNull {
                        it == "TAG_FOOD_DESCRIPTION" ||
                                it == "TAG_RECIPE_BOTTOMSHEET" ||
                                it == "TAG_GEASS_BOTTOMSHEET"
                    }){
                        "TAG_RECIPE_BOTTOMSHEET" -> (owner as MealPlanBuilderActivity).sharedViewModel.setRecipeScreenshotTaken(true)
                        "TAG_FOOD_DESCRIPTION" -> (owner as MealPlanBuilderActivity).sharedViewModel.setFoodDescriptionScreenshotTaken(true)
                        "TAG_GEASS_BOTTOMSHEET" -> (owner as MealPlanBuilderActivity).sharedViewModel.setGeassScreenshotTaken(true)
                    }
                }
                Log.d("ScreenshotListener", "Conditions met! Setting launcher.")
            }
            else ->{
                // Any screenId other than 0, 1 or 2 lands here and treats owner as
                // CompareFoodActivity, with the flags set on mealViewModel.
                Log.d("ScreenshotListener", "Screenshot taken! Checking conditions...")

                if ((owner as CompareFoodActivity).bottomSheetStateManager.bottomSheetTagOpened.value.lastOrNull {
                        it == "TAG_FOOD_DESCRIPTION" ||
                                it == "TAG_RECIPE_BOTTOMSHEET" ||
                                it == "TAG_GEASS_BOTTOMSHEET"
                    } != null) {
                    when((owner as CompareFoodActivity).bottomSheetStateManager.bottomSheetTagOpened.value.lastOrNull {
                        it == "TAG_FOOD_DESCRIPTION" ||
                                it == "TAG_RECIPE_BOTTOMSHEET" ||
                                it == "TAG_GEASS_BOTTOMSHEET"
                    }){
                        "TAG_RECIPE_BOTTOMSHEET" -> (owner as CompareFoodActivity).mealViewModel.setRecipeScreenshotTaken(true)
                        "TAG_FOOD_DESCRIPTION" -> (owner as CompareFoodActivity).mealViewModel.setFoodDescriptionScreenshotTaken(true)
                        "TAG_GEASS_BOTTOMSHEET" -> (owner as CompareFoodActivity).mealViewModel.setGeassScreenshotTaken(true)
                    }
                }
                Log.d("ScreenshotListener", "Conditions met! Setting launcher.")
            }
        }
    }
}
