/*
 * Binds one meal header row in the plan list. It fills in the meal name and the calorie and macro
 * totals, chosen by unit and view-only mode. It also sets the repetitive-meal and photo icons, the
 * menu click, and two Compose highlights that hide themselves after a delay. bindMeal calls
 * bindFocusAnimation before anything else. The one-shot flags on HeaderMeal (animatePelneTec,
 * showFocusAnimation, performClickMenu) are cleared as they are used, so a later rebind of the
 * same meal does not replay them. Shared state comes from the owning PlanAdapter: user,
 * preferences, plan data, and its mealHeaderViews list.
 */
package app.plan.ui

import android.util.Log
import android.view.ViewConfiguration
import android.widget.PopupWindow
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import api.PlanClickListener
import actions.ActionListener
import app.binding.DetailScreenBinding
import app.common.aproximate
import app.util.StringUtils.parseMealList
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel as Meal2
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.ui.listeners.MealActionListener
import units.UnitConverter
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MealItemViewHolder3(
    private val owner: PlanAdapter,
    val binding: DetailScreenBinding,
) : RecyclerView.ViewHolder(binding.root) {

    var popupWindow: PopupWindow? = null
    var popupShown = false
    /**
     * The system distance a touch may travel before it counts as a drag, read once from the root
     * view's context.
     */
    val touchSlop: Int = ViewConfiguration.get(binding.root.context).scaledTouchSlop
    /**
     * Both jobs are kept on the holder so that a rebind can cancel the pending delayed hide before
     * it starts a new one.
     */
    private var pelneTecJob: Job? = null
    private var focusJob: Job? = null

    fun bindMeal( meal: HeaderMeal) {
        val context = owner.context
        val holder = this@MealItemViewHolder3
        // Any exception thrown while binding is caught and printed. A failing step leaves the
        // later steps of this row unbound instead of crashing the list.
        try {
            // The card and the footer divider get separate MealTouchListener instances for the
            // same meal, told apart by kind 0 and kind 1.
            binding.cardView.setOnTouchListener (MealTouchListener(owner, this, meal, 0))
            binding.footerDivider.setOnTouchListener( MealTouchListener(owner,this, meal, 1))

            holder.bindFocusAnimation(meal)

            val showPelneTecAnimation = meal.animatePelneTec
            if (showPelneTecAnimation){
                // The flag is cleared at once, so the highlight appears a single time. The next
                // bind of this meal takes the else branch and hides bottomCompose.
                meal.animatePelneTec = false
                ViewUtils.setVisible(binding.bottomCompose, true)
                val primaryColor = Color(ContextCompat.getColor(context, 2131099915))
                val backgroundColor = Color(ContextCompat.getColor(context, R.color.gray_white_dark_black))
                binding.bottomCompose.setContent {
                    PelneTecHighlight(primaryColor, backgroundColor)
                }
                // After 8000 ms the view is hidden and its Compose content emptied, so the
                // highlight stops composing once hidden. A rebind cancels the earlier highlight's job.
                pelneTecJob?.cancel()
                pelneTecJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(8000L)
                    ViewUtils.setVisible(binding.bottomCompose, false)
                    binding.bottomCompose.setContent { }
                }
            }else{
                ViewUtils.setVisible(binding.bottomCompose, false)
            }

            binding.dateText.text = meal.meal.mealTypeModel.fetchMealNameWithSelectedLanguage(
                context, owner.user
            )

            owner.mealHeaderViews.add(Pair(meal.meal.mealTypeModel.id, binding.root))

            val macrosDistributionType = owner.user.preferences?.caloriesAndMacrosPreference?.macrosDistributionType
            val isKjUnits = PlanAdapter.isKjUnits(owner)
            val sharedPreferences = owner.sharedPreferencesLazy.value
            // Both the unit and the mode pick the source value. In view-only mode the totals
            // "WithoutUpdatingRecipes" are used, otherwise the live totals. For kJ the kcal value
            // is converted first and then rounded with aproximate. Protein and fat follow the same
            // mode rule without any unit change.
            val calories =
                if (isKjUnits) if (sharedPreferences.isViewOnlyMode())  UnitConverter.kcalToKj(
                    meal.meal.totalCaloriesWithoutUpdatingRecipes
                ).aproximate() else UnitConverter.kcalToKj(meal.meal.totalCalories).aproximate()
                else if (sharedPreferences.isViewOnlyMode()) meal.meal.totalCaloriesWithoutUpdatingRecipes.aproximate() else meal.meal.totalCalories.aproximate()

            val proteins =
                if (sharedPreferences.isViewOnlyMode()) meal.meal.totalProteinsWithoutUpdatingRecipes.aproximate() else meal.meal.totalProteins.aproximate()
            // View-only mode is checked before Keto. So a Keto user in view-only mode sees total
            // carbs, not net carbs. The label on bodyText uses the same condition, so the "C"
            // suffix stays matched to the value.
            val carbs =
                if (sharedPreferences.isViewOnlyMode()) meal.meal.totalCarbsWithoutUpdatingRecipes.aproximate()
                else if (macrosDistributionType == "Keto") meal.meal.totalNetCarbs.aproximate()
                else meal.meal.totalCarbs.aproximate()

            val fats =
                if (sharedPreferences.isViewOnlyMode()) meal.meal.totalFatsWithoutUpdatingRecipes.aproximate()
                else meal.meal.totalFats.aproximate()
            binding.subtitleText.text =
                "${calories} ${PlanAdapter.getCalorieUnit(owner)}"
            binding.tagText.text = "${proteins} P"
            binding.bodyText.text =
                if (macrosDistributionType  == "Keto" && !sharedPreferences.isViewOnlyMode()) "${carbs} ${context.getString(R.string.neT_carbs_abr)}" else "$carbs C"
            binding.priceText.text = "${fats} ${context.getString(R.string.fat_abr_4d)}"

            val myMeals = sharedPreferences.getMyMealsJson()

            // The stored my-meals JSON is parsed. A missing JSON, or a result that is not an
            // ArrayList, gives an empty list, and the repetitive check then runs against no meals.
            val mealesList = (myMeals?.let { parseMealList(it) } as? ArrayList<Meal2>) ?: arrayListOf()
            val isRepetitive =
                meal.meal.isRepetitiveMeal(mealesList)
            if (isRepetitive) {
                ViewUtils.setVisible(binding.trailingIcon, true)
            } else {
                ViewUtils.setVisible(binding.trailingIcon, false)
            }

            // A photo counts as present when either the URL or the local URI is non-empty. The
            // icon's selected state reflects this.
            val hasPhoto =
                meal.meal.pictureURL?.takeIf { it.length > 0 } != null || meal.meal.pictureUri?.takeIf { it.length > 0 } != null
            binding.leadingIcon.isSelected = hasPhoto

            binding.leadingIcon.setOnClickListener(PlanClickListener(owner, meal, 5))

            val isMealEnable =
                meal.isEnable

            // A disabled meal has its click listener cleared, so tapping the status icon does
            // nothing.
            binding.statusIcon.apply {
                if (isMealEnable){
                    setOnClickListener(MealActionListener(owner, meal, holder, 10))
                } else {
                    setOnClickListener(null)
                }
            }

            // This runs after the listener is set, so the requested menu opens only for an enabled
            // meal. The flag is reset either way.
            if(meal.performClickMenu){
                binding.statusIcon.performClick()
                meal.performClickMenu = false
            }

            // Hiding for tutorial or preview happens after the listeners are attached, so the
            // hidden icons still hold their listeners.
            if(meal.isTutorial || owner.isPreviewMode == true){
                ViewUtils.setVisible(binding.statusIcon, false)
                ViewUtils.setVisible(binding.leadingIcon, false)
                ViewUtils.setVisible(binding.closeIcon, false)
                ViewUtils.setVisible(binding.leadingIcon, false)
            } else {
                ViewUtils.setVisible(binding.statusIcon, true)
                ViewUtils.setVisible(binding.leadingIcon, true)
                ViewUtils.setVisible(binding.closeIcon, true)
            }

            // The spacer is shown only when this boolean preference is set. It defaults to false.
            ViewUtils.setVisible(
                binding.spacerOne,
                sharedPreferences.prefs.getBoolean("HAVE_TO_SHOW_TEXT_IN_ADD_MEAL_PLAN_ADAPTER", false)
            )
        }catch (e: Exception){
            println(e)
            e.printStackTrace()
        }
    }
    /**
     * Removes the owner's pending click runnable from the delayed handler, then reads the view
     * model's input flag. The !! and the Boolean cast throw if the view model or its value is
     * null. The method itself only logs when input is disabled.
     */
    fun cleanUpAddButtonActions() {
        val tag = "MEALITEMMOTION"
        Log.d(tag, "Cleaning up cleanUpAddButtonActionsD")
        // Siempre cancelamos el clic pendiente.
        owner.pendingRunnable?.let {
            owner.delayedHandler.removeCallbacks(it)
            // NO reseteamos la referencia a null
        }
        val planViewModel = owner.composeParams.planViewModel!!
        val isUserInputEnabled = planViewModel.userInputEnabled.value as Boolean
        if(!isUserInputEnabled){
            Log.d(tag, "Re-enabling user input.")
        }
    }

    fun bindFocusAnimation(
        meal: HeaderMeal
    ) {
        val mealName = meal.meal.mealTypeModel.name
        val context = owner.context
        // The first meal of the day is worked out in three steps. If the meal list exists but is
        // empty, the result is "Desayuno". If the list is null, or sorting gives no name, the
        // meals of a dummy daily record for the selected date are sorted instead. Any exception,
        // including requireNotNull failing when no date is selected, also yields "Desayuno".
        val firstMealName = try {
            val meals = owner.planData?.dailyRecord?.mealProgress?.meals
            if (meals != null && meals.isEmpty()) {
                "Desayuno"
            } else {
                owner.planData?.dailyRecord?.mealProgress?.meals?.sortedWith(
                    MealType.comparatorMealsOrder(context)
                )?.firstOrNull()?.mealTypeModel?.name
                    ?: DailyRecord.createDailyRecordDummy(
                        requireNotNull(owner.planViewModel.selectedDateLive.value),
                        owner.user,
                        context
                    ).mealProgress.meals.sortedWith(
                        MealType.comparatorMealsOrder(context)
                    ).firstOrNull()?.mealTypeModel?.name
            }
        } catch (e: Exception) {
            "Desayuno"
        }
        val mealsWithoutAnimation = setOf(firstMealName)

        // The footer is shown for every meal except the first one in the day's order. A null
        // firstMealName matches only a meal whose name is null.
        if (mealName in mealsWithoutAnimation) {
            // Para las comidas en la lista, nos aseguramos de que la vista esté oculta.
            ViewUtils.setVisible(binding.footerLayout, false)
        } else {
            // Para todas las demás comidas, hacemos visible la vista.
            ViewUtils.setVisible(binding.footerLayout, true)
        }


        // This is a one-shot flag, like animatePelneTec: it is cleared before the highlight is
        // shown.
        if (meal.showFocusAnimation){
            meal.showFocusAnimation = false
            ViewUtils.setVisible(binding.topCompose, true)
            val primaryColor = Color(ContextCompat.getColor(context, 2131099915))
            val secondaryColor = Color(ContextCompat.getColor(context, 2131099898))
            binding.topCompose.setContent {
                FocusHighlight(primaryColor)
            }
            // Same pattern as the photo highlight, with 5200 ms for both the hide and the
            // content reset.
            focusJob?.cancel()
            focusJob = CoroutineScope(Dispatchers.Main).launch {
                delay(5200L)
                ViewUtils.setVisible(binding.topCompose, false)
                binding.topCompose.setContent { }
            }
        }else{
            ViewUtils.setVisible(binding.topCompose, false)
        }

        // Card clicks are debounced at 1000 ms and tied to the fragment's view lifecycle, and the
        // !! throws if there is no fragment. The click asks the owner's fragment, as an
        // ActionListener, for the meal picture. A null fragment there skips the call.
        SerializationUtils.setDebouncedClickListener(
            1000L,
            binding.cardView,
            owner.composeParams.fragment!!.viewLifecycleOwner
        ) {
            (owner.fragment as ActionListener?)?.onMealPictureRequested(meal.meal)
        }
    }
}
