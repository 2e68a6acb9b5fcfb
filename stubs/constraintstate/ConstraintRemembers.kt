@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Readable name the decompiled constraint layout of app/ui/compose2/ComposeScreenLambda.kt gives to the
// first runs of ConstraintLayout's remember { Measurer(density) } and remember { ConstraintLayoutScope() }
// (package constraintstate): each makes the value and stores it in the composer's current slot, which the
// caller found empty.
package constraintstate

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

object ConstraintRemembers {
    /** remember { Measurer(LocalDensity.current) } when the slot is empty. */
    @JvmStatic
    fun createMeasurer(composer: Composer): Any {
        val measurer = Measurer(composer.consume(LocalDensity))
        composer.updateRememberedValue(measurer)
        return measurer
    }

    /** remember { ConstraintLayoutScope() } when the slot is empty. */
    @JvmStatic
    fun createScope(composer: Composer): Any {
        val scope = ConstraintLayoutScope()
        composer.updateRememberedValue(scope)
        return scope
    }
}
