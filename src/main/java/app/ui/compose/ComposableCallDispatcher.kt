/*
 * Holds up to three captured values and an integer flag, and when invoked calls the composable
 * function chosen by switchId. Each call gets those values, the composer passed as p1, and a flag
 * value. Some constructors take switchId from the caller; the typed ones fix it to 1, 4 or 5 and
 * store their arguments in the order that branch casts them. invoke expects p1 to be a T0.n_2 and
 * p2 an Int. Branches 9 and 10 return the result of their lifecycle effect call, and the others
 * return Unit. All fields are set once in a constructor, so one instance can be invoked again and
 * again with the same captured values.
 */
package app.ui.compose

import actions.PaywallActions
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import app.actions2.PaywallSection
import app.actions2.SectionState
import app.actions2.SectionStyle
import app.databasetab.DayItem
import app.recipe.RecipeDetailViewModel
import app.recipe.detail.RecipeDetailScreen
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import paywallscreen.PaywallScreen
import T0.*
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider

/** Recomposition callback that forwards its captured arguments to the composable picked by [switchId]. */
class ComposableCallDispatcher: Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 16 each have their own call, and any other value
     * falls to the last branch, which expects a y0.G0_2 in capturedArg1.
     */
    @JvmField val switchId: Int
    /**
     * Most branches OR in 1 and pass the result through T0.t_2.K as the last argument. Branches 4,
     * 6, 8, 9, 10, 13 and 15 instead pass it to the callee as an ordinary argument.
     */
    @JvmField val changedFlags: Int
    /**
     * The captured values are cast in invoke to the types the chosen branch needs. A value of the
     * wrong type throws ClassCastException when the dispatcher runs, not when it is built.
     */
    @JvmField val capturedArg1: Any?
    @JvmField val capturedArg2: Any?
    @JvmField val capturedArg3: Any?

    constructor(changedFlags: Int, defaultFlags: Int, switchId: Int, capturedArg1: Any?, capturedArg2: Any?, capturedArg3: Any?) {
        this.switchId = switchId
        this.capturedArg1 = capturedArg1
        this.capturedArg2 = capturedArg2
        this.changedFlags = changedFlags
        this.capturedArg3 = capturedArg3
    }

    constructor(changedFlags: Int, switchId: Int, capturedArg1: Any?, capturedArg2: Any?, capturedArg3: Any?) {
        this.switchId = switchId
        this.capturedArg1 = capturedArg1
        this.capturedArg2 = capturedArg2
        this.capturedArg3 = capturedArg3
        this.changedFlags = changedFlags
    }

    /**
     * Fixes switchId to 5, so invoke passes state, stateHolder and content to
     * PaywallActions.Content in that order.
     */
    constructor(state: SectionState, stateHolder: T0.b0_2, content: b1.c_2, changedFlags: Int) {
        this.switchId = 5
        this.capturedArg1 = state
        this.capturedArg2 = stateHolder
        this.capturedArg3 = content
        this.changedFlags = changedFlags
    }

    /**
     * Fixes switchId to 4, whose branch gives changedFlags to PaywallSection.Section as a plain
     * argument between modifier and onChange.
     */
    constructor(modifier: h1.r_2, changedFlags: Int, onChange: Function1<*, *>, style: SectionStyle, defaultFlags: Int) {
        this.switchId = 4
        this.capturedArg1 = modifier
        this.changedFlags = changedFlags
        this.capturedArg2 = onChange
        this.capturedArg3 = style
    }

    /**
     * Fixes switchId to 1, which hands modifier, local and content to P9.b_2.b.
     */
    constructor(modifier: h1.r_2, local: ProvidableCompositionLocal<*>, content: b1.c_2, changedFlags: Int) {
        this.switchId = 1
        ComposableSingletons.lambda1
        this.capturedArg1 = modifier
        this.capturedArg2 = local
        this.capturedArg3 = content
        this.changedFlags = changedFlags
    }

    /**
     * Caller-chosen switchId with an h1.r_2 stored first, matching branches 1, 4, 6 and 13, whose
     * first cast is h1.r_2.
     */
    constructor(modifier: h1.r_2, capturedArg2: Any?, capturedArg3: Any?, defaultFlags: Int, changedFlags: Int, switchId: Int) {
        this.switchId = switchId
        this.capturedArg1 = modifier
        this.capturedArg2 = capturedArg2
        this.capturedArg3 = capturedArg3
        this.changedFlags = changedFlags
    }

    /**
     * Reads all captured fields into locals first. Each branch then casts p1 to the composer type
     * T0.n_2 and the locals to its own types.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val e = this.changedFlags
        val h = this.capturedArg3
        val g = this.capturedArg2
        val f = this.capturedArg1

        when (this.switchId) {
            0 -> {
                val composer = p1 as T0.n_2
                // p2 is only checked to be an Int here; its value is not passed on, and the flag
                // argument is built from changedFlags instead.
                p2 as Int
                // Example: a stored changedFlags of 6 becomes 6 or 1 = 7 before T0.t_2.K sees it,
                // so the lowest bit is always set for this call.
                ChartDrawLambda.ActionContent(f as TextContextMenuSession, g as TextContextMenuDataProvider, h as Function0<Unit>, composer, T0.t_2.K(e or 1))
                return Unit
            }
            1 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                ComposableSingletons.lambda1
                P9.b_2.b(f as h1.r_2, g as ProvidableCompositionLocal<*>, h as b1.c_2, composer, T0.t_2.K(e or 1))
                return Unit
            }
            2 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                val priveRiaMember = f as PriveRiaMember
                val onMaxWidthChanged = h as Function1<Any?, Unit>
                com.facebook.appevents.m_2.m(priveRiaMember, g as e2.f_2, onMaxWidthChanged, composer, T0.t_2.K(e or 1))
                return Unit
            }
            3 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                b4.b_2.e(f as M0.o_2, g as h1.e_2, h as b1.c_2, composer, T0.t_2.K(e or 1))
                return Unit
            }
            4 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                // changedFlags is passed as a value, and the flag argument is the fixed
                // T0.t_2.K(7) rather than one derived from the stored flags.
                PaywallSection.Section(f as h1.r_2, changedFlags, g as Function1<Any?, Unit>, h as SectionStyle, composer, T0.t_2.K(7))
                return Unit
            }
            5 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                PaywallActions.Content(f as SectionState, g as T0.b0_2, h as b1.c_2, composer, T0.t_2.K(e or 1))
                return Unit
            }
            6 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                val modifierParam = f as h1.r_2
                val day = g as String
                // The flag argument is the fixed T0.t_2.K(1), and changedFlags follows it as the
                // last argument.
                DayItem.Content(modifierParam, day, h as o1.q_2, composer, T0.t_2.K(1), changedFlags)
                return Unit
            }
            7 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                val paywallUIState = f as PaywallUIState
                val actions = g as k2.t_2
                PaywallScreen.Paywall(paywallUIState, actions, h as User, composer, T0.t_2.K(e or 1))
                return Unit
            }
            8 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                val recipeDetailViewModel = f as RecipeDetailViewModel
                val uiState = g as RecipeUiState
                // RecipeDetail receives changedFlags as a plain argument, while the flag argument
                // is the fixed constant 4105 passed through T0.t_2.K.
                RecipeDetailScreen.RecipeDetail(recipeDetailViewModel, uiState, changedFlags, h as rf.H_2, composer, T0.t_2.K(4105))
                return Unit
            }
            9 -> {
                val composer = p1 as T0.n_2
                val i = p2 as Int
                val function1 = h as Function1<Any?, Unit>
                // Unlike the composable branches, p2 is passed through unchanged, and the effect
                // call's own result is returned instead of Unit.
                return LifecycleEffectKt.m(f as LifecycleOwner, g as LifecycleStartStopEffectScope, function1, changedFlags, composer, i)
            }
            10 -> {
                val composer = p1 as T0.n_2
                val i = p2 as Int
                val function1 = h as Function1<Any?, Unit>
                // Same shape as branch 9, but with the resume/pause scope and LifecycleEffectKt.f.
                return LifecycleEffectKt.f(f as LifecycleOwner, g as LifecycleResumePauseEffectScope, function1, changedFlags, composer, i)
            }
            11 -> {
                // Here T0.t_2.K receives changedFlags unchanged, and 1 is ORed into its result,
                // the reverse of the order used by the other branches.
                val composer = p1 as T0.n_2
                p2 as Int
                (f as b1.c_2).e(g, h, composer, T0.t_2.K(e) or 1)
                return Unit
            }
            12 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                (f as d1.e_2).a(g, h as b1.c_2, composer, T0.t_2.K(e or 1))
                return Unit
            }
            13 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                k0.f_2.b(f as h1.r_2, g as k0.c_2, h as Function1<Any?, Unit>, composer, T0.t_2.K(1), changedFlags)
                return Unit
            }
            14 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                k0.f_2.a(f as k0.c_2, g as h1.r_2, h as b1.c_2, composer, T0.t_2.K(e or 1))
                return Unit
            }
            15 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                // capturedArg2 and capturedArg3 are read straight from the fields and passed
                // without casts, with changedFlags placed between them.
                t0.F_2.d(f as t0.I_2, this.capturedArg2, changedFlags, this.capturedArg3, composer, T0.t_2.K(1))
                return Unit
            }
            16 -> {
                val composer = p1 as T0.n_2
                p2 as Int
                (f as t0.f0_2).a(g, h as b1.c_2, composer, T0.t_2.K(e or 1))
                return Unit
            }
            else -> {
                // Reached for switchId 17 and above or any negative value; capturedArg2 must then
                // be an Array.
                val composer = p1 as T0.n_2
                p2 as Int
                (f as y0.G0_2).b(g as Array<Any?>, h as Function1<Any?, Unit>, composer, T0.t_2.K(e or 1))
                return Unit
            }
        }
    }
}
