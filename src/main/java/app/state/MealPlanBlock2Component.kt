/*
 * Acts as a two-argument function whose behavior is chosen by kind, which is fixed at construction
 * and is the only state the object keeps. Each invoke call casts p1 and p2 to the types its branch
 * expects, so wrong types throw ClassCastException before any work runs. The branches build
 * animated content transforms, call composables with p1 and t_2.K(1), derive identifiers from an
 * index and an item, or turn state into saveable values through a SaverScope.
 */
package app.state

import androidx.compose.runtime.SnapshotMutationPolicy as T0_2
import T0.b0_2
import androidx.compose.runtime.mutableStateOf as k0_2
import T0.n_2
import T0.t_2
import app.ui.actions.ActionHandler
import android.os.Bundle
import android.view.View
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.DispatchingFunction
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeIngredientUiState
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressEmptyState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressHeader
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import items.RowItem
import items.SectionItem
import app.importdata.ui.ScreenActionMapper
import paging.PagedItem
import paywall.PaywallScreen
import app.progress.compose.PhotoViewItem
import app.models.RecipeCallbackRouter
import app.progress.ui.EmptyWeightState
import app.compose.compiled.runComposable
import widgets.SummaryCard
import widgets.SummaryEmptyState
import widgets.SummaryList
import T0.*

