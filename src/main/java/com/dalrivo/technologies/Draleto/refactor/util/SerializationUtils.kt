package com.dalrivo.technologies.Draleto.refactor.util

import android.animation.ObjectAnimator
import android.widget.ProgressBar

/** View helpers of the onboarding summary. */
object SerializationUtils {

    /** Animates [bar] from its current progress to [progress] over [durationMillis]. */
    @JvmStatic
    fun animateTo(bar: ProgressBar, progress: Int, durationMillis: Long) {
        ObjectAnimator.ofInt(bar, "progress", bar.progress, progress).apply {
            duration = durationMillis
            start()
        }
    }
}
