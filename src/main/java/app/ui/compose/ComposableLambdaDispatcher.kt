/*
 * Stores two captured values with a branch number and, when invoked, runs one of thirty actions on
 * them together with the two call arguments. Most branches treat p1 as the composer T0.n_2 and
 * only type-check p2 as an Int, then call a composable with a fixed flag value. Other branches use
 * p1 and p2 as real inputs: a result Bundle, a text context menu builder with a Context, a pointer
 * drag, a slot value, a value to save, and drag or scroll positions. Branch 25 returns a Bundle,
 * and every other branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import app.actions2.SectionContent
import app.calendar.week.WeekComponents
import app.calories.MacroState
import app.chart.ChartDefaults
import app.navigation.NavigationComponents
import app.paywall.ManageSubscriptionHelpUsToImprove
import paywall.PaywallEvent
import app.paywall.PaywallOption
import app.paywall.PaywallOptions
import app.paywall.PaywallProductCard
import app.progress.compose.PhotoComponents
import app.ui.compose2.ComposeClickAction as HeaderState
import app.ui.compose2.ScreenContent
import app.ui.compose2.WaterHourCallback
import app.util.BodyMeasureComponents
import app.util.MacroDistribution
import app.util3.SubscriptionComponents
import zalretec.ZalreTecUiState as ZalreTecState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState
import dailyrecord.DailyRecordComponents
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref
import menu.ColorPickerSection
import paywallscreen.PaywallScreen
import users.UserListComponents
import weight.WeightComponents
import T0.*
import n1.a_4
import k0.a
import M0.b
import M0.e
import M0.i
import M0.l
import M0.l_2
import M0.u
import M0.v
import R1.a
import J0.a
import I0.d
import I0.g
import J0.h
import J0.l
import H0.f
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.MutableFloatState

/** Two-argument callback that runs the action picked by [switchId] on its two captured values. */
class ComposableLambdaDispatcher: Function2<Any?, Any?, Any?> {
    /**
     * Branches 0 to 28 are explicit. Any other value runs the last branch, which casts
     * capturedArg1 to NavEntry and capturedArg2 to ArrayList.
     */
    @JvmField val switchId: Int
    /**
     * Each branch casts both captured fields to its own types, so values that do not match the
     * chosen switchId throw ClassCastException only once invoke runs.
     */
    @JvmField val capturedArg1: Any?
    @JvmField val capturedArg2: Any?

    constructor(capturedArg1: Any?, capturedArg2: Any?, switchId: Int) {
        // The caller chooses switchId, so it must pass the two values in the order that branch
        // casts them.
        this.switchId = switchId
        this.capturedArg1 = capturedArg1
        this.capturedArg2 = capturedArg2
    }

    constructor(capturedArg1: Any?, capturedArg2: Any?, flags: Int, switchId: Int) {
        this.switchId = switchId
        this.capturedArg1 = capturedArg1
        this.capturedArg2 = capturedArg2
    }

