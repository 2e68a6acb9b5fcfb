/*
 * Implements a no-argument callback that, by mode, shows a length measure dialog, turns the
 * planner on, saves filter suggestions and raises one loading flag, or flips one of three
 * calorie-preference switches. The two state holders are untyped, and each mode casts them
 * differently: mode 0 expects a User in toggleState and a String in userState, modes 1 and 3 and
 * up expect a User in userState, and mode 2 expects a Boolean in toggleState. Switch modes flip
 * the local value, write it into the User, then send a one-field map and the whole preferences
 * through planViewModel.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.ui.extractNumbers
import app.helpers.AppHelpers
import app.meal.suggestions.saveFilterSuggestions
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.units.UnitConverter

// Runs one of several plan settings actions, selected by [mode].
class PlanMenuAction(
    val mode: Int,
    val toggleState: MutableState<Any?>,
    val userState: MutableState<Any?>,
    val composeParams: ComposeParams
) : () -> Unit {

    /**
     * Selects mode 0, the measure dialog; toggleState must hold a User and userState a String
     * holding the measurement text.
     */
    constructor(
        toggleState: MutableState<Any?>,
        userState: MutableState<Any?>,
        composeParams: ComposeParams
    ) : this(0, toggleState, userState, composeParams)

    /**
     * Selects mode 1, enabling the planner; it differs from the mode 0 constructor only in
     * argument order, with composeParams before userState.
     */
    constructor(
        toggleState: MutableState<Any?>,
        composeParams: ComposeParams,
        userState: MutableState<Any?>
    ) : this(1, toggleState, userState, composeParams)

    override fun invoke() {
        val state = toggleState
        val params = composeParams

        when (mode) {
            0 -> {
                // Both known units open the same dialog; the second argument is true only for
                // "metric", so "imperial" passes false. Any other unit value throws
                // Failure.InconsistentData.
                when ((state.value as User).preferences!!.metricPreferences.lengthUnit) {
                    "metric" -> {
                        UnitConverter.createMeasureDialog(
                            extractNumbers(userState.value as String),
                            ((state.value as User).preferences!!.metricPreferences.lengthUnit == "metric"),
                            true
                        ).show(params.fragment!!.parentFragmentManager, "")
                    }
                    "imperial" -> {
                        UnitConverter.createMeasureDialog(
                            extractNumbers(userState.value as String),
                            ((state.value as User).preferences!!.metricPreferences.lengthUnit == "metric"),
                            true
                        ).show(params.fragment!!.parentFragmentManager, "")
                    }
                    else -> {
                        throw Failure.InconsistentData()
                    }
                }
            }
            1 -> {
                (userState.value as User).diet.isPlannerOn = true
                // The toggle is set to true before the update call, and the User's diet flag was
                // already changed, so the User passed along agrees with the "planificador" entry
                // in the map.
                state.value = true
                params.planViewModel!!.updateUserFields(
                    hashMapOf("planificador" to true),
                    userState.value as User
                )
            }
            2 -> {
                // Vibration follows the shared-preference setting, which is read here and passed
                // in.
                ViewUtils.performVibration(params.fragment!!, params.sharedPreferencesDraleto!!.isPhoneVibrationEnabled())
                // Clears the food selection and marks foods as loaded before the save is started.
                params.rechangeViewModel!!.selectedFood.value = false
                params.rechangeViewModel!!.isFoodsLoaded.value = true

                // launch returns at once, so the save on Dispatchers.IO may still be running when
                // the flags below are set.
                // The user and logger are read before the launch, as the compiled block captured them.
                val rechangeViewModel = params.rechangeViewModel!!
                val user = params.menuSharedViewModel!!.userLiveData.value as User
                val eventLogger = params.draletoAnalyticsmanager
                rechangeViewModel.viewModelScope.launch(Dispatchers.IO) {
                    rechangeViewModel.saveFilterSuggestions(user, eventLogger)
                }

                when {
                    (state.value as Boolean) -> {
                        // The checks run in order, and exactly one flag is raised per call: a true
                        // toggle sets isSearching; otherwise userState equal to true sets
                        // isRechangeLoading; any other value, null included, sets
                        // shouldRefreshFlow.
                        params.rechangeViewModel!!.isSearching.value = true
                    }
                    (userState.value == true) -> {
                        params.rechangeViewModel!!.isRechangeLoading.value = true
                    }
                    else -> {
                        params.rechangeViewModel!!.shouldRefreshFlow.value = true
                    }
                }
            }
            3 -> {
                // Flips the toggle first, so both updates below carry the new value; for example
                // false becomes true, and the map sends "isCopyFromYesterdayEnabled" to true.
                state.value = !(state.value as Boolean)
                AppHelpers.extractCaloriesPreferences(userState.value as User).isCopyFromYesterdayEnabled = state.value as Boolean
                params.planViewModel!!.updateUserFields(hashMapOf("isCopyFromYesterdayEnabled" to (state.value as Boolean)), userState.value as User)
                // The whole preferences are sent after the one-field map; every switch mode keeps
                // this order.
                params.planViewModel!!.updatePreferences((userState.value as User).preferences!!)
            }
            4 -> {
                // Non-premium users are sent to the SMART_FEATURES screen and the toggle stays
                // unchanged; the premium check reads the shared view model's user, not userState.
                if (!params.menuSharedViewModel!!.userLiveData.value!!.isPremium) {
                    AppHelpers.startFragmentActivity(params, null, null, "SMART_FEATURES")
                } else {
                    state.value = !(state.value as Boolean)
                    AppHelpers.extractCaloriesPreferences(userState.value as User)
                        .isAutomaticCaloriesAdjustmentEnabled = state.value as Boolean
                    params.planViewModel!!.updateUserFields(
                        hashMapOf("isAutomaticCaloriesAdjustmentEnabled" to (state.value as Boolean)),
                        userState.value as User
                    )
                    params.planViewModel!!.updatePreferences((userState.value as User).preferences!!)
                }
            }
            else -> {
                // Same premium gate and update order as mode 4, but for servings adjustment; every
                // mode above 4, and any negative mode, lands here.
                if (!params.menuSharedViewModel!!.userLiveData.value!!.isPremium) {
                    AppHelpers.startFragmentActivity(params, null, null, "SMART_FEATURES")
                } else {
                    state.value = !(state.value as Boolean)
                    AppHelpers.extractCaloriesPreferences(userState.value as User)
                        .isServingsAdjustmentEnabled = state.value as Boolean
                    params.planViewModel!!.updateUserFields(
                        hashMapOf("isServingsAdjustmentEnabled" to (state.value as Boolean)),
                        userState.value as User
                    )
                    params.planViewModel!!.updatePreferences((userState.value as User).preferences!!)
                }
            }
        }
    }
}
