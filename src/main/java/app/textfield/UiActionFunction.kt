/*
 * Implements one invoke for several lambdas. Kind 0 edits a text buffer and kind 1 scales a pager
 * page in a graphics layer. Kind 2 prunes stale observation entries of a recompose scope and kind
 * 3 updates check-in state. Kind 4 shows a discard confirmation dialog, kind 5 places a scrolled
 * child, and any other kind places text scrolled to its cursor. Each kind casts p1, payload and
 * extra to its own types, so a caller must pair a kind with matching captures, or the cast throws.
 */
package app.textfield

import actions.DialogAction
import android.util.Log
import android.view.View
import callbacks.DialogCallback
import checkin.CheckInViewModel
import collection.ObjectIntMap
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.EditTextToLogFood
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.WidgetLibrary
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import dialogs.DialogHelper
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.lerp
import layout.PlacementScope
import logfood.DiscardFoodAction
import pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerState
import runtime.Composition
import runtime.DerivedState
import androidx.compose.runtime.FloatState
import runtime.ObservingComposition
import app.state.RecomposeScope
import scopes.ScopeMaps
import scroll.ScrollingLayoutNode
import textedit.BufferEdits
import textinput.TextFieldBuffer
import textlayout.TextRanges
import textscroll.TextLayoutResultProxy
import textscroll.TextScrolls
import textscroll.VerticalScrollLayout
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max

