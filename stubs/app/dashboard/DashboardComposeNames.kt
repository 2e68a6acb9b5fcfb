// Readable names the decompiled dashboard page (app.dashboard.PlanScreenContent) gives to Compose calls
// in compiled form, each handing on to the library: observeLiveDataState is runtime-livedata's
// observeAsState(initial), collectAsState / collectAsStateWithInitial are StateFlow.collectAsState
// (the latter with an initial value and a context, null for the default), withAction is a modifier
// that hands the pointer's MotionEvents to an action (pointerInteropFilter; the event is consumed).
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ComposeUtilsKt {
    /** liveData.observeAsState(initial) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> observeLiveDataState(liveData: LiveData<T>, initial: T, composer: Composer): State<T> {
        var state: State<T>? = null
        val read: @Composable () -> Unit = { state = liveData.observeAsState(initial) }
        (read as (Composer, Int) -> Unit).invoke(composer, 1)
        return state!!
    }
}

object ComposeUtils {
    /** flow.collectAsState() */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> {
        var state: State<T>? = null
        val read: @Composable () -> Unit = { state = flow.collectAsState() }
        (read as (Composer, Int) -> Unit).invoke(composer, 1)
        return state!!
    }

    /** flow.collectAsState(initial, context); a null context is the default (the composition's). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> collectAsStateWithInitial(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer): State<T> {
        var state: State<T>? = null
        val read: @Composable () -> Unit = { state = flow.collectAsState(initial, context ?: EmptyCoroutineContext) }
        (read as (Composer, Int) -> Unit).invoke(composer, 1)
        return state!!
    }
}

object ComposeModifiers {
    /** modifier.pointerInteropFilter { event -> action(event); true } */
    @JvmStatic
    fun withAction(modifier: Modifier, action: (Any?) -> Any?): Modifier =
        modifier.pointerInteropFilter { event ->
            action(event)
            true
        }
}
