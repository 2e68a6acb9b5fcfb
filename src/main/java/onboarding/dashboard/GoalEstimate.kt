package onboarding.dashboard

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Days until the goal weight at the chosen pace: the kilograms between the current and the goal
 * weight over the weekly change (lossGainXWeek), in days, rounded up (5 kg at 0.5 kg a week gives
 * 70). 0 when the goal is the current weight or no pace is set.
 */
fun OnBoardingUserLastData.calculateEstimateDaysV2(): Int {
    val difference = abs(personalData.actualWeightInKG - goalWeight)
    if (difference == 0.0 || lossGainXWeek <= 0.0) return 0
    return ceil(difference / lossGainXWeek * 7).toInt()
}
