/*
 * Binds the add-meal button row of the plan list. It sets side margins, hides the row when the
 * adapter's date is out of range, and otherwise sets bottom spacing by whether the day's record
 * already has this meal type. A focus flag on the item shows an animated hand overlay that a kept
 * coroutine job hides after 5200 ms. Each visible bind also hands runAfterDelay a 1000 ms action
 * that opens meal selection for this meal type.
 */
package app.mealplan

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import colors.toColorLong
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.AddingMealItemButton
import app.dispatch5.CheckYourEmailBinding
import focus.AnimatedHandOverlay
import app.ui.compose.AppTheme as AppPlanTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.actions2.dpToPx
import helpers.runAfterDelay
import app.ui.actions2.setVisible
import app.plan.ui.fetchMealSort

class MealViewHolder(
    private val adapter: MealPlanAdapter,
    private val binding: CheckYourEmailBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once from the inflated layout, before any bind changes it, so the not-in-record branch
     * can restore the original margin on a recycled holder.
     */
    private val defaultBottomMargin = (binding.container.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
    private var focusJob: Job? = null

    fun bind(item: AddingMealItemButton) {
        // Stops a pending hide left by an earlier bind, so it cannot hide the focus overlay shown
        // for the item bound now.
        focusJob?.cancel()
        val container = binding.container
        val params = container.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = dpToPx(20f)
        params.marginEnd = dpToPx(20f)
        container.layoutParams = params

        if (!adapter.isDateInRange()) {
            binding.root.setVisible(false)
            return
        }
        binding.root.setVisible(true)

        val record = adapter.mealPlanBuilderViewModel.recordFlow.value!!
        val context = adapter.context
        // True when any meal in the sorted record has this button's meal type id; the record must
        // be non-null here or the !! throws.
        val canAdd = record.fetchMealSort(context).any { it.mealTypeModel.id == item.meal.mealTypeModel.id }

        if (canAdd) {
            // The meal is already in the day's record: add bottom spacing
            val params = container.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = dpToPx(20f)
            container.layoutParams = params
        } else {
            params.bottomMargin = defaultBottomMargin
            container.layoutParams = params
        }

        if (item.showFocusAnimation) {
            // Cleared before showing, so the overlay plays once per item object rather than on
            // every rebind.
            item.showFocusAnimation = false
            binding.focusView.setVisible(true)
            val colorPrimaryInt =
                ContextCompat.getColor(context, R.color.colorPrimary)
            val colorPrimary = colorPrimaryInt.toColorLong()
            binding.focusView.setContent {
                AppPlanTheme() {
                    AnimatedHandOverlay(
                        modifier = Modifier.fillMaxSize(),
                        palmColor = Color.White,
                        fingerTipColor = colorPrimary,
                        ringColor = colorPrimary,
                    )
                }
            }
            focusJob = CoroutineScope(Dispatchers.Main).launch {
                delay(5200)
                binding.focusView.setVisible(false)
            }

        }else{
            binding.focusView.setVisible(false)
        }




        runAfterDelay(delayMillis = 1000L, view = binding.cardView, owner = adapter.planDate.params.fragment!!.viewLifecycleOwner ){
            adapter.mealPlanBuilderViewModel.openSelectionMealScreen(item.meal.mealTypeModel)
        }
    }
}
