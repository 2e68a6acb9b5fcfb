/*
 * Pushes a day's water progress into the water container adapter. When the record shows zero
 * containers, it first sets a default of 8 and saves that default to the user and to the daily
 * record through the plan view model.
 */
package app.animation3

import android.util.Log
import androidx.compose.runtime.MutableState
import app.plan.ui.WaterContainerAdapter
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

private const val DEFAULT_NUMBER_OF_CONTAINERS = 8

fun updateWaterProgressSync(dailyRecordState: MutableState<DailyRecord?>, loggedInUser: User, composeParams: ComposeParams, adapterState: MutableState<WaterContainerAdapter>) {

    Log.d("PlanAdapter", "updating adapter")

    dailyRecordState.value?.let { notNullDailyRecord ->
        println("notnull waterProgressDailyRecord ${notNullDailyRecord.waterProgress}")

        // Inicializar si está vacía
        if (notNullDailyRecord.waterProgress.totalNumberOfContainers == 0) {
            // Zero counts as unset, and the record is changed in place before it is saved.
            notNullDailyRecord.waterProgress.totalNumberOfContainers = DEFAULT_NUMBER_OF_CONTAINERS
            // This throws if preferences is null. If waterPreferences is null, the assignment is
            // skipped, but the elvis below still sends 8.
            loggedInUser.preferences!!.waterPreferences?.selectedNumberOfContainers =
                DEFAULT_NUMBER_OF_CONTAINERS
            composeParams.planViewModel?.updateUser(loggedInUser)
            composeParams.planViewModel?.updateUserFields(
                hashMapOf(
                    Pair(
                        "selectedNumberOfContainers",
                        loggedInUser.preferences!!.waterPreferences?.selectedNumberOfContainers
                            ?: DEFAULT_NUMBER_OF_CONTAINERS
                    )
                ), loggedInUser
            )
            composeParams.planViewModel?.updateDailyRecord(notNullDailyRecord)
        }

        // This runs on every call that has a record, whether or not defaults were applied. A null
        // record skips everything, including the adapter update.
        adapterState.value.updateWaterProgress(notNullDailyRecord.waterProgress)
    }
}
