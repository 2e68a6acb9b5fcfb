package app.priveria.ui

import P0.W3
import P0.a4_2
import P0.f4_2
import T0.e1
import T0.p0_2
import Vc.z0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.ReportedAtributionSealed
import T0.*

class ReportedAttributionContent(
    val layoutScope: k2.p_2,
    val onFinished: ck.a_2,
    val isFullWidth: Boolean,
    val colors: Ud.a_2,
    val changedFlags: Int,
    val textState: T0.b0_2,
    val attributionText: ReportedAtributionSealed.ReportedAtributionWithText,
    val measuredHeight: e1,
    val minHeight: e1,
    val options: Eh.V_2,
    val onToggle: ck.a_2,
    val isDisabled: Boolean,
) : kotlin.jvm.internal.m_2(2), ck.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composer = composer as T0.n_2
        val flags = (changed as Number).toInt()
        // Runs the body unless (flags and 11) xor 2 is zero and J() reports the composer may skip;
        // in that case c0() skips the group instead.
        if ((flags and 11 xor 2) != 0 || !(composer as T0.s_2).J()) {
            val layoutScope = this@ReportedAttributionContent.layoutScope
            // Read before e() so that a change to b during composition can be detected at the end
            // and reported through onFinished.
            val constraintSetFingerprint = layoutScope.b
            layoutScope.e()
            val composerImpl = composer as T0.s_2
            composerImpl.i0(-1981524278)
            val references = layoutScope.d().d as k2.p_2
            val topRef = references.c()
            val bottomRef = references.c()
            val modifier = h1.o_2.d
            composerImpl.i0(-1033750447)
            val bottomRefChanged = composerImpl.g(bottomRef)
            var value: Any? = composerImpl.U()
            // The constraint lambda is rebuilt only when bottomRef changed or the slot is still
            // empty, and t0 caches it for later recompositions.
            if (bottomRefChanged || value === T0.m_2.a) {
                value = Fg.c_2(bottomRef, 17)
                composerImpl.t0(value)
            }
            // The top column's constraints are built from bottomRef, so the top section is laid
            // out relative to the bottom section.
            val topConstraints = value as ck.k_2
            composerImpl.r(false)
            val columnModifier = com.bumptech.glide.d_2.q0(
                androidx.compose.foundation.layout.c_2.f(k2.p_2.a(modifier, topRef, topConstraints), 1.0f),
                com.bumptech.glide.d_2.j0(composerImpl)
            )
            val verticalArrangement = p0.i_2.c
            val horizontalAlignment = h1.c_2.p
            val columnPolicy = p0.r_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap: p0_2 = composerImpl.m()
            val materializedModifier = h1.a_2.c(composerImpl, columnModifier)
            val nodeConstructor = G1.j_2.b
            composerImpl.m0()
            // When S is true a new node is inserted; otherwise the existing node is reused.
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.w0()
            }
            T0.t_2.G(composerImpl, G1.j_2.f, columnPolicy)
            T0.t_2.G(composerImpl, G1.j_2.e, localMap)
            // The key hash is written only on insertion or when the stored value differs from it.
            if (composerImpl.S || composerImpl.U() != compositeKeyHash) {
                z0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, G1.j_2.g)
            }
            T0.t_2.G(composerImpl, G1.j_2.d, materializedModifier)
            composerImpl.i0(1303325034)
            u7.w_2.p(modifier, 30f, composerImpl, false)
            val centerAlignment: h1.h_2 = h1.c_2.q
            val alignElement = HorizontalAlignElement(centerAlignment)
            // Shifts the caller's changed bits so that the bits for colors line up with the
            // callee's first parameter, e.g. 112 shr 3 and 14 gives 14.
            val colorFlags = changedFlags shr 3 and 14
            ReportedAttributionSections.Header(colors, alignElement, composerImpl, colorFlags)
            p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, 30f))
            // textState must hold a String; any other value fails this cast.
            val text = textState.value as String
            val textFieldColors: W3 = a4_2.c(
                0L, 0L,
                0L,
                colors.c(), colors.c(), 0L,
                0L, null, o1.q_2.j,
                o1.q_2.j, 0L, 0L,
                0L, 0L, 0L, 0L,
                colors.q(), colors.q(), 0L, 0L,
                0L, 0L,
                0L, 0L, 0L, composerImpl, 1744824271, 4095
            )
            val shape = x0.f_2.b(10f)
            val fieldModifier =
                androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.b_2.n(
                        androidx.compose.foundation.layout.c_2.f(modifier, 1.0f),
                        15f,
                        10f,
                        15f,
                        10f
                    ),
                    0.0f,
                    110f,
                    1
                )
            val borderedModifier = Vc.w_2.m(fieldModifier, 1f, colors.g(), x0.f_2.b(10f))
            // Edits go through AttributionTextListener, which updates both attributionText and
            // textState.
            f4_2.a(
                text, AttributionTextListener(attributionText, textState), borderedModifier,
                false, null,
                b1.d_2.e(-1126432169, D0.t_2(colors, 19), composerImpl),
                null, null, null, 0, 0, shape, textFieldColors,
                composerImpl, 12582912
            )
            u7.w_2.p(modifier, 30f, composerImpl, true)
            var bottomModifier =
                androidx.compose.foundation.layout.c_2.f(
                    k2.p_2.a(modifier, bottomRef, ReportedAttributionConstraints.bottom),
                    1.0f
                )
            // At full width the bottom column gets the padding from p0.d_2.l; otherwise it gets
            // bottom padding from the height difference.
            if (isFullWidth) {
                val insetsPadding = p0.d_2.l(modifier)
                bottomModifier = bottomModifier.f0(insetsPadding)
            } else {
                // Negative differences are clamped to zero, e.g. 700 and 640 give 60, while 600
                // and 640 give 0.
                val heightDifference =
                    (measuredHeight.value as e2.f_2).d - (minHeight.value as e2.f_2).d
                val minPadding = 0.0f
                bottomModifier =
                    bottomModifier.f0(
                        androidx.compose.foundation.layout.b_2.o(
                            modifier,
                            0.0f,
                            minPadding,
                            0.0f,
                            if (heightDifference < minPadding) minPadding else heightDifference,
                            7
                        )
                    )
            }
            // Emits the bottom column with the same node sequence as the top one, using its own
            // policy, key hash and modifier.
            val bottomColumnPolicy = p0.r_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
            val bottomKeyHash = composerImpl.T.hashCode()
            val bottomLocalMap: p0_2 = composerImpl.m()
            val bottomMaterializedModifier = h1.a_2.c(composerImpl, bottomModifier)
            composerImpl.m0()
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.w0()
            }
            T0.t_2.G(composerImpl, G1.j_2.f, bottomColumnPolicy)
            T0.t_2.G(composerImpl, G1.j_2.e, bottomLocalMap)
            if (composerImpl.S || composerImpl.U() != bottomKeyHash) {
                z0_2.n(bottomKeyHash, composerImpl, bottomKeyHash, G1.j_2.g)
            }
            T0.t_2.G(composerImpl, G1.j_2.d, bottomMaterializedModifier)
            p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, 10f))
            // The options are enabled only when isDisabled is false, and they receive the same
            // shifted flags as Header.
            ReportedAttributionSections.Options(colors, options, onToggle, !isDisabled, composerImpl, colorFlags)
            // Passes 10f when isDisabled is true and 0 otherwise.
            z0_2.q(modifier, if (isDisabled) 10f else 0.0f, composerImpl, true, false)
            // The layout helpers changed while composing, so report it.
            if (layoutScope.b != constraintSetFingerprint) {
                onFinished.invoke()
            }
        } else {
            (composer as T0.s_2).c0()
        }
        return Pj.D_2.a
    }
}
