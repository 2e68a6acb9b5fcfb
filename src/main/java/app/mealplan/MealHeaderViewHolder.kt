/*
 * Binds one meal header row of a meal plan list: it resets the card's margins, fills in the meal
 * name and the rounded energy and macro totals, and wires the menu and suggestion icons. bind does
 * the row-wide work and calls setupHeader first. setupHeader sets the top spacing and footer from
 * the meal's order and the plan's date range, and plays a one-time focus highlight. One-shot flags
 * on HeaderMeal are cleared as soon as they are acted on, so rebinding the same item does not
 * replay them. The only state the holder keeps is pelneTecJob, the delayed task that clears the
 * bottom highlight.
 */
package app.mealplan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailScreenBinding
import app.ui.compose.AppTheme
import app.plan.ui.FocusHighlight
import app.plan.ui.PelneTecHighlight
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import app.ui.actions2.dpToPx
import extensions.playAnimation
import app.ui.actions2.ClickUtils.setDebouncedClick
import app.ui.actions2.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.StringUtils as JsonUtils
import units.UnitConverter
import app.ui.util.AppUtils

/**
 * All data and settings are read through the adapter, so its user, preferences, day position and
 * fragment references must be ready before bind runs.
 */
class MealHeaderViewHolder(val adapter: MealPlanAdapter, val binding: DetailScreenBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the timer started for the bottom highlight so the next bind can cancel it before that
     * timer clears content shown for another item.
     */
    private var pelneTecJob: Job? = null
    @SuppressLint("Range")
    fun bind(item: HeaderMeal) {
        // Any exception below is printed and swallowed, so a failure leaves the row partly bound
        // instead of stopping the list.
        try {
            // Margins are set on every bind because a recycled view may still carry layout params
            // from an earlier row; the card sits flush with the edges and the inner parts get a 20
            // dp inset.
            val layoutParamsCardview = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsCardview.marginStart = 0
            layoutParamsCardview.marginEnd = 0
            binding.cardView.layoutParams = layoutParamsCardview

            val layoutParamsDateText = binding.dateText.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsDateText.marginStart = dpToPx(20f)
            binding.dateText.layoutParams = layoutParamsDateText

            val layoutParamsStatusIcon = binding.statusIcon.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsStatusIcon.height = dpToPx(40f)
            layoutParamsStatusIcon.marginEnd = dpToPx(20f)
            binding.statusIcon.layoutParams = layoutParamsStatusIcon


            val layoutParamsInfoAndPicture = binding.infoLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsInfoAndPicture.marginStart = dpToPx(20f)
            binding.infoLayout.layoutParams = layoutParamsInfoAndPicture

            val layoutParamsContentLayout = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsContentLayout.marginStart = dpToPx(20f)
            layoutParamsContentLayout.marginEnd = dpToPx(20f)
            binding.contentLayout.layoutParams = layoutParamsContentLayout

            // Runs before the totals are filled; when the plan date is out of range it returns
            // early, but bind still goes on with the rest of the row.
            setupHeader(item)


            // Cancelled before the flag check, so a pending clear left by this holder's earlier
            // item cannot wipe the content set now.
            pelneTecJob?.cancel()
            if (item.animatePelneTec){
                // Cleared at once, so the highlight plays only on the first bind after the flag is
                // set and not on every scroll back to the row.
                item.animatePelneTec = false
                binding.bottomCompose.setVisible(true)
                 binding.bottomCompose.playAnimation(8000L, null, 6)
                val firstPrimaryColor = Color(ContextCompat.getColor(adapter.context,R.color.input_bg))
                val secondPrimaryColor = Color(ContextCompat.getColor(adapter.context,R.color.elevated_1))
                binding.bottomCompose.setContent{AppTheme{PelneTecHighlight(firstColor = firstPrimaryColor,secondColor = secondPrimaryColor) }}
                // After 8000 ms, the same length given to playAnimation, the Compose content is
                // emptied on the main thread; the view's visibility is left unchanged.
                pelneTecJob = CoroutineScope(Dispatchers.Default).launch { delay(8000);withContext(Dispatchers.Main){binding.bottomCompose.setContent {  } } }
            } else {binding.bottomCompose.setVisible(false)}

            binding.dateText.text = item.meal.mealTypeModel.fetchMealNameWithSelectedLanguage(adapter.context,adapter.user)

            //get the plan type
            var planType = adapter.user.preferences?.caloriesAndMacrosPreference?.macrosDistributionType

            // totalCalories
            val totalCalories = if(adapter.isEnergyConversionEnabled()){
                // Energy comes from one of four sources: converted or raw units, combined with
                // totals that either include or skip recipe updates.
                if (adapter.preferencesHelper.value.useTotalsWithoutUpdatingRecipes()) AppUtils.roundToInt(UnitConverter.convertEnergy(item.meal.totalCaloriesWithoutUpdatingRecipes))
                else AppUtils.roundToInt(UnitConverter.convertEnergy(item.meal.totalCalories))
                }else{
                    if (adapter.preferencesHelper.value.useTotalsWithoutUpdatingRecipes()) AppUtils.roundToInt(item.meal.totalCaloriesWithoutUpdatingRecipes)
                    else AppUtils.roundToInt(item.meal.totalCalories)
                }

            // totalProteins
            val totalProteins = if(adapter.preferencesHelper.value.useTotalsWithoutUpdatingRecipes()){
                AppUtils.roundToInt(item.meal.totalProteinsWithoutUpdatingRecipes)
                }else{
                    AppUtils.roundToInt(item.meal.totalProteins)
                }

            //totalCarbs
            val totalCarbs = if(adapter.preferencesHelper.value.useTotalsWithoutUpdatingRecipes()){
                AppUtils.roundToInt(item.meal.totalCarbsWithoutUpdatingRecipes)
                }else{
                // A Keto plan shows net carbs only when recipe updates are used; the
                // without-updating branch shows plain carbs whatever the plan type.
                if (planType == "Keto"){
                    AppUtils.roundToInt(item.meal.totalNetCarbs)
                }else{
                    AppUtils.roundToInt(item.meal.totalCarbs)
                }
            }

            //totalFats
            val totalFats = if(adapter.preferencesHelper.value.useTotalsWithoutUpdatingRecipes()){
                AppUtils.roundToInt(item.meal.totalFatsWithoutUpdatingRecipes)
                }else{
                    AppUtils.roundToInt(item.meal.totalFats)
                }

            binding.subtitleText.text = "${totalCalories} ${adapter.caloriesUnit.value}"
            binding.tagText.text = "${totalProteins} P"
            // Keto rows label carbs with a localized string, while other plans use the short C.
            binding.bodyText.text = if(planType == "Keto") "${totalCarbs} ${adapter.context.getString(R.string.carb)}" else  "${totalCarbs} C"
            binding.priceText.text = "${totalFats} ${adapter.context.getString(R.string.fat_char)}"

            val loadedMealsList = adapter.preferencesHelper.value.repetitiveMealUserList
            // A null stored list and a parse result that fails the cast both fall back to an empty
            // list, so isRepetitiveMeal always receives a list.
            val parseLoadedMealsList = if (loadedMealsList != null) {
                JsonUtils.parseMealList(loadedMealsList) as? ArrayList<RepetitiveMealModel> ?: arrayListOf()
            } else {
                arrayListOf()
            }
            val isARepetitiveMeal = item.meal.isRepetitiveMeal(parseLoadedMealsList)
            if(isARepetitiveMeal){
                binding.trailingIcon.setVisible(true)
            }else{
                binding.trailingIcon.setVisible(false)
            }

            // Selected when either a picture URL or a local picture URI is non-empty; the next
            // line then hides the icon.
            binding.leadingIcon.isSelected = if(!item.meal.pictureURL.isNullOrEmpty() || !item.meal.pictureUri.isNullOrEmpty()){
                true
            } else {
                false
            }
            binding.leadingIcon.setVisible(false)

            // Disabled items have their listener removed, since a recycled view could still hold a
            // handler bound to an earlier meal.
            if(item.isEnable){
                setDebouncedClick(1000L, binding.statusIcon, adapter.mealItemProvider.viewLifecycleOwner) {
                    try {
                        val bundle = Bundle()
                        // Navigation happens only for meals with recipes; otherwise a toast
                        // explains why. The bundle carries the meal, the day position, whether the
                        // page is populated, post-plan mode and the code.
                        if (item.meal.recipeList!!.isNotEmpty()) {
                            bundle.putSerializable(Keys.MEAL, item.meal)
                            bundle.putInt(Keys.DAY_POSITION,adapter.dayPosition)
                            bundle.putBoolean(Keys.IS_PAGE_POPULATED, adapter.isPagePopulated(adapter.dayPosition, item.meal.order))
                            bundle.putBoolean(Keys.IS_POST_MEAL, adapter.isPostMealPlan)
                            bundle.putString(Keys.DRALETO_CODE, item.meal.draletoCode)

                            // The destination depends on whether the adapter serves the plan tab
                            // or the coach post plan screen; navigateTo combines it with the
                            // bundle, and its result is what gets navigated to.
                            val targetFragment = if(adapter.isPlanTab) PlanFragmentDirections.actionMealTabFragmentToMealFragment() else CoachPostPlanFragmentDirections.actionCoachPostPlanFragmentToPostPlanMealFragment()
                            val actualTargetFragment = navigateTo(mealBundle = bundle, fragmentProvider = adapter.mealItemProvider, navDirections = targetFragment, chatIndex = null, isRestricted = null)
                            adapter.mealItemProvider.findNavController().navigate(actualTargetFragment)
                        }else{

                            adapter.mealItemProvider.getString(R.string.meal_has_no_recipes).toToast()
                        }
                    }catch (e:Exception){
                        (e.localizedMessage ?: e.toString()).toToast()
                    }
                }
            } else {
                binding.statusIcon.setOnClickListener(null)
            }

            //Is the flag to perform the click on the Item's menu set to true?
            if(item.performClickMenu){
                // This must come after the listener setup above so that the programmatic click
                // reaches the handler for this item; the flag is reset right after, so the click
                // fires once.
                binding.statusIcon.performClick() //Perform the click
                item.performClickMenu = false //Restore the flag
            }

            // When this flag is false, the close icon is hidden whatever the item's state; an
            // unset flag counts as true.
            val showBannerSpark = adapter.preferencesHelper.value.preferences.getBoolean("RECHANGE_SHOW_BANNER_SPARK", true)
            if (showBannerSpark) {
                // The pulse and forced visibility happen once; later binds fall through to the
                // flag stored for the meal type.
                if (item.animateViewSuggestion) {
                    AppUtils.animatePulse(binding.closeIcon)
                    item.animateViewSuggestion = false
                    binding.closeIcon.setVisible(true)
                } else {
                    val showColtroasVista = when (item.meal.mealTypeModel.id) {
                        // The key is chosen by meal type id 0 to 4. Any other id reads nothing and
                        // shows the icon, as an unset key does.
                        0 -> { adapter.preferencesHelper.value.preferences.getBoolean("IS_VIEW_SUGGESTIONS_ROW_CLOSED_BREAKFAST", true) }
                        1 -> { adapter.preferencesHelper.value.preferences.getBoolean("IS_VIEW_SUGGESTIONS_ROW_CLOSED_MIDMORNING", true) }
                        2 -> { adapter.preferencesHelper.value.preferences.getBoolean("IS_VIEW_SUGGESTIONS_ROW_CLOSED_LUNCH", true) }
                        3 -> { adapter.preferencesHelper.value.preferences.getBoolean("IS_VIEW_SUGGESTIONS_ROW_CLOSED_MIDAFTERNOON", true) }
                        4 -> { adapter.preferencesHelper.value.preferences.getBoolean("IS_VIEW_SUGGESTIONS_ROW_CLOSED_DINNER", true) }
                        else -> true
                    }
                    binding.closeIcon.setVisible(showColtroasVista)
                }
            } else {
                binding.closeIcon.setVisible(false)
            }

            // The handler is set whether or not the icon is visible, using the fragment's view
            // lifecycle owner from planDate; a tap passes the item and planDate's day position to
            // the adapter.
            setDebouncedClick(1000L, binding.closeIcon, adapter.planDate.fragmentRef.getFragment()!!.viewLifecycleOwner){ adapter.onRepetitiveMealSwipe(item,adapter.planDate.dayPosition) }
            // Whatever setVisible left, a close icon that is not visible is made INVISIBLE so it
            // still keeps its place in the layout.
            if (binding.closeIcon.visibility != View.VISIBLE) binding.closeIcon.visibility = View.INVISIBLE
            binding.statusIcon.setVisible(true)

        } catch (e: Exception) { println(e); e.printStackTrace() }
    }

    @SuppressLint("Range")
    fun setupHeader(item: HeaderMeal){
        try {
            // Every meal except the first of the day shows the footer and gets a 30 dp top gap;
            // the first meal sits flush at the top.
            if(item.meal.order != adapter.getFirstMealOrder()){
                binding.footerLayout.setVisible(true)
                val layoutParamsDateText = binding.dateText.layoutParams as ConstraintLayout.LayoutParams
                layoutParamsDateText.topMargin = dpToPx(30f)
                binding.dateText.layoutParams = layoutParamsDateText
            }else{
                binding.footerLayout.setVisible(false)
                val layoutParamsDateText = binding.dateText.layoutParams as ConstraintLayout.LayoutParams
                layoutParamsDateText.topMargin = 0
                binding.dateText.layoutParams = layoutParamsDateText
            }
        }catch (e: java.lang.Exception){ e.printStackTrace()
            // If the order check throws, the row falls back to the same layout used for meals that
            // are not first.
            binding.footerLayout.setVisible(true)
            val layoutParamsDateText = binding.dateText.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsDateText.topMargin = dpToPx(30f)
            binding.dateText.layoutParams = layoutParamsDateText
        }

        //Ocultar el footer si la fecha esta fuera del rango
        val isDateInRange = adapter.isDateInRange()
        // Out-of-range dates hide the footer and return before the focus highlight and the card
        // click wiring below.
        if(!isDateInRange){
            binding.footerLayout.setVisible(false)
            return
        }

        // The flag is cleared first so a rebind does not replay the highlight; after 5200 ms, the
        // animation length, the content is emptied on the main thread.
        if (item.showFocusAnimation){
            item.showFocusAnimation = false
            binding.topCompose.setVisible(true)
            binding.topCompose.playAnimation(5200L, null, 6)
            val firstPrimaryColor = Color(ContextCompat.getColor(adapter.context,R.color.input_bg))
            binding.topCompose.setContent{AppTheme{FocusHighlight(firstColor = firstPrimaryColor) }}
            CoroutineScope(Dispatchers.Default).launch { delay(5200);withContext(Dispatchers.Main){binding.topCompose.setContent {  } } }
        } else { binding.topCompose.setVisible(false) }

        // A debounced tap on the card hands the item to the adapter's onItemClicked, with the
        // fragment's view lifecycle owner from planDate passed in.
        setDebouncedClick(1000L, binding.cardView, adapter.planDate.fragmentRef.getViewLifecycleOwner()){adapter.onItemClicked(item) }
    }
}
