// lifecycle-runtime-compose's effect bodies under the names the minifier left, as
// app.calendar.CaptureLambda kinds 9-11 call them: c is LifecycleEventEffect's (the current onEvent runs
// on each event of that kind), e LifecycleStartEffect's (the effects run on start, their result on stop
// or dispose), s LifecycleResumeEffect's (the effects run on resume, their result on pause or dispose).
@file:JvmName("LifecycleEffectNames")

package androidx.lifecycle.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Suppress("UNCHECKED_CAST")
fun c(owner: LifecycleOwner, event: Lifecycle.Event, onEvent: MutableState<*>, scope: DisposableEffectScope): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, e -> if (e == event) (onEvent.value as () -> Unit)() }
    owner.lifecycle.addObserver(observer)
    return scope.onDispose { owner.lifecycle.removeObserver(observer) }
}

@Suppress("UNCHECKED_CAST")
fun e(
    owner: LifecycleOwner,
    effectScope: LifecycleStartStopEffectScope,
    effects: (Any?) -> Any?,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    var result: LifecycleStopOrDisposeEffectResult? = null
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> result = effects(effectScope) as LifecycleStopOrDisposeEffectResult
            Lifecycle.Event.ON_STOP -> result?.runStopOrDisposeEffect()
            else -> {}
        }
    }
    owner.lifecycle.addObserver(observer)
    return scope.onDispose {
        owner.lifecycle.removeObserver(observer)
        result?.runStopOrDisposeEffect()
    }
}

@Suppress("UNCHECKED_CAST")
fun s(
    owner: LifecycleOwner,
    effectScope: LifecycleResumePauseEffectScope,
    effects: (Any?) -> Any?,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    var result: LifecyclePauseOrDisposeEffectResult? = null
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> result = effects(effectScope) as LifecyclePauseOrDisposeEffectResult
            Lifecycle.Event.ON_PAUSE -> result?.runPauseOrOnDisposeEffect()
            else -> {}
        }
    }
    owner.lifecycle.addObserver(observer)
    return scope.onDispose {
        owner.lifecycle.removeObserver(observer)
        result?.runPauseOrOnDisposeEffect()
    }
}
