/*
 * Runs one no-argument callback that either applies an activity-level choice or starts a join
 * request, with caseIndex choosing which. The first constructor stores Compose MutableState
 * holders and an index from the caller. invoke then clears six checked flags, edits the exercise
 * preferences of the current User and sets targetState to true. The second constructor fixes the
 * index at 11 and reuses the same fields as untyped slots for a source, a view-model box,
 * callbacks, a coroutine scope and an activity, which the else branch casts back. Each field must
 * therefore hold the type that the branch chosen by caseIndex casts it to.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import app.helpers.AppHelpers
import app.paywall2.PriveRiaSource
import app.paywall2.PaywallViewModel
import app.priveria.ui.PriveRiaJoinAction
import androidx.activity.ComponentActivity as ActivityHolder
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Cases 0-4 pick an activity level and clear the health sync type, cases 5-9 only pick a level,
// case 10 selects the custom setting, any other case handles joining a family plan.
class ActivityLevelAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Chooses the branch of invoke. Values 0 to 10 come only from the first constructor, and 11
     * always comes from the second.
     */
    val caseIndex: Int
    /**
     * The only field typed the same under both constructors. Each numbered case sets it to false,
     * and the join branch does so only when it actually launches.
     */
    val primaryCheckedState: MutableState<Boolean>
    /**
     * Declared as Any so that the second constructor can store a PriveRiaSource here. The first
     * constructor stores a MutableState<Boolean>, which the numbered cases cast back.
     */
    val moderatelyActiveCheckedState: Any
    val veryActiveCheckedState: Any
    val professionalCheckedState: Any
    val customCheckedState: Any
    val healthConnectCheckedState: Any
    /**
     * Holds a MutableState<User> from the first constructor or a Ref.ObjectRef<User> from the
     * second, and the cast in invoke must match whichever one was stored.
     */
    val userState: Any
    /**
     * The numbered cases set this flag to true after editing the user. Under the second
     * constructor it holds the join-error callback instead.
     */
    val targetState: Any

    /**
     * Takes the index from the caller. A value above 10 would send invoke to the else branch,
     * where casting these MutableState holders to PriveRiaSource or CoroutineScope throws
     * ClassCastException, so callers keep the index within 0 to 10.
     */
    constructor(
        primaryCheckedState: MutableState<Boolean>,
        moderatelyActiveCheckedState: MutableState<Boolean>,
        veryActiveCheckedState: MutableState<Boolean>,
        professionalCheckedState: MutableState<Boolean>,
        customCheckedState: MutableState<Boolean>,
        healthConnectCheckedState: MutableState<Boolean>,
        userState: MutableState<User>,
        targetState: MutableState<Boolean>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.primaryCheckedState = primaryCheckedState
        this.moderatelyActiveCheckedState = moderatelyActiveCheckedState
        this.veryActiveCheckedState = veryActiveCheckedState
        this.professionalCheckedState = professionalCheckedState
        this.customCheckedState = customCheckedState
        this.healthConnectCheckedState = healthConnectCheckedState
        this.userState = userState
        this.targetState = targetState
    }

    /**
     * Builds the join variant by mapping parameters to fields: source to
     * moderatelyActiveCheckedState, paywallViewModelRef to veryActiveCheckedState, onFinish to
     * professionalCheckedState, coroutineScope to customCheckedState, currentActivityHolder to
     * healthConnectCheckedState, userRef to userState and the error callback to targetState.
     */
    constructor(
        source: PriveRiaSource,
        paywallViewModelRef: Ref.ObjectRef<PaywallViewModel?>,
        onFinish: kotlin.jvm.functions.Function0<kotlin.Unit>,
        coroutineScope: CoroutineScope,
        primaryCheckedState: MutableState<Boolean>,
        currentActivityHolder: ActivityHolder,
        userRef: Ref.ObjectRef<User>,
        onDraletoPriveRiaJoinError: kotlin.jvm.functions.Function0<kotlin.Unit>
    ) {
        // Fixed at 11 so this variant can only reach the else branch. A numbered case would cast
        // these objects to MutableState and fail.
        this.caseIndex = 11
        this.moderatelyActiveCheckedState = source
        this.veryActiveCheckedState = paywallViewModelRef
        this.professionalCheckedState = onFinish
        this.customCheckedState = coroutineScope
        this.primaryCheckedState = primaryCheckedState
        this.healthConnectCheckedState = currentActivityHolder
        this.userState = userRef
        this.targetState = onDraletoPriveRiaJoinError
    }

    /**
     * At runtime only the raw class, such as MutableState or Ref.ObjectRef, is checked. The type
     * argument is erased, so a holder of some other value type would still pass these casts.
     */
    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(): kotlin.Unit {
        // Cases 0-4 and 5-9 walk the same levels 1 to 5. Case n sets level n+1 for n up to 4 and
        // n-4 for n from 5 to 9, so cases 2 and 7 both give level 3 and differ only in whether
        // healthSyncType is reset.
        return when (caseIndex) {
            0 ->  {
                // All six checked flags are cleared, and no branch here sets any of them back to
                // true, so none of these options stays selected after a choice.
                primaryCheckedState.value = false
                (moderatelyActiveCheckedState as MutableState<Boolean>).value = false
                (veryActiveCheckedState as MutableState<Boolean>).value = false
                (professionalCheckedState as MutableState<Boolean>).value = false
                (customCheckedState as MutableState<Boolean>).value = false
                (healthConnectCheckedState as MutableState<Boolean>).value = false
                // The User inside userState is changed in place. userState itself never receives a
                // new value, so code that watches only userState sees no write from this action.
                AppHelpers.extractExercisePreferences((userState as MutableState<User>).value)
                    .setting = "Fácil"
                AppHelpers.extractExercisePreferences(userState.value)
                    .phyisicalActivityLevel = 1
                // Read after the two helper writes. The !! below throws NullPointerException if
                // preferences is null at this point, which stops the case before targetState is
                // set.
                val preferences = userState.value.preferences
               
                // Resetting healthSyncType is the only step that separates cases 0-4 from cases
                // 5-9, which keep whatever sync type the user already had.
                preferences!!.exercisePreferences.healthSyncType = null
                (targetState as MutableState<Boolean>).value = true
                Unit
            }
            // Same steps as case 0, but with level 2. Cases 2, 3 and 4 continue the pattern with
            // levels 3, 4 and 5.
            1 ->  {
                primaryCheckedState.value = false
                (moderatelyActiveCheckedState as MutableState<Boolean>).value = false
                (veryActiveCheckedState as MutableState<Boolean>).value = false
                (professionalCheckedState as MutableState<Boolean>).value = false
                (customCheckedState as MutableState<Boolean>).value = false
                (healthConnectCheckedState as MutableState<Boolean>).value = false
                AppHelpers.extractExercisePreferences((userState as MutableState<User>).value)
                    .setting = "Fácil"
                AppHelpers.extractExercisePreferences(userState.value)
                    .phyisicalActivityLevel = 2
                val preferences = userState.value.preferences
               
                preferences!!.exercisePreferences.healthSyncType = null
                (targetState as MutableState<Boolean>).value = true
                Unit
            }
            2 ->  {
                primaryCheckedState.value = false
                (moderatelyActiveCheckedState as MutableState<Boolean>).value = false
                (veryActiveCheckedState as MutableState<Boolean>).value = false
                (professionalCheckedState as MutableState<Boolean>).value = false
                (customCheckedState as MutableState<Boolean>).value = false
                (healthConnectCheckedState as MutableState<Boolean>).value = false
                AppHelpers.extractExercisePreferences((userState as MutableState<User>).value)
                    .setting = "Fácil"
                AppHelpers.extractExercisePreferences(userState.value)
                    .phyisicalActivityLevel = 3
                val preferences = userState.value.preferences
               
                preferences!!.exercisePreferences.healthSyncType = null
                (targetState as MutableState<Boolean>).value = true
                Unit
            }
            3 ->  {
                primaryCheckedState.value = false
                (moderatelyActiveCheckedState as MutableState<Boolean>).value = false
                (veryActiveCheckedState as MutableState<Boolean>).value = false
                (professionalCheckedState as MutableState<Boolean>).value = false
                (customCheckedState as MutableState<Boolean>).value = false
                (healthConnectCheckedState as MutableState<Boolean>).value = false
                AppHelpers.extractExercisePreferences((userState as MutableState<User>).value)
                    .setting = "Fácil"
                AppHelpers.extractExercisePreferences(userState.value)
                    .phyisicalActivityLevel = 4
                val preferences = userState.value.preferences
               
                preferences!!.exercisePreferences.healthSyncType = null
                (targetState as MutableState<Boolean>).value = true
                Unit
            }
            4 ->  {
                primaryCheckedState.value = false
                (moderatelyActiveCheckedState as MutableState<Boolean>).value = false
                (veryActiveCheckedState as MutableState<Boolean>).value = false
                (professionalCheckedState as MutableState<Boolean>).value = false
                (customCheckedState as MutableState<Boolean>).value = false
                (healthConnectCheckedState as MutableState<Boolean>).value = false
                AppHelpers.extractExercisePreferences((userState as MutableState<User>).value)
                    .setting = "Fácil"
                AppHelpers.extractExercisePreferences(userState.value)
                    .phyisicalActivityLevel = 5
                val preferences = userState.value.preferences
               
                preferences!!.exercisePreferences.healthSyncType = null
                (targetState as MutableState<Boolean>).value = true
                Unit
            }
            // Cases 5-9 repeat levels 1 to 5 but do not touch healthSyncType, and they apply no !!
            // to user preferences.
            5 ->  {
                primaryCheckedState.value = false
                (moderatelyActiveCheckedState as MutableState<Boolean>).value = false
                (veryActiveCheckedState as MutableState<Boolean>).value = false
                (professionalCheckedState as MutableState<Boolean>).value = false
                (customCheckedState as MutableState<Boolean>).value = false
                (healthConnectCheckedState as MutableState<Boolean>).value = false
                AppHelpers.extractExercisePreferences((userState as MutableState<User>).value)
                    .setting = "Fácil"
                AppHelpers.extractExercisePreferences(userState.value)
                    .phyisicalActivityLevel = 1
                (targetState as MutableState<Boolean>).value = true
                Unit
            }
            6 ->  {
                primaryCheckedState.value = false
                (moderatelyActiveCheckedState as MutableState<Boolean>).value = false
                (veryActiveCheckedState as MutableState<Boolean>).value = false
                (professionalCheckedState as MutableState<Boolean>).value = false
                (customCheckedState as MutableState<Boolean>).value = false
                (healthConnectCheckedState as MutableState<Boolean>).value = false
                AppHelpers.extractExercisePreferences((userState as MutableState<User>).value)
                    .setting = "Fácil"
                AppHelpers.extractExercisePreferences(userState.value)
                    .phyisicalActivityLevel = 2
                (targetState as MutableState<Boolean>).value = true
                Unit
            }
            7 ->  {
                primaryCheckedState.value = false
                (moderatelyActiveCheckedState as MutableState<Boolean>).value = false
                (veryActiveCheckedState as MutableState<Boolean>).value = false
                (professionalCheckedState as MutableState<Boolean>).value = false
                (customCheckedState as MutableState<Boolean>).value = false
                (healthConnectCheckedState as MutableState<Boolean>).value = false
                AppHelpers.extractExercisePreferences((userState as MutableState<User>).value)
                    .setting = "Fácil"
                AppHelpers.extractExercisePreferences(userState.value)
                    .phyisicalActivityLevel = 3
                (targetState as MutableState<Boolean>).value = true
                Unit
            }
            8 ->  {
                primaryCheckedState.value = false
                (moderatelyActiveCheckedState as MutableState<Boolean>).value = false
                (veryActiveCheckedState as MutableState<Boolean>).value = false
                (professionalCheckedState as MutableState<Boolean>).value = false
                (customCheckedState as MutableState<Boolean>).value = false
                (healthConnectCheckedState as MutableState<Boolean>).value = false
                AppHelpers.extractExercisePreferences((userState as MutableState<User>).value)
                    .setting = "Fácil"
                AppHelpers.extractExercisePreferences(userState.value)
                    .phyisicalActivityLevel = 4
                (targetState as MutableState<Boolean>).value = true
                Unit
            }
            9 ->  {
                primaryCheckedState.value = false
                (moderatelyActiveCheckedState as MutableState<Boolean>).value = false
                (veryActiveCheckedState as MutableState<Boolean>).value = false
                (professionalCheckedState as MutableState<Boolean>).value = false
                (customCheckedState as MutableState<Boolean>).value = false
                (healthConnectCheckedState as MutableState<Boolean>).value = false
                AppHelpers.extractExercisePreferences((userState as MutableState<User>).value)
                    .setting = "Fácil"
                AppHelpers.extractExercisePreferences(userState.value)
                    .phyisicalActivityLevel = 5
                (targetState as MutableState<Boolean>).value = true
                Unit
            }
            // The custom case writes "Personalizado" instead of "Fácil" and still sets level 1.
            // Like cases 5-9, it leaves healthSyncType as it was.
            10 ->  {
                primaryCheckedState.value = false
                (moderatelyActiveCheckedState as MutableState<Boolean>).value = false
                (veryActiveCheckedState as MutableState<Boolean>).value = false
                (professionalCheckedState as MutableState<Boolean>).value = false
                (customCheckedState as MutableState<Boolean>).value = false
                (healthConnectCheckedState as MutableState<Boolean>).value = false
                AppHelpers.extractExercisePreferences((userState as MutableState<User>).value)
                    .setting = "Personalizado"
                AppHelpers.extractExercisePreferences(userState.value)
                    .phyisicalActivityLevel = 1
                (targetState as MutableState<Boolean>).value = true
                Unit
            }
            else ->  {
                // These casts recover the second constructor's parameters. Under that constructor
                // caseIndex is always 11, so each field holds exactly the type it is cast to here.
                val paywallViewModelRef = veryActiveCheckedState as Ref.ObjectRef<PaywallViewModel?>
                val coroutineScope = customCheckedState as CoroutineScope
                // The box itself is passed on to the join action, not the User it holds at this
                // moment.
                val userRef = userState as Ref.ObjectRef<User>
                val source = moderatelyActiveCheckedState as PriveRiaSource
                val onFinish = professionalCheckedState as kotlin.jvm.functions.Function0<kotlin.Unit>
                val onDraletoPriveRiaJoinError = targetState as kotlin.jvm.functions.Function0<kotlin.Unit>
                val currentActivityHolder = healthConnectCheckedState as ActivityHolder
                // When viewModel is null on the non-menu path, the preference write is skipped but
                // onFinish still runs. On the menu path, priveRiaState is then null, so nothing
                // happens.
                val viewModel = paywallViewModelRef.element
                // The ref is read when invoke runs, so a view model stored into
                // paywallViewModelRef after construction is still used. The safe calls make
                // priveRiaState null when the view model or its share data is missing.
                val priveRiaState = viewModel?.paywallShareData?.priveRiaMetadata
                // Only the menu source joins right away. Every other source passes the metadata
                // value, possibly null, to setRequireJoinPriveRiaByInviteCode and then finishes.
                val shouldLinkJoinPriveRiaByCode = source == PriveRiaSource.MENU_ACTIVITY
                if (!shouldLinkJoinPriveRiaByCode) {
                    // onFinish runs on the calling thread right after this write, with no
                    // coroutine involved.
                    viewModel?.sharedPreferencesDraleto?.setRequireJoinPriveRiaByInviteCode(priveRiaState?.value)
                    onFinish()
                } else if (priveRiaState != null && priveRiaState.value != null) {
                    // Cleared on the calling thread before the launch, so the change is visible at
                    // once while the join is still pending on IO. The menu path with missing
                    // metadata leaves this flag unchanged.
                    primaryCheckedState.value = false
                    // The join runs on Dispatchers.IO inside the caller's scope, so cancelling
                    // that scope cancels it. onFinish and the error callback are handed to
                    // PriveRiaJoinAction rather than called here.
                    coroutineScope.launch(
                        Dispatchers.IO,
                        block = PriveRiaJoinAction(paywallViewModelRef, priveRiaState, currentActivityHolder, userRef, onFinish, onDraletoPriveRiaJoinError, null)
                    )
                }
                // Every branch returns Unit. The join path returns as soon as the coroutine is
                // launched, without waiting for its result.
                Unit
            }
        }
    }

}
