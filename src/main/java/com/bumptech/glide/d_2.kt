
package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.AnyRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow as libraryDropShadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bytes.ByteUtils
import bytes.ParsableBytes
import flac.StreamInfo
import geometry.Bounds
import geometry.PackedOffset
import hittest.RectHitTest
import holders.LongHolder
import java.util.Locale
import java.util.regex.Matcher
import kotlin.math.max
import proto.ExtensibleMessage
import proto.MessageExtension
import regex.CharSequenceMatch
import selection.BoundaryFunction
import selection.CrossStatus
import selection.SelectableInfo
import selection.SelectionAnchor
import selection.TextSelection
import selectionlayout.SelectionLayoutInfo
import selector.SegmentSelectionListener
import textbreaks.TextBreaks
import textlayout.LayoutResult
import textlayout.directionForOffset
import textlayout.lineForOffset
import textlayout.paragraphs
import textlayout.wordBoundary
import flac.bitsPerSampleKey
import flac.maxBlockSize
import flac.readBlockSize
import flac.sampleRateKey
import bytes.readUtf8Long
import holders.value
import proto.getExtension
import geometry.topLeft

@Composable
fun SegmentedControl(
    selected: Boolean,
    onSelect: SegmentSelectionListener
) {

    // Both segments take the width of the wider one once they have been measured.
    val firstWidth = remember { mutableIntStateOf(0) }
    val secondWidth = remember { mutableIntStateOf(0) }
    // Both widths start at 0. The width modifier is left off until a measured value exists,
    // because a zero width would hide both segments.
    val maxWidthDp = with(LocalDensity.current) { max(firstWidth.value, secondWidth.value).toDp() }
    val dynamicWidthModifier = if (maxWidthDp > 0.dp) Modifier.width(maxWidthDp)  else Modifier

    val selectedBgColor = colorResource(2131099777)
    val unselectedBgColor = colorResource(2131099778)
    val selectedBorderColor = colorResource(2131099915)
    val unselectedBorderColor = colorResource(2131101644)

    // The first segment takes the selected colours and reports true when selected is true. The
    // second segment mirrors it. Colour changes animate over 300 ms.
    val rightBgColor = animateColorAsState(
        targetValue = if (selected) selectedBgColor else unselectedBgColor,
        animationSpec = tween(300),
        label = ""
    )
    val rightBorderColor = animateColorAsState(
        targetValue = if (selected) selectedBorderColor else unselectedBorderColor,
        animationSpec = tween(300),
        label = ""
    )
    val leftBgColor = animateColorAsState(
        targetValue = if (!selected) selectedBgColor else unselectedBgColor,
        animationSpec = tween(300),
        label = ""
    )
    val leftBorderColor = animateColorAsState(
        targetValue = if (!selected) selectedBorderColor else unselectedBorderColor,
        animationSpec = tween(300),
        label = ""
    )

    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Row(
            modifier = Modifier
                .background(rightBgColor.value, shape = RoundedCornerShape(10.dp))
                .border(1.dp, rightBorderColor.value, RoundedCornerShape(10.dp))
                .weight(1f)
                .onGloballyPositioned { coordinates ->
                    firstWidth.value = coordinates.size.width
                }.then(dynamicWidthModifier)
                .clickable { onSelect.onSegmentSelected(true) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(24.dp))
            Image(
                painter = painterResource(2131232576),
                contentDescription = "",
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = stringResource(2132020619),
                color = colorResource(2131099898),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.width(24.dp))
        }

        Spacer(modifier = Modifier.height(10.dp))

        Row(
            modifier = Modifier
                .background(leftBgColor.value, shape = RoundedCornerShape(10.dp))
                .border(1.dp, leftBorderColor.value, RoundedCornerShape(10.dp))
                .weight(1f)
                .onGloballyPositioned { coordinates ->
                    secondWidth.value = coordinates.size.width
                }.then(dynamicWidthModifier)
                .clickable { onSelect.onSegmentSelected(false) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(24.dp))
            Image(
                painter = painterResource(2131232575),
                contentDescription = "",
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = stringResource(2132019595),
                color = colorResource(2131099898),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.width(24.dp))
        }
    }

    Spacer(modifier = Modifier.width(30.dp))
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 20.dp),
        thickness = 1.dp,
        color = colorResource(2131101190)
    )
    Spacer(modifier = Modifier.height(30.dp))
}

