package app.compose.compiled

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [content] with the caller's [composer] and [changed] flags, as compiled code runs a
 * composable lambda: for the composables the decompiled dispatchers call in compiled form (the
 * arguments, then the composer and the changed flags) from outside a composable function.
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * A lazy list item's content where the minifier's composable lambda (b1.c_2: key, block, tracked) is
 * written with a Kotlin lambda as its block: the compiler makes [block] a composable lambda itself
 * (compiled, a function of the item scope, the composer and the changed flags), the form
 * LazyListScope.item takes its content in from compiled code (r0.g_2.o).
 */
@Suppress("UNUSED_PARAMETER")
fun lazyItemContent(key: Int, block: @Composable LazyItemScope.() -> Unit, tracked: Boolean): Function3<*, *, *, *> =
    // A plain class cast: Kotlin's own cast to a function type also checks the arity, which a composable
    // lambda reports as its first one (2).
    Function3::class.java.cast(block)

/**
 * Runs [effect] in the compiled form LaunchedEffect (or a launch) runs an effect in: its scope, then
 * the continuation (a suspend lambda is, compiled, a function of its arguments and the continuation).
 * Returns what that function returns: Unit, or COROUTINE_SUSPENDED while the effect is suspended.
 */
@Suppress("UNCHECKED_CAST")
fun runEffect(scope: Any?, continuation: Any?, effect: suspend (CoroutineScope) -> Unit): Any? =
    (effect as (Any?, Any?) -> Any?).invoke(scope, continuation)

/**
 * Runs [content] in a restart group [key] of [composer], as a compiled composable runs its body: when
 * the group is invalidated, Compose runs [restart] (the composable's restart block, which calls the
 * composable again with its arguments) in its place.
 */
@Suppress("UNCHECKED_CAST")
fun runRestartable(
    composer: Composer, key: Int, changed: Int, restart: (Composer, Int) -> Unit, content: @Composable () -> Unit,
) {
    val group = composer.startRestartGroup(key)
    (content as (Composer, Int) -> Unit).invoke(group, changed and 1)
    group.endRestartGroup()?.updateScope(restart)
}