    /**
     * Copies both fields into locals and returns the value of the when expression.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val e = this.capturedArg1
        val f2 = this.capturedArg2

        return when (this.switchId) {
            0 -> {
                p2 as Int
                ChartDrawLambda.Content(e as TextContextMenuSession, f2 as TextContextMenuData, p1 as T0.n_2, T0.t_2.K(1))
                Unit
            }
            1 -> {
                p2 as Int
                val currentResult = f2 as Drawable
                (e as BoxRenderer<Any>).Render(currentResult, p1 as T0.n_2, T0.t_2.K(49))
                Unit
            }
            2 -> {
                p2 as Int
                val str = e as String
                val function0 = f2 as Function0<Unit>
                ColorPickerSection.MenuItem(str, function0, p1 as T0.n_2, T0.t_2.K(1))
                Unit
            }
            3 -> {
                p2 as Int
                val composeParams: ComposeParams = e as ComposeParams
                ScreenContent.Screen(composeParams, f2, p1 as T0.n_2, T0.t_2.K(73))
                Unit
            }
            4 -> {
                // In this branch p1 must be a String and p2 a Bundle, rather than a composer and
                // an Int.
                val result = p1 as String
                val resultBundle = p2 as Bundle
                val items = e as ArrayList<String>
                val onHourSelected = f2 as WaterHourCallback
                // getString returns the first item when the key is missing or maps to null.
                // items.first() is evaluated before the lookup, so an empty list throws
                // NoSuchElementException even when the key is present.
                val selectedHour = resultBundle.getString("WATER_NOTIFICATION_HOUR_RESULT", items.first())
                onHourSelected.invoke(selectedHour ?: items.first())
                Unit
            }
            5 -> {
                p2 as Int
                val date = e as Date
                val dailyRecord = f2 as DailyRecord
                DailyRecordComponents.DailyRecordDay(date, dailyRecord, p1 as T0.n_2, T0.t_2.K(73))
                Unit
            }
            6 -> {
                // Builds the text context menu for the state in capturedArg1. Enabled comes from
                // l(), and the text and selection come from the current TextFieldCharSequence. The
                // actions object is tied to the CoroutineScope in capturedArg2 and the fixed code
                // 7.
                val builder = p1 as TextContextMenuBuilderScope
                val context = p2 as Context
                val selectionState = e as J0.T_2
                val enabled = selectionState.l()
                val textState = selectionState.a
                val text = (textState.d() as androidx.compose.foundation.text.input.TextFieldCharSequence).f
                val selection = (textState.d() as androidx.compose.foundation.text.input.TextFieldCharSequence).g
                val range = R1.X(selection)
                val action = ContextMenuActions(selectionState, f2 as kotlinx.coroutines.CoroutineScope, context, 7)
                M0.x_2.a(builder, context, enabled, text, range, selectionState.h, action)
                Unit
            }
            7 -> {
                p2 as Int
                val option = e as PaywallOption
                val statusLine = f2 as Function1<Any?, Unit>
                PaywallOptions.Options(option, statusLine, p1 as T0.n_2, T0.t_2.K(9))
                Unit
            }
            8 -> {
                p2 as Int
                val item = e as ManageSubscriptionHelpUsToImprove
                val function1 = f2 as Function1<Any?, Unit>
                SubscriptionComponents.HelpUsToImprove(item, function1, p1 as T0.n_2, T0.t_2.K(1))
                Unit
            }
            9 -> {
                p2 as Int
                val uiState = e as PaywallProductUiState
                val isBestOffer = f2 as String
                PaywallProductCard.ProductCard(uiState, isBestOffer, p1 as T0.n_2, T0.t_2.K(7))
                Unit
            }
            10 -> {
                p2 as Int
                val paywallEvent1 = e as PaywallEvent
                val intent = f2 as Function0<Unit>
                NavigationComponents.EventContent(paywallEvent1, intent, p1 as T0.n_2, T0.t_2.K(1))
                Unit
            }
            11 -> {
                p2 as Int
                val modifier = e as h1.r_2
                val content = f2 as b1.c_2
                SubscriptionComponents.Container(modifier, content, p1 as T0.n_2, T0.t_2.K(49))
                Unit
            }
            12 -> {
                val builder = p1 as TextContextMenuBuilderScope
                val context = p2 as Context
                // Works like branch 6 but for the M0.q0_2 field state. The enabled flag is read
                // from its l_2 value, and the text comes from the annotated value, which may be
                // null.
                val fieldState = e as M0.q0_2
                val booleanValue = fieldState.l_2.value as Boolean
                val annotated = fieldState.l()
                val string = annotated?.e
                val currentRange = fieldState.v
                // A range is built only when v is set; otherwise null is passed to the menu
                // builder as the range.
                val range = if (currentRange != null) {
                    val mapping = fieldState.b
                    val packed = currentRange.a
                    // The packed Long holds one value in its high 32 bits and another in its low
                    // 32 bits. Each is mapped through b.u and then repacked. Example: packed
                    // 0x0000000300000007 maps the values 3 and 7.
                    val mapped = R1.s_2.c(mapping.u((packed shr 32).toInt()), mapping.u((packed and 0xffffffffL).toInt()))
                    R1.X(mapped)
                } else {
                    null
                }
                // Same builder call as branch 6, but the actions object receives the code 10
                // instead of 7.
                M0.x_2.a(builder, context, booleanValue, string, range, fieldState.i, ContextMenuActions(fieldState, f2 as kotlinx.coroutines.CoroutineScope, context, 10))
                Unit
            }
            13 -> {
                p2 as Int
                (e as SectionContent).Render(f2, p1 as T0.n_2, T0.t_2.K(1))
                Unit
            }
            14 -> {
                p2 as Int
                val modifier = e as h1.r_2
                WeekComponents.Header(modifier, f2 as HeaderState, p1 as T0.n_2, T0.t_2.K(7))
                Unit
            }
            15 -> {
                p2 as Int
                val user = e as User
                val meal = f2 as Meal
                WeekComponents.MealItem(user, meal, p1 as T0.n_2, T0.t_2.K(73))
                Unit
            }
            16 -> {
                p2 as Int
                val composeParams = e as ComposeParams
                WeekComponents.Screen(composeParams, f2 as Og.d_2, p1 as T0.n_2, T0.t_2.K(9))
                Unit
            }
            17 -> {
                // Drag handler: p1 is the pointer change, and p2 holds the drag amount, whose high
                // 32 bits are read as float bits.
                val change = p1 as androidx.compose.ui.input.pointer.PointerInputChange
                val dragAmount = p2 as n1.b_2
                val isLocked = e as T0.b0_2
                val rawDragOffset = f2 as MutableFloatState
                ChartDefaults.offset
                // While isLocked holds true, the drag is ignored and change.consume() is not called.
                if (!(isLocked.value as Boolean)) {
                    val current = rawDragOffset.i()
                    // Half of the horizontal drag distance is added to the offset.
                    rawDragOffset.k(Float.fromBits((dragAmount.a_4 shr 32).toInt()) * 0.5f + current)
                    change.consume()
                }
                Unit
            }
            18 -> {
                p2 as Int
                val macroDistributionSelected = e as String
                MacroDistribution.MacroDistributionSelector(macroDistributionSelected, f2 as MacroState, p1 as T0.n_2, T0.t_2.K(1))
                Unit
            }
            19 -> {
                p2 as Int
                val currentWeightTextFieldValue = e as W1.w_2
                val userCopy = f2 as User
                WeightComponents.CurrentWeightField(currentWeightTextFieldValue, userCopy, p1 as T0.n_2, T0.t_2.K(65))
                Unit
            }
            20 -> {
                // p1 is an Int position and p2 a value. A T0.i_2 goes to manager.g, and a T0.I0_2
                // is skipped. A T0.F0_2 or ScopeUpdateScope is first passed with the position and
                // the slots to T0.t_2.F, then handed to manager.e or has d() called on it. Any
                // other type does nothing.
                val intValue = p1 as Int
                val manager = e as Kd.p_2
                if (p2 is T0.i_2) {
                    (manager.g as V0.e_2).b(p2)
                } else if (p2 !is T0.I0_2) {
                    val slots = f2 as T0.N0
                    if (p2 is T0.F0_2) {
                        T0.t_2.F(slots, intValue, p2)
                        manager.e(p2)
                    } else if (p2 is ScopeUpdateScope) {
                        T0.t_2.F(slots, intValue, p2)
                        p2.d()
                    }
                }
                Unit
            }
            21 -> {
                p2 as Int
                val user = e as User
                val items = f2 as List<Any>
                UserListComponents.UserList(user, items, p1 as T0.n_2, T0.t_2.K(73))
                Unit
            }
            22 -> {
                p2 as Int
                PaywallScreen.UserHeader(e as h1.r_2, f2 as User, p1 as T0.n_2, T0.t_2.K(65))
                Unit
            }
            23 -> {
                p2 as Int
                val responsePackagePhoto = f2 as androidx.activity.result.ActivityResultLauncher<android.content.Intent>
                PhotoComponents.PackagePhoto(e as h1.r_2, responsePackagePhoto, p1 as T0.n_2, T0.t_2.K(71))
                Unit
            }
            24 -> {
                p2 as Int
                val state = f2 as ZalreTecState
                BodyMeasureComponents.ZalreTec(e as Function0<Unit>, state, p1 as T0.n_2, T0.t_2.K(1))
                Unit
            }
            25 -> {
                // Acts as a saver. The value in p2 is encoded with the captured serializer and
                // configuration into the Bundle from P9.b_2.d(), and that Bundle is the branch's
                // return value.
                p1 as androidx.compose.runtime.saveable.SaverScope
                val serializer = e as kotlinx.serialization.SerializationStrategy<Any>
                // The !! throws NullPointerException when the value to save is null.
                val value = p2!!
                val configuration = f2 as androidx.savedstate.serialization.SavedStateConfiguration
                val bundle = P9.b_2.d()
                androidx.savedstate.serialization.SavedStateEncoder(bundle, configuration).encodeSerializableValue(serializer, value)
                bundle
            }
            26 -> {
                p2 as Int
                (e as k0.d_2).a(f2 as k0.c_2, p1 as T0.n_2, T0.t_2.K(1))
                Unit
            }
            27 -> {
                // Each float pair is forwarded to dragTo, and the FloatRef is left holding the
                // first float of the most recent call.
                val first = p1 as Float
                val second = p2 as Float
                (e as androidx.compose.foundation.gestures.AnchoredDragScope).dragTo(first, second)
                (f2 as Ref.FloatRef).element = first
                Unit
            }
            28 -> {
                val value = p1 as Float
                p2 as Float
                // The FloatRef carries the position across calls, so it must start at the value
                // the first delta is measured from; p2 is not used in the delta.
                val previous = e as Ref.FloatRef
                val start = previous.element
                // The scroll receives only the change since the stored value, and what it consumed
                // is added back. Example: stored 10 and value 16 pass 6 to scrollBy; if it consumes
                // 3, the stored value becomes 13.
                previous.element = (f2 as androidx.compose.foundation.gestures.ScrollScope).scrollBy(value - start) + start
                Unit
            }
            else -> {
                // Runs for switchId 29 and above or any negative value.
                p2 as Int
                val items = f2 as ArrayList<Any>
                com.facebook.appevents.AppUtils.wrapContent(e as androidx.navigation3.runtime.NavEntry<*>, items, p1 as T0.n_2, T0.t_2.K(1))
                Unit
            }
        }
    }
}
