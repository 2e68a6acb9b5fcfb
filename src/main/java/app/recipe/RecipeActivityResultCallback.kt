/*
 * Handles activity results for the recipe bottom sheet, and the kind fixed at construction picks
 * the branch. Kind 0 waits for result code 100 and then observes the plan data again through a
 * MealPlanObserver. Every other kind waits for result code 110 and stores the returned chat id on
 * the fragment.
 */
package app.recipe

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import livedata.LiveDataUtils

class RecipeActivityResultCallback(
    private val fragment: RecipeBottomSheet,
    private val kind: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                // The incoming result must be an ActivityResult; any other type throws
                // ClassCastException here and in the other branch.
                val result = result as ActivityResult
                if (result.resultCode == 100) {
                    LiveDataUtils.observe(
                        fragment.mPlanViewmodel.planData(),
                        fragment.viewLifecycleOwner,
                        MealPlanObserver(fragment, 0)
                    )
                }
            }
            else -> {
                val result = result as ActivityResult
                if (result.resultCode == 110) {
                    // A missing extra or the -1 fallback leaves no chat id.
                    fragment.aiChatId = result.data?.getLongExtra("chatId", -1L)?.takeIf { it != -1L }
                }
            }
        }
    }
}
