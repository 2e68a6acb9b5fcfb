/*
 * Applies semantics properties to a receiver by passing it and the captured target to
 * `SemanticsHelper`. As a one-argument lambda, it fits anywhere a `SemanticsPropertyReceiver`
 * block is expected.
 */
package app.ui.compose2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.semantics.SemanticsHelper
import androidx.constraintlayout.compose.DesignInfoProvider as SemanticsTarget
import kotlin.jvm.internal.Lambda

class SemanticsLambda(
    val semanticsTarget: SemanticsTarget,
    val caseIndex: Int
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        SemanticsHelper.applySemantics(p1, semanticsTarget)
    }
}
