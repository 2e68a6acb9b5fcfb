/*
 * Runs one of several composable bodies, chosen by the kind fixed at construction, with the
 * companion holding one shared instance for each kind from 0 to 13. Every branch treats p2 as the
 * composer and p3 as a Number of change flags. When a flag test passes and the composer's J()
 * returns true, a branch emits nothing and calls c0() instead. Most kinds open a node, write its
 * measure policy, locals and modifier with T0.t_2.G, and then let BundleFactory.invokeContent run
 * the p1 function. Kinds 5, 8 and 11 draw one sized, colored, shaped element, and kind 12 builds
 * its own node with an icon and a sized element.
 */
package app.calories

import app.compose.util.ComposeNodeUpdater
import app.priveria.ui.BundleFactory
import app.util.dates.AppUtils
import T0.*
import o1.e
import o1.f
import androidx.compose.material3.SliderState

/**
 * Composable content lambdas merged into one class; [kind] selects the body
 * that [invoke] runs.
 */
class ComposeLambdaSwitch(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Arguments are read through unchecked casts, so the call throws before anything is emitted in
     * these cases: p3 is null or not a Number, p2 is not a T0.s_2, or p1 is null or not the
     * expected type (a Function2, SliderState or p0.j0_2, depending on the kind).
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Kinds 0 to 12 have explicit branches. Kind 13, as used by textFieldDecorL, and any other
        // value, negative or above 12, fall to the final else branch, whose body matches kind 0's.
        when (kind) {
            0 -> {
                // Type arguments are erased at runtime, so this cast only checks that p1 is a
                // Function2. It behaves the same as the Function2<T0.n_2, Any?, Unit> casts in the
                // other function branches.
                val innerTextField = p1 as Function2<Any?, Any?, Unit>
                val composer = p2 as T0.n_2
                // The bits selected by mask 14 (values 2, 4 and 8) hold the state for p1. When the
                // caller leaves all three clear, the next step fills them in from the composer.
                var changed = (p3 as Number).toInt()
                if ((changed and 14) == 0) {
                    // Sets 4 when composer.i reports true for the function and 2 otherwise. For
                    // example, a changed of 0 becomes 2 or 4. A caller-supplied 8 is kept as
                    // passed, because the masked value is then non-zero and this step is skipped.
                    changed = changed or (if ((composer as T0.s_2).i(innerTextField)) 4 else 2)
                }
                // Mask 91 keeps the bits 1, 2, 8, 16 and 64, and the body is skipped only when
                // exactly 2 and 16 remain (18) and J() returns true. With changed 2 the masked
                // value is 2, so the body runs without J() ever being called. With changed 18, or
                // 146 (128 + 18), the masked value is 18 and J() decides.
                if ((changed and 91) != 18 || !(composer as T0.s_2).J()) {
                    // Wraps the base modifier h1.o_2.d with b_2.m(12f, 0f, 2). Kinds 3, 4, 6, 7
                    // and 9 pass h1.o_2.d directly instead. That is the only difference between
                    // the two groups of function kinds.
                    val modifier = androidx.compose.foundation.layout.b_2.m(h1.o_2.d, 12f, 0f, 2)
                    val alignment = h1.c_2.n
                    // The flag value 54 goes unchanged to p0.g0_2.a in every node-building branch.
                    // Kind 12 passes p0.i_2.b where this branch passes p0.i_2.e.
                    val measurePolicy = p0.g0_2.a(p0.i_2.e, alignment, composer, 54)
                    val composerImpl = composer as T0.s_2
                    // The hash is taken from the composer's T field before m0() is called. It is
                    // compared with U() further down, so updateCompositeKeyHash runs only when S
                    // is set or the stored value differs.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = (composer as T0.s_2).m()
                    // The modifier is resolved against the composer here, before the node is
                    // opened, and written last among the three G calls.
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = G1.j_2.b
                    (composer as T0.s_2).m0()
                    // S chooses between two paths: when it is true, l receives the node factory;
                    // otherwise w0() is called. S is read again before the hash update, so that
                    // decision also depends on it.
                    if ((composer as T0.s_2).S) {
                        (composer as T0.s_2).l(nodeFactory)
                    } else {
                        composer.w0()
                    }
                    // The three G writes go measure policy, locals, then modifier, with the hash
                    // update placed between locals and modifier. Every node-building branch, kind
                    // 12 included, keeps this order.
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val hashSetter = G1.j_2.g
                    // Passes compositeKeyHash twice, along with hashSetter. The call is skipped
                    // only when S is false and U() already equals the hash.
                    if (((composer as T0.s_2).S) || (composer as T0.s_2).U() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                    // Only the p1 bits (changed and 14) are forwarded, so flags for the other
                    // arguments never reach invokeContent. The composer is passed in two
                    // positions, and the last argument is true.
                    BundleFactory.invokeContent(changed and 14, innerTextField, composer, composer, true)
                } else {
                    // Reached only when the masked flags equal 18 and J() returned true. In that
                    // case the node and content calls above are not made for this pass.
                    composer.c0()
                }
            }
            // Kind 1 runs the same body as kind 0, including the b_2.m modifier.
            1 -> {
                val innerTextField = p1 as Function2<T0.n_2, Any?, Unit>
                val composer = p2 as T0.n_2
                var changed = (p3 as Number).toInt()
                if ((changed and 14) == 0) {
                    changed = changed or (if ((composer as T0.s_2).i(innerTextField)) 4 else 2)
                }
                if ((changed and 91) != 18 || !(composer as T0.s_2).J()) {
                    val modifier = androidx.compose.foundation.layout.b_2.m(h1.o_2.d, 12f, 0f, 2)
                    val alignment = h1.c_2.n
                    val measurePolicy = p0.g0_2.a(p0.i_2.e, alignment, composer, 54)
                    val composerImpl = composer as T0.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = (composer as T0.s_2).m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = G1.j_2.b
                    (composer as T0.s_2).m0()
                    if ((composer as T0.s_2).S) {
                        (composer as T0.s_2).l(nodeFactory)
                    } else {
                        composer.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val hashSetter = G1.j_2.g
                    if (((composer as T0.s_2).S) || (composer as T0.s_2).U() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                    BundleFactory.invokeContent(changed and 14, innerTextField, composer, composer, true)
                } else {
                    composer.c0()
                }
            }
            // Kind 2 repeats kind 1 exactly.
            2 -> {
                val innerTextField = p1 as Function2<T0.n_2, Any?, Unit>
                val composer = p2 as T0.n_2
                var changed = (p3 as Number).toInt()
                if ((changed and 14) == 0) {
                    changed = changed or (if ((composer as T0.s_2).i(innerTextField)) 4 else 2)
                }
                if ((changed and 91) != 18 || !(composer as T0.s_2).J()) {
                    val modifier = androidx.compose.foundation.layout.b_2.m(h1.o_2.d, 12f, 0f, 2)
                    val alignment = h1.c_2.n
                    val measurePolicy = p0.g0_2.a(p0.i_2.e, alignment, composer, 54)
                    val composerImpl = composer as T0.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = (composer as T0.s_2).m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = G1.j_2.b
                    (composer as T0.s_2).m0()
                    if ((composer as T0.s_2).S) {
                        (composer as T0.s_2).l(nodeFactory)
                    } else {
                        composer.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val hashSetter = G1.j_2.g
                    if (((composer as T0.s_2).S) || (composer as T0.s_2).U() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                    BundleFactory.invokeContent(changed and 14, innerTextField, composer, composer, true)
                } else {
                    composer.c0()
                }
            }
            // Kind 3 matches kind 0 except that it passes h1.o_2.d without the b_2.m wrapping.
            3 -> {
                val innerTextField = p1 as Function2<T0.n_2, Any?, Unit>
                val composer = p2 as T0.n_2
                var changed = (p3 as Number).toInt()
                if ((changed and 14) == 0) {
                    changed = changed or (if ((composer as T0.s_2).i(innerTextField)) 4 else 2)
                }
                if ((changed and 91) != 18 || !(composer as T0.s_2).J()) {
                    // Because this modifier is the base value itself, a_2.c below resolves it with
                    // no extra chain.
                    val modifier = h1.o_2.d
                    val alignment = h1.c_2.n
                    val measurePolicy = p0.g0_2.a(p0.i_2.e, alignment, composer, 54)
                    val composerImpl = composer as T0.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = (composer as T0.s_2).m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = G1.j_2.b
                    (composer as T0.s_2).m0()
                    if ((composer as T0.s_2).S) {
                        (composer as T0.s_2).l(nodeFactory)
                    } else {
                        composer.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val hashSetter = G1.j_2.g
                    if (((composer as T0.s_2).S) || (composer as T0.s_2).U() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                    BundleFactory.invokeContent(changed and 14, innerTextField, composer, composer, true)
                } else {
                    composer.c0()
                }
            }
            // Kind 4 is the same body as kind 3.
            4 -> {
                val innerTextField = p1 as Function2<T0.n_2, Any?, Unit>
                val composer = p2 as T0.n_2
                var changed = (p3 as Number).toInt()
                if ((changed and 14) == 0) {
                    changed = changed or (if ((composer as T0.s_2).i(innerTextField)) 4 else 2)
                }
                if ((changed and 91) != 18 || !(composer as T0.s_2).J()) {
                    val modifier = h1.o_2.d
                    val alignment = h1.c_2.n
                    val measurePolicy = p0.g0_2.a(p0.i_2.e, alignment, composer, 54)
                    val composerImpl = composer as T0.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = (composer as T0.s_2).m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = G1.j_2.b
                    (composer as T0.s_2).m0()
                    if ((composer as T0.s_2).S) {
                        (composer as T0.s_2).l(nodeFactory)
                    } else {
                        composer.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val hashSetter = G1.j_2.g
                    if (((composer as T0.s_2).S) || (composer as T0.s_2).U() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                    BundleFactory.invokeContent(changed and 14, innerTextField, composer, composer, true)
                } else {
                    composer.c0()
                }
            }
            // Mask 81 keeps the bits 1, 16 and 64, and the test compares against 16. Unlike the
            // function kinds, no bits are filled in first, so changed is used exactly as the
            // caller passed it. For example, 0 or 17 runs the body at once, while 16 or 144 leaves
            // the choice to J().
            5 -> {
                val argument = p1 as SliderState
                val composer = p2 as T0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) != 16 || !(composer as T0.s_2).J()) {
                    // c_2.p applies 20f to the base modifier. a_2.b then adds the theme color and
                    // shape x0.f_2.a before p0.m_2.a receives the chain with flags 0.
                    val modifier = androidx.compose.foundation.layout.c_2.p(h1.o_2.d, 20f)
                    // The color is looked up through the composer on every pass through this body.
                    // It is not kept in the instance.
                    val color = AppUtils.getThemeColor(
                        composer,
                        2131099915
                    )
                    val shape = x0.f_2.a
                    p0.m_2.a(
                        androidx.compose.foundation.a_2.b(modifier, color, shape),
                        composer, 0
                    )
                } else {
                    composer.c0()
                }
            }
            // Kind 6 repeats kind 3's body with the unwrapped h1.o_2.d.
            6 -> {
                val innerTextField = p1 as Function2<T0.n_2, Any?, Unit>
                val composer = p2 as T0.n_2
                var changed = (p3 as Number).toInt()
                if ((changed and 14) == 0) {
                    changed = changed or (if ((composer as T0.s_2).i(innerTextField)) 4 else 2)
                }
                if ((changed and 91) != 18 || !(composer as T0.s_2).J()) {
                    val modifier = h1.o_2.d
                    val alignment = h1.c_2.n
                    val measurePolicy = p0.g0_2.a(p0.i_2.e, alignment, composer, 54)
                    val composerImpl = composer as T0.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = (composer as T0.s_2).m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = G1.j_2.b
                    (composer as T0.s_2).m0()
                    if ((composer as T0.s_2).S) {
                        (composer as T0.s_2).l(nodeFactory)
                    } else {
                        composer.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val hashSetter = G1.j_2.g
                    if (((composer as T0.s_2).S) || (composer as T0.s_2).U() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                    BundleFactory.invokeContent(changed and 14, innerTextField, composer, composer, true)
                } else {
                    composer.c0()
                }
            }
            // Kind 7 is another copy of kind 3's body.
            7 -> {
                val innerTextField = p1 as Function2<T0.n_2, Any?, Unit>
                val composer = p2 as T0.n_2
                var changed = (p3 as Number).toInt()
                if ((changed and 14) == 0) {
                    changed = changed or (if ((composer as T0.s_2).i(innerTextField)) 4 else 2)
                }
                if ((changed and 91) != 18 || !(composer as T0.s_2).J()) {
                    val modifier = h1.o_2.d
                    val alignment = h1.c_2.n
                    val measurePolicy = p0.g0_2.a(p0.i_2.e, alignment, composer, 54)
                    val composerImpl = composer as T0.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = (composer as T0.s_2).m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = G1.j_2.b
                    (composer as T0.s_2).m0()
                    if ((composer as T0.s_2).S) {
                        (composer as T0.s_2).l(nodeFactory)
                    } else {
                        composer.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val hashSetter = G1.j_2.g
                    if (((composer as T0.s_2).S) || (composer as T0.s_2).U() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                    BundleFactory.invokeContent(changed and 14, innerTextField, composer, composer, true)
                } else {
                    composer.c0()
                }
            }
            // Kind 8 repeats kind 5 line for line: the same 81/16 flag test, 20f modifier, theme
            // color and shape.
            8 -> {
                val argument = p1 as SliderState
                val composer = p2 as T0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) != 16 || !(composer as T0.s_2).J()) {
                    val modifier = androidx.compose.foundation.layout.c_2.p(h1.o_2.d, 20f)
                    val color = AppUtils.getThemeColor(
                        composer,
                        2131099915
                    )
                    val shape = x0.f_2.a
                    p0.m_2.a(
                        androidx.compose.foundation.a_2.b(modifier, color, shape),
                        composer, 0
                    )
                } else {
                    composer.c0()
                }
            }
            // Kind 9 repeats kind 3's body.
            9 -> {
                val innerTextField = p1 as Function2<T0.n_2, Any?, Unit>
                val composer = p2 as T0.n_2
                var changed = (p3 as Number).toInt()
                if ((changed and 14) == 0) {
                    changed = changed or (if ((composer as T0.s_2).i(innerTextField)) 4 else 2)
                }
                if ((changed and 91) != 18 || !(composer as T0.s_2).J()) {
                    val modifier = h1.o_2.d
                    val alignment = h1.c_2.n
                    val measurePolicy = p0.g0_2.a(p0.i_2.e, alignment, composer, 54)
                    val composerImpl = composer as T0.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = (composer as T0.s_2).m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = G1.j_2.b
                    (composer as T0.s_2).m0()
                    if ((composer as T0.s_2).S) {
                        (composer as T0.s_2).l(nodeFactory)
                    } else {
                        composer.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val hashSetter = G1.j_2.g
                    if (((composer as T0.s_2).S) || (composer as T0.s_2).U() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                    BundleFactory.invokeContent(changed and 14, innerTextField, composer, composer, true)
                } else {
                    composer.c0()
                }
            }
            // Kind 10 returns to kind 0's body, with the b_2.m(12f, 0f, 2) modifier.
            10 -> {
                val innerTextField = p1 as Function2<T0.n_2, Any?, Unit>
                val composer = p2 as T0.n_2
                var changed = (p3 as Number).toInt()
                if ((changed and 14) == 0) {
                    changed = changed or (if ((composer as T0.s_2).i(innerTextField)) 4 else 2)
                }
                if ((changed and 91) != 18 || !(composer as T0.s_2).J()) {
                    val modifier = androidx.compose.foundation.layout.b_2.m(h1.o_2.d, 12f, 0f, 2)
                    val alignment = h1.c_2.n
                    val measurePolicy = p0.g0_2.a(p0.i_2.e, alignment, composer, 54)
                    val composerImpl = composer as T0.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = (composer as T0.s_2).m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = G1.j_2.b
                    (composer as T0.s_2).m0()
                    if ((composer as T0.s_2).S) {
                        (composer as T0.s_2).l(nodeFactory)
                    } else {
                        composer.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val hashSetter = G1.j_2.g
                    if (((composer as T0.s_2).S) || (composer as T0.s_2).U() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                    BundleFactory.invokeContent(changed and 14, innerTextField, composer, composer, true)
                } else {
                    composer.c0()
                }
            }
            // Kind 11 repeats kind 5, so it likewise needs a SliderState in p1 despite the name of
            // the field that holds it.
            11 -> {
                val argument = p1 as SliderState
                val composer = p2 as T0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) != 16 || !(composer as T0.s_2).J()) {
                    val modifier = androidx.compose.foundation.layout.c_2.p(h1.o_2.d, 20f)
                    val color = AppUtils.getThemeColor(
                        composer,
                        2131099915
                    )
                    val shape = x0.f_2.a
                    p0.m_2.a(
                        androidx.compose.foundation.a_2.b(modifier, color, shape),
                        composer, 0
                    )
                } else {
                    composer.c0()
                }
            }
            // p1 must be a p0.j0_2, so passing a function or a SliderState here throws at the
            // cast. The flag test is the same 81/16 check as in the slider kinds, with no bits
            // filled in.
            12 -> {
                val scope = p1 as p0.j0_2
                val composer = p2 as T0.n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) != 16 || !(composer as T0.s_2).J()) {
                    // Unlike every other kind, this chain starts from c_2.c rather than h1.o_2.d.
                    // It goes through b_2.o with 0f, 1f, 0f, 1f and 5, then a_2.b with o1.q_2.f
                    // and o1.I_2.a.
                    val modifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation
                                .layout.b_2.o(
                            androidx.compose.foundation.layout.c_2.c,
                            0f, 1f, 0f, 1f, 5
                        ),
                        o1.q_2.f,
                        o1.I_2.a
                    )
                    // Uses p0.i_2.b where the function kinds use p0.i_2.e. The alignment h1.c_2.n
                    // and flag value 54 are the same as theirs.
                    val measurePolicy = p0.g0_2.a(p0.i_2.b, h1.c_2.n, composer, 54)
                    val composerImpl = composer as T0.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = (composer as T0.s_2).m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = G1.j_2.b
                    (composer as T0.s_2).m0()
                    if ((composer as T0.s_2).S) {
                        (composer as T0.s_2).l(nodeFactory)
                    } else {
                        composer.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val hashSetter = G1.j_2.g
                    if (((composer as T0.s_2).S) || (composer as T0.s_2).U() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    // The node is set up exactly as in the function kinds. Here, though, the
                    // children are emitted inline below instead of through invokeContent.
                    T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                    // This literal is passed as the icon call's description argument.
                    val contentDescription = "trash"
                    // The icon is fetched through the composer on each pass, with flag 0.
                    val icon = y1.c_2.i0(2131233569, composer, 0)
                    val iconModifier = androidx.compose.foundation.layout.c_2.p(h1.o_2.d, 23f)
                    val tint = o1.q_2.e
                    // Receives the icon, the description, a 23f-sized modifier, two nulls, 0f and
                    // a tint wrapped by o1.k_2 with 5, followed by the flag values 1573304 and 56.
                    com.bumptech.glide.c_2.b(
                        icon, contentDescription, iconModifier,
                        null, null, 0f, o1.k_2(tint, 5),
                        composer, 1573304, 56
                    )
                    // After the icon, p0.d_2.d gets a c_2.t modifier of 20f. Then r(true) is
                    // called on the composer, which only this branch does itself; the function
                    // kinds hand true to invokeContent instead.
                    p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.t(h1.o_2.d, 20f))
                    (composer as T0.s_2).r(true)
                } else {
                    // Reached when the masked flags equal 16 and J() returned true. Neither the
                    // node, the icon nor the trailing element is emitted then.
                    composer.c0()
                }
            }
            else -> {
                // A kind outside 0 to 12 is not rejected; it runs this copy of kind 0's body with
                // the b_2.m(12f, 0f, 2) modifier.
                val innerTextField = p1 as Function2<T0.n_2, Any?, Unit>
                val composer = p2 as T0.n_2
                var changed = (p3 as Number).toInt()
                if ((changed and 14) == 0) {
                    changed = changed or (if ((composer as T0.s_2).i(innerTextField)) 4 else 2)
                }
                if ((changed and 91) != 18 || !(composer as T0.s_2).J()) {
                    val modifier = androidx.compose.foundation.layout.b_2.m(h1.o_2.d, 12f, 0f, 2)
                    val alignment = h1.c_2.n
                    val measurePolicy = p0.g0_2.a(p0.i_2.e, alignment, composer, 54)
                    val composerImpl = composer as T0.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = (composer as T0.s_2).m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = G1.j_2.b
                    (composer as T0.s_2).m0()
                    if ((composer as T0.s_2).S) {
                        (composer as T0.s_2).l(nodeFactory)
                    } else {
                        composer.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val hashSetter = G1.j_2.g
                    if (((composer as T0.s_2).S) || (composer as T0.s_2).U() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                    BundleFactory.invokeContent(changed and 14, innerTextField, composer, composer, true)
                } else {
                    composer.c0()
                }
            }
        }
    }

    /**
     * Holds one instance per kind from 0 to 13. The kind is a read-only field and the class keeps
     * no other state, so each instance can be shared by all callers.
     */
    companion object {
        /**
         * Kind 0, the only branch whose function cast names Any? for the first parameter. At
         * runtime it behaves like the others.
         */
        @JvmField
        val textFieldDecorA: ComposeLambdaSwitch = ComposeLambdaSwitch(0)
        @JvmField
        val textFieldDecorB: ComposeLambdaSwitch = ComposeLambdaSwitch(1)
        /**
         * Kind 2 uses the b_2.m-wrapped modifier, like kinds 0, 1, 10 and 13.
         */
        @JvmField
        val textFieldDecorC: ComposeLambdaSwitch = ComposeLambdaSwitch(2)
        /**
         * Kind 3 and textFieldDecorE (kind 4) use the unwrapped base modifier.
         */
        @JvmField
        val textFieldDecorD: ComposeLambdaSwitch = ComposeLambdaSwitch(3)
        @JvmField
        val textFieldDecorE: ComposeLambdaSwitch = ComposeLambdaSwitch(4)
        /**
         * Despite the name, kind 5 takes a SliderState as p1, not a function, and runs the same body
         * as kinds 8 and 11.
         */
        @JvmField
        val textFieldDecorF: ComposeLambdaSwitch = ComposeLambdaSwitch(5)
        /**
         * Kinds 6 and 7 both run kind 3's unwrapped-modifier body.
         */
        @JvmField
        val textFieldDecorG: ComposeLambdaSwitch = ComposeLambdaSwitch(6)
        @JvmField
        val textFieldDecorH: ComposeLambdaSwitch = ComposeLambdaSwitch(7)
        /**
         * As with kind 5, kind 8 takes a SliderState and shares its body with kinds 5 and 11.
         */
        @JvmField
        val textFieldDecorI: ComposeLambdaSwitch = ComposeLambdaSwitch(8)
        /**
         * Kind 9 also runs kind 3's body.
         */
        @JvmField
        val textFieldDecorJ: ComposeLambdaSwitch = ComposeLambdaSwitch(9)
        /**
         * Kind 10 runs kind 0's wrapped-modifier body.
         */
        @JvmField
        val textFieldDecorK: ComposeLambdaSwitch = ComposeLambdaSwitch(10)
        /**
         * Despite its name, kind 11 needs a SliderState in p1 and draws the same element as kinds
         * 5 and 8.
         */
        @JvmField
        val iconSlot: ComposeLambdaSwitch = ComposeLambdaSwitch(11)
        /**
         * Kind 12 is the only instance that expects a p0.j0_2 in p1, draws an icon, and calls
         * r(true) directly.
         */
        @JvmField
        val swipeToDismissBox: ComposeLambdaSwitch = ComposeLambdaSwitch(12)
        /**
         * Kind 13 has no branch of its own and runs the else body, which matches kind 0's.
         */
        @JvmField
        val textFieldDecorL: ComposeLambdaSwitch = ComposeLambdaSwitch(13)
    }
}