class MealPlanBlock2Component(
    val kind: Int,
) : (Any?, Any?) -> Any? {

    // The first argument is ignored.
    constructor(ignored: Int, kind: Int) : this(kind)

    // Kinds outside 0 to 28, negative ones included, fall through to the final else branch.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Sets Z on p1 and returns Unit; p2 must be Unit.
            p2 as Unit
            (p1 as G1.J_2).Z = true
            Unit
        }

        1 -> {
            p1 as e0.p_2
            p2 as n5.m_2
            // Kinds 1, 11 and 12 differ only in the second argument for the enter transition; the
            // spec f0.e_2.s(325, 0, null, 6) and the exit built with ScreenActionMapper(4) are the
            // same in all three.
            val enter = e0.I_2.j(f0.e_2.s(325, 0, null, 6), ActionHandler(27))
            val exit = e0.I_2.m(f0.e_2.s(325, 0, null, 6), ScreenActionMapper(4))
            androidx.compose.animation.ContentTransform(enter, exit)
        }

        2 -> {
            val intValue = p1 as Int
            val weightImmutable = p2 as WeightImmutable
            // The empty string makes this string concatenation, so the weight's text and the index
            // join directly: text W and index 3 give W3.
            weightImmutable.toString() + "" + intValue
        }

        3 -> {
            val scope = p1 as androidx.compose.runtime.saveable.SaverScope
            val textFieldValue = p2 as W1.w_2
            val values = arrayOf<Any?>(
                R1.M_2.a(textFieldValue.a, R1.M_2.a, scope),
                R1.M_2.a(R1.X(textFieldValue.b), R1.M_2.p, scope),
            )
            // Fields a and b (the latter wrapped by R1.X) each go through R1.M_2.a with the same
            // scope but a different second argument, and the two results are spread as varargs
            // into Qj.p_2.V.
            Qj.p_2.V(*values)
        }

        4 -> {
            p1 as n_2
            p2 as Int
            // Kinds 4, 14, 15, 17, 18, 19 and 25 to 27 ignore the Int in p2 and call a composable
            // with p1 and t_2.K(1); kinds 25 to 27 are identical.
            runComposable(p1, t_2.K(1)) { EmptyWeightState() }
        }

        5 -> {
            val intValue = p1 as Int
            val previousPage = p2 as PagedItem
            // The result type follows the plus operator of the id's type.
            previousPage.id + intValue
        }

        6 -> {
            p1 as e0.p_2
            p2 as n5.m_2
            // Two enter parts are combined with a, and the exit gets a spec instance of its own
            // rather than sharing one with the enter.
            val enter = e0.I_2.f(f0.e_2.s(650, 0, null, 6), 4).a(e0.I_2.d(null, 3))
            val spec = f0.e_2.s(650, 0, null, 6)
            val exit = e0.I_2.n(ScreenActionMapper(4), spec)
            androidx.compose.animation.ContentTransform(enter, exit)
        }

        7 -> {
            p1 as Int
            p2 as RecipeIngredientUiState
            // Kinds 7, 13 and 16 ignore the Int and return an identifier read from the item.
            p2.uniqueID
        }

        8 -> {
            val text = p1 as String
            RecipeUiState.bindText(
                p2 as View,
                text,
            )
        }

        9 -> {
            p1 as Int
            p2 as PhotoViewItem
            // Kinds 9, 28 and the else branch check the item type and return the Int unchanged.
            p1
        }

        10 -> {
            val intValue = p1 as Int
            val weightImmutable = p2 as WeightImmutable
            // Joins like kind 2 but uses the registration date's text: date text D and index 0
            // give D0.
            weightImmutable.registrationDateUTC.toString() + "" + intValue
        }

        11 -> {
            p1 as e0.p_2
            p2 as n5.m_2
            val enter = e0.I_2.j(f0.e_2.s(325, 0, null, 6), RecipeCallbackRouter(16))
            val exit = e0.I_2.m(f0.e_2.s(325, 0, null, 6), ScreenActionMapper(4))
            androidx.compose.animation.ContentTransform(enter, exit)
        }

        12 -> {
            p1 as e0.p_2
            p2 as n5.m_2
            val enter = e0.I_2.j(f0.e_2.s(325, 0, null, 6), DispatchingFunction(9))
            val exit = e0.I_2.m(f0.e_2.s(325, 0, null, 6), ScreenActionMapper(4))
            androidx.compose.animation.ContentTransform(enter, exit)
        }

        13 -> {
            p1 as Int
            val widget = p2 as ProgressTrackerWidgetByCategory
            widget.key
        }

        14 -> {
            p1 as n_2
            p2 as Int
            ProgressHeader(p1, t_2.K(1))
        }

        15 -> {
            p1 as n_2
            p2 as Int
            ProgressEmptyState(p1, t_2.K(1))
        }

        16 -> {
            p1 as Int
            val block = p2 as ProgressTrackerWidgetUi
            block.widgetId
        }

        17 -> {
            p1 as n_2
            p2 as Int
            SummaryCard(p1, t_2.K(1))
        }

        18 -> {
            p1 as n_2
            p2 as Int
            SummaryList(p1, t_2.K(1))
        }

        19 -> {
            p1 as n_2
            p2 as Int
            SummaryEmptyState(p1, t_2.K(1))
        }

        20 -> {
            val scope = p1 as androidx.compose.runtime.saveable.SaverScope
            val state = p2 as b0_2<*>
            if (state !is f1.n_2<*>) {
                // Only f1.n_2 states get past this check, because the policy is read from them
                // through c() below.
                throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
            }
            val value = state.getValue()
            // The state's value goes through the saver function held at W1.w_2.d.e; a null result
            // means nothing is saved and the branch returns null.
            val saved = (W1.w_2.d.e as (Any?, Any?) -> Any?).invoke(scope, value)
            // A non-null result is wrapped in a new mutable state that keeps the original state's
            // mutation policy.
            if (saved != null) {
                @Suppress("UNCHECKED_CAST")
                k0_2(saved, state.c() as T0_2<Any?>)
            } else {
                null
            }
        }

        21 -> {
            p1 as androidx.compose.runtime.saveable.SaverScope
            val holder = p2 as d1.e_2
            val registries = holder.e
            val keys = registries.b
            val values = registries.c
            val metadata = registries.a
            // lastIndex is the last metadata word scanned: with four words it is 2, so words 0 to
            // 2 are visited.
            val lastIndex = metadata.size - 2
            val savedStates = holder.d
            // Walks the occupied slots of the scatter map, eight slots per metadata word.
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // A word is skipped only when every one of its eight bytes has the high bit
                    // set and the low bit clear, the marking for slots without an entry.
                    if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // count is 8 for every word before lastIndex and 7 for lastIndex itself:
                        // with group 2 and lastIndex 2 the difference is 0, its inverse is -1, and
                        // ushr 31 gives 1.
                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until count) {
                            // A byte below 128 has the high bit clear and marks a filled slot.
                            if ((slots and 0xffL) < 128L) {
                                // Each word covers eight slots, so group 1, slot 3 maps to index
                                // 11.
                                val index = (group shl 3) + slot
                                val key = keys[index]
                                val saved = (values[index] as d1.g_2).b()
                                // Keys whose registry yields an empty result are removed rather
                                // than stored as empty.
                                if (saved.isEmpty()) {
                                    savedStates.remove(key)
                                } else {
                                    savedStates.put(key, saved)
                                }
                            }
                            // Shifting brings the next slot's byte into the low eight bits tested
                            // above.
                            slots = slots shr 8
                        }
                        // Only the last word has a count below 8, so the walk ends there.
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
            // An empty map is returned as null so that nothing is saved.
            if (savedStates.isEmpty()) null else savedStates
        }

        22 -> {
            p1 as androidx.compose.runtime.saveable.SaverScope
            // p2 itself is the saved value.
            p2
        }

        // Saves the result of calling i() on p2's field a.
        23 -> {
            p1 as androidx.compose.runtime.saveable.SaverScope
            (p2 as h0.x0_2).a.i()
        }

        24 -> {
            p1 as String
            p2 as Bundle
            // Checks that p1 is a String and p2 a Bundle, then does nothing else.
            Unit
        }

        25 -> {
            p1 as n_2
            p2 as Int
            PaywallScreen(p1, t_2.K(1))
        }

        26 -> {
            p1 as n_2
            p2 as Int
            PaywallScreen(p1, t_2.K(1))
        }

        27 -> {
            p1 as n_2
            p2 as Int
            PaywallScreen(p1, t_2.K(1))
        }

        28 -> {
            p1 as Int
            p2 as SectionItem
            p1
        }

        else -> {
            // A kind with no branch of its own must pass an Int and a RowItem, or the cast throws.
            p1 as Int
            p2 as RowItem
            p1
        }
    }
}
