/*
 * Builds the weight-entry state for one day and hands it to the view model in viewModelHolder
 * through updateWaterDialog. When no weight is given, it uses an empty placeholder instead. If the
 * resulting weight has no value, it then asks that same view model to load health data with a
 * DispatchingLambda built from the holder and unit.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import zalretec.DispatchingLambda
import app.progress.ProgressTrackerViewModel
import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.math.max
import java.util.Date

class BuildWeightStateCoroutine(
    private val date: Date?,
    private val userState: MutableState<User?>?,
    private val weight: WeightImmutable?,
    private val unit: String,
    private val viewModelHolder: ObjectRef<ProgressTrackerViewModel?>,
) {
    fun run() {
        val userId = userState?.value?.userID.orEmpty()
        // date must be non-null here, or the !! throws. A missing user gives an empty userId
        // instead of failing.
        val weightId = WeightModel.generateWeightID(date!!, userId)
        val startOfDay = date.startOfDay()

        // The placeholder has no value, starts at the start of the day and has source "draleto".
        val safeWeight = weight ?: WeightImmutable(
            weightId,
            null,
            startOfDay,
            emptyList(),
            "draleto"
        )

        // For example, 150.0 with unit "lbs" gives "150.0 lbs", and no value gives "-- lbs".
        val text = safeWeight.valueInLbs?.let { "$it $unit" } ?: "-- $unit"
        // Cursor goes right before the " unit" suffix
        val decimalStart = max(text.length - unit.length - 1, 0)

        val currentWeightState = WeightUIState(
            weight = safeWeight,
            isLoading = false,
            error = null,
            weightText = text,
            selection = TextRange(decimalStart, decimalStart),
            isWeihtSyncWithHealthConnect = weight?.source == "healthConnect",
            errorSaveWeight = false
        )

        viewModelHolder.element?.updateWaterDialog(currentWeightState)

        if (safeWeight.valueInLbs == null) {
            viewModelHolder.element?.loadHealthData(
                DispatchingLambda(
                    viewModelHolder, unit, 4
                )
            )
        }
    }
}
