/*
 * Runs one planner screen action, chosen by its action string, when invoked as a no-argument
 * function. The list actions (logFoodFocus, pelneTec, mealThreeDots) set flags on matching header
 * or add-button items in the banner listener's adapter list and notify those rows, so the change
 * shows on their next bind. swapFood slides the row at position + 1 and opens the meal's
 * suggestions sheet. The two sheet actions pick a meal by meal type, select it in the tracker view
 * model and open the log-item sheet if the matching preference is on. An unrecognised action does
 * nothing, and the list actions do nothing while bannerListener is null.
 */
package app.planner2

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import app.analytics.flags.HighlightItemDecoration
import app.helpers.AppHelpers
import logitem.newLogItemSheet

class PlanAnimationAction(
    private val action: String,
    private val fragment: PlanDayFragment,
    private val position: Int,
    private val mealTypeId: Int
) : Function0<Unit> {
    override fun invoke() {

        when {
            action == "logFoodFocus" -> {
                fragment.bannerListener?.let {
                    println("==== SHOW ADDING FOOD BUTTON ANIMATION ===== ")
                    // Visits every item; each match of either check below triggers its own notify
                    // for that index.
                    it.planAdapterList.forEachIndexed { index, item ->

                        when (item) {
                            is PlanAdapterHeaderMeal -> {
                                // The flag alone changes nothing on screen until the notify below
                                // rebinds this row.
                                item.headerMeal.showFocusAnimation = true
                                it.notifyItemChanged(index)
                            }
                        }

                        when (item) {
                            is PlanAdapterAddingButtonMealItem -> {
                                println("animation item changes -> ${index}")
                                item.addingMealItemButton.showFocusAnimation = true
                                it.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }

            action == "pelneTec" -> {
                fragment.bannerListener?.let {
                    println("animation item changes -> start")
                    // Only header rows are flagged here; add-button rows keep their state.
                    it.planAdapterList.forEachIndexed { index, item ->

                        when (item) {
                            is PlanAdapterHeaderMeal -> {
                                println("animation item changes -> ${index}")
                                item.headerMeal.animatePelneTec = true
                                it.notifyItemChanged(index)
                            }
                        }

                    }
                }
            }

            // The meal's menu the open view asks for: its header taps its menu on its next bind.
            action == "mealThreeDots" -> {
                fragment.bannerListener?.let {
                    it.planAdapterList.forEachIndexed { index, item ->
                        if (item is PlanAdapterHeaderMeal && item.headerMeal.meal.mealTypeModel.id == mealTypeId) {
                            item.headerMeal.performClickMenu = true
                            // With a payload the shown (attached) holder is bound again: its menu anchors the popup.
                            it.notifyItemChanged(index, "mealThreeDots")
                        }
                    }
                }
            }

            action == "swapFood" -> {
                // Example: position 2 looks up adapter position 3.
                val realPosition = position + 1
                // Gives null when that row is not laid out, so the slide is skipped while the
                // sheet below still opens.
                fragment.binding.recyclerView
                    .findViewHolderForAdapterPosition(realPosition)
                    ?.let { selectedItem ->
                        val translateAnimation = TranslateAnimation(0f, 250f, 0f, 0f)
                        translateAnimation.apply {
                            duration = 400
                            repeatCount = 1
                            repeatMode = Animation.REVERSE
                            setAnimationListener(
                                PlanAnimationListener(
                                    selectedItem,
                                    fragment,
                                    HighlightItemDecoration(
                                        realPosition,
                                        fragment.requireContext()
                                    )
                                )
                            )
                        }
                        selectedItem.itemView.startAnimation(translateAnimation)
                    }
                // The swap itself: the meal's food suggestions sheet.
                fragment.showRechange(mealTypeId)
            }

            action == "openTallariaVoice" -> {

                // Takes the first meal of the selected record with this meal type, else the
                // record's first meal; value!! throws if no record is selected, and first() throws
                // if the record has no meals.
                val meal = AppHelpers.getMealIterator(fragment.plannerViewModel.selectedRecordHolder.value!!)
                    .asSequence()
                    .firstOrNull {
                        it.mealTypeModel.id == mealTypeId
                    }
                    ?: fragment.plannerViewModel.selectedRecordHolder.value!!.mealProgress.getMeals().first()

                // Set before the preference check, so the selected meal type changes even when no
                // sheet opens.
                fragment.mealTrackerViewModel.setSelectedMealType(meal.mealTypeModel.id)

                if (fragment.preferences.isVoiceEnabled()) {
                    meal.newLogItemSheet(
                        showSystemVoiceFab = false,
                        actionRequested = "openTallariaVoice"
                    )
                        .show(fragment.parentFragmentManager, "LOGITEMBOTTOMSHEET")
                }

            }

            // Same lookup and fallback as openTallariaVoice, gated by isGeassEnabled instead.
            action == "openGeass" -> {

                val meal = AppHelpers.getMealIterator(fragment.plannerViewModel.selectedRecordHolder.value!!)
                    .asSequence()
                    .firstOrNull {
                        it.mealTypeModel.id == mealTypeId
                    }
                    ?: fragment.plannerViewModel.selectedRecordHolder.value!!.mealProgress.getMeals().first()

                fragment.mealTrackerViewModel.setSelectedMealType(meal.mealTypeModel.id)

                // As with the voice sheet, the meal type was already selected above whether or not
                // this sheet opens.
                if (fragment.preferences.isGeassEnabled()) {
                    meal.newLogItemSheet(
                        showSystemVoiceFab = false,
                        actionRequested = "openGeass"
                    )
                        .show(fragment.parentFragmentManager, "LOGITEMBOTTOMSHEET")
                }

            }
        }


    }
}
