/*
 * Binds one row of the meal-type list: a percentage field and a calorie text for one meal type,
 * plus turning that meal on or off. The companion toggleMealType is the entry point. It checks
 * premium status and the two-main-meal rule, and asks for confirmation when the meal already holds
 * items. It then edits the user's selectedMealTypes, calls resetProportions and hands off to
 * setMealTypeEnabled, whose asynchronous result runs the caller's callback. resetProportions
 * rebuilds the default proportions, syncs the plan and ends in refreshProportions, which
 * recomputes this row's calories and colours the fragment's total-percentage views. Every method
 * reads and changes the user object held by the adapter (state), and mealTypeId must be set before
 * binding.
 */
package app.planner.ui

import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.databinding.ItemListPlanMealTypeBinding as TeamsResultBinding
import app.ui.util.AppUtils
import app.ui.actions2.StringResources
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProportions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.mealProportionsEnabled
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.water.customViews.EditTextCursorCustom
import observers.observeResult
import units.getCompleteData
import units.roundToDecimal
import units.toKilojoules
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * ViewHolder de un tipo de comida del día (desayuno, snack 1, almuerzo, snack 2, cena).
 *
 * Muestra el porcentaje asignado a la comida y las calorías que le corresponden,
 * y permite activar o desactivar la comida:
 * - Solo usuarios premium pueden cambiar las comidas; al resto se le muestra el diálogo "NUMBER_OF_MEALS".
 * - Deben quedar al menos dos comidas principales (desayuno, almuerzo, cena) activas.
 * - Si la comida a desactivar ya tiene alimentos registrados, se pide confirmación.
 */
