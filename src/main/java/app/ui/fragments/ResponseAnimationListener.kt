/*
 * Acts as an animation listener whose only work happens when the animation ends. On a successful
 * response, the data is read as a pair of a RegularItem and a string. A Food or Recipe then opens
 * its description sheet on the parent fragment manager, and the hosting FilterBottomSheetFragment
 * is dismissed. Any other response is ignored and the fragment stays open. The start, cancel and
 * repeat callbacks do nothing.
 */
package app.ui.fragments

import android.animation.Animator
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem

// Opens the description sheet for the loaded item once the animation ends, then dismisses the fragment.
internal class ResponseAnimationListener(
    private val response: Response<*>,
    private val fragment: FilterBottomSheetFragment
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        return when (val response = response) {
            is Response.Success<*> -> {
                // A data value that is not a Pair throws ClassCastException here. The string
                // becomes the food sheet's tag or the recipe sheet's license.
                val data = response.data as Pair<RegularItem, String>
                when (val regularItem = data.first) {
                    is Food -> {

                        // Showing a dialog after the fragment's state is saved would throw
                        // IllegalStateException, so the sheet is skipped while the dismiss below
                        // still runs.
                        if (!fragment.isStateSaved) {
                            // The loaded item serves as both the database product and the food
                            // being shown. Every edit, creation and selection flag is off and no
                            // meal or daily record is passed, so the sheet opens as a plain view
                            // of the item.
                            val newFoodDescriptionFragment = createFoodFragment(
                                productFromDB = regularItem,
                                food = regularItem,
                                isEditPortionState = false,
                                isDayCreation = false,
                                isRecipeCreation = false,
                                isRecipeSaved = false,
                                isFilteringMealListEnabled = false,
                                isMasterBroadcastFavorite = null,
                                isMealDateUpToDate = false,
                                lastState = null,
                                meal = null,
                                dailyRecord = null,
                                isEditing = false,
                                isEdit = false,
                                tag = data.second,
                                operation = null,
                                isAIGenerated = false,
                                isAIGeneratedFixed = false,
                                fromWhere = false,
                                isViewMode = null,
                                isMultiSelectionEnabled = false,
                                hasRecentCheckerEmailBeenExecuted = false
                            )

                            // Shown on the parent's fragment manager so the sheet is not tied to
                            // this fragment, which is dismissed right after.
                            newFoodDescriptionFragment.show(
                                fragment.parentFragmentManager,
                                "TAG_FOOD_DESCRIPTION"
                            )
                        }
                    }

                    is Recipe -> {
                        if (!fragment.isStateSaved) {
                            val newFoodDescriptionFragment =
                                newAddRecipeFragment(
                                    source = regularItem,
                                    recipe = regularItem,
                                    tag = "database",
                                    license = data.second
                                )
                            // Copies the current favourite-button state from M0 into the new
                            // sheet's arguments; if that bundle is null, the flag is not set.
                            newFoodDescriptionFragment.arguments?.putBoolean(
                                "IS_BUTTON_FAVORITE_STATE_ACTIVE",
                                fragment.M0.value
                            )


                            newFoodDescriptionFragment.show(
                                fragment.parentFragmentManager,
                                "TAG_RECIPE_BOTTOMSHEET"
                            )
                        }
                    }

                    else -> {
                        // For an item that is neither a Food nor a Recipe, only an error toast
                        // appears, and the fragment is still dismissed.
                        ViewUtils.showToast(
                            fragment,
                            fragment.getString(R.string.error_text_generic)
                        )
                    }
                }
                // Runs for every success, whichever branch was taken.
                fragment.dismiss()
            }

            else -> {}
        }
    }

    override fun onAnimationStart(animation: Animator) { }

    override fun onAnimationCancel(animation: Animator) { }

    override fun onAnimationRepeat(animation: Animator) { }
}
