/*
 * Supplies three composable content bodies behind one Function3, with caseIndex choosing the body
 * and the private constructor tying each index to fixed argument types. Each body casts state,
 * payload and label back, builds a modifier chain, and emits its layout nodes through one composer
 * sequence. The sequence captures T.hashCode() and m(), calls m0(), then calls l(factory) when S
 * is set or w0() otherwise, then writes policy, locals, key hash and content modifier through
 * T0.t_2.G. Case 0 adds a background, a SheetPointerHandler and an l4_2.b text; case 1 wraps
 * s0_2.b content; case 2 nests two nodes around a text with a rounded background.
 */
package app.meal.actions

import P0.l4_2
import Q0.s0_2
import app.analytics.flags.ExerciseViewModel
import app.compose.util.ComposeNodeUpdater
import app.layers.LayerTransformLambda
import app.meal.suggestions.MealSuggestionBottomSheet
import app.navigation.UiHelpers
import app.positioning.DensityAwareCallback
import app.spacing.SpacerHelpers
import app.util.dates.AppUtils
import app.util3.AppUtilsKt
import f0.x0_2
import T0.*
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.runtime.Composer

/**
 * The primary constructor is private, so only three combinations exist. caseIndex 0 takes
 * MealSuggestionBottomSheet, ExerciseViewModel and String. caseIndex 1 takes x0_2, R1.Y_2 and
 * b1.c_2. caseIndex 2 takes androidx.compose.ui.unit.Density, Function1 and String. invoke casts state, payload and label
 * back to those types, so a mismatched combination would throw ClassCastException.
 */