class MealTypeViewHolder(
    val state: MealTypeAdapter,
    val binding: TeamsResultBinding,
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * While true, enabling a meal skips resetProportions, so the proportions already stored on the
     * user are kept.
     */
    var isLoading = false

    companion object {
        const val ZERO = 0

        /**
         * Shared toggle logic. vh supplies the adapter, user and row. percentEdit is the row's
         * percent field and gets its background changed. isMealEnabled is the meal's state before
         * the toggle. callback runs only after the user update posted by setMealTypeEnabled
         * returns a result.
         */
        fun toggleMealType(
            vh: MealTypeViewHolder,
            percentEdit: EditTextCursorCustom,
            mealID: Int,
            isMealEnabled: Boolean,
            callback: () -> Unit,
        ) {
            val adapter = vh.state
            val user = adapter.user
            // Non-premium users never reach any change; they only get the named dialog in the else
            // branch.
            if (user.isPremium) {
                val selectedMealTypes = user.diet.selectedMealTypes
                // The change is first tried on a copy so the user's real list stays untouched when
                // the rule below refuses it.
                val currentMeals = ArrayList(selectedMealTypes)

                // Simulates the toggle. For example, with [0, 1, 2] selected, disabling 2 leaves
                // [0, 1]. Enabling 3 gives [0, 1, 2, 3].
                if (isMealEnabled) currentMeals.remove(mealID) else currentMeals.add(mealID)

                // Comidas principales: desayuno (0), almuerzo (2) y cena (4)
                val enabledCount = currentMeals.count { it == 0 || it == 2 || it == 4 }

                // In the first example above only one main meal (0) would remain, so canToggle is
                // false and the limit dialog is shown. Enabling a snack never changes the count,
                // but it is still refused if fewer than two main meals are already on.
                val canToggle = enabledCount >= 2

                val ctx = adapter.context

                if (canToggle) {
                    // Enabling path: the real list is changed directly, since adding can never
                    // drop the main-meal count.
                    if (!isMealEnabled) {
                        user.diet.selectedMealTypes.add(mealID)
                        percentEdit.setBackgroundDrawable(
                            ContextCompat.getDrawable(ctx, R.drawable.edittext_rounded_blue)
                        )
                        // resetProportions reads selectedMealTypes, so the add above must come
                        // first to give the new meal a default share.
                        if (!vh.isLoading) {
                            vh.resetProportions()
                        }
                        // The percent field is re-enabled and the row rebound only after the
                        // update's result arrives, not here.
                        vh.setMealTypeEnabled(percentEdit, mealID, true) {
                            callback()
                        }
                    } else {
                        val mealName = when (mealID) {
                            0 -> StringResources.resolve(R.string.breakfast, ctx)
                            1 -> StringResources.resolve(R.string.snack1, ctx)
                            2 -> StringResources.resolve(R.string.lunch, ctx)
                            3 -> StringResources.resolve(R.string.snack2, ctx)
                            4 -> StringResources.resolve(R.string.dinner, ctx)
                            else -> ""
                        }
                        // Collects this meal type from each daily record the adapter holds.
                        // Records without that meal are skipped by mapNotNull, and only the first
                        // matching meal per record is taken.
                        val updatedDailyRecords = adapter.dailyRecords
                        val meals: List<Meal> = updatedDailyRecords.mapNotNull { dailyRecord ->
                            dailyRecord.getMealIterator().asSequence()
                                .firstOrNull { meal -> meal.mealTypeModel.id == mealID }
                        }
                        val items =
                            meals.flatMap { meal: Meal -> meal.fetchMealItems() }
                        // Any logged item in any of those records triggers the confirmation
                        // dialog. With none, the meal is removed at once.
                        if (items.isNotEmpty()) {
                            // La comida ya tiene alimentos: se pide confirmación antes de quitarla
                            val title = ctx.getString(R.string.delete_meal_title)
                            val message = ctx.getString(R.string.delete_meal_message, mealName)
                            val acceptText = ctx.getString(R.string.delete)
                            val cancelText = ctx.getString(R.string.cancel)
                            // On accept, the dialog runs the same steps as the direct branch
                            // below. Cancel or dismiss leaves the meal and the proportions
                            // unchanged.
                            AlertDialogObject(
                                dialogTitle = title,
                                dialogMessage = message,
                                backImageBtn = -1,
                                acceptButtonText = acceptText,
                                cancelButtonText = cancelText,
                                cancelAction = {},
                                acceptAction = {
                                    val currentAdapter = vh.state
                                    currentAdapter.user.diet.selectedMealTypes.remove(mealID)
                                    percentEdit.setBackgroundDrawable(null)
                                    vh.resetProportions()
                                    vh.setMealTypeEnabled(percentEdit, mealID, false) {
                                        callback()
                                    }
                                },
                                isOneButton = false,
                                isClosable = false,
                                dismissAction = {},
                                tag = "",
                                isHtmlText = false
                            ).also { alert ->
                                AppUtils.showDialog(adapter.mealsFragment, alert, false, 6)
                            }
                        } else {
                            // The removal comes before resetProportions so that the defaults are
                            // computed without this meal.
                            user.diet.selectedMealTypes.remove(mealID)
                            percentEdit.setBackgroundDrawable(null)
                            vh.resetProportions()
                            vh.setMealTypeEnabled(percentEdit, mealID, false) {
                                callback()
                            }
                        }
                    }
                } else {
                    // Aviso cuando quedarían menos de dos comidas principales activas
                    AlertDialogObject(
                        dialogTitle = ctx.getString(R.string.meal_limit_reached),
                        dialogMessage = ctx.getString(R.string.lock_alert_features),
                        acceptButtonText = ctx.getString(R.string.understand),
                        cancelAction = {},
                        acceptAction = {},
                        isOneButton = true
                    ).also { alert ->
                        AppUtils.showDialog(adapter.mealsFragment, alert, false, 6)
                    }

                }
            } else {
                // The named dialog receives this lambda, so onPremiumRequired is left to the
                // dialog to invoke.
                val callbackDialog = {
                    adapter.onPremiumRequired()
                }
                AppUtils.showDialogNamed(
                    adapter.mealsFragment,
                    null,
                    callbackDialog,
                    "NUMBER_OF_MEALS",
                    3
                )
            }
        }
    }

    /**
     * The meal type this row shows: 0 to 4, as in the companion's mapping. It stays null until the
     * adapter sets it through mealId. bindMealSnack and resetProportions dereference it with !!,
     * so they throw while it is null.
     */
    var mealTypeId: Int? = null

    /** The row's meal type id, as the percentage watcher reads it. */
    val mealType: Int?
        get() = mealTypeId

    /**
     * Turns the row's meal [mealID] on or off as [mode] says, from a typed percentage:
     * [isMealEnabled] is the meal's current state (DEACTIVATE goes with an enabled meal). The row's
     * proportions are shown again once the change is made.
     */
    fun toggleMealType(percentEdit: EditTextCursorCustom, mealID: Int, isMealEnabled: Boolean, mode: mealtypes.MealTypeMode) {
        // Throws IllegalStateException unless DEACTIVATE comes with an enabled meal and every
        // other mode comes with a disabled one.
        check((mode == mealtypes.MealTypeMode.DEACTIVATE) == isMealEnabled) { "mode $mode for a meal whose enabled state is $isMealEnabled" }
        // Passes refreshProportions as the callback, so the totals are recoloured after the user
        // update answers.
        MealTypeViewHolder.toggleMealType(this, percentEdit, mealID, isMealEnabled) { refreshProportions() }
    }

    /** The row's meal type id ([mealTypeId]) as the adapter sets and reads it. */
    var mealId: Int?
        get() = mealTypeId
        set(value) {
            mealTypeId = value
        }

    /**
     * Recomputes this row's calorie text from its stored proportion and recolours the fragment's
     * total-percentage views from the sum of all five proportions. Missing proportions count as 0.
     */
    fun refreshProportions() {

        val user = state.user


        val dataProportions = user.diet?.mealProportions


        val breakfast =
            dataProportions?.firstOrNull { it.mealType == 0 }?.proportion?.toDouble()
                ?: 0.0

        val breakfastPercent = breakfast * 100

        val snack1 =
            user.diet?.mealProportions?.firstOrNull { it.mealType == 1 }?.proportion?.toDouble()
                ?: 0.0

        val snack1Percent = snack1 * 100

        val lunch =
            user.diet?.mealProportions?.firstOrNull { it.mealType == 2 }?.proportion?.toDouble()
                ?: 0.0

        val lunchPercent = lunch * 100

        val snack2 =
            user.diet?.mealProportions?.firstOrNull { it.mealType == 3 }?.proportion?.toDouble()
                ?: 0.0

        val snack2Percent = snack2 * 100

        val dinner =
            user.diet?.mealProportions?.firstOrNull { it.mealType == 4 }?.proportion?.toDouble()
                ?: 0.0

        val dinnerPercent = dinner * 100
        println("dinner $dinnerPercent snack1 $snack1Percent snack2 $snack2Percent breakfast $breakfastPercent")

        // A sum in percent. For example, proportions 0.3, 0.1, 0.35, 0.05 and 0.2 give 100.0.
        val sumFloat =
            breakfastPercent + snack1Percent + lunchPercent + snack2Percent + dinnerPercent

        var key = state.dailyRecord

        // Without a daily record or target, calories fall back to 1.0, so the row shows roughly
        // its proportion rather than a real amount.
        var calories = key?.mealProgress?.targetCalories?.toDouble() ?: 1.0

        val userUnitKal =
            if (user.preferences?.metricPreferences?.isKj() == true) "kJ" else "kcal"

        val proportion =
            user.diet?.mealProportions?.firstOrNull { it.mealType == mealTypeId }?.proportion?.toDouble()
                ?: 0.0

        // Example: a proportion of 0.25 with a target of 2000 gives 500 kcal. In kJ mode the
        // product goes through toKilojoules before rounding to an int.
        val resultKaloria =
            if (user.preferences?.metricPreferences?.isKj() == true) {
                ((proportion * calories).toDouble()).toKilojoules().roundToInt()
            } else {
                (proportion * calories).roundToInt()
            }


        binding.caloriesText.setText("$resultKaloria $userUnitKal")

        // Writes each proportion back as its percentage divided by 100 as a Float. The values
        // therefore pass through a Double round trip, and types outside 0 to 4 are left as they
        // were.
        user.diet?.mealProportions?.forEach { proportion ->
            when (proportion.mealType) {
                0 -> proportion.proportion = breakfastPercent.toFloat() / 100f
                1 -> proportion.proportion = snack1Percent.toFloat() / 100f
                2 -> proportion.proportion = lunchPercent.toFloat() / 100f
                3 -> proportion.proportion = snack2Percent.toFloat() / 100f
                4 -> proportion.proportion = dinnerPercent.toFloat() / 100f
            }
        }

        println("mealProportions ${user.diet.mealProportions}")

        // The total is passed through roundToDecimal with one decimal before it is compared and
        // shown.
        val res = roundToDecimal(sumFloat, 1)

        val act_Frag = state.mealsFragmentAlt
        println("sumFloat ${res.toFloat()}")
        // The accepted band is 100 inclusive to 101 exclusive. For example, 99.9 and 101.0 turn
        // the four total views to the error colour, while 100.0 and 100.4 turn them blue. The
        // fragment's binding must be non-null here, or !! throws.
        if (res.toFloat() < 100 || res.toFloat() >= 101) {
            act_Frag.binding!!.totalPercentageLyText.setTextColor(
                ContextCompat.getColor(
                    act_Frag.requireContext(),
                    R.color.error
                )
            )
            act_Frag.binding!!.totalPercentageLyNum.setTextColor(
                ContextCompat.getColor(
                    act_Frag.requireContext(),
                    R.color.error
                )
            )
            act_Frag.binding!!.totalPercentageNum.setTextColor(
                ContextCompat.getColor(
                    act_Frag.requireContext(),
                    R.color.error
                )
            )
            act_Frag.binding!!.totalPercentageNumRefresh.setTextColor(
                ContextCompat.getColor(
                    act_Frag.requireContext(),
                    R.color.error
                )
            )
        } else {

            act_Frag.binding!!.totalPercentageLyNum.setTextColor(
                ContextCompat.getColor(
                    act_Frag.requireContext(),
                    R.color.blue_500
                )
            )
            act_Frag.binding!!.totalPercentageLyText.setTextColor(
                ContextCompat.getColor(
                    act_Frag.requireContext(),
                    R.color.blue_500
                )
            )
            act_Frag.binding!!.totalPercentageNum.setTextColor(
                ContextCompat.getColor(
                    act_Frag.requireContext(),
                    R.color.blue_500
                )
            )
            act_Frag.binding!!.totalPercentageNumRefresh.setTextColor(
                ContextCompat.getColor(
                    act_Frag.requireContext(),
                    R.color.blue_500
                )
            )
        }

        // Both total labels show the same rounded sum, such as "100.0%".
        act_Frag.binding!!.totalPercentageNum.text = "$res%"
        act_Frag.binding!!.totalPercentageNumRefresh.text = "$res%"


    }

    /**
     * Replaces the user's proportions with defaults for the selected meal types, shows this row's
     * share, submits the plan and then runs refreshProportions. state.flag is true for the whole
     * run and reset to false at the end.
     */
    fun resetProportions() {
        state.flag = true
        val user = state.user

        val arrayDefault = MealProportions.fetchArrayMealProportionsByDefaultValues(
            user.diet.selectedMealTypes,
            state.user,
            state.context
        )
        // selectedMealTypes is read by the default builder before it is overwritten with the
        // enabled subset of the new defaults, so the order of these lines matters.
        user.diet.mealProportions = ArrayList(arrayDefault)
        val listFilter = mealProportionsEnabled(arrayDefault)
        user.diet.selectedMealTypes = ArrayList(listFilter)


        // Throws if the adapter has no daily record or no meal progress.
        val cal = state.dailyRecord!!.mealProgress!!.targetCalories.toDouble()

        val userUnitKal =
            if (state.user.preferences?.metricPreferences?.isKj() == true) "kJ" else "kcal"

        // Sums each proportion after getCompleteData(2). A null diet leaves sumPorc null, and the
        // check below then treats it as 0.0.
        var sumPorc = user.diet?.mealProportions?.sumOf {
            val result = it.proportion.toDouble().getCompleteData(2)
            println("proportionSum ${it.mealType} $result")
            result
        }
        println("proportions sum ${sumPorc?.getCompleteData(4)}")

        // Si la suma redondeada no llega al 100 %, se redondea hacia arriba la primera proporción
        if ((sumPorc?.getCompleteData(2) ?: 0.0) < 1.0) {
            // Only the first proportion is raised, to the next hundredth: 0.333 becomes ceil(33.3)
            // / 100 = 0.34. The list must be non-empty here, because first() throws on an empty
            // list.
            val valueOne = user.diet.mealProportions.first()
            valueOne.proportion = (ceil((user.diet.mealProportions.first().proportion.toDouble()) * 100) / 100).toFloat()
        }

        // This row's entry. If the meal is not among the defaults, the row shows 0% and 0 of the
        // current unit.
        val firstHi =
            user.diet.mealProportions.firstOrNull { it.mealType == mealTypeId!! }
        binding.apply {
            if (firstHi != null) {
                val porc = (firstHi.proportion.toDouble().getCompleteData(2)) * 100
                percentEdit.setText("${porc.roundToInt()}%")
                // In kcal mode the Float product is printed as is. For example, 0.25 × 2000 shows
                // "500.0 kcal", while the kJ branch prints a rounded whole number.
                val kcal = (firstHi.proportion * cal)
                val number =
                    if (user.preferences?.metricPreferences?.isKj() == true) {
                        (kcal.toDouble()).toKilojoules().roundToInt()
                    } else {
                        kcal
                    }
                caloriesText.setText(number.toString() + " $userUnitKal")
            } else {
                percentEdit.setText("0" + "%")
                caloriesText.setText(0.toString() + " $userUnitKal")
            }
        }

        val withDb = true

        val planSync = state.planSync
        // The plan sync is reset and then submitted with true, the value held in withDb.
        planSync.reset()
        planSync.submit(withDb)


        // Refreshes the fragment's meal list before recomputing this row's totals from the new
        // proportions.
        state.mealsFragmentAlt.refreshMealsList()
        refreshProportions()

        state.flag = false
    }

    /**
     * Fills this row from a Meal built for mealTypeId. A disabled meal always shows 0 and "0%".
     * The unit label follows the isKj preference.
     */
    fun bindMealSnack(isItEnabled: Boolean) {
        val user = state.user
        val key = state.dailyRecord
        val meal = Meal.createMeal(
            key,
            mealTypeId!!,
            state.user,
            state.context
        )
        val userUnitGrams =
            if (state.user.preferences?.metricPreferences?.isKj() == true) "kJ" else "kcal"


        val res = if (!isItEnabled) 0.0 else {
            // When the a_2.z check on the user passes, the meal's target calories go through
            // toKilojoules. Otherwise the raw targetCalories value is used.
            val auxTargetCalories = if (a_2.z(state.user)) {

                meal.targetCalories.toDouble().toKilojoules()
            } else meal.targetCalories

            auxTargetCalories
        }

        // For example, a proportion of 0.3 gives 30.0 before roundToDecimal(…, 1), shown as
        // "30.0%". A missing proportion gives "0.0%".
        val percent = if (!isItEnabled) 0 else {
            val resPercent =
                (user.diet.mealProportions.firstOrNull { it.mealType == mealTypeId!! }?.proportion?.toDouble()
                    ?: 0.0) * 100
            (roundToDecimal(resPercent, 1))

        }
        println("Morning Snacks $percent")
        binding.caloriesText.text = "${res.roundToInt()} $userUnitGrams"
        binding.percentEdit.setText("${percent}%")
    }

    /**
     * The parameter mealTypeId shadows the row's property of the same name. It is the id sent to
     * updateUserLiveData, while bindMealSnack still uses the property. The result is observed with
     * the fragment's view lifecycle owner, so it ends with that view.
     */
    fun setMealTypeEnabled(
        percentEdit: EditText,
        mealTypeId: Int, isItEnabled: Boolean,
        callback: () -> Unit
    ) {
        val user = state.user
        val caloriesAndMacrosViewModel = state.caloriesAndMacrosViewModel
        if (isItEnabled) {
            observeResult(
                caloriesAndMacrosViewModel.updateUserLiveData(user, mealTypeId, true),
                state.mealsFragment.viewLifecycleOwner
            ) {
                // The callback runs before the field is re-enabled and the row is rebound with the
                // new target calories.
                callback()
                percentEdit.isEnabled = true
                bindMealSnack(true)
            }
        } else {
            observeResult(
                caloriesAndMacrosViewModel.updateUserLiveData(user, mealTypeId, false),
                state.mealsFragment.viewLifecycleOwner
            ) {
                // On disabling, only the field is turned off. The row's text is left as
                // resetProportions set it.
                callback()
                percentEdit.isEnabled = false
            }

        }
    }

}
