/*
 * Computes how far the current weight has moved from the initial weight toward the target, as a
 * share of the whole range, and animates the given Animatable to that share over 500 ms. Any
 * exception is printed and swallowed.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.math.abs

suspend fun ProgressFractionEmitter(goalType: String, initialWeight: Double,
                                    targetWeight: Double, currentWeight: Double,
                                    progressFlow: Animatable<Float, AnimationVector1D>) {
    try {
        // Share of the goal range already covered; 0 when the range is empty or the goal is unknown
        val d = if (goalType == "Ganar Peso") {
            val range = abs(initialWeight - targetWeight).toFloat()
            // Example: initial 70, target 80, current 74 gives a range of 10 and a share of 0.4.
            // The result is not clamped, so a current of 84 gives 1.4.
            if (range == 0.0f) 0.0f else (currentWeight.toFloat() - initialWeight.toFloat()) / range
        } else if (goalType == "Perder Peso") {
            val range = abs(initialWeight - targetWeight).toFloat()
            if (range == 0.0f) 0.0f else (initialWeight.toFloat() - currentWeight.toFloat()) / range
        } else 0.0f
        // NaN inputs pass the zero-range check, and they are mapped to 0 here.
        val toValue = if (d.isNaN() || d.isInfinite()) 0.0f else d
        progressFlow.animateTo(toValue, animationSpec = tween(durationMillis = 500))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
