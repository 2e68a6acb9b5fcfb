/*
 * Holds the arguments of one AppUtils.AnimatedStep call so it can run later as a function of a
 * composer and an int.
 */
package app.compose.lambda

import T0.n_2
import T0.t_2
import app.util.AppUtils
import T0.*

class AnimatedStepContent(
    private val mode: Int,
    private val variant: Int,
    private val stepName: String,
    private val animated: Boolean,
    private val onMidAnimation: () -> Unit,
    private val onFinishStep: () -> Unit,
    private val changedBits: Int,
) : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, force: Int) {
        // The int argument is ignored; changedBits goes on with its lowest bit forced on, so 4
        // becomes 5.
        AppUtils.AnimatedStep(
            mode, variant, stepName, animated, onMidAnimation, onFinishStep,
            composer, t_2.K(changedBits or 1)
        )
    }
}