class ComposeSlotContent private constructor(
    val caseIndex: Int,
    val color: Long,
    val state: Any?,
    val payload: Any?,
    val label: Any?
) : Function3<Any, T0.n_2, Int, Unit> {

    /**
     * Case 0 overload. color comes first here, second in the case 1 overload and last in the case
     * 2 overload, so the three overloads are told apart by parameter types and order, not by name.
     */
    constructor(color: Long, state: MealSuggestionBottomSheet, payload: ExerciseViewModel, label: String) :
        this(0, color, state, payload, label)

    /**
     * Case 2 overload. payload is kept as a raw Function1 and is later handed, together with the
     * Density, to DensityAwareCallback.
     */
    constructor(state: androidx.compose.ui.unit.Density, payload: Function1<*, *>, label: String, color: Long) :
        this(2, color, state, payload, label)

    /**
     * Case 1 overload. label is a b1.c_2 rather than a String and is passed straight to s0_2.b
     * together with color and the R1.Y_2 payload.
     */
    constructor(state: x0_2, color: Long, payload: R1.Y_2, label: b1.c_2) :
        this(1, color, state, payload, label)

    /**
     * p1 is read only by case 1, where it must be an h1.r_2. p2 must be a T0.s_2 because every
     * branch casts it. p3 is a flags word read by cases 0 and 1; case 2 ignores it and always
     * emits.
     */
    override fun invoke(p1: Any, p2: T0.n_2, p3: Int) = when (caseIndex) {
        0 -> {
            val composer = p2
            val changed = p3

            // Content is emitted unless the flags masked with 0x51 equal 0x10 and J() returns
            // true, in which case only c0() runs. For example, p3 = 0x10 can take the c0() path,
            // while p3 = 0x11 masks to 0x11 and always emits.
            if ((changed and 0x51) == 0x10 && (composer as T0.s_2).J()) {
                composer.c0()

            } else {
                val top: MealSuggestionBottomSheet = state as MealSuggestionBottomSheet

                val mod = h1.o_2.d
                val fillWidth = androidx.compose.foundation.layout.c_2.f(mod, 1f)
                val modifyBackground = androidx.compose.foundation.a_2.b(fillWidth, color, o1.I_2.a)
                val handleExerciseTap = SheetPointerHandler(top, 0)
                // The pointerInput key is the constant true, so the key is the same on every pass.
                // A new SheetPointerHandler(top, 0) is still built on each pass that reaches this
                // line.
                val finalModifier = modifyBackground.pointerInput(true, handleExerciseTap)

                val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                val impl = composer as T0.s_2
                // keyHash and locals are read before m0() opens the node and are written into it
                // afterwards through the G1.j_2 setters.
                val keyHash = impl.T.hashCode()
                val locals = impl.m()
                val section = h1.a_2.c(composer, finalModifier)
                val factory = G1.j_2.b
                impl.m0()
                // When S is set, a new node is created from the G1.j_2.b factory; otherwise w0()
                // is called and no node is created.
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.w0()
                }
                T0.t_2.G(composer, G1.j_2.f, columnPolicy)
                T0.t_2.G(composer, G1.j_2.e, locals)
                val setKeyHash = G1.j_2.g
                // The key hash setter runs when the node is new, or when the value returned by U()
                // differs from keyHash; otherwise the stored hash stays as it is.
                if (impl.S || impl.U() != keyHash) {
                    ComposeNodeUpdater.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                T0.t_2.G(composer, G1.j_2.d, section)

                val fontSize = b4.b_2.T(16)
                // The text colour is read from the view model's textColor() value on each pass and
                // converted to Long. label must be a String here.
                val opColor = (payload as ExerciseViewModel).textColor().value.toLong()
                val fonts = com.bumptech.glide.c_2.N(UiHelpers.fontOf(2131296287))
                val fontFamily = V1.m_2(fonts)
                val textAlign = c2.k_2(5)

                // Only label, opColor, fontSize, fontFamily and textAlign are supplied. The other
                // positions get 0, 0L, false or null, and the last three integers are fixed.
                l4_2.b(
                    label as String, null, opColor, fontSize, null, fontFamily, 0L, null, textAlign, 0L, 0, false,
                    0, 0, null, null, composer, 24576, 0, 260970
                )

                // Ends case 0, called with mod, 10, the composer and true.
                SpacerHelpers.addSpacerAndEnd(mod, 10, composer, impl, true)
            }
            Unit
        }

        1 -> {
            val container = p1 as h1.r_2
            val composer = p2
            var mask = p3
            // If bits 0x06 of the mask are clear, one of them is set from g(container): 4 when it
            // returns true, 2 when it returns false. For example, p3 = 0 with g false gives mask
            // 2.
            if ((mask and 0x06) == 0) {
                mask = mask or (if ((composer as T0.s_2).g(container)) 4 else 2)
            }
            // changed is false only when mask & 0x13 equals 18. Mask 2 gives 2, so changed is
            // true. p3 = 0x12 keeps 0x12 and gives changed false.
            val changed: Boolean = (mask and 0x13) != 18
            val action = mask and 0x01
            val impl = composer as T0.s_2

            // Z(action, changed) decides between emitting the box with its content and calling
            // c0(). action is the lowest bit of the mask.
            if (impl.Z(action, changed)) {
                val layerSource = state as x0_2
                val flag = impl.g(layerSource)

                var block = impl.U()
                if (flag || block === Composer.Empty) {
                    // The lambda is recreated only when g(layerSource) reports a change or the
                    // slot holds Composer.Empty.
                    block = LayerTransformLambda(layerSource, 17)
                    impl.t0(block)

                }

                // The memoised block is applied to the container through a_2.a, so the resulting
                // modifier depends on both the h1.r_2 argument and layerSource.
                val triggerAppearance = androidx.compose.ui.graphics.a_2.a(container, block as Function1<*, *>)
                val boxPolicy = p0.m_2.d(h1.c_2.d, false)
                val keyHash = impl.T.hashCode()
                val locals = impl.m()
                val contentWrapper = h1.a_2.c(impl, triggerAppearance)
                val builder = G1.j_2.b
                impl.m0()

                if (impl.S) {
                    impl.l(builder)

                } else {
                    impl.w0()
                }
                T0.t_2.G(impl, G1.j_2.f, boxPolicy)
                T0.t_2.G(impl, G1.j_2.e, locals)
                val updateSection = G1.j_2.g

                if (impl.S || impl.U() != keyHash) {
                    ComposeNodeUpdater.setCompositeKeyHash(keyHash, impl, keyHash, updateSection)
                }
                T0.t_2.G(impl, G1.j_2.d, contentWrapper)
                val textStyle = payload as R1.Y_2

                s0_2.b(color, textStyle, label as b1.c_2, impl, 0)
                // r(true) comes after s0_2.b, once the node and its content are set up.
                impl.r(true)
            } else {
                impl.c0()
            }
            Unit
        }

        else -> {
            val composer2 = p2

            val mod     = h1.o_2.d
            // Case 2 reads no flags and always emits. Its chain starts from h1.o_2.d with
            // b_2.o(mod, 90f, 0f, 16f, 0f, 10).
            val mod2    = androidx.compose.foundation.layout.b_2.o(mod, 90f, 0f, 16f, 0f, 10)
            val impl = composer2 as T0.s_2
            // i0 with a fixed key and r(false) bracket the memoised callback. The callback is
            // rebuilt only when g() reports a change for the Density or the callback, or when the
            // slot holds Composer.Empty. Because or does not short-circuit, g() runs for both on
            // every pass.
            impl.i0(1012294821)
            val density = state as androidx.compose.ui.unit.Density
            val flag2   = impl.g(density)
            val callback = payload as Function1<*, *>
            val anyChanged = flag2 or impl.g(callback)

            var value3  = impl.U()
            if (anyChanged || value3 === Composer.Empty) {
                value3 = DensityAwareCallback(density, callback, 5)
                impl.t0(value3)
            }
            val observer  = value3 as Function1<*, *>
            impl.r(false)

            // The memoised observer is attached to mod2 through a_2.e, and the result becomes the
            // outer node's content modifier.
            val scopedMod   = androidx.compose.ui.layout.a_2.e(mod2, observer)

            val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, impl, 0)
            val keyHash = impl.T.hashCode()
            val locals = impl.m()
            val columnContent = h1.a_2.c(impl, scopedMod)
            val setLambda = G1.j_2.b
            impl.m0()

            if (impl.S) {
                impl.l(setLambda)

            } else {
                impl.w0()
            }
            val setPolicy = G1.j_2.f
            T0.t_2.G(impl, setPolicy, columnPolicy)

            val setLocals = G1.j_2.e
            T0.t_2.G(impl, setLocals, locals)

            val updateLambda = G1.j_2.g
            if (impl.S || impl.U() != keyHash) {
                ComposeNodeUpdater.setCompositeKeyHash(keyHash, impl, keyHash, updateLambda)
            }
            val update2    = G1.j_2.d
            T0.t_2.G(impl, update2, columnContent)

            // A second node is opened inside the first. It reuses the same factory and setters but
            // has its own key hash, its own locals and a policy built from h1.c_2.i.
            val rowModifier = SpacerHelpers.spacedFillWidth(mod, 15, impl, mod, 1f)
            val boxPolicy = p0.m_2.d(h1.c_2.i, false)
            val boxKeyHash = impl.T.hashCode()
            val boxLocals = impl.m()
            val boxContent = h1.a_2.c(impl, rowModifier)
            impl.m0()

            if (impl.S) {
                impl.l(setLambda)
            }
            else {
                impl.w0()

            }

            T0.t_2.G(impl, setPolicy, boxPolicy)
            T0.t_2.G(impl, setLocals, boxLocals)
            if (impl.S || impl.U() != boxKeyHash) {
                ComposeNodeUpdater.setCompositeKeyHash(boxKeyHash, impl, boxKeyHash, updateLambda)

            }

            T0.t_2.G(impl, update2, boxContent)

            val background = AppUtils.getColor(impl, 2131100385)
            val cornerRadius = 10f
            // The same 10f is the radius for x0.f_2.b and the second and fourth argument of b_2.n,
            // while 12f fills the first and third, so b_2.n receives 12, 10, 12, 10.
            val border = androidx.compose.foundation.a_2.b(mod, background, x0.f_2.b(cornerRadius))
            val horizontal = 12f
            val textModifier = androidx.compose.foundation.layout.b_2.n(
                border, horizontal, cornerRadius, horizontal, cornerRadius
            )
            val fontFamily = AppUtilsKt.fontFamilyOf(UiHelpers.fontOf(2131296258))
            val fontSize = b4.b_2.T(16)

            // Unlike case 0, this text takes textModifier and uses color directly, and textAlign
            // is left null.
            l4_2.b(
                label as String, textModifier, color, fontSize, null, fontFamily, 0L, null, null, 0L, 0, false,
                0, 0, null, null, impl, 24576, 0, 261992
            )

            // r(true) and then u7.w_2.p(mod, 20, impl, true) finish case 2 after the text.
            impl.r(true)
            u7.w_2.p(mod, 20, impl, true)

            Unit

        }

    }

}
