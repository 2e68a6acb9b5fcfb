/*
 * Implements a no-argument click callback whose behaviour is fixed by the constructor that built
 * it. Each constructor stores only the states its own action needs and sets actionType, and invoke
 * dispatches on that value. The actions read and write Compose MutableState holders owned by the
 * calling screen, so each change shows up there on the next recomposition. Saving is handed to
 * view models reached through composeParams or to the top-level calorie helpers. The Health
 * Connect branch either starts a coroutine in the plan view model's scope or opens an activity
 * through the caller's launcher.
 */
package app.databasetab

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.ui.actions2.ViewUtils
import app.calories.calculateCalorieValues
import app.calories.saveCalorieValues
import app.helpers.AppHelpers
import app.locale.NutritionNames
import androidx.compose.runtime.MutableFloatState as AnimatedFloat
import androidx.compose.runtime.MutableState
import app.chat.ui.extractNumbers
import com.google.android.gms.internal.mlkit_common.ComparisonUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import units.UnitConverter

/**
 * Click action shared by several screens; [actionType] selects which action runs:
 * 0 creates or updates a custom serving, 1 restores the default calorie values,
 * 2 saves the macro goals, 3 resets the activity level and connects Health Connect.
 */
class ComposeActionLambda : Function0<Unit> {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3; invoke sends every value other than 0, 1 or 2
     * to the activity-reset branch.
     */
    private var actionType: Int
    private lateinit var composeParams: ComposeParams
    private lateinit var context: Context
    /**
     * Set only by the serving constructor and may be null; the create path passes it on as it is,
     * while the update path dereferences it with !!.
     */
    private var regularItem: RegularItem? = null
    private lateinit var healthConnectLauncher: ActivityResultLauncher<Intent>
    /**
     * Float state that the serving action sets to 0.9 and the macro action sets to 0.8, at the
     * same moment each sets isEnabled to false.
     */
    private lateinit var alpha: AnimatedFloat
    private lateinit var isEnabled: MutableState<Boolean>
    private lateinit var isLoading: MutableState<Boolean>
    private lateinit var servingName: MutableState<String>
    private lateinit var servingQuantity: MutableState<String>
    /**
     * Null makes the serving action create a new serving; a non-null value is the serving to edit,
     * copied with the new name, size and unit.
     */
    private lateinit var servingToUpdate: MutableState<CustomServing?>
    private lateinit var servingUnit: MutableState<String>
    private lateinit var user: MutableState<User>
    private lateinit var currentDailyRecord: MutableState<DailyRecord?>
    private lateinit var eatInCaloriesTextFieldValue: MutableState<TextFieldValue>
    private lateinit var baseCaloriesTextFieldValue: MutableState<TextFieldValue>
    private lateinit var caloriesMaintenanceTextFieldValue: MutableState<TextFieldValue>
    private lateinit var calorieDeficitTextFieldValue: MutableState<TextFieldValue>
    private lateinit var targetCaloriesTextFieldValue: MutableState<TextFieldValue>
    private lateinit var isResetDialogShown: MutableState<Boolean>
    private lateinit var fatsTextFieldValue: MutableState<TextFieldValue>
    private lateinit var carbsTextFieldValue: MutableState<TextFieldValue>
    private lateinit var proteinsTextFieldValue: MutableState<TextFieldValue>
    private lateinit var planType: MutableState<String>
    /**
     * The six activity-level flags are set only by the last constructor, and action 3 clears every
     * one of them before it checks Health Connect.
     */
    private lateinit var isSedentaryChecked: MutableState<Boolean>
    private lateinit var isLightlyActiveChecked: MutableState<Boolean>
    private lateinit var isModeratelyActiveChecked: MutableState<Boolean>
    private lateinit var isVeryActiveChecked: MutableState<Boolean>
    private lateinit var isProfessionalAthleteChecked: MutableState<Boolean>
    private lateinit var isCustomChecked: MutableState<Boolean>

