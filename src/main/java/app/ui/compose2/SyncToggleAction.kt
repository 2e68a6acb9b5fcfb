/*
 * Holds three no-argument click handlers for a sync settings screen and its chart.
 * SyncToggleAction compares each toggle with its initial value and then either finishes the
 * activity or calls one of two permission callbacks. SyncToggleSwitch first requires a logged-in
 * user, then a premium user on the exercise screen, before it observes the health-connection
 * result. On the non-exercise screen it only flips the NEAT toggle. SyncToggleCheckedListener acts
 * only on the exercise screen, where it maps a tapped chart entry's key to the visibility flag of
 * the matching detail view.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.chart.ChartEntry
import app.locale.AppConfig
import app.chart.ChartKeyMapper
import app.ui.actions2.ViewUtils
import dates.toDate as asDate
import app.util.dates.toLocalDateSystem as toLocalDate
import app.livedata.observeLiveData
import app.locale.CountryCodes as LocaleUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.time.format.DateTimeFormatter
import java.util.Date

class SyncToggleAction (
    private val initialExercisesEnabled: MutableState<Boolean>,
    private val exercisesEnabled: MutableState<Boolean>,
    private val initialNeatEnabled: MutableState<Boolean>,
    private val neatEnabled: MutableState<Boolean>,
    private val isExercise: Boolean,
    private val syncPermissionsLauncher: () -> Unit,
    private val requestPermissionsNeat: () -> Unit,
    private val params: ComposeParams,
) : () -> Unit {
    /**
     * noChanges is true only when both toggles still match their initial values.
     */
    override fun invoke() {
        val noChanges =
            initialExercisesEnabled.value == exercisesEnabled.value &&
                    initialNeatEnabled.value == neatEnabled.value

        // The branches are checked in order. The last two conditions are exact opposites, so one
        // callback always runs when the first branch does not. Trace: initial exercises=false and
        // neat=false, now neat=true, isExercise=false. There is a change, so the activity is not
        // finished, and neat is on, so syncPermissionsLauncher runs. With no changes but
        // isExercise true, control still reaches the permission branches.
        when {
            noChanges && !isExercise -> {
                // Throws if params.fragment is null. Does nothing if the fragment has no activity.
                params.fragment!!.activity?.finish()
            }

            exercisesEnabled.value || neatEnabled.value -> {
                syncPermissionsLauncher.invoke()
            }

            !exercisesEnabled.value && !neatEnabled.value -> {
                requestPermissionsNeat.invoke()
            }
        }
    }
}

class SyncToggleSwitch (
    private val context: Context,
    private val isExercise: Boolean,
    private val params: ComposeParams,
    private val neatEnabled: MutableState<Boolean>,
    private val exercisesEnabled: MutableState<Boolean>,
    private val userState: MutableState<User?>,
    private val responsePaywall: ActivityResultLauncher<Intent>,
    private val requestPermissionsNeat: ActivityResultLauncher<Set<String>>,
) : () -> Unit {
    override fun invoke() {

        val user = userState.value
        // Without a user, the splash activity is started and nothing else happens.
        if (user == null) {
            context.startActivity(Intent(context, SplashActivity::class.java))
            return
        }
        Log.d("OnCheckedChanged", "EXERCISE-> $isExercise")

        if (isExercise) {
            // Non-premium users on the exercise screen get the paywall instead of the health
            // check, with result code 2 for the response handler.
            if (!user.isPremium) {
                ViewUtils.showPaywall(
                    fragment = params.fragment!!,
                    responseActivity =
                        ResponseIntentHandler(
                            responsePaywall,
                            2,
                        ),
                    from = "HEALTH_SYNC",
                )
                return
            }

            // If configurationPlanViewModel is null or healthConnection returns null, nothing is
            // observed. Each call registers a new observer, bound to the fragment's view lifecycle
            // owner.
            params.configurationPlanViewModel?.healthConnection()?.observeLiveData(
                params.fragment!!
                    .viewLifecycleOwner,
                HealthPermissionObserver(
                    neatEnabled,
                    params,
                    context,
                    requestPermissionsNeat,
                    2,
                ),
            )
        } else {
            // On the non-exercise screen each tap flips the NEAT toggle.
            neatEnabled.value = !neatEnabled.value
        }
    }
}

class SyncToggleCheckedListener (
    private val isExercise: Boolean,
    private val entry: ChartEntry,
    private val key: String,
    private val weightsByDate: MutableState<LinkedHashMap<String, WeightImmutable>?>?,
    private val selectedDate: MutableState<Date?>,
    private val isWeightVisible: MutableState<Boolean>,
    private val isModalBottomSheetMeasurementsVisible: MutableState<Boolean>,
    private val isZalreTecVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Taps on the non-exercise screen do nothing.
        if (isExercise) {
            val date = entry.date.asDate()
            // The key pattern is two-digit day, two-digit month and four-digit year joined by
            // hyphens, in the locale picked for AppConfig.DEFAULT. It must match the keys of
            // weightsByDate for the lookup to find an entry.
            val formatter =
                DateTimeFormatter.ofPattern("dd-MM-yyyy", LocaleUtils.getLocale(AppConfig.DEFAULT))
            val dateKey = date.toLocalDate().format(formatter)
            Log.d("Entry_click", "id -> ${entry.uid} keyMap -> $dateKey")

            // Weight keys and fatPercentage set selectedDate before their visibility flag, so the
            // view that opens already has the tapped date.
            when (key) {
                "weight", "trueWeight" -> {
                    val weight = weightsByDate?.value?.get(dateKey)
                    selectedDate.value = entry.date.asDate()
                    isWeightVisible.value = true
                }

                "fatPercentage" -> {
                    selectedDate.value = entry.date.asDate()
                    isModalBottomSheetMeasurementsVisible.value = true
                }

                "leanBodyMass" -> {
                    // nothing is shown for lean body mass
                }

                else -> {
                    // Any other key opens the view only if it appears in ChartKeyMapper.configs.
                    // Unlisted keys do nothing.
                    if (ChartKeyMapper.configs.any { it.key == key }) {
                        isZalreTecVisible.value = true
                    }
                }
            }
        }
    }
}
