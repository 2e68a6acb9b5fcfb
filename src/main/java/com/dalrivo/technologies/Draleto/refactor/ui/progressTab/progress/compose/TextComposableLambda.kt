/*
 * Shows one text value through one of several composables picked by kind, wrapped as a plain
 * (Composer, Int) -> Unit.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.runtime.Composer
import T0.t_2.K as updateChangedFlags
import app.compose.util.AppUtils

class TextComposableLambda(val text: String, flags: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 and 1 both render GoalBadge, kind 2 renders a loading indicator, and any other
        // kind goes to the last branch. Every branch ignores the incoming changed argument and
        // passes updateChangedFlags(1) instead.
        when (kind) {
            0 -> {
                ProgressTrackerComposables.GoalBadge(text, composer, updateChangedFlags(1))
            }
            1 -> {
                ProgressTrackerComposables.GoalBadge(text, composer, updateChangedFlags(1))
            }
            2 -> {
                AppUtils.LoadingIndicator(text, composer, updateChangedFlags(1))
            }
            else -> {
                val t = text
                com.bumptech.glide.d_2.p(t, composer, updateChangedFlags(1))
            }
        }
    }
}