    /**
     * Builds action 1; currentDailyRecord.value and user.value.preferences must be non-null when
     * invoke runs, since the branch reads both with !!.
     */
    constructor(
        context: Context,
        user: MutableState<User>,
        currentDailyRecord: MutableState<DailyRecord?>,
        eatInCaloriesTextFieldValue: MutableState<TextFieldValue>,
        baseCaloriesTextFieldValue: MutableState<TextFieldValue>,
        caloriesMaintenanceTextFieldValue: MutableState<TextFieldValue>,
        calorieDeficitTextFieldValue: MutableState<TextFieldValue>,
        targetCaloriesTextFieldValue: MutableState<TextFieldValue>,
        isResetDialogShown: MutableState<Boolean>,
    ) {
        actionType = 1
        this.context = context
        this.user = user
        this.currentDailyRecord = currentDailyRecord
        this.eatInCaloriesTextFieldValue = eatInCaloriesTextFieldValue
        this.baseCaloriesTextFieldValue = baseCaloriesTextFieldValue
        this.caloriesMaintenanceTextFieldValue = caloriesMaintenanceTextFieldValue
        this.calorieDeficitTextFieldValue = calorieDeficitTextFieldValue
        this.targetCaloriesTextFieldValue = targetCaloriesTextFieldValue
        this.isResetDialogShown = isResetDialogShown
    }

    /**
     * Builds action 2; user.value.preferences must be non-null at invoke time, while a null
     * configurationPlanViewModel is tolerated.
     */
    constructor(
        composeParams: ComposeParams,
        isEnabled: MutableState<Boolean>,
        alpha: AnimatedFloat,
        isLoading: MutableState<Boolean>,
        user: MutableState<User>,
        fatsTextFieldValue: MutableState<TextFieldValue>,
        carbsTextFieldValue: MutableState<TextFieldValue>,
        proteinsTextFieldValue: MutableState<TextFieldValue>,
        planType: MutableState<String>,
    ) {
        actionType = 2
        this.composeParams = composeParams
        this.isEnabled = isEnabled
        this.alpha = alpha
        this.isLoading = isLoading
        this.user = user
        this.fatsTextFieldValue = fatsTextFieldValue
        this.carbsTextFieldValue = carbsTextFieldValue
        this.proteinsTextFieldValue = proteinsTextFieldValue
        this.planType = planType
    }

    /**
     * Builds action 0; context is used for the resource strings in the error messages and for the
     * unit comparison on update.
     */
    constructor(
        composeParams: ComposeParams,
        context: Context,
        regularItem: RegularItem?,
        isEnabled: MutableState<Boolean>,
        alpha: AnimatedFloat,
        servingName: MutableState<String>,
        servingQuantity: MutableState<String>,
        servingToUpdate: MutableState<CustomServing?>,
        servingUnit: MutableState<String>,
    ) {
        actionType = 0
        this.composeParams = composeParams
        this.context = context
        this.regularItem = regularItem
        this.isEnabled = isEnabled
        this.alpha = alpha
        this.servingName = servingName
        this.servingQuantity = servingQuantity
        this.servingToUpdate = servingToUpdate
        this.servingUnit = servingUnit
    }

    /**
     * Builds action 3; composeParams.configurationPlanViewModel must be non-null when invoke runs,
     * because the branch dereferences it with !!.
     */
    constructor(
        composeParams: ComposeParams,
        context: Context,
        healthConnectLauncher: ActivityResultLauncher<Intent>,
        isSedentaryChecked: MutableState<Boolean>,
        isLightlyActiveChecked: MutableState<Boolean>,
        isModeratelyActiveChecked: MutableState<Boolean>,
        isVeryActiveChecked: MutableState<Boolean>,
        isProfessionalAthleteChecked: MutableState<Boolean>,
        isCustomChecked: MutableState<Boolean>,
    ) {
        actionType = 3
        this.composeParams = composeParams
        this.context = context
        this.healthConnectLauncher = healthConnectLauncher
        this.isSedentaryChecked = isSedentaryChecked
        this.isLightlyActiveChecked = isLightlyActiveChecked
        this.isModeratelyActiveChecked = isModeratelyActiveChecked
        this.isVeryActiveChecked = isVeryActiveChecked
        this.isProfessionalAthleteChecked = isProfessionalAthleteChecked
        this.isCustomChecked = isCustomChecked
    }

