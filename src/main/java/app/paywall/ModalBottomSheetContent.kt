/*
 * Renders SheetContent.DialogContent as a three-argument composable function, and the companion
 * exposes one shared instance of it.
 */
package app.paywall

import app.sheet.SheetContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl

class ModalBottomSheetContent : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any? {
        val composer = param2 as Composer
        // The body is skipped when the changed bits masked with 0x51 equal 0x10 and the composer
        // reports that it may skip.
        if (((param3 as Number).toInt() and 0x51) == 0x10 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            SheetContent.DialogContent(null, composer, 0)
        }
        return Unit
    }

    companion object {
        @JvmField
        val instance = ModalBottomSheetContent()
    }
}
