package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial

import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.ui.actions2.visible
import app.ui.callbacks.TutorialScreenContent
import kotlinx.coroutines.delay
import theme.DarkColors
import theme.LightColors
import kotlin.math.roundToInt

/** Length of the summary card's fill-up animation, in ms, and the number of frames it takes. */
const val SUMMARY_ANIMATION_MS = 1000L
const val SUMMARY_ANIMATION_FRAMES = 30

/**
 * The calories card of the tutorial's summary sheet (the name the minifier left for it): the
 * tutorial text [label] and the energy arc from [rangeStart] to [rangeEnd] out of [target]
 * calories, drawn by TutorialScreenContent for the sheet that hosts this composition.
 */
@Composable
fun CheckInFragment(label: String, rangeStart: Float, rangeEnd: Float, target: Float) {
    val fragment = LocalView.current.findFragment<CountCaloriesTutorialResumeFragment>()
    val colors = if (isSystemInDarkTheme()) DarkColors else LightColors
    TutorialScreenContent(fragment, colors, label, rangeStart, rangeEnd, target)
}

/**
 * Fills the summary sheet up from zero: the energy arc to the calories eaten and each macro bar
 * to its percentage of the target with its "eaten / target g" text, frame by frame; then shows
 * the cards and the next button. It stops when the sheet's view is gone.
 */
suspend fun CountCaloriesTutorialResumeFragment.runAnimatedProgress(
    finalProgressCalories: Float,
    finalProgressProteins: Double,
    finalProteins: Int,
    finalCarbsProgressPercentage: Double,
    finalCarbs: Int,
    finalFatsProgressPercentage: Double,
    finalFats: Int,
    finalTargetProteins: Int,
    finalTargetCarbs: Int,
    finalTargetFats: Int,
) {
    tutorialViewModel.animationArcVisibility.value = true
    tutorialViewModel.animationTextVisibility.value = true
    val frameMs = SUMMARY_ANIMATION_MS / SUMMARY_ANIMATION_FRAMES
    for (frame in 1..SUMMARY_ANIMATION_FRAMES) {
        val current = binding ?: return
        val fraction = frame.toFloat() / SUMMARY_ANIMATION_FRAMES
        tutorialViewModel.animationArcCurrentProgress.value = finalProgressCalories * fraction
        showMacro(current.progressProtein.pb1, current.progressProtein.tvProteinProgress, finalProgressProteins, finalProteins, finalTargetProteins, fraction)
        showMacro(current.progressCarbs.pb1, current.progressCarbs.tvProteinProgress, finalCarbsProgressPercentage, finalCarbs, finalTargetCarbs, fraction)
        showMacro(current.progressFat.pb1, current.progressFat.tvProteinProgress, finalFatsProgressPercentage, finalFats, finalTargetFats, fraction)
        delay(frameMs)
    }
    val done = binding ?: return
    done.progressProtein.cardEnableViewResume.visible(true)
    done.progressCarbs.cardEnableViewResume.visible(true)
    done.progressFat.cardEnableViewResume.visible(true)
    done.btnNext.visible(true)
}

/** One frame of a macro bar: [fraction] of the way to [percentage] (at most 100) and to [eaten] g. */
private fun showMacro(bar: ProgressBar, text: TextView, percentage: Double, eaten: Int, target: Int, fraction: Float) {
    bar.progress = (percentage * fraction).roundToInt().coerceIn(0, 100)
    text.text = "${(eaten * fraction).roundToInt()} / $target g"
}
