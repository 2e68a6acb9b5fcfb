package app.importdata.ui

import androidx.compose.runtime.Composer

/**
 * Import-screen helpers the minifier merged under N_2: [a_4] a padding; [c] is a parameterless composable in compiled
 * form (composer, changed) that app.priveria.ui.DispatchLambda calls; no file tells what it shows, so it
 * emits nothing.
 */
object N_2 {
    /** The horizontal padding of the screens' bottom button (ComposeScreenLambda kind 4), in dp. */
    @JvmField
    val a_4: Float = 16f

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(composer: Composer, changed: Int) {
    }
}
