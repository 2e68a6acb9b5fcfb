package app.diary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Runs the compiled paste step (its scope and continuation form) in the caller's coroutine, as the builder's save does. */
suspend operator fun PasteDayUpdateCoroutine.invoke(): Any? = runStep(this)

/** Runs the compiled paste's last step in the caller's coroutine, as the builder's save does. */
suspend operator fun PasteDayCompleteCoroutine.invoke(): Any? = runStep(this)

@Suppress("UNCHECKED_CAST")
private suspend fun runStep(step: Any): Any? = coroutineScope { (step as suspend CoroutineScope.() -> Any?).invoke(this) }
