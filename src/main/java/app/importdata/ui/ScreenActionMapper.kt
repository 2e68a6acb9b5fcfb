/*
 * Each mapper is a Function1 whose kind, fixed at construction, picks one of many unrelated
 * mappings. These include negating or passing through an Int, building horizontal slide
 * transitions, reading model fields, logging, building a PagerState, and turning a text selection
 * into a delete command. The input must already have the type its branch casts to, or a
 * ClassCastException is thrown, and several kinds ignore the input and return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.importdata.ui

import M0.d0_2
import M0.e
import M0.f
import M0.g
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand as e_2
import android.util.Log
import android.view.View
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import app.importdata.items.ImportDataItem
import app.ui.placeholders.ListPlaceholders
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAdjustServings
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.LegacyPopupMenuItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import y0.Y_2

class ScreenActionMapper(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> -(value as Int)
        // Enters from the right (initial offset equals the full width) while the old content exits
        // to the left, both over 650 ms.
        1 -> slideInHorizontally(tween(650)) { it } togetherWith slideOutHorizontally(tween(650)) { -it }
        // Mirror of kind 1: enters from the left and exits to the right.
        2 -> slideInHorizontally(tween(650)) { -it } togetherWith slideOutHorizontally(tween(650)) { it }
        3 -> -(value as Int)
        4 -> value as Int
        5 -> -(value as Int)
        6 -> Unit
        7 -> Unit
        8 -> Unit
        9 -> Unit
        // Falls back to 0.0 when the record, its mealProgress or its calorie value is null.
        10 -> (value as DailyRecord?)?.mealProgress?.consumedCalories ?: 0.0
        11 -> value as Boolean

        12 -> run {
            val values = value as List<*>
            // The list holds current page, page offset fraction and page count at indexes 0, 1 and
            // 2, and the count lambda re-reads index 2 on every call.
            androidx.compose.foundation.pager.PagerState(
                values[0] as Int,
                values[1] as Float,
            ) { values[2] as Int }
        }

        // Adds five placeholder rows to the lazy list and returns Unit.
        13 -> (value as LazyListScope).items(5, itemContent = ListPlaceholders.itemContent)
        14 -> (value as ImportDataItem).id
        // A null input yields the string "null", not null.
        15 -> (value as String?).toString()
        16 -> (value as String?).toString()
        17 -> (value as PlanAdapterMain) is PlanAdapterAdjustServings
        18 -> println("UserUpdated")
        19 -> {
            Log.d("MEALPLAN", "UPDATING CURRENTDAILYRECORD LIVEDATA")
            Unit
        }
        20 -> println(value as Throwable)
        21 -> Unit
        22 -> LegacyPopupMenuItem.fromView(value as View)
        // Returns the element only when it is a dispatcher, otherwise null.
        23 -> (value as CoroutineContext.Element) as? CoroutineDispatcher
        24 -> println("compare food userupdated")
        25 -> Unit
        26 -> Unit
        27 -> Unit
        28 -> run {
            val selection = value as d0_2
            val text = selection.g.e
            // Cursor position is the low 32 bits of the packed selection range
            val end = (selection.f and 0xffffffffL).toInt()
            // Backspace: finds where the text to delete before the cursor starts, or -1 when the
            // cursor is at position 0.
            val precedingIndex = if (end > 0) {
                val emojiCompat = Y_2.t()
                if (emojiCompat == null) {
                    // Example: "ab" followed by a surrogate-pair emoji, with end 4, gives index 2,
                    // so two chars are deleted.
                    Character.offsetByCodePoints(text, end, -1)
                } else {
                    // A non-negative result is used as the start of the text to delete, and a
                    // negative one falls back to stepping back one code point.
                    val emojiStart = emojiCompat.b(text, end - 1)
                    if (emojiStart < 0) Character.offsetByCodePoints(text, end, -1) else emojiStart
                }
            } else {
                -1
            }
            // Deletes end - precedingIndex chars before the cursor and none after; precedingIndex
            // stays -1 only when end is 0.
            if (precedingIndex != -1) e_2(end - precedingIndex, 0) else null
        }
        else -> run {
            // Forward delete for any unlisted kind: a following index of -1 yields null, while end
            // 3 with index 5 deletes two chars after the cursor.
            val selection = value as d0_2
            val text = selection.g.e
            val end = (selection.f and 0xffffffffL).toInt()
            val followingIndex = Y_2.p(end, text)
            if (followingIndex != -1) e_2(0, followingIndex - end) else null
        }
    }
}
