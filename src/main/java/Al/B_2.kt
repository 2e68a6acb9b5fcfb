/*
 * Runs one of many unrelated two-argument callbacks, chosen by the code d fixed at construction.
 * Each branch casts p1 and/or p2 to the exact type it needs and returns a derived value, such as a
 * list key, an array built from saveable state, a counter step or a transition. Arguments of any
 * other type make the cast throw ClassCastException. Any d with no matching case falls to the last
 * branch, which reads a TextDecoration mask.
 */
package Al

import E1.S_2
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.SwipeToDismissBoxState
import P0.h3_2
import androidx.compose.material3.SheetValue as i3_2
import Pg.V_2
import R1.M_2
import app.paywall.PaywallScreenKt
import app.paywall.ProductItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import unnamed.FallbackKeys
import kotlinx.coroutines.ThreadContextElement
import T0.*
import E1.R
import E1.q
import E1.d
import E1.p
import P0.a
import P0.b
import P0.d
import P0.e
import R1.d
import R1.e
import androidx.compose.ui.text.AnnotatedString

/**
 * Two-argument callbacks merged into one class; [d] selects which one runs.
 */
class B_2(@JvmField val d: Int) : Function2<Any?, Any?, Any?> {

    /**
     * flags is discarded, and only d decides behaviour.
     */
    constructor(flags: Int, d: Int) : this(d)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (d) {
            // Branches 10, 9, 8, 13, 7 and 25 ignore p2 and pass p1 on as T0.n_2 together with
            // T0.t_2.K(1).
            10 -> y7.c_2.n(p1 as T0.n_2, T0.t_2.K(1))
            // Codes 15 to 18 and 21 to 24 reach the same four S_2 methods with p2 as the Int
            // argument: R from 15 and 23, q from 16 and 22, d from 17 and 24, p from 18 and 21.
            15 -> (p1 as S_2).R(p2 as Int)
            16 -> (p1 as S_2).q(p2 as Int)
            17 -> (p1 as S_2).d(p2 as Int)
            18 -> (p1 as S_2).p(p2 as Int)
            12 -> {
                val item = p2 as ProductItem
                // A null product or null storeID both fall back to the item's string form, so this
                // branch never returns null.
                item.product?.storeID ?: item.toString()
            }
            // A null member and a member with a null userId both get a fresh fallback key.
            6 -> (p2 as PriveRiaMember?)?.userId ?: FallbackKeys.newKey("toString(...)")
            5 -> (p2 as RecurrentExercise).uniqueID
            14 -> {
                // The five slots are always filled in this order before the array goes to
                // Qj.p_2.Z, so anything reading the result depends on that slot layout.
                val values = arrayOfNulls<Any>(5)
                val state = p2 as DatePickerState
                values[0] = state.b()
                values[1] = state.displayedMonthMillis
                val range = state.a
                values[2] = range.d
                values[3] = range.e
                values[4] = state.a()
                Qj.p_2.Z(values)
            }
            // p1 must be an Int, and p1 is ignored only if the cast fails, which throws.
            27 -> (p2 as MealItem).uniqueID + (p1 as Int)
            9 -> com.facebook.appevents.m_2.a(p1 as T0.n_2, T0.t_2.K(1))
            8 -> com.facebook.appevents.m_2.o(p1 as T0.n_2, T0.t_2.K(1))
            // Any p1 that is not an Int counts as 1 and gives 2. A p1 of 0 returns p2. Otherwise
            // the count is incremented, so 3 gives 4. When p2 is not a ThreadContextElement, p1 is returned
            // unchanged.
            1 -> if (p2 is ThreadContextElement<*>) {
                val count = p1 as? Int ?: 1
                if (count == 0) p2 else count + 1
            } else {
                p1
            }
            // Returns a new list copied from p2, so later changes to p2 do not show in the result.
            26 -> (p2 as f1.p_2<Any?>).toList()
            19 -> (p2 as h3_2).currentValue
            20 -> (p2 as SwipeToDismissBoxState).currentValue
            13 -> PaywallScreenKt.Content(p1 as T0.n_2, T0.t_2.K(1))
            7 -> com.facebook.appevents.AppUtils.mealPlanLoadingBanner(p1 as T0.n_2, T0.t_2.K(1))
            // A plain counter step: 0 gives 1 and 4 gives 5.
            0 -> (p1 as Int) + 1
            28 -> {
                // Slot 0 keeps text.e as it is, while slot 1 first passes text.d through M_2.a
                // with saver M_2.b and the given scope.
                val values = arrayOfNulls<Any>(2)
                val scope = p1 as androidx.compose.runtime.saveable.SaverScope
                val text = p2 as AnnotatedString
                values[0] = text.e
                val saver = M_2.b
                values[1] = M_2.a(text.d, saver, scope)
                Qj.p_2.V(values)
            }
            21 -> (p1 as S_2).p(p2 as Int)
            22 -> (p1 as S_2).q(p2 as Int)
            23 -> (p1 as S_2).R(p2 as Int)
            24 -> (p1 as S_2).d(p2 as Int)
            25 -> V_2.b(p1 as T0.n_2, T0.t_2.K(1))
            // Both arguments are ignored.
            4 -> Unit
            // Both halves use the same arguments to f0.e_2.s and differ only in the e0.I_2
            // function used (j or m) and the A_2 code (3 or 4).
            11 -> androidx.compose.animation.ContentTransform(
                e0.I_2.j(f0.e_2.s(325, 0, null, 6), app.importdata.ui.A_2(3)),
                e0.I_2.m(f0.e_2.s(325, 0, null, 6), app.importdata.ui.A_2(4))
            )
            // Returns p1 if it is non-null, otherwise p2 when it is a ThreadContextElement, otherwise null.
            2 -> (p1 as ThreadContextElement<*>?) ?: (p2 as? ThreadContextElement<*>)
            // Identity on the first argument, with p2 ignored.
            3 -> p1
            else -> (p2 as androidx.compose.ui.text.style.TextDecoration).mask
        }
    }
}