fun createTextSelection(layout: SelectionLayoutInfo, boundaryFunction: BoundaryFunction): TextSelection {
    // The start anchor is always built from the raw start offset and the end anchor from the raw
    // end offset. reverse only picks which word edge each one takes.
    val reverse = layout.crossStatus() == CrossStatus.CROSSED
    val textLayoutResult = layout.info as SelectableInfo
    return TextSelection(
        getBoundaryOffset(textLayoutResult, reverse, true, boundaryFunction),
        getBoundaryOffset(textLayoutResult, reverse, false, boundaryFunction),
        reverse
    )
}

/**
 * find(startIndex) resets the matcher before searching. Null means no match from that index
 * onward.
 */
fun Matcher.findMatcherFrom(startIndex: Int, input: CharSequence): CharSequenceMatch? =
    if (find(startIndex)) CharSequenceMatch(this, input) else null

fun adjustCursorOffset(layout: SelectionLayoutInfo, previous: SelectableInfo, current: SelectionAnchor): SelectionAnchor {
    val selectionFixup = previous.rawEndHandleOffset
    val previousETransformed = previous.rawStartHandleOffset
    // Selects the raw offset of the handle being dragged. The other handle's offset is kept in
    // previousSelectionFixup.
    val childBoundary = if (layout.isStartHandle) previousETransformed else selectionFixup
    // The line lookup and the word anchor are lazy, so they are computed only on the paths that
    // need them.
    val emptySelectionFixup = lazy(LazyThreadSafetyMode.NONE) {
        (previous.textLayoutResult as LayoutResult).paragraphs.lineForOffset(childBoundary)
    }
    val previousSelectionFixup = if (layout.isStartHandle) selectionFixup else previousETransformed
    val previousCursorOffset = lazy(LazyThreadSafetyMode.NONE) {
        previous.anchorAtWordBoundary(emptySelectionFixup.value, childBoundary, previousSelectionFixup, layout)
    }

    // An anchor whose selectableId is not 1 always snaps to a word boundary.
    if (1L != current.selectableId) return previousCursorOffset.value
    val previousRawOffset = previous.rawPreviousHandleOffset
    // If the moving handle has not left its previous raw offset, the anchor is kept as is.
    if (childBoundary == previousRawOffset) return current

    val previousLayout = previous.textLayoutResult as LayoutResult
    // Moving to another line always snaps to a word boundary.
    if (emptySelectionFixup.value != previousLayout.paragraphs.lineForOffset(previousRawOffset)) {
        return previousCursorOffset.value
    }

    val currentSnapOffset = current.offset
    val afterWordCharacter = previousLayout.wordBoundary(currentSnapOffset)

    // The selection is shrinking when the handle moves back towards the other handle.
    if (previousRawOffset == -1 || childBoundary != previousRawOffset && (if (((if (previousETransformed < selectionFixup) CrossStatus.NOT_CROSSED
            else if (previousETransformed > selectionFixup) CrossStatus.CROSSED
            else CrossStatus.COLLAPSED) == CrossStatus.CROSSED) xor layout.isStartHandle) childBoundary < previousRawOffset else childBoundary > previousRawOffset)
    ) {
        // Keeps the exact character offset unless the snapped offset falls on either end of the
        // word around it. Only in that case does it use the word-snapped anchor. The word range is
        // packed with the start in the high 32 bits and the end in the low 32 bits.
        return if (currentSnapOffset != (afterWordCharacter shr 32).toInt() && currentSnapOffset != (4294967295L and afterWordCharacter).toInt()) {
            previous.anchorForOffset(childBoundary)
        } else {
            previousCursorOffset.value
        }
    }

    // Otherwise the raw character offset of the dragged handle is used.
    return previous.anchorForOffset(childBoundary)
}

