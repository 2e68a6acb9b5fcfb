/*
 * Renders one of five composable bodies, chosen by caseIndex in invoke, with captured cast to a
 * different type in each case: p_2 for 0, a0_2 for 1, FasticMainFragment for 2,
 * ProgressTrackerWidgetUi for 3 and ck.a_2 for any other value, so a mismatched pair throws
 * ClassCastException. Every case first checks p2 and the composer's J(), and when that check fails
 * it calls c0() and does nothing else. Case 0 and the default case build a node with the same
 * sequence of m0, then l or w0, then t_2.G calls. Both then keep a callback in the composer
 * through U() and t0 before passing it on with enabled. Every branch returns Unit.
 */
package ui.widgets

import Gh.p_2
import If.v_2
import P0.g1_2
import Pe.X
import Pe.a0_2
import Re.S0_2
import T0.s_2
import T0.t_2
import Vc.z0_2
import ck.n_2
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressClickLambda
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.isActive
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.isPremiumFeature
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import h1.o_2
import java.util.WeakHashMap
import app.navigation.J_2
import o1.I_2
import o1.q_2
import o1.k
import oe.b0_2
import p0.t0_2
import app.importdata.ui.N_2
import app.diary.Y1_2
import app.database.A1_2
import T0.n_2 as Composer
import T0.*