    override fun invoke() {
        when (actionType) {
            0 -> {
                val activeFragment = composeParams.fragment
                if (activeFragment != null) {
                    // The fragment flag is set before the premium check, so it is set even when
                    // the user is then sent to the paywall.
                    ViewUtils.setFragmentFlag(activeFragment, true)
                }
                val currentUser = composeParams.menuSharedViewModel?.userLiveData?.value
                // A null user, whether the view model or its LiveData value is missing, does not
                // count as non-premium, so the serving is saved as for a premium user.
                if (currentUser != null && !currentUser.isPremium) {
                    val activeFragment = composeParams.fragment
                    if (activeFragment != null) {
                        ViewUtils.navigateToPremium(activeFragment, "CALORIES_AND_MACROS_SETTINGS")
                    }
                    return
                }
                // None of the branches below resets isEnabled or alpha, including the two error
                // paths.
                isEnabled.value = false
                alpha.floatValue = 0.9f
                if (servingName.value.isNotEmpty()) {
                    if (!servingQuantity.value.isEmpty()) {
                        val activeFragment = composeParams.fragment
                        if (activeFragment != null) {
                            ViewUtils.hideKeyboard(activeFragment)
                        }
                        if (servingToUpdate.value == null) {
                            println("Creattiioioon")
                            val viewModel = composeParams.databaseViewModel!!
                            val qty = servingQuantity.value.extractNumbers().ifEmpty { "1" }.toDouble()
                            viewModel.addCustomServing(regularItem, servingName.value, qty, servingUnit.value)
                        } else {
                            println("UPDATETINGGGGGGG")
                            // On update only, a unit equal to this localized string is replaced by
                            // the fluid-ounce unit name, both in the state and in the saved
                            // serving.
                            if (servingUnit.value == context.getString(R.string.appplications_dialogs_added_food_units_bottomsheet_creationcontent_servings_candidatesunits_4)) {
                                servingUnit.value = NutritionNames.FLUID_OUNCE_SINGULAR.unitName
                            }
                            // Non-null here because this branch runs only when
                            // servingToUpdate.value was not null.
                            val customServing = servingToUpdate.value!!
                            val QUANTITY = servingQuantity.value.extractNumbers().ifEmpty { "1" }.toDouble()
                            // copy keeps every other field of the existing serving and replaces
                            // only name, size and unit.
                            val serving =
                                customServing
                                    .copy(name = servingName.value, size = QUANTITY, unit = servingUnit.value)
                            val viewModel = composeParams.databaseViewModel!!
                            // An update needs a non-null regularItem, while creation accepts a
                            // null one.
                            viewModel.updateCustomServing(serving, regularItem!!)
                        }
                    } else {
                        // A name was given but the quantity is empty: the quantity error is shown
                        // and nothing is saved.
                        val activeFragment = composeParams.fragment
                        if (activeFragment != null) {
                            ViewUtils.showErrorMessage(activeFragment, context.getString(R.string.appplications_dialogs_added_food_content_servings_errors_none_createdservingextracteddescription_quantitytextfield))
                        }
                    }
                } else {
                    // The name is empty: the name error is shown without the quantity being
                    // checked.
                    val activeFragment = composeParams.fragment
                    if (activeFragment != null) {
                        ViewUtils.showErrorMessage(activeFragment, context.getString(R.string.appplications_dialogs_added_food_content_servings_errors_none_createdservingextracteddescription_nametextfield))
                    }
                }
                return
            }
            1 -> {
                // Restores the default calorie preferences on the user first, so the preferences
                // read below already hold the defaults.
                AppHelpers.extractCaloriesPreferences(user.value).setDefaultCaloriesPreferencesValues(user.value, currentDailyRecord.value!!, context)
                // Base calories are converted by UnitConverter for imperial users and used as
                // stored otherwise, then rounded to a whole number, e.g. 2149.6 becomes "2150".
                val caloriesText = if (ComparisonUtils.isImperialSystem(user.value)) {
                    UnitConverter.convertCalories(user.value.preferences!!.caloriesAndMacrosPreference.baseCalories).roundToInt().toString()
                } else {
                    user.value.preferences!!.caloriesAndMacrosPreference.baseCalories.roundToInt().toString()
                }
                val eatInCaloriesText = eatInCaloriesTextFieldValue.value.text
                val lifeGoal = user.value.diet.goal
                val caloriesPreference = user.value.preferences!!.caloriesAndMacrosPreference
                // Turns the stored deficit fraction into a whole-percent string, e.g. 0.2 gives
                // "20" and 0.125 gives "13" because roundToInt rounds halves up.
                val percentage = (caloriesPreference.calorieDeficitPercentage * 100).roundToInt().toString()
                // The eat-in value is taken from the field as the user left it, not reset, and the
                // four results overwrite the four calorie fields.
                val calculateCalorieValues = calculateCalorieValues(caloriesText, eatInCaloriesText, percentage, lifeGoal)
                baseCaloriesTextFieldValue.value = calculateCalorieValues.baseCalorieValue
                caloriesMaintenanceTextFieldValue.value = calculateCalorieValues.maintenanceCaloriesValue
                calorieDeficitTextFieldValue.value = calculateCalorieValues.calorieDeficitPercentageValue
                targetCaloriesTextFieldValue.value = calculateCalorieValues.caloriesGoalValue
                // Saves from the field states just assigned, so those four assignments must come
                // first.
                saveCalorieValues(user.value, baseCaloriesTextFieldValue.value, calorieDeficitTextFieldValue.value, targetCaloriesTextFieldValue.value)
                isResetDialogShown.value = false
                return
            }
            2 -> {
                isEnabled.value = false
                alpha.floatValue = 0.8f
                isLoading.value = true
                val caloriesGoal = user.value.preferences!!.caloriesAndMacrosPreference.caloriesGoal
                println("GOALCALORIES $caloriesGoal")
                // Each goal is parsed from the digits in its text field; a field without digits
                // counts as 0, as the sheet's total counts it. The goals must be set before
                // saveMacroGoals below reads them from user.value.
                AppHelpers.extractCaloriesPreferences(user.value).fatsGoal = fatsTextFieldValue.value.text.extractNumbers().ifEmpty { "0" }.toDouble()
                AppHelpers.extractCaloriesPreferences(user.value).carbsGoal = carbsTextFieldValue.value.text.extractNumbers().ifEmpty { "0" }.toDouble()
                AppHelpers.extractCaloriesPreferences(user.value).proteinsGoal = proteinsTextFieldValue.value.text.extractNumbers().ifEmpty { "0" }.toDouble()
                // If the view model is null, the goals are still written to the user object but
                // saveMacroGoals is not called.
                val viewModel = composeParams.configurationPlanViewModel
                viewModel?.saveMacroGoals(user.value, planType.value)
                return
            }
            else -> {
                isSedentaryChecked.value = false
                isLightlyActiveChecked.value = false
                isModeratelyActiveChecked.value = false
                isVeryActiveChecked.value = false
                isProfessionalAthleteChecked.value = false
                isCustomChecked.value = false
                // Must be non-null here; the same property is read again with !! before the
                // coroutine starts.
                val configurationPlanViewModel = composeParams.configurationPlanViewModel!!
                if (configurationPlanViewModel.repository.dataSource.healthConnect.isConnected()) {
                    val planViewModel = composeParams.configurationPlanViewModel!!
                    // The work runs in viewModelScope, so it lives as long as that view model
                    // rather than the clicking composable.
                    planViewModel.viewModelScope.launch {
                        launchConfigurationPlanCoroutine(planViewModel)
                    }
                } else {
                    // When not connected, the Health Connect activity is started through the
                    // caller's launcher with no options, and its result goes to that launcher's
                    // callback.
                    healthConnectLauncher.launch(Intent(context, HealthConnectActivity::class.java), null)
                }
                return
            }
        }
    }
}
