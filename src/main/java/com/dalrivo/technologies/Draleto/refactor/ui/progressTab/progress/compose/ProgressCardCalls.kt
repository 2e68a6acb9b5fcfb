package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences

/*
 * What ProgressCardContent (the progress card in compiled form) calls: GoalBadge and
 * WeightProgressCard with the composer and change flags last, the style of its button text, and the
 * mass preference read as a property.
 */

/** GoalBadge(goalType) called with the composer; a null goal draws nothing, as GoalBadge does. */
fun GoalBadge(goalType: String?, composer: Composer, changed: Int) =
    ProgressCardComposables.goalBadge(goalType, composer, changed)

/** WeightProgressCard called with the composer; without a goal the card shows no goal's range. */
fun WeightProgressCard(
    modifier: Modifier,
    goalType: String?,
    initialWeight: Double,
    currentWeight: Double,
    targetWeight: Double,
    useLbs: Boolean,
    daysAhead: Int?,
    composer: Composer,
    changed: Int,
) = ProgressCardComposables.weightProgressCard(
    modifier, goalType ?: "", initialWeight, currentWeight, targetWeight, useLbs, daysAhead, composer, changed
)

/** Text styles of the progress card's buttons. */
object ProgressColors {
    /** The "add weight" button's text: bold white on the green button. */
    val buttonTextColor: TextStyle = montserrattypo.title.copy(color = Color.White)
}

/** MetricPreferences.isImperialMassVolume() read as a property. */
val MetricPreferences.isImperialMassVolume: Boolean get() = isImperialMassVolume()