class ComposeScreenLambda(
    val caseIndex: Int,
    val captured: Any?,
    val enabled: Boolean
) : n_2 {
    // Takes enabled first and caseIndex last, and forwards them in primary order so onClick
    // becomes captured. For example, (true, cb, 4) gives caseIndex 4, captured cb and enabled
    // true, which runs the default branch.
    constructor(enabled: Boolean, onClick: ck.a_2, caseIndex: Int) : this(caseIndex, onClick, enabled)

    override fun invoke(p1: Any?, p2: Any?): Any = when (caseIndex) {
        0 -> {
            val composer = p1 as Composer
            // The body runs unless p2 masked with 0b1011 equals 0b0010 and J() returns true. For
            // p2 = 2 or 6 the masked value is 2, so J() decides. For p2 = 3 it is 3, so the body
            // always runs.
            if (((p2 as Number).toInt() and 0b1011) != 0b0010 || !(composer as s_2).J()) {
                val modifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c,
                    md.c_2.o(composer, 2131100403),
                    I_2.a
                )
                val measurePolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                val composerImpl = composer as s_2
                // compoundKey is the hash of the composer's T. It is compared with U() below to
                // decide whether z0_2.n is called.
                val compoundKey = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = h1.a_2.c(composer, modifier)
                val nodeFactory = G1.j_2.b
                composerImpl.m0()
                // S selects between passing nodeFactory to l and calling w0(). The same flag also
                // forces the z0_2.n call below.
                if (composerImpl.S) composerImpl.l(nodeFactory) else composerImpl.w0()
                t_2.G(composer, G1.j_2.f, measurePolicy)
                t_2.G(composer, G1.j_2.e, localMap)
                val setCompoundKey = G1.j_2.g
                // z0_2.n runs when S is set or when U() returns something other than compoundKey.
                // Otherwise it is not called.
                if (composerImpl.S || composerImpl.U() != compoundKey) {
                    z0_2.n(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                t_2.G(composer, G1.j_2.d, materialized)
                val insetsCache: WeakHashMap<*, *> = t0_2.v
                p0.d_2.d(
                    composer,
                    androidx.compose.foundation.layout.c_2.h(
                        o_2.d,
                        p0.d_2.f(p0.c_2.e(composer).f, composer).c()
                    )
                )
                // This i0 call is matched by the r(false) after onClick is read. The r(true) at
                // the end comes after the m0 call above.
                composerImpl.i0(-500503690)
                val source = captured as p_2
                val sourceChanged = composerImpl.g(source)
                var remembered = composerImpl.U()
                // The v_2 wrapper is rebuilt only when source changed or U() returned Composer.Empty.
                // Otherwise the stored instance is reused across calls.
                if (sourceChanged || remembered == Composer.Empty) {
                    remembered = v_2(source, 2)
                    composerImpl.t0(remembered)
                }
                val onClick = remembered as ck.a_2
                composerImpl.r(false)
                // y7.c_2.l gets enabled and the held callback, so it receives the same object on
                // each pass while source is unchanged.
                y7.c_2.l(enabled, onClick, composer, 0)
                y7.c_2.n(composer, 0)
                composerImpl.r(true)
                Unit
            } else {
                (composer as s_2).c0()
                Unit
            }
        }
        1 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 0b0010 || !(composer as s_2).J()) {
                val host = captured as a0_2
                val menuSharedViewModels = host.getMMenuSharedViewModels()
                // K0, L0 and M0 are unwrapped with getValue and cast, so they must hold an A1_2, a
                // Y1_2 and a String, or a ClassCastException is thrown.
                val menuState = host.K0.getValue() as A1_2
                val planState = host.L0.getValue() as Y1_2
                val planViewModel = host.getMPlanViewmodel()
                val analyticManager = host.getDraletoAnalyticManager()
                val emailSupport = host.M0.getValue() as String
                // A new X is built around host on every pass. Unlike case 0 and the default case,
                // it is not kept in the composer.
                val onShowExitAlert = X(host, 1)
                S0_2.b(
                    host,
                    enabled,
                    menuSharedViewModels,
                    planViewModel,
                    menuState,
                    planState,
                    analyticManager,
                    emailSupport,
                    onShowExitAlert,
                    composer,
                    2396680
                )
                Unit
            } else {
                (composer as s_2).c0()
                Unit
            }
        }
        2 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 0b0010 || !(composer as s_2).J()) {
                // Reads the ComposeParams held by the fragment's M0 and passes it to S.e_2.i along
                // with 20, enabled and 0.0f.
                S.e_2.i((captured as FasticMainFragment).M0.getValue() as ComposeParams, 20, enabled, 0.0f, composer, 56, 8)
                Unit
            } else {
                (composer as s_2).c0()
                Unit
            }
        }
        3 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 0b0010 || !(composer as s_2).J()) {
                val widget = captured as ProgressTrackerWidgetUi
                // The two branches open different i0 keys. The active one draws through g1_2.a
                // with no tint argument, and the other draws through g1_2.b with a tint chosen
                // below.
                if (widget.isActive()) {
                    val composerImpl = composer as s_2
                    composerImpl.i0(1839103341)
                    val modifier = androidx.compose.foundation.layout.c_2.p(o_2.d, 20f)
                    // contentDescription calls isActive() again. If it returns true, as it did in
                    // the test above, the text is "delete widget".
                    g1_2.a(
                        y1.c_2.i0(2131233177, composerImpl, 0),
                        if (widget.isActive()) "delete widget" else "add widget",
                        modifier,
                        composerImpl,
                        3128,
                        0
                    )
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as s_2
                    composerImpl.i0(1839494840)
                    val modifier = androidx.compose.foundation.layout.c_2.p(o_2.d, 20f)
                    val icon = y1.c_2.i0(2131233335, composerImpl, 0)
                    // isActive() is asked again here. If it still returns false, the text is "add
                    // widget".
                    val contentDescription = if (widget.isActive()) "delete widget" else "add widget"
                    // This inner i0 is matched by the r(false) right after tint is picked. The
                    // outer one is matched by the r(false) after g1_2.b.
                    composerImpl.i0(-1187576884)
                    // Only a premium widget shown while enabled is false gets the md.c_2.o lookup.
                    // For example, isPremiumFeature() true with enabled true, or any non-premium
                    // widget, gets q_2.k.
                    val tint = if (widget.isPremiumFeature() && !enabled) {
                        md.c_2.o(composerImpl, 2131100278)
                    } else {
                        q_2.k
                    }
                    composerImpl.r(false)
                    g1_2.b(icon, contentDescription, modifier, tint, composerImpl, 392, 0)
                    composerImpl.r(false)
                }
                Unit
            } else {
                (composer as s_2).c0()
                Unit
            }
        }
        else -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0b1011) != 0b0010 || !(composer as s_2).J()) {
                val modifier = androidx.compose.foundation.layout.c_2.f(o_2.d, 1.0f)
                val measurePolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                val composerImpl = composer as s_2
                val compoundKey = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = h1.a_2.c(composer, modifier)
                val nodeFactory = G1.j_2.b
                composerImpl.m0()
                if (composerImpl.S) composerImpl.l(nodeFactory) else composerImpl.w0()
                t_2.G(composer, G1.j_2.f, measurePolicy)
                t_2.G(composer, G1.j_2.e, localMap)
                val setCompoundKey = G1.j_2.g
                if (composerImpl.S || composerImpl.U() != compoundKey) {
                    z0_2.n(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                t_2.G(composer, G1.j_2.d, materialized)
                val paddedModifier = androidx.compose.foundation.layout.b_2.m(o_2.d, N_2.a_4, 0.0f, 2)
                val text = y7.c_2.N(composer, 2132017856)
                val buttonSize = 50f
                val fontFamily = gb.f_2.d(J_2.l(2131296259))
                composerImpl.i0(1442726781)
                // Uses non-short-circuit or, so h(enabled) and g(captured) are both called on
                // every pass. With || the g call would be skipped whenever h returned true.
                val inputsChanged = composerImpl.h(enabled) or composerImpl.g(captured as ck.a_2)
                var remembered = composerImpl.U()
                if (inputsChanged || remembered == Composer.Empty) {
                    // Rebuilt with 3, the captured callback and enabled whenever either input
                    // changes or U() gives Composer.Empty. Otherwise the held instance is reused.
                    remembered = ProgressClickLambda(3, captured, enabled)
                    composerImpl.t0(remembered)
                }
                val onClick = remembered as ck.a_2
                composerImpl.r(false)
                Zd.r_2.J(
                    paddedModifier,
                    enabled,
                    text,
                    fontFamily,
                    0L,
                    null,
                    false,
                    0,
                    buttonSize,
                    onClick,
                    composer,
                    100663302,
                    240
                )
                // b0_2.q receives o_2.d, 16f, the composer twice and true. This branch has no
                // r(true) call of its own after Zd.r_2.J.
                b0_2.q(o_2.d, 16f, composer, composerImpl, true)
                Unit
            } else {
                (composer as s_2).c0()
                Unit
            }
        }
    }
}