// One invoke shared by several lambdas; kind selects the body and the other values are what it captured.
class UiActionFunction(
    private val payload: Any?,
    private val index: Int,
    private val extra: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The page date becomes payload and the holder of the view model becomes extra, with kind
     * fixed at 3.
     */
    constructor(index: Int, pageDate: String, checkInViewModel: Ref.ObjectRef<*>) : this(pageDate, index, checkInViewModel, 3)
    /**
     * Takes payload, extra, index and kind in that order and forwards them to the primary
     * constructor.
     */
    constructor(payload: Any?, extra: Any?, index: Int, kind: Int) : this(payload, index, extra, kind)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val editText = p1 as TextFieldBuffer
                // With an active composition the composed text is replaced; otherwise the selected
                // text is replaced.
                val selection = editText.composition
                val word = payload as String
                val students = extra as ArrayList<*>
                if (selection != null) {
                    // The packed range keeps the start in the high 32 bits and the end in the low
                    // 32 bits, so start 3 and end 7 are stored as (3 shl 32) or 7.
                    val start = (selection.packedValue shr 32).toInt()
                    val end = (selection.packedValue.toInt())
                    BufferEdits.replace(editText, start, end, word)
                    if (word.isNotEmpty()) {
                        // Annotations from extra cover exactly the inserted word, so an empty word
                        // adds none.
                        editText.addAnnotations(students, start, start + word.length)
                    }
                } else {
                    val range = editText.selection
                    val start = (range shr 32).toInt()
                    BufferEdits.replace(editText, start, range.toInt(), word)
                    if (word.isNotEmpty()) {
                        editText.addAnnotations(students, start, start + word.length)
                    }
                }
                // Reads the cursor start after the replacement and then moves it by index.
                val cursor = (editText.selection shr 32).toInt()
                // A positive index steps back one character, while any other index steps back the
                // word length. For example, cursor 10, word "ab" and index 3 give 12, and index 0
                // gives 8; the result is clamped to the text length.
                val newCursor = if (index > 0) {
                    val s = cursor + index
                    (s - 1).coerceIn(0, editText.text.length)
                } else {
                    val s = cursor + index
                    (s - word.length).coerceIn(0, editText.text.length)
                }
                // A collapsed range places the cursor without selecting any text.
                editText.setSelection(TextRanges.textRange(newCursor, newCursor))
                Unit
            }

            1 -> {
                val state = p1 as GraphicsLayerScope
                val pagerState: PagerState = payload as DefaultPagerState
                val widage = extra as WidgetLibrary
                // Distance in pages between the current page and this page, whose number is index.
                val pageInfo = (pagerState.currentPage() - index).toFloat()
                val offsetFraction = (pagerState.scrollPosition.pageOffsetFraction as FloatState).floatValue()
                // Distances of one page or more stay at scale 0.85. For example, current page 2,
                // index 3 and offset fraction 0.4 give |0.4 - 1| = 0.6, so the scale is lerp(0.85,
                // 1, 0.4) = 0.91.
                val value = abs(offsetFraction + pageInfo).coerceIn(0.0f, 1.0f)
                // The page shrinks towards 85 % of its size as it leaves the centre.
                val scale = lerp(0.85f, 1.0f, 1.0f - value)
                state.scaleX = scale
                state.scaleY = scale
                println("CURRENT PAGE $index")
                WidgetLibrary.LARGR_IMAGES_IDS.contains(widage.id)
                WidgetLibrary.LARGR_IMAGES_IDS.contains(widage.id)
                Unit
            }

            2 -> {
                val msgObj = p1 as Composition
                val chatResponse = payload as RecomposeScope
                // Prunes only while the scope's current token equals the captured index, extra
                // equals the scope's tracked instances and the composition observes state.
                if (chatResponse.currentToken == index) {
                    val tracked = chatResponse.trackedInstances
                    val messageIds = extra as ObjectIntMap
                    if (messageIds == tracked && msgObj is ObservingComposition) {
                        // Walks the hash map's groups of 8 slots and drops every entry recorded with another token.
                        val metadata = messageIds.metadata
                        // lastGroup indexes the final group to scan; with fewer than two metadata
                        // longs nothing is scanned.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                // Groups failing this bit test are skipped as a whole; groups
                                // passing it have each of their slots inspected.
                                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    // Groups before the last scan 8 slots and the last group scans
                                    // 7. With lastGroup 2, group 0 gives (-2).inv() = 1, ushr 31 =
                                    // 0 and count 8, while group 2 gives 0.inv() = -1, ushr 31 = 1
                                    // and count 7.
                                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A low byte below 128 marks an occupied slot, whose entry
                                        // index is the group times 8 plus the slot position, so
                                        // group 1 slot 3 is entry 11.
                                        if ((slot and 0xffL) < 128L) {
                                            val i = (group shl 3) + j
                                            val optionNr = messageIds.keys[i]
                                            // An entry is stale when its recorded token differs
                                            // from the captured index.
                                            val stale = messageIds.values[i] != index
                                            if (stale) {
                                                val qcAdapter = msgObj as ObservingComposition
                                                // Removes this scope from the observers of the key.
                                                // A derived-state key also loses its derived-state
                                                // entry once nothing observes it, and it is dropped
                                                // from the scope's dependency set.
                                                ScopeMaps.removeScope(qcAdapter.observations, optionNr, chatResponse)
                                                if (optionNr is DerivedState) {
                                                    if (!qcAdapter.observations.contains(optionNr)) {
                                                        ScopeMaps.removeKey(qcAdapter.derivedStates, optionNr)
                                                    }
                                                    val cb = chatResponse.trackedDependencies
                                                    if (cb != null) {
                                                        cb.remove(optionNr)
                                                    }
                                                }
                                            }
                                            if (stale) {
                                                // Removal runs after the observation cleanup, which
                                                // still reads the key at i.
                                                messageIds.removeValueAt(i)
                                            }
                                        }
                                        // Shifts the next slot's byte into the low position.
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        // A count below 8 means the last group was just scanned,
                                        // so the walk ends.
                                        return Unit
                                    }
                                }
                                if (group == lastGroup) {
                                    return Unit
                                }
                                group++
                            }
                        }
                    }
                }
                Unit
            }

            3 -> {
                val immutable = p1 as WeightImmutable
                val s = payload as String
                // extra is a reference whose element may still be null, in which case nothing is
                // updated.
                val weightCheckInManagerDeferred = extra as Ref.ObjectRef<*>
                Log.d("WEIGHTDEBUG", "PAGE INDEX $index pageDate $s")
                val weightCheckInManager = weightCheckInManagerDeferred.element as CheckInViewModel?
                if (weightCheckInManager != null) {
                    val stateValue = weightCheckInManager.checkInState.getValue() as CheckInUIState?
                    weightCheckInManager.updateCheckInState(
                        stateValue?.let {
                            // Copies the current state with the first eight components unchanged
                            // and the ninth set to true; a null state is passed on as null.
                            it.copy(
                                it.component1(), it.component2(), it.component3(), it.component4(),
                                it.component5(), it.component6(), it.component7(), it.component8(),
                                true,
                            )
                        }
                    )
                }
                Unit
            }

            4 -> {
                val view = p1 as View
                val fragment = payload as TallariaLogItemsBottomSheet
                val adapter = extra as EditTextToLogFood
                // Title and button labels come from the fragment's string resources.
                val title = fragment.getString(2132021438)
                val positive = fragment.getString(2132022026)
                val negative = fragment.getString(2132019830)
                // The dialog cannot be cancelled and has no close control; its positive action
                // runs DiscardFoodAction with the adapter, the fragment and the captured index.
                val dialog = AlertDialogObject(
                    title = title,
                    message = "",
                    positive = positive,
                    negative = negative,
                    callNegative = DialogAction(19),
                    call = DiscardFoodAction(adapter, fragment, index, 1),
                    isCancelable = false,
                    showClose = false,
                    callDismiss = DialogCallback(9),
                )
                DialogHelper.showDialog(fragment, dialog, false, 6)
                Unit
            }

            5 -> {
                val scope = p1 as PlacementScope
                val argsOwner = payload as ScrollingLayoutNode
                // Negative scroll values are clamped to 0, and the result is capped at index, so
                // scroll 250 with index 200 places the child at offset -200.
                val clamped = max(argsOwner.scrollerState.valueState.intValue(), 0)
                val offset = -(if (clamped < index) clamped else index)
                // The offset is applied on the scrolled axis only.
                val offsetX = if (argsOwner.isVertical) 0 else offset
                val offsetY = if (argsOwner.isVertical) offset else 0
                val placeable = extra as Placeable
                // The flag is set only for this placement call and cleared right after it.
                scope.placementFlag = true
                PlacementScope.placeRelativeOffset(scope, placeable, offsetX, offsetY)
                scope.placementFlag = false
                Unit
            }

            else -> {
                // Keeps the cursor visible by scrolling the vertically placed text.
                val scope = p1 as PlacementScope
                val layoutModifier = payload as VerticalScrollLayout
                val cursorOffset = layoutModifier.cursorOffset
                // layoutResult is null when no proxy is available, and cursorRectInScroller
                // receives it as it is.
                val layoutProxy = layoutModifier.textLayoutResultProvider.invoke() as TextLayoutResultProxy?
                val layoutResult = if (layoutProxy != null) layoutProxy.value else null
                val placeable = extra as Placeable
                val width = placeable.width
                val cursorRect = TextScrolls.cursorRectInScroller(
                    scope, cursorOffset, layoutModifier.transformedText, layoutResult, false, width,
                )
                val height = placeable.height
                val position = layoutModifier.scrollerPosition
                // The position is updated from the cursor rectangle, index and child height. The
                // child is then placed at the negated, rounded scroll offset, so an offset of 12.6
                // places it at y = -13.
                position.update(Orientation.Vertical, cursorRect, index, height)
                PlacementScope.placeRelative(scope, placeable, 0, Math.round(-position.offsetState.floatValue()))
                Unit
            }
        }
    }
}
