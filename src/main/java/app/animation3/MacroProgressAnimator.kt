/*
 * Animates one macro bar toward the day's progress over 500 ms. It chooses net carbs when the
 * user's macro distribution preference is Keto and total carbs for any other value. Missing record
 * data falls back to 0.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import app.locale.AppStrings

private suspend fun MacroProgressAnimator(
    viewModelShared: HomeViewModel,
    macroProgressAnimatable: Animatable<Float, AnimationVector1D>,
    dailyRecord: DailyRecord?
) {
    // The cast and the non-null assertions throw if no User is loaded or the user has no
    // preferences.
    val macrosDistributionType =
        (viewModelShared.userLiveData.value!! as User).preferences!!.caloriesAndMacrosPreference.macrosDistributionType
    val macrosManager = AppStrings.ketoStrategy

    // The match is exact and case-sensitive, so any other spelling takes the carbs branch.
    if (macrosDistributionType == "Keto") {
        val targetNetCarbProgress = dailyRecord?.mealProgress?.progressNetCarbs?.toFloat() ?: 0f
        macroProgressAnimatable.animateTo(
            targetValue = targetNetCarbProgress,
            animationSpec = tween(500)
        )
    } else {
        val targetMacroProgress = dailyRecord?.mealProgress?.progressCarbs?.toFloat() ?: 0f
        macroProgressAnimatable.animateTo(
            targetValue = targetMacroProgress,
            animationSpec = tween(500)
        )
    }
}
