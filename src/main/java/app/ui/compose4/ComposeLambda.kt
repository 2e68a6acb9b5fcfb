/*
 * Packs many composable and layout callbacks into one two-argument function class. Each instance
 * stores a kind number and two captured values, and invoke casts those values and its own
 * arguments to what that kind needs before calling the matching function. Most kinds treat p1 as
 * the Composer and pass a changed value made by updateChangedFlags from a fixed constant. Kinds 13
 * and 16 are subcomposition measure callbacks, 14 sizes and places grid columns, 20 keeps a
 * running float total, and 22 reorders a list held in MutableState. A wrong kind or mismatched
 * captured values only fail, with ClassCastException, when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose4

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment as C_2
import androidx.fragment.app.H_2
import app.actions.buildFallbackTag
import app.database.DialogViewModel as AlertClickListener
import app.coach.CoachViewModel
import app.common.buildPassedHelper
import app.importData.ImportDataViewModel
import app.events.EventLogger
import app.filters.FilterDialog
import app.forms.ButtonRowModel
import app.importdata.BMIResultScreen
import app.importdata.ui.ImportDataScreen
import app.indicators.ActivityIndicatorsPreview
import app.items.LazyItemContent
import app.models.FoodWithDetails
import app.models.ItemState
import coachui.FeedbackMessage as LikeAndDislike
import app.models.ListItem
import app.navigation.NavigationBack
import app.navigation.RegistryContent
import app.paywall.IconPath
import app.paywall.ReviewCard
import app.paywallcontent.PaywallContent
import models.PlanSettings
import app.pricing.PricingContent
import app.adapter2.ProxyHandler
import app.recipes.AddRecipeWeightDialog
import app.recipes.FoodItemView
import jb.ActivityContent
import app.screens.PlanSettingsSection
import app.paywall2.PaywallViewModel
import app.timers.ShortcutsTimer
import app.util.ButtonRow
import app.util.ChatSheetContent
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PaywallReviews
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import kotlin.jvm.internal.Ref

class ComposeLambda : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0 to 24 each have their own branch, and any other value goes
     * to the else branch.
     */
    val kind: Int
    /**
     * first and second are stored untyped and are only cast inside invoke, according to kind.
     */
    val first: Any?
    val second: Any?

    constructor(state: PaywallUIState, items: List<*>, onEvent: Function1<*, *>, flags: Int) {
        // Fixes the kind to 11, so invoke passes items and onEvent to PaywallContent.
        kind = 11
        first = items
        second = onEvent
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composable kinds return Unit; kinds 13, 14 and 16 return what their measure or placement
        // call produces.
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The changed argument comes from a constant passed through updateChangedFlags,
                // never from p2.
                val changed = updateChangedFlags(73)
                ActivityContent(first as Activity, second as AlertClickListener, composer, changed)
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                ButtonRow(first as Context, second as ButtonRowModel, composer, updateChangedFlags(9))
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                // The lambda cast is unchecked because of erasure, so a lambda expecting another
                // parameter type only fails when it is called.
                val onClick = second as (Any?) -> Unit
                LazyItemContent(first as ListItem, onClick, composer, changed)
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                buildPassedHelper(first as ItemState, second as () -> Unit, composer, changed)
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                val onClick = second as (Any?) -> Unit
                FoodItemView(first as FoodWithDetails, onClick, composer, changed)
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(73)
                AddRecipeWeightDialog(first as C_2, second as EventLogger, composer, changed)
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                val actions = first as ProxyHandler
                val changed = updateChangedFlags(65)
                buildFallbackTag(actions, second as H_2, composer, changed)
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(9)
                val onClick = second as () -> Unit
                RegistryContent(first as C_2, onClick, composer, changed)
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                ActivityIndicatorsPreview(first as String, second as Modifier, composer, changed)
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                val state = second as l0.c_2
                val changed = updateChangedFlags(57)
                // Modifier here is the companion object, the empty modifier, rather than one
                // supplied by the caller.
                val modifier = Modifier
                IconPath(first as User, state, modifier, composer, changed)
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                val reviews = first as PaywallReviews
                val changed = updateChangedFlags(1)
                ReviewCard(reviews, second as Modifier, composer, changed)
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                PaywallContent(first as List<*>, second as (Any?) -> Unit, composer, updateChangedFlags(65))
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                val likeAndDislike = first as LikeAndDislike
                val coachViewModel = second as CoachViewModel
                // Called by its fully qualified name, with the captured message and coach view
                // model.
                com.facebook.appevents.AppUtils.likeAndDislikeSection(likeAndDislike, coachViewModel, composer, updateChangedFlags(449))
                Unit
            }
            13 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // The captured content lambda is wrapped with the box scope and subcomposed under
                // the single slot id Unit, so each pass reuses that one slot. The captured
                // MeasurePolicy then measures the result with the incoming constraints.
                val boxScope = p0.q_2(scope, constraints)
                val slotId = Unit
                val content = D0.w_2(second as Function3<Any?, Any?, Any?, Any?>, boxScope, 25)
                val measurables = scope.subcompose(slotId, b1.c_2(-431986394, content, true))
                with(first as MeasurePolicy) { scope.measure(measurables, constraints) }
            }
            14 -> {
                val density = p1 as Density
                val constraints = p2 as Constraints
                // Column widths are derived from maxWidth, so an unbounded width is reported
                // before sizing.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    o0.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val gridWidth = constraints.maxWidth
                val arrangement = second as p0.f_2
                val spacing = density.roundToPx(arrangement.a())
                val count = (first as s0.a_2).a
                // Spread the remaining width over the first columns, one pixel each.
                val available = gridWidth - (count - 1) * spacing
                val slotSize = available / count
                val remainder = available % count
                val sizes = ArrayList<Int>(count)
                for (index in 0 until count) {
                    sizes.add((if (index < remainder) 1 else 0) + slotSize)
                }
                val sizesArray = sizes.toIntArray()
                val positions = IntArray(sizesArray.size)
                // positions is an output array filled by arrangement.b from the sizes, the full
                // width and a fixed Ltr direction; s0.p_2 then wraps sizes and positions together.
                arrangement.b(density, gridWidth, sizesArray, LayoutDirection.Ltr, positions)
                s0.p_2(sizesArray, positions)
            }
            15 -> {
                val composer = p1 as Composer
                FilterDialog(first as ComposeParams, second as h.d_2, composer, updateChangedFlags(57))
                Unit
            }
            16 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // first is combined with the measure scope, and second does the measuring with the
                // incoming constraints.
                val measureScope = t0.K_2(first as t0.H_2, scope)
                (second as t0.J_2).a(measureScope, constraints)
            }
            17 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                val onClick = second as () -> Unit
                // Unlike the other composable kinds, this call goes through runComposable with a
                // lambda that closes over first and onClick.
                app.compose.compiled.runComposable(composer, changed) { ImportDataScreen(first as ImportDataViewModel, onClick) }
                Unit
            }
            18 -> {
                val composer = p1 as Composer
                val backStack = first as l5.g_2
                val changed = updateChangedFlags(1)
                NavigationBack(backStack, second as ImportDataViewModel, composer, changed)
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(9)
                val onEvent = second as (Any?) -> Unit
                BMIResultScreen(first as ImportDataViewModel, onEvent, composer, changed)
                Unit
            }
            20 -> {
                val value = p1 as Float
                val previous = first as Ref.FloatRef
                // Only the consumed part is added to the running total, so any unconsumed delta is
                // offered again. Example: total 10, value 25 gives delta 15; if 5 is consumed the
                // total becomes 15, and a later call at 25 sees delta 10.
                val delta = value - previous.element
                val consumed = (second as r0.s_2).b.a(delta)
                previous.element += consumed
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                val coachViewModel = first as CoachViewModel
                ChatSheetContent(coachViewModel, second as l0.w0_2, composer, updateChangedFlags(71))
                Unit
            }
            22 -> {
                val from = p1 as Int
                val to = p2 as Int
                val itemsState = first as MutableState<List<Any?>>
                val timer: CountDownTimer = second as ShortcutsTimer
                // Works on a copy and assigns a new list to the state, so the held list is never
                // mutated in place.
                val items = itemsState.value.toMutableList()
                println("moving")
                // The timer is restarted on every move, before the list changes, so it restarts
                // even if the indices below are out of range.
                timer.cancel()
                timer.start()
                // The item is removed and then inserted at the new index. With [a, b, c], from 0
                // and to 2, removeAt leaves [b, c] and add gives [b, c, a]. An index out of range
                // throws before the state is assigned.
                items.add(to, items.removeAt(from))
                itemsState.value = items
                Unit
            }
            23 -> {
                val composer = p1 as Composer
                val composeParams = first as ComposeParams
                // Passes the captured ComposeParams and PlanSettings to PlanSettingsSection in
                // that order.
                PlanSettingsSection(composeParams, second as PlanSettings, composer, updateChangedFlags(9))
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                val paywallViewModel = first as PaywallViewModel
                PricingContent(paywallViewModel, second as ComposeParams, composer, updateChangedFlags(73))
                Unit
            }
            else -> {
                // Reached for any kind outside 0 to 24: first is called with second as the content
                // and the Composer.
                val composer = p1 as Composer
                val changed = updateChangedFlags(7)
                val content = second as b1.c_2
                (first as y0.o_2).a(content, composer, changed)
                Unit
            }
        }
    }
}