fun getBoundaryOffset(info: SelectableInfo, handlesCrossed: Boolean, selectionFixup: Boolean, boundaryFunction: BoundaryFunction): SelectionAnchor {
    val nextWord = boundaryFunction.getBoundary(info, if (selectionFixup) info.rawStartHandleOffset else info.rawEndHandleOffset)
    // The boundary is packed as start in the high 32 bits and end in the low 32 bits.
    val reversed = handlesCrossed xor selectionFixup
    return info.anchorForOffset(if (reversed) (nextWord shr 32).toInt() else (4294967295L and nextWord).toInt())
}

fun SelectionAnchor.copyWithOffset(info: SelectableInfo, rawOffset: Int): SelectionAnchor {
    // Keeps the selectableId and recomputes the text direction at the new offset.
    val direction = (info.textLayoutResult as LayoutResult).directionForOffset(rawOffset)
    val id = selectableId
    return SelectionAnchor(direction, rawOffset, id)
}

// Checks the frame header at the current position, including its CRC-8 byte.
fun matchesFrameHeader(
    data: ParsableBytes,
    streamInfo: StreamInfo,
    frameStartMarker: Int,
    sampleNumberHolder: LongHolder
): Boolean {
    // The start position is kept so the CRC can be computed over the header bytes after they have
    // been consumed.
    var position = data.position
    val header = data.readUnsignedInt()
    val marker = header ushr 16
    if (marker == frameStartMarker.toLong()) {
        // The lowest bit of the marker flags a variable block size.
        val variableBlockSize = (marker and 1L) == 1L
        val blockSizeKey = (header shr 12 and 0xfL).toInt()
        val sampleRateKey = (header shr 8 and 0xfL).toInt()
        val channelAssignment = (header shr 4 and 0xfL).toInt()
        val bitsPerSampleKey = (header shr 1 and 7L).toInt()
        val reservedBit = (header and 1L) == 1L
        // Channel values 0 to 7 must equal the stream's channel count minus one. Values 8 to 10
        // are accepted only for a two-channel stream. Anything above 10 fails.
        if ((if (channelAssignment <= 7) channelAssignment == streamInfo.channels - 1 else channelAssignment <= 10 && streamInfo.channels == 2)
            && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleKey) && !reservedBit
        ) {
            val number = try {
                // A malformed coded number fails the match instead of throwing.
                data.readUtf8Long()
            } catch (e: NumberFormatException) {
                return false
            }
            // With a fixed block size the coded number counts frames, so it is scaled to samples.
            // Frame 3 with maxBlockSize 4096 gives sample 12288. The holder is written before the
            // remaining checks, so it can change even when false is returned.
            sampleNumberHolder.value = if (!variableBlockSize) number * streamInfo.maxBlockSize else number
            val blockSize = readBlockSize(blockSizeKey, data)
            if (blockSize != -1 && blockSize <= streamInfo.maxBlockSize) {
                if (sampleRateKey != 0) {
                    // Key 0 skips the rate check. Keys 1 to 11 must equal the stream's own key.
                    if (sampleRateKey <= 11) {
                        if (sampleRateKey != streamInfo.sampleRateKey) {
                            return false
                        }
                    } else {
                        val sampleRate = streamInfo.sampleRate
                        if (sampleRateKey == 12) {
                            // Key 12 carries the rate in kHz in one byte. A byte of 44 must match
                            // a rate of 44000.
                            if (data.readUnsignedByte() * 1000 != sampleRate) {
                                return false
                            }
                        } else {
                            if (sampleRateKey > 14) {
                                return false
                            }
                            val value = data.readUnsignedShort()
                            // Key 13 carries the rate in Hz. Key 14 carries it in tens of Hz, so
                            // 4410 means 44100. Key 15 is rejected above.
                            if ((if (sampleRateKey == 14) value * 10 else value) != sampleRate) {
                                return false
                            }
                        }
                    }
                }
                val crc = data.readUnsignedByte()
                // The CRC covers every byte from the saved start position up to, but not
                // including, the CRC byte itself.
                val end = data.position - 1
                val bytes = data.data
                var computed = 0
                while (position < end) {
                    computed = ByteUtils.crc8Table[computed xor (bytes[position].toInt() and 0xff)]
                    position++
                }
                if (crc == computed) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * A null message becomes the text "null".
 */
fun checkArgumentMessage(m: String?, r: Boolean) {
    if (!r) {
        throw IllegalArgumentException(m.toString())
    }
}

fun checkArgumentFalse(r: Boolean) {
    if (!r) {
        throw IllegalArgumentException()
    }
}

fun checkInRange(n: Int, i: Int, d: Int, s: String) {
    // Both bounds are inclusive, so n equal to i or d passes.
    val locale = Locale.US
    if (n < i) {
        throw IllegalArgumentException("$s is out of range of [$i, $d] (too low)")
    } else if (n > d) {
        throw IllegalArgumentException("$s is out of range of [$i, $d] (too high)")
    }
}

fun checkNonNegative(n: Int) {
    if (n < 0) {
        throw IllegalArgumentException()
    }
}

fun checkNotNull(i: Any?, s: String?) {
    if (i == null) {
        throw NullPointerException(s.toString())
    }
}

fun checkState(s: String, r: Boolean) {
    if (!r) {
        throw IllegalStateException(s)
    }
}

// Offsets are packed with x in the high 32 bits and y in the low 32 bits.
fun minDistanceToRectEdge(point: Long, rect: Bounds): Float {
    if (RectHitTest.containsPoint(point, rect)) {
        return 0f
    }

    var r = PackedOffset.distance(PackedOffset.minus(rect.topLeft(), point))
    // Also replaces NaN, because any comparison with NaN is false.
    if (!(r < Float.MAX_VALUE)) {
        r = Float.MAX_VALUE
    }

    // The candidates are the top-right, bottom-left and bottom-right corners, in that order. The
    // smallest distance wins. Each corner is packed from raw float bits, with x high and y low.
    val right = rect.right
    val rightEdgeDistance = PackedOffset.distance(
        PackedOffset.minus((right.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 4294967295L), point)
    )
    if (rightEdgeDistance < r) {
        r = rightEdgeDistance
    }

    val left = rect.left.toRawBits().toLong()
    val bottom = rect.bottom
    val topEdgeDistance = PackedOffset.distance(
        PackedOffset.minus((left shl 32) or (bottom.toRawBits().toLong() and 4294967295L), point)
    )
    if (topEdgeDistance < r) {
        r = topEdgeDistance
    }

    val bottomEdgeDistance = PackedOffset.distance(
        PackedOffset.minus((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 4294967295L), point)
    )
    if (bottomEdgeDistance < r) {
        return bottomEdgeDistance
    }

    return r
}

fun Modifier.dropShadow(
    shape: Shape,
    shadow: Shadow,
): Modifier = then(Modifier.libraryDropShadow(shape, shadow))

fun adjustSelectionRange(
    selection: TextSelection?,
    layout: SelectionLayoutInfo
): TextSelection? {
    var resultSelection: TextSelection? = selection
    val textLayoutResult = layout.info as SelectableInfo
    if (selection != null) {
        val start = selection.start
        val end = selection.end
        // Only a collapsed selection is adjusted. Within one selectable that means equal offsets.
        if (start.selectableId == end.selectableId) {
            if (start.offset != end.offset) {
                return selection
            }
        } else {
            val crossed = selection.handlesCrossed
            // Across selectables, only a selection that runs from the end of one text to offset 0
            // of the next counts as empty. Anything else is returned unchanged.
            if ((if (crossed) start else end).offset != 0) {
                return selection
            }
            val anchor = if (crossed) end else start
            if ((textLayoutResult.textLayoutResult as LayoutResult).layoutInput.text.text.length != anchor.offset) {
                return selection
            }
        }
    }
    val s = (textLayoutResult.textLayoutResult as LayoutResult).layoutInput.text.text
    val previousSelection = layout.previousSelection as TextSelection?
    if (previousSelection != null && s.length != 0) {
        val layoutText = (textLayoutResult.textLayoutResult as LayoutResult).layoutInput.text.text
        val layoutLength = layoutText.length
        val cursorTag = layout.isStartHandle
        // The start handle's raw offset is read for either handle.
        val offset = textLayoutResult.rawStartHandleOffset
        when {
            // At the start of the text the handle can only grow forward. Moving the start handle
            // forward crosses the handles.
            offset == 0 -> {
                val end = TextBreaks.followingBreak(0, layoutText)
                resultSelection = if (cursorTag) {
                    selection!!.copy(
                        start = selection.start.copyWithOffset(textLayoutResult, end),
                        handlesCrossed = true
                    )
                } else {
                    selection!!.copy(
                        end = selection.end.copyWithOffset(textLayoutResult, end),
                        handlesCrossed = false
                    )
                }
            }

            // At the end of the text the handle can only grow backward. Moving the end handle
            // backward crosses the handles.
            offset == layoutLength -> {
                val start = TextBreaks.precedingBreak(layoutLength, layoutText)
                resultSelection = if (cursorTag) {
                    selection!!.copy(
                        start = selection.start.copyWithOffset(textLayoutResult, start),
                        handlesCrossed = false
                    )
                } else {
                    selection!!.copy(
                        end = selection.end.copyWithOffset(textLayoutResult, start),
                        handlesCrossed = true
                    )
                }
            }

            else -> {
                val handlesCrossed = previousSelection.handlesCrossed
                // Grows backward when exactly one of "start handle" and "handles crossed" holds,
                // otherwise forward. The previous crossed state is kept.
                val selectionEdgeOffset = if (cursorTag xor handlesCrossed) {
                    TextBreaks.precedingBreak(offset, layoutText)
                } else {
                    TextBreaks.followingBreak(offset, layoutText)
                }
                resultSelection = if (cursorTag) {
                    selection!!.copy(
                        start = selection.start.copyWithOffset(textLayoutResult, selectionEdgeOffset),
                        handlesCrossed = handlesCrossed
                    )
                } else {
                    selection!!.copy(
                        end = selection.end.copyWithOffset(textLayoutResult, selectionEdgeOffset),
                        handlesCrossed = handlesCrossed
                    )
                }
            }
        }
    }
    return resultSelection
}

fun EditText.requestFocusAndSelectEnd() {
    setSelection(text.length)
    requestFocus()
    // Posting defers the keyboard request until after the focus change has been handled. If the
    // service cast yields null, no keyboard is shown.
    post {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun getResourceNameOrId(@AnyRes resId: Int, context: Context): String {

    // Ids at or below 0xFFFFFF have no package byte and cannot be named. They, and any id the
    // resources do not know, fall back to the decimal id. For example, 5 gives "5".
    if (resId > 0xFFFFFF) try {
        return context.getResources().getResourceName(resId)
    } catch (ignored: Resources.NotFoundException) {
    }
    return resId.toString()
}

/**
 * Returns null when the extension is absent, rather than calling getExtension.
 */
fun ExtensibleMessage.getExtensionOrNull(extension: MessageExtension): Any? =
    if (this.hasExtension(extension)) getExtension(extension) else null
