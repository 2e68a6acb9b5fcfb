package app.compose

import kotlin.coroutines.Continuation

/**
 * Stand-in for the handler coroutine of Compose UI's suspending pointer input (its
 * PointerEventHandlerCoroutine, private to the library) under the name the code uses: only the
 * pending wait for the next pointer event ([awaiter]) that the timeout job (DelayedResumeCoroutine)
 * fails; null while nothing waits.
 */
class PlanFragmentAction {
    var awaiter: Continuation<*>? = null
}
