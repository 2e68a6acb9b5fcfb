// Names the minifier left for Compose runtime types (package T0), for the Kotlin files that still use
// them: each name is the real runtime type, and each renamed member hands on to the real member of
// androidx.compose.runtime.Composer (ComposerImpl is internal, so s_2 is the Composer interface).
// Kotlin files that call the renamed members import them from this package.
@file:Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package T0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State

/** androidx.compose.runtime.Composer */
typealias n_2 = Composer

/** androidx.compose.runtime.ComposerImpl, seen through its public interface Composer. */
typealias s_2 = Composer

/** androidx.compose.runtime.MutableState */
typealias b0_2 = MutableState<Any?>

/** Composer.inserting */
inline val Composer.S: Boolean get() = inserting

/** Composer.compositeKeyHashCode */
inline val Composer.T: Long get() = compositeKeyHashCode

/** Composer.skipping */
inline fun Composer.J(): Boolean = skipping

/** Composer.skipToGroupEnd() */
inline fun Composer.c0() = skipToGroupEnd()

/** Composer.rememberedValue() */
inline fun Composer.U(): Any? = rememberedValue()

/** Composer.updateRememberedValue(value) */
inline fun Composer.t0(value: Any?) = updateRememberedValue(value)

/** Composer.startReplaceGroup(key) */
inline fun Composer.i0(key: Int) = startReplaceGroup(key)

/** Composer.startReplaceableGroup(key), as inlined library functions (hiltViewModel) open their groups */
@Suppress("DEPRECATION")
inline fun Composer.j0(key: Int) = startReplaceableGroup(key)

/** The minifier's end(isNode): endNode() for a node group, endReplaceGroup() for any other. */
inline fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** Composer.currentCompositionLocalMap */
inline fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/**
 * Composer.startReusableNode(): every m0() in the code opens a layout node the way Compose UI's
 * Layout/Spacer (ReusableComposeNode) do (m0, then l(ComposeUiNode.Constructor) or w0(), the
 * node's setters, r(true)); no other letter starts a node, so startNode() is never meant.
 */
inline fun Composer.m0() = startReusableNode()

/** Composer.createNode(factory) */
fun Composer.l(factory: Function0<Any?>) = createNode(factory)

/** Composer.useNode() */
inline fun Composer.w0() = useNode()

/** Composer.startRestartGroup(key) */
inline fun Composer.k0(key: Int): Composer = startRestartGroup(key)

/** Composer.endRestartGroup() */
inline fun Composer.w(): ScopeUpdateScope? = endRestartGroup()

/** Composer.changed(value) */
inline fun Composer.g(value: Any?): Boolean = changed(value)

/** Composer.changedInstance(value) */
inline fun Composer.i(value: Any?): Boolean = changedInstance(value)

/** Composer.changed(Int) */
inline fun Composer.e(value: Int): Boolean = changed(value)

/** Composer.changed(Float) */
inline fun Composer.f(value: Float): Boolean = changed(value)

/** Composer.changed(Long) (a packed colour) */
inline fun Composer.f(value: Long): Boolean = changed(value)

/** Composer.changed(Boolean) */
inline fun Composer.d(value: Boolean): Boolean = changed(value)

/** Composer.changed(Long) */
inline fun Composer.h(value: Long): Boolean = changed(value)

/** Composer.consume(local) */
inline fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** Composer.shouldExecute(parametersChanged, flags) */
inline fun Composer.Z(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** Composer.startDefaults() */
inline fun Composer.e0() = startDefaults()

/** Composer.defaultsInvalid */
inline fun Composer.G(): Boolean = defaultsInvalid

/** Composer.endDefaults() */
inline fun Composer.s() = endDefaults()

/**
 * The block a restart scope runs again on recomposition; setting it is ScopeUpdateScope.updateScope.
 * The scope keeps the block to itself, so it cannot be read back.
 */
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("the recompose block of a scope is write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** MutableFloatState.floatValue */
inline fun MutableFloatState.i(): Float = floatValue

/** MutableFloatState.floatValue = value */
inline fun MutableFloatState.k(value: Float) {
    floatValue = value
}

/** MutableIntState.intValue */
inline fun MutableIntState.i(): Int = intValue

/** MutableIntState.intValue = value */
inline fun MutableIntState.k(value: Int) {
    intValue = value
}

/** Composer.changed(Float), where the compiled code calls it d. */
inline fun Composer.d(value: Float): Boolean = changed(value)

/** Composer.changed(Boolean), where the compiled code calls it h. */
inline fun Composer.h(value: Boolean): Boolean = changed(value)
