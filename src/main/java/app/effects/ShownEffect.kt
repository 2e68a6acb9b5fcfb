package app.effects

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A launched effect's block: tells [onShown] the content was shown. */
class ShownEffect(private val onShown: Function0<*>, @Suppress("unused") continuation: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        onShown()
        return Unit
    }
}
