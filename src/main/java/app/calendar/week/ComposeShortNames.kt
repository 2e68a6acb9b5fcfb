// Readable names the decompiled composables of this package (MealComposablesKt.kt) give to Compose
// runtime and UI members: each hands on to the real member.
package app.calendar.week

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Alignment

/** Composer's end(isNode): endNode() closes a node group, endReplaceGroup() any other group. */
internal fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** Composer.currentCompositionLocalMap */
internal fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.currentCompositionLocalMap */
internal fun Composer.compositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.inserting */
internal fun Composer.insertingNow(): Boolean = inserting

/** Animatable.value: the animation's current value. */
internal fun <T, V : AnimationVector> Animatable<T, V>.current(): T = value

/**
 * The block a restart scope runs again on recomposition; setting it is ScopeUpdateScope.updateScope.
 * The scope keeps the block to itself, so it cannot be read back.
 */
@Suppress("UNCHECKED_CAST")
internal var ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException("the recompose block of a scope is write-only")
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/** Alignment.Start */
internal val Alignment.Companion.start: Alignment.Horizontal get() = Start

/** Alignment.End */
internal val Alignment.Companion.end: Alignment.Horizontal get() = End

/** Alignment.CenterHorizontally */
internal val Alignment.Companion.centerHorizontally: Alignment.Horizontal get() = CenterHorizontally

/** Alignment.Top */
internal val Alignment.Companion.top: Alignment.Vertical get() = Top

/** Alignment.CenterVertically */
internal val Alignment.Companion.centerVertically: Alignment.Vertical get() = CenterVertically

/** Alignment.TopStart */
internal val Alignment.Companion.topStart: Alignment get() = TopStart

/** Alignment.Center */
internal val Alignment.Companion.center: Alignment get() = Center

/** Alignment.BottomCenter */
internal val Alignment.Companion.bottomCenter: Alignment get() = BottomCenter

/** Joins the parts' texts ("null" for a null part). */
internal object StringJoins {
    fun join(vararg parts: Any?): String = parts.joinToString("")
}

/** Composer.skipping, called as a function by the compiled composables of this package. */
internal fun Composer.skipping(): Boolean = skipping
