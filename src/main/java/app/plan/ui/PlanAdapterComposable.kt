/*
 * Renders the sections of a plan list by branching on caseId, so one class serves as the content
 * function for every section and can be handed to AppTheme or ContentContainer as a plain function
 * value. Each instance holds a PlanAdapter whose composeParams supplies the view models, fragment
 * and analytics manager that the section show calls receive. Wrapper branches construct a second
 * instance with an inner caseId, so rendering one themed section passes through invoke twice,
 * first for the theme shell and then for the body. Section bodies observe a user and emit a column
 * whose setup calls on composerImpl follow one fixed order in every branch.
 */
package app.plan.ui

import Vc.z0_2
import android.util.Log
import container.ContentContainer
import section.AnalyticsSection
import shortcut.ShortcutsSection
import app.theme.AppTheme
import water.BodyWaterSection
import T0.*
import androidx.compose.runtime.Composable

/**
 * The holder is passed unchanged into every nested instance a wrapper creates, so outer and inner
 * calls share the same composeParams; caseId is fixed at construction and picks the branch on each
 * call to invoke.
 */
class PlanAdapterComposable(
    val holder: PlanAdapter,
    val caseId: Int,
) : (T0.n_2, Int) -> Unit {
    /**
     * Every branch uses the same guard: the body runs unless changed masked with 0x0000000B equals
     * 2 and J() returns true, in which case c0() is called instead. For example changed = 3 masks
     * to 3 and the body runs, while changed = 2 or 6 masks to 2 and J() decides. The cast to
     * T0.s_2 in the guard is evaluated only when the masked value is 2.
     */
    override fun invoke(
        composer: T0.n_2,
        changed: Int,
    ) {
        // The cases come in pairs. Each wrapper (2, 4, 7, 9 and else) builds a fresh instance
        // around its inner case (1, 3, 6, 8 and 10) and passes it to AppTheme with false.
        // Each pair must stay in step when ids are renumbered. Cases 0 and 5 stand alone and are
        // not wrapped.
        when (caseId) {
            0 -> {
                // Passes the fragment and draletoAnalyticsmanager from composeParams straight to
                // AnalyticsSection.show without emitting a column of its own; 72 is the same last
                // argument every show call in this class passes.
                if ((changed and 0x0000000B) != 2 || !(composer as T0.s_2).J()) {
                    holder.composeParams.run {
                        AnalyticsSection.show(
                            fragment,
                            draletoAnalyticsmanager,
                            composer,
                            72
                        )
                    }
                } else {
                    (composer as T0.s_2).c0()
                }
            }

            1 -> {
                if ((changed and 0x0000000B) != 2 || !(composer as T0.s_2).J()) {
                    // Reads the user from menuSharedViewModel.userLiveData, while cases 3, 8 and
                    // 10 read planViewModel.userLive; menuSharedViewModel must be non-null or the
                    // !! throws before anything is emitted.
                    holder.composeParams.let { composeParams ->
                        val eUser = app.text.util.TextExtensions.observeAsState(
                            composeParams.menuSharedViewModel!!.userLiveData, composer
                        )
                        // While the observed user is null, none of the steps below run, so no
                        // column is opened and r(true) is not called on this pass; this is the
                        // only branch here that checks for null before opening the column.
                        if (eUser.value != null) {
                            Log.d("PlanAdapter", "======= PlanAdapterCompose BodyWaterViewHolder ======= ")
                            val modifier = h1.o_2.d
                            // The same 15f value feeds both b_2.m, with 0.0f and 2, for the padded
                            // modifier and c_2.h for the p0.d_2.d call, so changing it moves both.
                            val spacing = 15f
                            val paddedModifier = androidx.compose.foundation.layout.b_2.m(modifier, spacing, 0.0f, 2)
                            val measurePolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                            val composerImpl = composer as T0.s_2
                            // This hash is compared with U() below, and z0_2.n runs only when S is
                            // true or the two values differ, so a later pass with an unchanged
                            // hash skips that call.
                            val compositeKeyHash = composerImpl.T.hashCode()
                            val localMap = composerImpl.m()
                            val materializedModifier = h1.a_2.c(composer, paddedModifier)
                            val constructor = G1.j_2.b
                            // Emits the column layout node
                            composerImpl.m0()
                            // Exactly one of l(constructor) and w0() runs on each pass, chosen by
                            // S.
                            if (composerImpl.S) {
                                composerImpl.l(constructor)
                            } else {
                                composerImpl.w0()
                            }
                            // The three G calls set measurePolicy, localMap and
                            // materializedModifier against G1.j_2.f, e and d, with the hash step
                            // between the second and third; every column branch in this class
                            // keeps this same order.
                            T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                            T0.t_2.G(composer, G1.j_2.e, localMap)
                            val setCompositeKeyHash = G1.j_2.g
                            if (composerImpl.S || composerImpl.U() != compositeKeyHash) {
                                z0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                            }
                            T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                            p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, spacing))
                            // Non-null here because the check above guarded the whole column
                            // block.
                            val user = eUser.value!!
                            BodyWaterSection.show(
                                composeParams, user, composer,
                                72
                            )
                            // In cases 1, 3 and 10 the column ends with r(true) after the section
                            // content; cases 6 and 8 end through oe.b0_2.q instead.
                            composerImpl.r(true)
                        }
                    }
                } else {
                    (composer as T0.s_2).c0()
                }
            }

            2 -> {
                if ((changed and 0x0000000B) != 2 || !(composer as T0.s_2).J()) {
                    // Every wrapper branch passes false and 48 to AppTheme and gives b1.d_2.e its
                    // own integer key, and the five keys in this class are all different from one
                    // another.
                    AppTheme(false, b1.d_2.e(833188894, PlanAdapterComposable(holder, 1), composer), composer, 48)
                } else {
                    (composer as T0.s_2).c0()
                }
            }
            3 -> {
                if ((changed and 0x0000000B) != 2 || !(composer as T0.s_2).J()) {
                    // Unlike case 1, there is no null guard: eUser.value!! below requires
                    // planViewModel to already hold a user, and a null value throws
                    // NullPointerException after m0() and the setup calls have run.
                    holder.composeParams.let { composeParams ->
                        val eUser = app.text.util.TextExtensions.observeAsState(composeParams.planViewModel!!.userLive, composer)
                        println("======= PlanAdapterCompose HeaderWaterViewHolder ======= ")
                        val modifier = h1.o_2.d
                        val spacing = 15f
                        val paddedModifier = androidx.compose.foundation.layout.b_2.m(modifier, spacing, 0.0f, 2)
                        val measurePolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                        val composerImpl = composer as T0.s_2
                        val compositeKeyHash = composerImpl.T.hashCode()
                        val localMap = composerImpl.m()
                        val materializedModifier = h1.a_2.c(composer, paddedModifier)
                        val constructor = G1.j_2.b
                        // Emits the column layout node
                        composerImpl.m0()
                        if (composerImpl.S) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.w0()
                        }
                        T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                        T0.t_2.G(composer, G1.j_2.e, localMap)
                        val setCompositeKeyHash = G1.j_2.g
                        if (composerImpl.S || composerImpl.U() != compositeKeyHash) {
                            z0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                        }
                        T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                        p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, spacing))
                        val user = eUser.value!!
                        // PlanWaterHeader is reached through a local @Composable lambda rather
                        // than being called directly from this branch.
                        val waterHeader: @Composable () -> Unit = { com.bumptech.glide.PlanWaterHeader(composeParams, user) }
                        // The unchecked cast treats the lambda as a two-argument function and
                        // invokes it with composer and 1; if its runtime type does not match, a
                        // ClassCastException is thrown here, at runtime, not at compile time.
                        @Suppress("UNCHECKED_CAST")
                        (waterHeader as (T0.n_2, Int) -> Unit).invoke(composer, 1)
                        composerImpl.r(true)
                    }
                } else {
                    (composer as T0.s_2).c0()
                }
            }
            4 -> {
                if ((changed and 0x0000000B) != 2 || !(composer as T0.s_2).J()) {
                    AppTheme(false, b1.d_2.e(-227493303, PlanAdapterComposable(holder, 3), composer), composer, 48)
                } else {
                    (composer as T0.s_2).c0()
                }
            }
            5 -> {
                if ((changed and 0x0000000B) != 2 || !(composer as T0.s_2).J()) {
                    // PlanSectionContent with id 1 goes to ContentContainer.wrap directly, without
                    // AppTheme.
                    ContentContainer.wrap(PlanSectionContent(holder, 1), composer, 0)
                } else {
                    (composer as T0.s_2).c0()
                }
            }
            6 -> {
                if ((changed and 0x0000000B) != 2 || !(composer as T0.s_2).J()) {
                    // The user comes from holder.user directly instead of an observed view model
                    // value, so this branch reads no LiveData and has no !! on the user.
                    println("======= PlanAdapterCompose ReferralBannerDraletoPremiumViewHolder ======= ")
                    val modifier = h1.o_2.d
                    val paddedModifier = androidx.compose.foundation.layout.b_2.m(modifier, 15f, 0.0f, 2)
                    val measurePolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                    val composerImpl = composer as T0.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = h1.a_2.c(composer, paddedModifier)
                    val constructor = G1.j_2.b
                    // Emits the column layout node
                    composerImpl.m0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.w0()
                    }
                    T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                    T0.t_2.G(composer, G1.j_2.e, localMap)
                    val setCompositeKeyHash = G1.j_2.g
                    if (composerImpl.S || composerImpl.U() != compositeKeyHash) {
                        z0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                    // 45f is declared only after the setup calls and is shared by the c_2.h call
                    // and the closing oe.b0_2.q call, so both always use the same value.
                    val spacing = 45f
                    p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, spacing))
                    val user = holder.user
                    ReferralPremiumBanner.show(
                        holder.composeParams,
                        user,
                        composer,
                        72
                    )
                    // Ends with oe.b0_2.q, which receives modifier, spacing, composer,
                    // composerImpl and true, instead of calling composerImpl.r(true) directly;
                    // case 8 ends the same way with 20f.
                    oe.b0_2.q(modifier, spacing, composer, composerImpl, true)
                } else {
                    (composer as T0.s_2).c0()
                }
            }
            7 -> {
                if ((changed and 0x0000000B) != 2 || !(composer as T0.s_2).J()) {
                    AppTheme(false, b1.d_2.e(75518576, PlanAdapterComposable(holder, 6), composer), composer, 48)
                } else {
                    (composer as T0.s_2).c0()
                }
            }
            8 -> {
                if ((changed and 0x0000000B) != 2 || !(composer as T0.s_2).J()) {
                    holder.composeParams.let { composeParams ->
                        val eUser = app.text.util.TextExtensions.observeAsState(composeParams.planViewModel!!.userLive, composer)
                        // Prints the same message as case 10, so the log alone cannot tell
                        // ShortcutsSection.show from showBasic.
                        println("======= PlanAdapterCompose ShortcutsViewHolder ======= ")
                        val modifier = h1.o_2.d
                        val measurePolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                        val composerImpl = composer as T0.s_2
                        val compositeKeyHash = composerImpl.T.hashCode()
                        val localMap = composerImpl.m()
                        // The modifier is not padded here, unlike cases 1, 3 and 6, and no
                        // p0.d_2.d call follows the G calls; 20f appears only in the closing
                        // oe.b0_2.q call.
                        val materializedModifier = h1.a_2.c(composer, modifier)
                        val constructor = G1.j_2.b
                        // Emits the column layout node
                        composerImpl.m0()
                        if (composerImpl.S) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.w0()
                        }
                        T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                        T0.t_2.G(composer, G1.j_2.e, localMap)
                        val setCompositeKeyHash = G1.j_2.g
                        if (composerImpl.S || composerImpl.U() != compositeKeyHash) {
                            z0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                        }
                        T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                        // Same precondition as case 3: planViewModel must be non-null and already
                        // hold a user, or the !! throws with the column already opened.
                        val user = eUser.value!!
                        ShortcutsSection.show(
                            composeParams, user, composer,
                            72
                        )
                        oe.b0_2.q(modifier, 20f, composer, composerImpl, true)
                    }
                } else {
                    (composer as T0.s_2).c0()
                }
            }
            9 -> {
                if ((changed and 0x0000000B) != 2 || !(composer as T0.s_2).J()) {
                    AppTheme(false, b1.d_2.e(556927645, PlanAdapterComposable(holder, 8), composer), composer, 48)
                } else {
                    (composer as T0.s_2).c0()
                }
            }
            10 -> {
                if ((changed and 0x0000000B) != 2 || !(composer as T0.s_2).J()) {
                    holder.composeParams.let { composeParams ->
                        val eUser = app.text.util.TextExtensions.observeAsState(composeParams.planViewModel!!.userLive, composer)
                        println("======= PlanAdapterCompose ShortcutsViewHolder ======= ")
                        val modifier = h1.o_2.d
                        val measurePolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                        val composerImpl = composer as T0.s_2
                        val compositeKeyHash = composerImpl.T.hashCode()
                        val localMap = composerImpl.m()
                        val materializedModifier = h1.a_2.c(composer, modifier)
                        val constructor = G1.j_2.b
                        // Emits the column layout node
                        composerImpl.m0()
                        if (composerImpl.S) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.w0()
                        }
                        T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                        T0.t_2.G(composer, G1.j_2.e, localMap)
                        val setCompositeKeyHash = G1.j_2.g
                        if (composerImpl.S || composerImpl.U() != compositeKeyHash) {
                            z0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                        }
                        T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                        // Uses 30f here, where cases 1 and 3 use 15f and case 6 uses 45f; as in
                        // case 8 the modifier given to the column is not padded.
                        p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, 30f))
                        val user = eUser.value!!
                        // Calls showBasic where case 8 calls show, with the same composeParams,
                        // user and 72.
                        ShortcutsSection.showBasic(
                            composeParams, user, composer,
                            72
                        )
                        composerImpl.r(true)
                    }
                } else {
                    (composer as T0.s_2).c0()
                }
            }
            else -> {
                // Any caseId outside 0 to 10, including a negative one, lands here and renders
                // case 10 inside AppTheme. A mistyped id therefore shows that section instead
                // of failing.
                if ((changed and 0x0000000B) != 2 || !(composer as T0.s_2).J()) {
                    // Within this class, an instance with caseId 10 is created only by this
                    // branch, so reaching case 10 from here needs an outer id outside 0 to 10.
                    AppTheme(false, b1.d_2.e(727730886, PlanAdapterComposable(holder, 10), composer), composer, 48)
                } else {
                    (composer as T0.s_2).c0()
                }
            }
        }
    }
}
