/*
 * Top-level helpers exposed to the JVM as HelpersKt. They cover flag-driven NullPointerException
 * throws, string joins of a prefix or label with a number or list, small arithmetic, an Int mode
 * predicate, reads counted back from a list's end and factories that return ClassCastException.
 * Most of the other functions forward their arguments, in a fixed order, to members of types that
 * have short names and return the last call's result.
 */
@file:JvmName("HelpersKt")

package support

import android.util.Log

import androidx.compose.foundation.layout.c_2

import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import T0.*
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/**
 * Throws only when flag is 0. The message comes from passing name and " must not be null" to
 * A1.p_2.n.
 */
fun requireNonNullMessage(flag: Int, name: String?) {
    if (flag == 0) {
        val e = NullPointerException(A1.p_2.n(name, " must not be null"))
        kotlin.jvm.internal.l.p(e, kotlin.jvm.internal.l::class.java.name)
        throw e
    }
}

/**
 * Modes 1 to 3 give false and 4 or 5 give true; any other value, including 0, throws
 * NullPointerException.
 */
fun isValidMode(mode: Int): Boolean = when (mode) {
    1, 2, 3 -> false
    4, 5 -> true
    else -> throw NullPointerException()
}

/**
 * Example: value 5, min 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
 */
fun scaleAndOffset(value: Float, min: Float, scale: Float, offset: Float): Float =
    (value - min) * scale + offset

fun roundedPlus(base: Float, offset: Int): Int = he.t_2.r(base) + offset

/**
 * A null str becomes the text "null", so it adds 4 to length.
 */
fun lengthPlus(length: Int, str: String?): Int = str.toString().length + length

fun applyNodeSetters(
    composer: T0.s_2, measurePolicy: MeasurePolicy,
    composer2: T0.s_2, compositionContext: CompositionLocalMap
): G1.h_2 {
    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
    T0.t_2.G(composer2, G1.j_2.e, compositionContext)
    return G1.j_2.g
}

/**
 * Makes the same calls in the same order as applyNodeSetters; only a parameter name differs.
 */
fun applyNodeSettersWithPolicy(
    composer: T0.s_2, measureScope: androidx.compose.ui.layout.MeasurePolicy,
    composer2: T0.s_2, compositionContext: CompositionLocalMap
): G1.h_2 {
    T0.t_2.G(composer, G1.j_2.f, measureScope)
    T0.t_2.G(composer2, G1.j_2.e, compositionContext)
    return G1.j_2.g
}

fun applyBooleanPair(composer: T0.s_2, a: Boolean, b: Boolean): ScopeUpdateScope? {
    composer.r(a)
    composer.r(b)
    return composer.w()
}

fun applyPaddingFlag(modifier: h1.o_2, dp: Float, composer: T0.s_2, flag: Boolean): ScopeUpdateScope? {
    p0.d_2.d(composer, c_2.h(modifier, dp))
    composer.r(flag)
    return composer.w()
}

fun applyPaddingModifier(
    modifier1: h1.o_2, dp: Float, composer: T0.s_2,
    modifier2: h1.o_2, dp2: Float
): h1.r_2 {
    p0.d_2.d(composer, c_2.t(modifier1, dp))
    return p0.j0_2.a(modifier2, dp2)
}

fun listCastError(list: ArrayList<*>, index: Int): ClassCastException {
    // Touching the element's class makes a null element throw through !!. The ClassCastException
    // is returned, not thrown.
    list[index]!!::class.java
    return ClassCastException()
}

fun typeCastError(obj: m8.d0_2): ClassCastException {
    obj::class.java
    return ClassCastException()
}

fun applyFlagAndSkip(index: Int, composer: T0.s_2): Any? {
    composer.r(false)
    composer.i0(index)
    return composer.U()
}

/**
 * fromEnd 1 reads the last element; 0, or any value above the size, throws
 * IndexOutOfBoundsException.
 */
fun lastElement(list: ArrayList<*>, fromEnd: Int): Any? = list[list.size - fromEnd]

/**
 * capacity only presizes the builder, and a null label appends "null". Example: label "Item " with
 * index 3 gives "Item 3".
 */
fun formatIndexed(capacity: Int, index: Int, label: String?): String =
    StringBuilder(capacity).append(label).append(index).toString()

/**
 * A null prefix makes the StringBuilder constructor throw NullPointerException.
 */
fun concatWithInt(suffix: Int, prefix: String?): String = StringBuilder(prefix).append(suffix).toString()

fun formatSpacedText(modifier: h1.o_2, dp: Float, composer: T0.n_2, resId: Int, composer2: T0.n_2): String {
    p0.d_2.d(composer, c_2.h(modifier, dp))
    return y7.c_2.N(composer2, resId)
}

fun getStringResourceChecked(
    value: String?, valueName: String?, context: MenuActivity,
    resId: Int, stringName: String?
): String {
    kotlin.jvm.internal.l.i(value, valueName)
    val string = context.getString(resId)
    kotlin.jvm.internal.l.i(string, stringName)
    return string
}

fun concatList(prefix: String?, list: List<*>?): String =
    StringBuilder(prefix).append(list).toString()

fun newSimpleState(composer: T0.s_2): k2.p_2 {
    val state = k2.p_2()
    // The same new instance that is passed to t0 is the one returned; newOtherState follows the
    // same pattern.
    composer.t0(state)
    return state
}

fun newOtherState(composer: T0.s_2): k2.u_2 {
    val state = k2.u_2()
    composer.t0(state)
    return state
}

/**
 * Works like requireNonNullMessage, but the message is built by l.n from name alone.
 */
fun requireNonNullText(flag: Int, name: String?) {
    if (flag == 0) {
        val e = NullPointerException(kotlin.jvm.internal.l.n(name))
        kotlin.jvm.internal.l.p(e, kotlin.jvm.internal.l::class.java.name)
        throw e
    }
}

fun writeFieldValue(point: D3.B_2, builder: androidx.health.platform.client.proto.r_2, fieldName: String?) {
    builder.f(Q7.AppHelpers.doubleValue(point.a()), fieldName)
}

fun applyThreeFlags(composer: T0.s_2, a: Boolean, b: Boolean, c: Boolean) {
    composer.r(a)
    composer.r(b)
    composer.r(c)
}

fun addTransformer(source: a4.p_2, registry: v4.C_2) {
    registry.a(a4.q_2(source))
}

fun logWarningIndexed(text: String?, capacity: Int, value: Int, tag: String?) {
    // Example: text "retry ", value 2 and capacity 16 log "retry 2" at warning level under tag.
    Log.w(tag, StringBuilder(capacity).append(text).append(value).toString())
}

fun applyScaledPadding(
    padding: androidx.compose.foundation.layout.WindowInsets, composer1: T0.s_2,
    extra: Float, next: h1.o_2, composer2: T0.s_2
) {
    // The extra amount is added to a() of the value returned by p0.d_2.f before it is passed along
    // with next.
    p0.d_2.d(composer2, c_2.h(next, p0.d_2.f(padding, composer1).a() + extra))
}
