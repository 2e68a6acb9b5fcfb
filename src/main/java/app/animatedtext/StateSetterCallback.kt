/*
 * A one-argument callback whose behavior is chosen by kind. It casts the argument to the type that
 * kind expects. Then it stores that value in stateDelegate, passes a derived number to
 * CoachHelpers.setDpValue, or applies the value already held in stateDelegate (a callback, list or
 * record). A wrong argument type for the kind throws ClassCastException.
 */
package app.animatedtext

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.positionInRoot
import androidx.recyclerview.widget.RecyclerView
import app.analytics.flags.PermissionCallback
import app.priveria.ui.DispatchLambda
import app.meals.ui.CoachHelpers
import app.pager.actions.PagerContentRenderer
import app.types.ItemContentTypeLambda
import app.plan.ui.WaterContainerAdapter
import app.itemkeys.IndexedItemKeyLambdas
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord as DailyRecordModel
import completeData.CompleteDataResult
import E1.b
import e2.d
import zalretec.setDpValue
import androidx.compose.ui.layout.LayoutCoordinates

class StateSetterCallback(
    private val stateDelegate: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 forwards the result to the callback held in the state; a null callback
                // drops it.
                val granted = p1 as Boolean
                (stateDelegate.value as PermissionCallback?)?.onResult(granted)
            }
            1 -> stateDelegate.value = p1 as Boolean
            2 -> CoachHelpers.setDpValue((p1 as e2.f_2).d, stateDelegate)
            3, 4, 5, 6 -> stateDelegate.value = p1 as String
            // Kinds 7, 8 and 9 ignore the argument and store a fixed unit name.
            7 -> stateDelegate.value = "kilograms"
            8 -> stateDelegate.value = "pounds"
            9 -> stateDelegate.value = "stones"
            // Kind 10 adds 20 before setting, unlike kinds 2, 11 and 12.
            10 -> CoachHelpers.setDpValue((p1 as e2.f_2).d + 20, stateDelegate)
            11, 12 -> CoachHelpers.setDpValue((p1 as e2.f_2).d, stateDelegate)
            13 -> stateDelegate.value = p1 as String
            14 -> stateDelegate.value = (p1 as androidx.compose.ui.focus.FocusState).isFocused
            15 -> {
                // Kind 15 emits one lazy list item per element of the list held in the state; the
                // item keys and content types come from the same list.
                val scope = p1 as LazyListScope
                val items = stateDelegate.value as List<*>
                scope.items(
                    count = items.size,
                    key = IndexedItemKeyLambdas(DispatchLambda(15), items, 28),
                    contentType = ItemContentTypeLambda(items, 12),
                    itemContent = b1.c_2(2039820996, PagerContentRenderer(items, 3), true) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            16, 17 -> {
                p1 as LayoutCoordinates
                // positionInRoot packs two floats, x in the high 32 bits and y in the low 32 bits,
                // so each half is read back with intBitsToFloat.
                val packedOffset = p1.positionInRoot().packedValue
                val xInt = (packedOffset shr 32).toInt()
                val yInt = (packedOffset and 0xFFFFFFFFL).toInt()
                val widthInt = (p1.b() shr 32).toInt()
                val heightInt = (p1.b() and 0xFFFFFFFFL).toInt()
                // The halves of p1.b() are whole numbers, so the division truncates. For example,
                // x 10.0 and width 41 give centerX 30.0.
                val centerX = java.lang.Float.intBitsToFloat(xInt) + (widthInt / 2)
                val centerY = java.lang.Float.intBitsToFloat(yInt) + (heightInt / 2)
                // Packs the center as two float bit patterns: x in the high half, y in the low half.
                val packedCenter = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
                stateDelegate.value = n1.b_2(packedCenter)
            }
            18 -> {
                val recyclerView = p1 as RecyclerView
                val adapter = recyclerView.adapter
                if (adapter != null) {
                    // Kind 18 passes the stored record's water progress to the adapter; with no
                    // adapter it does nothing.
                    val record = stateDelegate.value as DailyRecordModel?
                    (adapter as WaterContainerAdapter).updateWaterProgress(
                        record!!.waterProgress
                    )
                }
            }
            19 -> {
                val result = p1 as CompleteDataResult
                // Kind 19 stores whenTrue or whenFalse depending on result.flag.
                stateDelegate.value = if (result.flag) result.whenTrue else result.whenFalse
            }
            20 -> stateDelegate.value = p1 as List<*>
            else -> {
                // Any other kind calls the function held in the state with the point.
                val point = p1 as n1.b_2
                (stateDelegate.value as (n1.b_2) -> Unit)(point)
            }
        }
    }
}
