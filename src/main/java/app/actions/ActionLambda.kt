/*
 * Packs several small callbacks into one Function1, and invoke runs the one chosen by kind: set an
 * animation index on a fragment's view model, insert text and place the cursor in a text-field
 * buffer, scale a graphics layer, insert elements into a list, schedule nested prefetch for a lazy
 * list or grid, or build a grid RecyclerView. Kind, number and target are fixed at construction.
 * invoke casts both its input and the target to the types its kind expects, so a mismatched pair
 * fails with ClassCastException.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.actions

import android.animation.Animator
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.plan.ui.WaterContainerAdapter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.ResultDayFragment
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import ui2.TextDrawer
import app.holder.EmojiConfig
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import textinput.*
import shapes.*
import lazylayout.*
import app.holder.readObserver

class ActionLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke; 6, and any value outside 0 to 5, reaches the RecyclerView
     * branch.
     */
    val kind: Int
    /**
     * Its meaning depends on kind: animation index, cursor offset, list index, insertion index,
     * first prefetch position or grid span count.
     */
    val number: Int
    val target: Any?

    constructor(number: Int, waterAdapterDelegate: MutableState<*>, context: Context) {
        this.kind = 6
        this.number = number
        this.target = waterAdapterDelegate
    }
    constructor(number: Int, elements: Collection<*>) {
        this.kind = 3
        this.number = number
        this.target = elements
    }

    constructor(target: Any?, number: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.number = number
    }

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val animator = input as Animator
            val fragment = target as ResultDayFragment
            fragment.viewModel.animationIndex.value = number
            Unit
        }
        1 -> {
            val callback = input as TextFieldBuffer
            val scope = callback.layoutScope
            val s = target as String
            // Replace the current range if there is one, else the selection
            if (scope != null) {
                // The start sits in the upper 32 bits and the end in the lower 32, and the
                // selection below is split the same way.
                val packed = scope.packedValue
                callback.replace(
                    (packed shr 32).toInt(),
                    (packed and 0xffffffffL).toInt(),
                    s
                )
            } else {
                val selection = callback.selection
                callback.replace(
                    (selection shr 32).toInt(),
                    (selection and 0xffffffffL).toInt(),
                    s
                )
            }
            val newSelection = callback.selection
            val cursor = (newSelection shr 32).toInt()

            // A positive number places the cursor number-1 past the new selection start; otherwise
            // the cursor also moves back by the inserted length. With start 7 and a two-character
            // string, number 1 gives 7 and number 0 gives 5, and the result is then clamped to the
            // text bounds.
            val newCursor = (if (number > 0) cursor + number - 1 else cursor + number - s.length).coerceIn(0, callback.text.length)

            callback.updateSelection(TextDrawer.range(newCursor, newCursor))
            Unit
        }
        2 -> {
            val layer = input as GraphicsLayerScope
            val list = target as List<*>
            // Both axes take the same animatable, whose value must be a Number; an index past the
            // end of the list throws.
            layer.setScaleX(((list[number] as Animatable<*,*>).value as Number).toFloat())
            layer.setScaleY(((list[number] as Animatable<*,*>).value as Number).toFloat())
            Unit
        }
        // Returns the Boolean from addAll rather than Unit; number must lie between 0 and the list
        // size.
        3 -> (input as MutableList<Any?>).addAll(number, target as Collection<Any?>)
        4 -> {
            val scope = input as NestedPrefetchScope
            val scrollPosition = (target as LazyListState).firstVisibleItemIndex
            val snapshot = EmojiConfig.current()
            val observer = snapshot?.readObserver()
            EmojiConfig.restore(snapshot, EmojiConfig.enter(snapshot), observer)
            // -1 means no count was set; two items are prefetched then
            val requested = scope.nestedPrefetchItemCount
            val count = if (requested != -1) requested else 2
            // Schedules consecutive positions starting at number, so number 10 with the default
            // count prefetches 10 and 11.
            for (index in 0 until count) {
                val position = number + index
                scope.schedulePrefetch(position)
            }
            Unit
        }
        5 -> {
            val scope = input as NestedPrefetchScope
            val scrollPosition = (target as LazyGridState).firstVisibleItemIndex
            scrollPosition.javaClass
            val snapshot = EmojiConfig.current()
            val observer = snapshot?.readObserver()
            EmojiConfig.restore(snapshot, EmojiConfig.enter(snapshot), observer)
            // -1 means no count was set; two items are prefetched then
            val requested = scope.nestedPrefetchItemCount
            val count = if (requested != -1) requested else 2
            for (index in 0 until count) {
                val position = number + index
                scope.schedulePrefetch(position)
            }
            Unit
        }
        else -> {
            val context = input as Context
            val adapterState: State<*> = target as MutableState<*>
            RecyclerView(context, null).apply {
                layoutManager = GridLayoutManager(context, number)
                // Returns the built RecyclerView, whose adapter must be a WaterContainerAdapter
                // held in the state.
                adapter = adapterState.value as WaterContainerAdapter
            }
        }
    }
}
