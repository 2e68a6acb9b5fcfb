/*
 * Runs one of several settings actions picked by caseIndex, casting the single input to a String,
 * Boolean, DropDownItem or MotionEvent as that case needs. The shared MutableState holds a User in
 * cases 0 to 3 and a Boolean in the later cases. ComposeParams supplies the view models,
 * preferences and fragment that each case reaches into.
 */
package app.ui.compose2

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.analytics.flags.UserSession
import app.progress.UserUpdater
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

public class ComposeSettingsCallback : Function1<Any?, Any?> {

    /**
     * Picks the branch in invoke: 0 to 6 have their own cases, and any other value goes to the
     * MotionEvent branch.
     */
    val caseIndex: Int
    val state: MutableState<Any?>
    val composeParams: ComposeParams

    /**
     * This constructor always builds the vibration toggle, case 4.
     */
    constructor(state: MutableState<Any?>, composeParams: ComposeParams) {
        this.caseIndex = 4
        this.state = state
        this.composeParams = composeParams
    }

    constructor(composeParams: ComposeParams, state: MutableState<Any?>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.composeParams = composeParams
        this.state = state
    }

    /**
     * Each case casts input and state.value to the types it expects, so a mismatch throws
     * ClassCastException. The result is Unit except in the touch branch, which returns true.
     */
    public override fun invoke(input: Any?): Any {
        when (this.caseIndex) {
            0 -> {
                val languageCode = input as String
                (state.value as User).databaseLanguage = languageCode
                // After the language changes, the user's search-testing flag is copied into shared
                // preferences. This is skipped silently when sharedPreferencesDraleto is null.
                this.composeParams.sharedPreferencesDraleto?.setTestingNewApisTallariaGeneralSearch((state.value as User).isTestingGeneralAndTallariaSearch)
                // The changed user is then handed to a UserUpdater coroutine on the IO dispatcher
                // in the progress view model's scope. Unlike the preferences step above, a null
                // progressViewModel throws here.
                val progressViewModel = this.composeParams.progressViewModel!!
                val user = state.value as User
                progressViewModel.viewModelScope.launch(Dispatchers.IO, block = UserUpdater(progressViewModel, user, null))
                return Unit
            }

            // Cases 1 to 3 share one shape: set one unit string in the user's metric preferences,
            // then call refreshMealPlan with those preferences and the current Date. A null
            // preferences or progressViewModel throws.
            1 -> {
                val unit = input as String
                val preferences = (state.value as User).preferences!!
                preferences.metricPreferences.massVolumeUnit = unit
                this.composeParams.progressViewModel!!.refreshMealPlan((state.value as User).preferences!!, Date())
                return Unit
            }

            2 -> {
                val lengthUnit = input as String
                val preferences = (state.value as User).preferences!!
                preferences.metricPreferences.lengthUnit = lengthUnit
                this.composeParams.progressViewModel!!.refreshMealPlan((state.value as User).preferences!!, Date())
                return Unit
            }

            3 -> {
                val unit = input as String
                val preferences = (state.value as User).preferences!!
                preferences.metricPreferences.energyUnit = unit
                this.composeParams.progressViewModel!!.refreshMealPlan((state.value as User).preferences!!, Date())
                return Unit
            }

            4 -> {
                val it = input as Boolean
                // The flipped Boolean, for example false becoming true, is the value then written
                // to preferences and to UserSession.savedFlag.
                state.value = !(state.value as Boolean)

                val sharedPreferencesDraleto = this.composeParams.sharedPreferencesDraleto
                // Unlike case 0, a null sharedPreferencesDraleto throws here, after state has
                // already flipped.
                sharedPreferencesDraleto!!.setPhoneVibrationEnabled(state.value as Boolean)

                UserSession.savedFlag = state.value as Boolean
                return Unit
            }

            5 -> {
                val dropDownItem = input as DropDownItem
                this.composeParams.draletoAnalyticsmanager?.logSharePlanAddBackground("remove")

                // The ?. calls skip analytics and the share view model when either is absent, and
                // state still becomes false.
                this.composeParams.shareViewModel?.let { it.uriState.value = true }
                this.composeParams.shareViewModel?.setUri(null)
                state.value = false
                return Unit
            }

            6 -> {
                val menuSharedViewModel = this.composeParams.menuSharedViewModel
                val value = menuSharedViewModel!!.userLiveData.value!!
                // Premium users get state set to true. Others see the paywall with the
                // "EXPORT_DAY" source, and state stays unchanged. A null user in userLiveData
                // throws.
                if ((value as User).isPremium) {
                    state.value = true
                } else {
                    ViewUtils.showPaywall(this.composeParams.fragment!!, null, null, "EXPORT_DAY", 7)
                }
                return Unit
            }

            else -> {
                // Actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Any other
                // action, such as a move, changes nothing.
                val event = input as MotionEvent
                val action = event.action
                if (action == 0) {
                    println("action down")
                    this.composeParams.planViewModel!!.setLoading(false)
                } else if (action == 1) {
                    println("action up")
                    // postValue does not deliver during this call; observers receive the inverted
                    // flag later on the main thread.
                    this.composeParams.planViewModel!!.showShortcutsSettingsBottomSheet.postValue(!(state.value as Boolean))
                    this.composeParams.planViewModel!!.setLoading(true)
                } else if (action == 3) {
                    println("action cancel")
                    this.composeParams.planViewModel!!.setLoading(true)
                }
                return true
            }
        }
    }
}
