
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
import androidx.compose.foundation.layout.navigationBarsPadding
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
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.FlacStreamMetadata
import geometry.PackedOffset
import hittest.RectHitTest
import androidx.media3.extractor.FlacFrameReader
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
import androidx.compose.ui.text.TextLayoutResult
import textlayout.wordBoundary
import flac.readBlockSize
import proto.getExtension
import geometry.topLeft
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import P0.F3_2
import P0.I2_2
import P0.l3_2
import P0.l4_2
import T0.b0_2
import androidx.compose.runtime.MutableFloatState
import T0.n_2
import T0.s_2
import T0.t_2
import Vc.z0_2
import android.util.Log
import app.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalView
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import o1.q_2
import o1.j
import kotlin.reflect.jvm.internal.impl.load.java.SpecialBuiltinMembers
import slider.SliderTiming
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.facebook.z_2
import safety.CrashGuard
import helpers.clickableArea
import app.animatedtext.PriorityLevel as NutrientLevel
import nutrients.NutrientInfo
import app.ui.compose2.ComposeClickAction as ParamsAction
import actions.ParamsRestart
import actions.ParamsToggleAction
import actions.SheetContent
import android.graphics.Typeface
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.View
import androidx.lifecycle.ViewModel
import viewmodels.ViewModelKt
import animation.AnimationSpecs
import autotext.AutoSizeRange
import autotext.AutoSizeTexts
import checks.Checks
import modifiers.ClickModifiers
import colors.ColorResources
import kotlinx.coroutines.CoroutineScope
import app.ui.main.FlagSuspendAction
import app.dispatch2.DailyRecordList
import app.dispatch2.ItemsExtractor
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import hosts.HostRestart
import labels.LabelRestart
import lambdas.ComposableLambdas
import app.layout.Arrangements
import app.layout.Boxes
import app.layout.Rows
import foundation.Spacers
import app.actions2.Dividers
import app.actions2.ModalComponents
import material.Texts
import models.ViewModelHelpers
import node.NodeFactories as NodeSetters
import app.state.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import shapes.Shapes as CornerShapes
import app.strings.StringResources
import androidx.compose.ui.text.TextStyle
import app.helpers.AppHelpers
import app.progress.ProgressTrackerViewModel
import ui.Alignments
import modifier.ComposedModifiers
import ui.ModifierCompanion
import app.units.TextUnits
import typography.copyDefault
import views.ActivityLookup
import widgets.Controls
import widgets.NodeHashes
import zalretec.ActionWrapperLambda
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.MacroPosition
import countries.CountryCodes as Countries
import app.meal.actions.RecipeFilterContent
import modifiers.clickableItem
import units.UnitConverter
import app.chat.ui.toTitleCase
import kotlin.math.roundToInt
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.geometry.CornerRadius
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import modifiers.clickableWithAction
import recipedetail.NutritionalValues
import app.recipe.RecipeViewModel
import T0.*
import runtime.end
import runtime.block
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.isKj
import ik.e
import ik.g
import P9.cardDecoration
import Pg.WeekAction
import app.analytics.flags.UserSession
import app.data.preferences.AppPreferences
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import app.ui.actions2.createLocalizedContext
import app.ui.actions2.nonScaledSp
import app.animatedtext.PriorityLevel
import mf.NutritionLabelData
import pf.AnnotatedText
import y7.ClickableText
import kotlin.random.Random

/**
 * Two-choice toggle: the first segment reports true and the second false through
 * onSelect.onSegmentSelected, and whichever segment matches selected gets the highlight colors.
 * Because both rows also carry weight(1f), they split the padded width evenly, and the
 * measured-width feedback then forces the same width onto both. The segments never change selected
 * themselves; the caller must pass the new value back for the colors to move.
 */
@Composable
fun SegmentedControl(
    selected: Boolean,
    onSelect: SegmentSelectionListener
) {

    // Both segments take the width of the wider one once they have been measured.
    val firstWidth = remember { mutableIntStateOf(0) }
    val secondWidth = remember { mutableIntStateOf(0) }
    // Widths are stored in pixels as reported by onGloballyPositioned, and the larger one is
    // turned into dp with the current density; for example 300 px and 280 px at density 2 give
    // 150.dp. Writing these states during layout causes another composition, so the first frame is
    // laid out without the width modifier and the next one with it.
    val maxWidthDp = with(LocalDensity.current) { max(firstWidth.value, secondWidth.value).toDp() }
    // While both widths are still 0 no width is forced, so the first layout uses only the weights.
    val dynamicWidthModifier = if (maxWidthDp > 0.dp) Modifier.width(maxWidthDp)  else Modifier

    // Colors resolve from resources on each composition; the first pair are the highlighted and
    // plain background colors, the second pair the highlighted and plain border colors.
    val selectedBgColor = colorResource(2131099777)
    val unselectedBgColor = colorResource(2131099778)
    val selectedBorderColor = colorResource(2131099915)
    val unselectedBorderColor = colorResource(2131101644)

    // Used by the first segment, which takes the highlight colors when selected is true; every
    // flip of selected fades the color over 300 ms.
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
    // The second segment's colors use the inverted flag, so the two segments always animate
    // towards opposite targets.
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

    // The outer row insets both segments 20 dp from its edges; the 10 dp spacer between them
    // belongs to neither segment, so it is not clickable.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        // Background and border come before the size modifiers and clickable is last in the chain.
        // A tap calls onSegmentSelected(true) without looking at the current state, so tapping the
        // active segment reports it again.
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
            // The 24 dp spacers on both sides of the icon and label set each segment's natural
            // width before the shared width is applied.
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

        Spacer(modifier = Modifier.width(10.dp))

        // Mirror of the first segment: it records its width in secondWidth and reports false when
        // tapped.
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

    // The 30 dp spacers and divider are emitted after the outer Row, into whatever layout calls
    // SegmentedControl, not into the Row itself.
    Spacer(modifier = Modifier.height(30.dp))
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 20.dp),
        thickness = 1.dp,
        color = colorResource(2131101190)
    )
    Spacer(modifier = Modifier.height(30.dp))
}

/**
 * Snaps both handles of the layout's current selection to the boundaries given by
 * boundaryFunction. The crossed state comes from layout.crossStatus() and is passed to both
 * getBoundaryOffset calls and stored in the result, so a crossed selection keeps its handles
 * swapped.
 */
fun createTextSelection(layout: SelectionLayoutInfo, boundaryFunction: BoundaryFunction): TextSelection {
    val reverse = layout.crossStatus() == CrossStatus.CROSSED
    // layout.info must be a SelectableInfo; the cast throws ClassCastException otherwise.
    val textLayoutResult = layout.info as SelectableInfo
    return TextSelection(
        getBoundaryOffset(textLayoutResult, reverse, true, boundaryFunction),
        getBoundaryOffset(textLayoutResult, reverse, false, boundaryFunction),
        reverse
    )
}

/**
 * find(startIndex) resets the matcher before searching, so earlier find calls do not affect where
 * this search begins; a negative index or one past the input length makes it throw
 * IndexOutOfBoundsException.
 */
fun Matcher.findMatcherFrom(startIndex: Int, input: CharSequence): CharSequenceMatch? =
    if (find(startIndex)) CharSequenceMatch(this, input) else null

/**
 * Decides where the dragged handle of a character selection lands: on a word boundary or on its
 * exact offset. Which handle is dragged comes from layout.isStartHandle; its current raw offset
 * comes from previous, and rawPreviousHandleOffset is where it was before this move.
 */
fun adjustCursorOffset(layout: SelectionLayoutInfo, previous: SelectableInfo, current: SelectionAnchor): SelectionAnchor {
    val selectionFixup = previous.rawEndHandleOffset
    val previousETransformed = previous.rawStartHandleOffset
    // childBoundary is the dragged handle's raw offset and previousSelectionFixup the other
    // handle's; for the end handle the two swap.
    val childBoundary = if (layout.isStartHandle) previousETransformed else selectionFixup
    // Both lazies run at most once and only on the paths that read them; LazyThreadSafetyMode.NONE
    // adds no synchronization, so they must be read from one thread.
    val emptySelectionFixup = lazy(LazyThreadSafetyMode.NONE) {
        (previous.textLayoutResult as TextLayoutResult).multiParagraph.getLineForOffset(childBoundary)
    }
    val previousSelectionFixup = if (layout.isStartHandle) selectionFixup else previousETransformed
    val previousCursorOffset = lazy(LazyThreadSafetyMode.NONE) {
        // Word-snapped anchor for the dragged handle, built by anchorAtWordBoundary from its line,
        // its offset and the other handle's offset.
        previous.anchorAtWordBoundary(emptySelectionFixup.value, childBoundary, previousSelectionFixup, layout)
    }

    // Only selectable id 1 gets the finer handling below; any other selectable always takes the
    // word-snapped anchor.
    if (1L != current.selectableId) return previousCursorOffset.value
    val previousRawOffset = previous.rawPreviousHandleOffset
    // A handle whose offset equals its previous offset keeps the current anchor unchanged.
    if (childBoundary == previousRawOffset) return current

    val previousLayout = previous.textLayoutResult as TextLayoutResult
    // Moving onto a different line than the previous offset's line always snaps to a word
    // boundary.
    if (emptySelectionFixup.value != previousLayout.multiParagraph.getLineForOffset(previousRawOffset)) {
        return previousCursorOffset.value
    }

    val currentSnapOffset = current.offset
    // wordBoundary packs the word around currentSnapOffset with its start in the high 32 bits and
    // its end in the low 32 bits.
    val afterWordCharacter = previousLayout.wordBoundary(currentSnapOffset)

    // The selection is shrinking when the handle moves back towards the other handle.
    if (previousRawOffset == -1 || childBoundary != previousRawOffset && (if (((if (previousETransformed < selectionFixup) CrossStatus.NOT_CROSSED
            else if (previousETransformed > selectionFixup) CrossStatus.CROSSED
            else CrossStatus.COLLAPSED) == CrossStatus.CROSSED) xor layout.isStartHandle) childBoundary < previousRawOffset else childBoundary > previousRawOffset)
    ) {
        // Reached when there is no previous offset (-1) or the handle moved away from the other
        // one; the crossed state is derived from the raw offsets (start below end is not crossed,
        // above is crossed, equal is collapsed), and uncrossed the test is start moving lower or
        // end moving higher, while crossing flips it. Example: an uncrossed end handle whose
        // current.offset is 10 inside a word spanning 8..13 is at neither end, so the anchor goes
        // to the raw childBoundary; at 8 or 13 it takes the word-snapped anchor.
        return if (currentSnapOffset != (afterWordCharacter shr 32).toInt() && currentSnapOffset != (4294967295L and afterWordCharacter).toInt()) {
            previous.anchorForOffset(childBoundary)
        } else {
            previousCursorOffset.value
        }
    }

    // Otherwise the anchor sits exactly at the dragged handle's raw offset, without snapping.
    return previous.anchorForOffset(childBoundary)
}

/**
 * Builds one anchor snapped by boundaryFunction: selectionFixup true reads the start handle's raw
 * offset, false the end handle's. The packed start is used when exactly one of handlesCrossed and
 * selectionFixup is true, so an uncrossed start handle goes to the boundary's start and an
 * uncrossed end handle to its end; crossing swaps the two.
 */
fun getBoundaryOffset(info: SelectableInfo, handlesCrossed: Boolean, selectionFixup: Boolean, boundaryFunction: BoundaryFunction): SelectionAnchor {
    val nextWord = boundaryFunction.getBoundary(info, if (selectionFixup) info.rawStartHandleOffset else info.rawEndHandleOffset)
    // The boundary is packed as start in the high 32 bits and end in the low 32 bits.
    val reversed = handlesCrossed xor selectionFixup
    // Example: if boundaryFunction reports (8, 13) for offset 9, an uncrossed start handle at 9
    // lands on 8 and an uncrossed end handle at 9 lands on 13.
    return info.anchorForOffset(if (reversed) (nextWord shr 32).toInt() else (4294967295L and nextWord).toInt())
}

/**
 * Returns a new anchor at rawOffset with the same selectableId and the bidi run direction found at
 * that offset; info's textLayoutResult must be a TextLayoutResult or the cast throws.
 */
fun SelectionAnchor.copyWithOffset(info: SelectableInfo, rawOffset: Int): SelectionAnchor {
    val direction = (info.textLayoutResult as TextLayoutResult).getBidiRunDirection(rawOffset)
    val id = selectableId
    return SelectionAnchor(direction, rawOffset, id)
}

// Checks the frame header at the current position, including its CRC-8 byte.
fun matchesFrameHeader(
    data: ParsableByteArray,
    streamInfo: FlacStreamMetadata,
    frameStartMarker: Int,
    sampleNumberHolder: FlacFrameReader.SampleNumberHolder
): Boolean {
    // position keeps the index of the header's first byte, so the CRC-8 loop below can cover every
    // header byte read after it.
    var position = data.position
    // Reading advances data's position; on any result the caller sees the position after whatever
    // bytes were consumed.
    val header = data.readUnsignedInt()
    // The top 16 bits hold the 14-bit frame sync code, a reserved bit and the blocking strategy
    // bit, and frameStartMarker must equal all 16 at once.
    val marker = header ushr 16
    if (marker == frameStartMarker.toLong()) {
        // The lowest bit of the marker is the blocking strategy: 1 means variable block size.
        val variableBlockSize = (marker and 1L) == 1L
        // The low 16 bits split, from high to low, into four-bit keys for block size, sample rate
        // and channel assignment, a three-bit sample size key and one reserved bit.
        val blockSizeKey = (header shr 12 and 0xfL).toInt()
        val sampleRateKey = (header shr 8 and 0xfL).toInt()
        val channelAssignment = (header shr 4 and 0xfL).toInt()
        val bitsPerSampleKey = (header shr 1 and 7L).toInt()
        val reservedBit = (header and 1L) == 1L
        // Channel values 0 to 7 mean independent channels, so value + 1 must equal the stream's
        // channel count; 8, 9 and 10 are stereo decorrelation modes and need exactly 2 channels;
        // 11 and above never match. A sample size key of 0 defers to stream info, any other key
        // must equal the stream's key, and the reserved bit must be 0.
        if ((if (channelAssignment <= 7) channelAssignment == streamInfo.channels - 1 else channelAssignment <= 10 && streamInfo.channels == 2)
            && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleLookupKey) && !reservedBit
        ) {
            val number = try {
                // The frame or sample number uses the UTF-8 style variable-length coding; a
                // malformed sequence throws NumberFormatException, which here counts as no match.
                data.readUtf8EncodedLong()
            } catch (e: NumberFormatException) {
                return false
            }
            // With a fixed block size the coded number counts frames, so it is scaled to samples.
            // Frame 3 with maxBlockSizeSamples 4096 gives sample 12288. The holder is written before the
            // remaining checks, so it can change even when false is returned.
            sampleNumberHolder.sampleNumber = if (!variableBlockSize) number * streamInfo.maxBlockSizeSamples else number
            // readBlockSize may consume extra size bytes that the key calls for; -1 or a size
            // above the stream's maximum rejects the frame.
            val blockSize = readBlockSize(blockSizeKey, data)
            if (blockSize != -1 && blockSize <= streamInfo.maxBlockSizeSamples) {
                // Sample rate key 0 means the rate comes from stream info, so nothing is checked;
                // keys 1 to 11 must equal the stream's lookup key.
                if (sampleRateKey != 0) {
                    if (sampleRateKey <= 11) {
                        if (sampleRateKey != streamInfo.sampleRateLookupKey) {
                            return false
                        }
                    } else {
                        val sampleRate = streamInfo.sampleRate
                        // Key 12 stores the rate in kHz in one byte: 44 means 44000 Hz.
                        if (sampleRateKey == 12) {
                            if (data.readUnsignedByte() * 1000 != sampleRate) {
                                return false
                            }
                        } else {
                            // Key 15 is invalid; key 13 stores Hz in two bytes and key 14 tens of
                            // Hz, so 4410 under key 14 means 44100 Hz.
                            if (sampleRateKey > 14) {
                                return false
                            }
                            val value = data.readUnsignedShort()
                            if ((if (sampleRateKey == 14) value * 10 else value) != sampleRate) {
                                return false
                            }
                        }
                    }
                }
                // The CRC byte follows the header, and end is its index, so the checksum covers
                // every byte from the sync code up to but not including the CRC byte.
                val crc = data.readUnsignedByte()
                val end = data.position - 1
                val bytes = data.data
                var computed = 0
                while (position < end) {
                    // Table-driven CRC-8 starting from 0: each step indexes the table with the
                    // running value xor the next byte, the byte masked to 0..255 because Kotlin
                    // bytes are signed.
                    computed = ByteUtils.crc8Table[computed xor (bytes[position].toInt() and 0xff)]
                    position++
                }
                // Only a matching checksum accepts the header; every other path falls through to
                // false.
                if (crc == computed) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Throws IllegalArgumentException when r is false, with m's text as message; a null m gives the
 * message "null".
 */
fun checkArgumentMessage(m: String?, r: Boolean) {
    if (!r) {
        throw IllegalArgumentException(m.toString())
    }
}

/**
 * Throws IllegalArgumentException without a message when r is false; true passes silently.
 */
fun checkArgumentFalse(r: Boolean) {
    if (!r) {
        throw IllegalArgumentException()
    }
}

/**
 * Checks that n lies in the closed range [i, d]; both ends are allowed. Example: n = 11, i = 0, d
 * = 10, s = "count" throws "count is out of range of [0, 10] (too high)". The low bound is tested
 * first, so with i above d any value below i reports too low.
 */
fun checkInRange(n: Int, i: Int, d: Int, s: String) {
    val locale = Locale.US
    if (n < i) {
        throw IllegalArgumentException("$s is out of range of [$i, $d] (too low)")
    } else if (n > d) {
        throw IllegalArgumentException("$s is out of range of [$i, $d] (too high)")
    }
}

/**
 * Rejects negative n with IllegalArgumentException; 0 passes.
 */
fun checkNonNegative(n: Int) {
    if (n < 0) {
        throw IllegalArgumentException()
    }
}

/**
 * Throws NullPointerException when i is null, with s's text as message ("null" for a null s).
 */
fun checkNotNull(i: Any?, s: String?) {
    if (i == null) {
        throw NullPointerException(s.toString())
    }
}

/**
 * Throws IllegalStateException with message s when r is false.
 */
fun checkState(s: String, r: Boolean) {
    if (!r) {
        throw IllegalStateException(s)
    }
}

// Offsets are packed with x in the high 32 bits and y in the low 32 bits.
fun minDistanceToRectEdge(point: Long, rect: Rect): Float {
    // A point inside the rectangle has distance 0; containment is decided by
    // RectHitTest.containsPoint.
    if (RectHitTest.containsPoint(point, rect)) {
        return 0f
    }

    // Measurement starts at the top-left corner and the other three corners follow, each kept when
    // smaller, so the result is the distance to the nearest corner. Example: rect (0,0)-(10,10)
    // and point (13,14) give 5, from corner (10,10).
    var r = PackedOffset.distance(PackedOffset.minus(rect.topLeft(), point))
    // The negated test catches NaN as well as infinity and clamps either to Float.MAX_VALUE.
    if (!(r < Float.MAX_VALUE)) {
        r = Float.MAX_VALUE
    }

    val right = rect.right
    // Each corner is packed the same way: x's raw float bits shifted into the high word, y's bits
    // masked into the low word; this one is (right, top).
    val rightEdgeDistance = PackedOffset.distance(
        PackedOffset.minus((right.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 4294967295L), point)
    )
    if (rightEdgeDistance < r) {
        r = rightEdgeDistance
    }

    val left = rect.left.toRawBits().toLong()
    val bottom = rect.bottom
    // This is the (left, bottom) corner, and the next one is (right, bottom).
    val topEdgeDistance = PackedOffset.distance(
        PackedOffset.minus((left shl 32) or (bottom.toRawBits().toLong() and 4294967295L), point)
    )
    if (topEdgeDistance < r) {
        r = topEdgeDistance
    }

    val bottomEdgeDistance = PackedOffset.distance(
        PackedOffset.minus((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 4294967295L), point)
    )
    // The last comparison returns directly instead of updating r.
    if (bottomEdgeDistance < r) {
        return bottomEdgeDistance
    }

    return r
}

/**
 * Appends the library's dropShadow for the given shape and shadow to the end of this chain; the
 * import alias keeps the library function apart from this extension of the same name.
 */
fun Modifier.dropShadow(
    shape: Shape,
    shadow: Shadow,
): Modifier = then(Modifier.libraryDropShadow(shape, shadow))

/**
 * Keeps a selection that already covers text and widens an empty one by one text break. A
 * selection counts as empty when both anchors sit at the same offset in one selectable, or when
 * they span selectables with the earlier anchor at the very end of this layout's text and the
 * later one at offset 0. With no previous selection or empty text, the input comes back unchanged,
 * null included.
 */
fun adjustSelectionRange(
    selection: TextSelection?,
    layout: SelectionLayoutInfo
): TextSelection? {
    var resultSelection: TextSelection? = selection
    // layout.info must be a SelectableInfo and its textLayoutResult a TextLayoutResult; both casts
    // throw otherwise.
    val textLayoutResult = layout.info as SelectableInfo
    if (selection != null) {
        val start = selection.start
        val end = selection.end
        if (start.selectableId == end.selectableId) {
            if (start.offset != end.offset) {
                return selection
            }
        } else {
            val crossed = selection.handlesCrossed
            if ((if (crossed) start else end).offset != 0) {
                return selection
            }
            val anchor = if (crossed) end else start
            if ((textLayoutResult.textLayoutResult as TextLayoutResult).layoutInput.text.text.length != anchor.offset) {
                return selection
            }
        }
    }
    val s = (textLayoutResult.textLayoutResult as TextLayoutResult).layoutInput.text.text
    val previousSelection = layout.previousSelection as TextSelection?
    if (previousSelection != null && s.length != 0) {
        val layoutText = (textLayoutResult.textLayoutResult as TextLayoutResult).layoutInput.text.text
        val layoutLength = layoutText.length
        val cursorTag = layout.isStartHandle
        // The widening is driven by the start handle's raw offset, whichever handle is dragged.
        val offset = textLayoutResult.rawStartHandleOffset
        when {
            // At the very start the only way to widen is forward: the dragged edge moves to
            // followingBreak(0), and the crossed flag is set for the start handle so a start lying
            // after the end still reads as a range. Example with a break after each letter of
            // "abc": dragging the start handle gives start 1 with handlesCrossed true.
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

            // At the end of the text the edge moves back to the preceding break, with the crossed
            // flag mirrored: false for the start handle, true for the end handle.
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
                // In the middle the previous selection's crossed state is kept; when exactly one
                // of isStartHandle and that state is true the edge moves to the preceding break,
                // otherwise to the following one. Example: the end handle of an uncrossed previous
                // selection at offset 4 moves to the break after 4.
                val handlesCrossed = previousSelection.handlesCrossed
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

/**
 * Moves the cursor after the last character, focuses the field and asks for the soft keyboard.
 */
fun EditText.requestFocusAndSelectEnd() {
    setSelection(text.length)
    requestFocus()
    // The keyboard request is posted to the view's message queue so it runs after the focus change
    // is handled; SHOW_IMPLICIT lets the system decline it, and when the lookup gives no
    // InputMethodManager nothing is shown.
    post {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Returns the resource's full name (package:type/entry) when it resolves, else the id's decimal
 * digits. Ids up to 0xFFFFFF are never looked up, since a resource id carries a nonzero package
 * byte above those bits; an id that fails lookup also falls back to the number.
 */
fun getResourceNameOrId(@AnyRes resId: Int, context: Context): String {

    if (resId > 0xFFFFFF) try {
        return context.getResources().getResourceName(resId)
    } catch (ignored: Resources.NotFoundException) {
    }
    return resId.toString()
}

/**
 * Returns the extension's value only when the message has it set; an unset extension gives null
 * rather than its default value.
 */
fun ExtensibleMessage.getExtensionOrNull(extension: MessageExtension): Any? =
    if (this.hasExtension(extension)) getExtension(extension) else null


/**
 * Abstract base whose companion object holds the static functions of this file, and whose nine
 * abstract members are left to subclasses.
 */
abstract class d_2 {

    companion object {

        /** The plan dashboard's shortcuts section for [user] (shortcut.ShortcutsSection). */
        @JvmStatic
        @Composable
        fun o(composeParams: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams, user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User) =
            shortcut.ShortcutsSection.show(composeParams, user, androidx.compose.runtime.currentComposer, 0)

        /** The user's plan section (OnboardingComposables.UserPlanSection) in compiled form. */
        @JvmStatic
        fun q(user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User, composer: Composer, changed: Int) = app.onboarding.OnboardingComposables.UserPlanSection(user, composer, changed)

        // Members that callers reach under the minifier's names (d_2.j0, d_2.o0, ...). Each hands on to
        // the library call, or to the readable function in this package that does the work.

        /** The meal suggestions sheet's bottom content (ComposeLambdaLogger kind 0) in compiled form. */
        @JvmStatic
        fun i(viewModel: app.meal.suggestions.RechangeViewModel, composer: Composer, changed: Int) =
            app.compose.compiled.runComposable(composer, changed) { app.meal.suggestions.MealSuggestionsBottomContent(viewModel) }

        /**
         * The steps-goal sheet's content (stepsGoalContent) in compiled form: [onChanged] gets the state
         * with the preset matching the typed text (none for other text).
         */
        @JvmStatic
        fun A(
            state: com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.StepsGoalUIState?,
            onSelected: kotlin.Function1<*, *>, onChanged: kotlin.Function1<*, *>, onDismiss: kotlin.Function0<*>, composer: Composer, changed: Int,
        ) = app.compose.compiled.runComposable(composer, changed) {
            // Typed text is matched against each TypesSteps entry's stringValue; unmatched text
            // gives numberSteps null, and a null state makes onChanged receive null. The handler
            // casts are checked only when the handlers run, so a handler expecting another
            // argument type fails with ClassCastException at that point.
            @Suppress("UNCHECKED_CAST")
            stepsGoalContent(
                state,
                onStepsSelected = { (onSelected as (String) -> Any?)(it) },
                onStepsChanged = { text -> (onChanged as (Any?) -> Any?)(state?.copy(numberSteps = com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.TypesSteps.entries.firstOrNull { it.stringValue == text })) },
                onDismiss = { onDismiss() },
            )
        }

        /** rememberScrollState() */
        @JvmStatic
        fun j0(composer: Composer): ScrollState = GlideComposeCalls.rememberScrollState(composer)

        /**
         * [r], the recipe's calorie breakdown and nutrition label, in the compiled form the
         * recipe detail item (app.ui.compose2.ComposeScreenLambda kind 2) calls it in.
         */
        @JvmStatic
        fun r(
            uiState: RecipeUiState, recipeDetailViewModel: RecipeViewModel, openLabel: Boolean, macrosOrder: List<*>,
            nutritionalLabelCalculated: NutritionLabel, openNutritionLabel: Boolean, labelCaloriesOrKj: String, user: User?,
            servingSize: String, dialogAction: (() -> Unit)?, isPremium: Boolean, onClickPremiumFeature: () -> Unit,
            composer: Composer, changed: Int,
        ) = app.compose.compiled.runComposable(composer, changed) {
            // Calls the twelve-argument r overload below with the same arguments, without the
            // composer and change flags.
            r(
                uiState, recipeDetailViewModel, openLabel, macrosOrder, nutritionalLabelCalculated, openNutritionLabel,
                labelCaloriesOrKj, user, servingSize, dialogAction, isPremium, onClickPremiumFeature,
            )
        }

        /**
         * modifier.shadow(elevation, shape) with its compiled defaults: bit 8 of mask keeps the default
         * ambient color, bit 16 the default spot color; clip follows the default (elevation > 0).
         */
        @JvmStatic
        fun o0(modifier: Modifier, elevation: Float, shape: androidx.compose.ui.graphics.Shape, ambientColor: Long,
               spotColor: Long, mask: Int): Modifier =
            modifier.shadow(
                elevation.dp, shape, elevation > 0f,
                if (mask and 8 != 0) androidx.compose.ui.graphics.DefaultShadowColor else androidx.compose.ui.graphics.Color(ambientColor.toULong()),
                if (mask and 16 != 0) androidx.compose.ui.graphics.DefaultShadowColor else androidx.compose.ui.graphics.Color(spotColor.toULong())
            )

        /** SpinnerFragment.newInstance(): the loading dialog */
        @JvmStatic
        fun e0() = newInstance()

        /** editText.requestFocusAndSelectEnd() */
        @JvmStatic
        fun R(editText: android.widget.EditText) = editText.requestFocusAndSelectEnd()

        /** checkArgument(condition) { message } */
        @JvmStatic
        fun N(message: String?, condition: Boolean) = checkArgumentMessage(message, condition)

        /** roundRect.isUniform() */
        @JvmStatic
        fun d0(roundRect: RoundRect): Boolean = roundRect.isUniform()

        // Returns the element at the given index of a repeated extension, or null when the index is past its size.
        // (kotlin-reflect's getExtensionOrNull(extension, index), on its public ExtendableMessage.)
        @JvmStatic
        fun <M : kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage<M>, T> kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage<M>.U(
            extension: kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<M, List<T>>, i1: Int): T? {
            // A missing list counts as size 0, so any index on an absent extension returns null
            // instead of throwing; getExtensionCount refuses an extension that is not repeated.
            if (i1 < getExtensionCount(extension)) {
                // getExtension with an index reads one element of the repeated extension's list.
                return getExtension(extension, i1)
            }
            return null
        }

        /**
         * kotlin-reflect's getJvmMethodNameIfSpecial: the JVM name of a built-in member that is
         * renamed on the JVM (a special property's getter or a function with another JVM name),
         * null for any other member. Hands on to kotlin-reflect.
         */
        @JvmStatic
        fun W(descriptor: CallableMemberDescriptor): String? =
            SpecialBuiltinMembers.getJvmMethodNameIfSpecial(descriptor)

        /**
         * kotlin-reflect's getOverriddenBuiltinWithDifferentJvmName: the built-in member this one
         * overrides whose JVM name differs, or null. Hands on to kotlin-reflect.
         */
        @JvmStatic
        fun CallableMemberDescriptor.X(): CallableMemberDescriptor? =
            SpecialBuiltinMembers.getOverriddenBuiltinWithDifferentJvmName(this)

        /**
         * kotlin-reflect's getOverriddenSpecialBuiltin: [X], else the overridden built-in with a
         * special generic signature, or null. Hands on to kotlin-reflect.
         */
        @JvmStatic
        fun CallableMemberDescriptor.Y(): CallableMemberDescriptor? =
            SpecialBuiltinMembers.getOverriddenSpecialBuiltin(this)

        // Last element of the progression from start towards end with the given step.
        @JvmStatic
        fun Z(start: Int, end: Int, step: Int): Int {
            // With a positive step the result is end minus the gap from start's residue to end's
            // residue modulo step. Example: 0, 10, 3 gives residues 0 and 1, difference 1, so 9,
            // the last of 0, 3, 6, 9; and 1, 10, 3 gives difference 0, so 10.
            if (step > 0) {
                if (start < end) {
                    // Residues are made non-negative by adding step, since % keeps the dividend's
                    // sign: -7 % 3 is -1, which becomes 2.
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    return end - (if (difference < 0) difference + step else difference)
                }
            } else {
                // Reached for step 0 and negative steps; only 0 throws.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // A negative step mirrors the positive case with -step: 10, 0, -3 gives residues 1
                // and 0, difference 1, so 0 + 1 = 1, the last of 10, 7, 4, 1.
                if (start > end) {
                    val negatedStep = -step
                    val startRemainder = start % negatedStep
                    val startMod = if (startRemainder < 0) startRemainder + negatedStep else startRemainder
                    val endRemainder = end % negatedStep
                    val difference = (startMod - (if (endRemainder < 0) endRemainder + negatedStep else endRemainder)) % negatedStep
                    return (if (difference < 0) difference + negatedStep else difference) + end
                }
            }
            // Start equal to end, and start already past end in the step's direction, both return
            // end unchanged.
            return end
        }

        // Calorie range section of the rechange screen: title, current range text, range slider and target hint.
        @JvmStatic
        fun a(composeParams: ComposeParams, composer: n_2, changed: Int) {
            // Lays out a column: a 30 dp gap, the title, the current range text, the range slider,
            // then a row with an icon and the target hint, and a divider. composeParams must carry
            // rechangeViewModel and menuSharedViewModel, and the selected meal and the user must
            // already be loaded, since each !! throws NullPointerException on null.
            val composerImpl = composer as s_2
            composerImpl.k0(865283745)
            val modifier = h1.o_2.d
            val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composerImpl, 0)
            val compositeKey = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = h1.a_2.c(composerImpl, modifier)
            val nodeFactory = G1.j_2.b
            composerImpl.m0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.w0()
            }
            val setMeasurePolicy = G1.j_2.f
            t_2.G(composerImpl, setMeasurePolicy, columnPolicy)
            val setLocalMap = G1.j_2.e
            t_2.G(composerImpl, setLocalMap, localMap)
            val setCompositeKey = G1.j_2.g
            if (composerImpl.S || composerImpl.U() != compositeKey) {
                z0_2.n(compositeKey, composerImpl, compositeKey, setCompositeKey)
            }
            val setModifier = G1.j_2.d
            t_2.G(composerImpl, setModifier, materialized)
            composerImpl.i0(-821323749)
            // Only when the value read back is Composer.Empty is a new SliderTiming(500, 500)
            // state built and stored, so later passes reuse the stored object.
            var rememberedTiming = composerImpl.U()
            val empty = Composer.Empty
            if (rememberedTiming == empty) {
                rememberedTiming = t_2.B(SliderTiming(500L, 500L))
                composerImpl.t0(rememberedTiming)
            }
            val timingState = rememberedTiming as b0_2
            composerImpl.r(false)
            val accentColor = md.c_2.o(composerImpl, 2131099915)
            val context = composerImpl.k(LocalContext) as Context
            val rechangeViewModel = composeParams.rechangeViewModel!!
            val mealState = t_2.p(rechangeViewModel.selectedMeal, composerImpl, 8)
            val selectedMeal = mealState.value as Meal?
            val mealTypeModel: MealType = selectedMeal!!.mealTypeModel
            val menuSharedViewModel = composeParams.menuSharedViewModel!!
            val currentUser = menuSharedViewModel.userLiveData.value
            val user = currentUser!! as User
            val mealForType = mealState.value as Meal?
            val mealName = mealTypeModel.fetchMealNameWithSelectedLanguage(context, user, mealForType!!.mealTypeModel.id)
            val rangeViewModel = composeParams.rechangeViewModel!!
            val rangeState = t_2.p(rangeViewModel.rangeFilter, composerImpl, 8)
            val preferencesUser = composeParams.menuSharedViewModel!!.userLiveData.value
            val preferences: Preferences = (preferencesUser!! as User).preferences!!
            // kj comes from the user's metric preferences; when it is set the calorie values below
            // are passed through convertEnergy and then ek.a_2.J.
            val kj = preferences.metricPreferences.isKj
            composerImpl.i0(-821292605)
            // The start value is built once: from the range filter's e() when a filter is set,
            // else from the first value of the meal's suggested target range, converted for kJ
            // users before it is stored.
            var rememberedStart = composerImpl.U()
            if (rememberedStart == empty) {
                val startViewModel = composeParams.rechangeViewModel!!
                val floatValue: Float
                if (startViewModel.rangeFilter.value != null) {
                    val filterViewModel = composeParams.rechangeViewModel!!
                    val range = filterViewModel.rangeFilter.value!!
                    floatValue = ((range as ik.e_2).e() as Number).toFloat()
                } else {
                    val meal = mealState.value as Meal?
                    floatValue = (meal!!.targetRangeCaloriesMealSuggestions.first as Number).toDouble().toFloat()
                }
                rememberedStart = oe.b0_2.c(if (kj) ek.a_2.J(UnitConverter.convertEnergy(floatValue)).toFloat() else floatValue, composerImpl)
            }
            val startCalories = rememberedStart as MutableFloatState
            // Same pattern for the end value, taken from the filter's g() or the second value of
            // the suggested range.
            var rememberedEnd = oe.b0_2.i(composerImpl, false, -821278110)
            if (rememberedEnd == empty) {
                val endViewModel = composeParams.rechangeViewModel!!
                val floatValue: Float
                if (endViewModel.rangeFilter.value != null) {
                    val filterViewModel = composeParams.rechangeViewModel!!
                    val range = filterViewModel.rangeFilter.value!!
                    floatValue = ((range as ik.e_2).g() as Number).toFloat()
                } else {
                    val meal = mealState.value as Meal?
                    floatValue = (meal!!.targetRangeCaloriesMealSuggestions.second as Number).toDouble().toFloat()
                }
                rememberedEnd = oe.b0_2.c(if (kj) ek.a_2.J(UnitConverter.convertEnergy(floatValue)).toFloat() else floatValue, composerImpl)
            }
            val endCalories = rememberedEnd as MutableFloatState
            composerImpl.r(false)
            // On every recomposition both values are overwritten from the range filter when one
            // is set; otherwise the remembered values are kept.
            val currentRange: ik.f_2? = rangeState.value as ik.e_2?
            if (currentRange != null) startCalories.k((currentRange.e() as Number).toFloat())
            val currentRangeEnd: ik.f_2? = rangeState.value as ik.e_2?
            if (currentRangeEnd != null) endCalories.k((currentRangeEnd.g() as Number).toFloat())
            val unitUser = composeParams.menuSharedViewModel!!.userLiveData.value
            val energyUnit = if (com.google.android.gms.internal.mlkit_common.a_2.z(unitUser!! as User)) "kJ" else "kcal"
            // Slider bounds are 50 to 1000 in kcal, with both ends converted for kJ users.
            val sliderBounds: ik.d_2
            if (kj) {
                val lowerBound = ek.a_2.J(UnitConverter.convertEnergy(50.0f)).toFloat()
                val upperBound = ek.a_2.J(UnitConverter.convertEnergy(1000.0f)).toFloat()
                sliderBounds = ik.d_2(lowerBound, upperBound)
            } else {
                sliderBounds = ik.d_2(50.0f, 1000.0f)
            }
            val sliderPosition = rangeState.value as ik.e_2?
            val startValue = startCalories.i()
            val endValue = endCalories.i()
            // The filter, bounds and both values are printed to standard output on every
            // composition.
            val logMessage = "sliderSliderPosition $sliderPosition range $sliderBounds startCalories $startValue endCalories $endValue"
            println(logMessage)
            val largeSpacing = 30f
            p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, largeSpacing))
            val horizontalPadding = 20f
            val titleModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
            val title = y7.c_2.N(composerImpl, 2132017526)
            val titleSize = b4.b_2.T(18)
            l4_2.b(title, titleModifier, md.c_2.o(composerImpl, 2131099898), titleSize, null, gb.f_2.d(app.navigation.J_2.l(2131296287)), 0L, null, c2.k_2(5), 0L,
                    0, false, 0, 0, null, null, composerImpl, 24624, 0, 260968)
            p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, 22f))
            val validityViewModel = composeParams.rechangeViewModel!!
            val rangeText: String
            // When the view model marks the calories invalid and the end has reached 1000, the
            // upper figure comes from the meal's suggested range instead of the slider, followed
            // by "+". Otherwise an end of 1000 or more also gets "+", so start 300 and end 1000
            // follow the pattern "<start> - <end>+ kcal", and lower ends are shown plainly.
            if (validityViewModel.isCaloriesValid.value == false && endCalories.i() >= 1000.0f) {
                val roundedStart = ek.a_2.K(startCalories.i())
                val targetMeal = mealState.value as Meal?
                val targetEnd = (targetMeal!!.targetRangeCaloriesMealSuggestions.second as Number).toDouble()
                rangeText = "$roundedStart - " + ek.a_2.J(if (kj) UnitConverter.convertEnergy(targetEnd) else targetEnd) + "+ " +
                        energyUnit
            } else {
                rangeText = if (endCalories.i() >= 1000.0f) ek.a_2.K(startCalories.i()).toString() + " - " + ek.a_2.K(endCalories.i()) + "+ " + energyUnit
                else ek.a_2.K(startCalories.i()).toString() + " - " + ek.a_2.K(endCalories.i()) + " " + energyUnit
            }
            l4_2.b(rangeText,
                    androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), horizontalPadding, 0.0f, 2),
                    md.c_2.o(composerImpl, 2131099898), b4.b_2.T(16), null, null, 0L, null, c2.k_2(3), 0L, 0, false, 0, 0, null,
                    null, composerImpl, 24624, 0, 261096)
            val meal = oe.b0_2.j(modifier, 12f, composerImpl, mealState) as Meal?
            meal!!
            // Logs the meal's target calories with fixed 100.0 gap figures under the RANGESLIDER
            // tag.
            Log.d("RANGESLIDER", "Targetcalories " + meal.targetCalories + " minGap 100.0 maxGap 100.0 ")
            // The slider shows the range filter when one is set, else a range built from the two
            // remembered values.
            val sliderValue = (rangeState.value as ik.e_2?) ?: ik.d_2(startCalories.i(), endCalories.i())
            val sliderModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), 5f, 0.0f,
                    2)
            l3_2.a
            val activeThumbColor = md.c_2.o(composerImpl, 2131101176)
            val activeTrackColor = md.c_2.o(composerImpl, 2131101175)
            val inactiveTrackColor = md.c_2.o(composerImpl, 2131101175)
            val inactiveThumbColor = md.c_2.o(composerImpl, 2131101176)
            val sliderColors = l3_2.b(q_2.j, activeThumbColor, inactiveThumbColor, activeTrackColor, inactiveTrackColor, composerImpl)
            F3_2.b(sliderValue, D0.q_2(composeParams, startCalories, endCalories, 4), sliderModifier, sliderBounds, Eh.n_2(sliderBounds, composeParams, rangeState, timingState, 4), sliderColors,
                    null, null, b1.d_2.e(1968657422, Fg.n_2(accentColor, 1), composerImpl),
                    b1.d_2.e(2013906274, Fg.n_2(accentColor, 2), composerImpl), Fg.I_2.a, 1000, composerImpl, 805309824)
            p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, 26f))
            val rowModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
            val verticalAlignment = h1.c_2.n
            val rowPolicy = p0.g0_2.a(p0.i_2.a, verticalAlignment, composerImpl, 48)
            val rowKey = composerImpl.T.hashCode()
            val rowLocalMap = composerImpl.m()
            val rowMaterialized = h1.a_2.c(composerImpl, rowModifier)
            composerImpl.m0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.w0()
            }
            t_2.G(composerImpl, setMeasurePolicy, rowPolicy)
            t_2.G(composerImpl, setLocalMap, rowLocalMap)
            if (composerImpl.S || composerImpl.U() != rowKey) {
                z0_2.n(rowKey, composerImpl, rowKey, setCompositeKey)
            }
            t_2.G(composerImpl, setModifier, rowMaterialized)
            val iconModifier = androidx.compose.foundation.layout.c_2.p(modifier, largeSpacing)
            c_2.b(y1.c_2.i0(2131232566, composerImpl, 0), "", iconModifier, null, null, 0.0f, null, composerImpl, 440, 120)
            p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.t(modifier, 4f))
            // The hint shows the meal's target range from the suggestions. For kJ users both ends
            // go through the same conversion as the slider values before formatting.
            val minMeal = mealState.value as Meal?
            var minTarget = ek.a_2.J((minMeal!!.targetRangeCaloriesMealSuggestions.first as Number).toDouble()).toFloat()
            if (kj) {
                minTarget = ek.a_2.J(UnitConverter.convertEnergy(minTarget)).toFloat()
            }
            val maxMeal = mealState.value as Meal?
            var maxTarget = ek.a_2.J((maxMeal!!.targetRangeCaloriesMealSuggestions.second as Number).toDouble()).toFloat()
            if (kj) {
                maxTarget = ek.a_2.J(UnitConverter.convertEnergy(maxTarget)).toFloat()
            }
            if (!(1.0f > 0.0)) {
                q0.a_2.a("invalid weight; must be greater than zero")
            }
            val element = LayoutWeightElement(1.0f, true)
            val textColor = md.c_2.o(composerImpl, 2131099898)
            // The hint string is formatted with four arguments in order: the two target figures,
            // the energy unit and the meal name.
            l4_2.b(y7.c_2.M(2132019586, arrayOf<Any>(ek.a_2.K(minTarget).toString(), ek.a_2.K(maxTarget).toString(), energyUnit, mealName), composerImpl),
                    element, textColor, 0L, null, null, 0L, null, c2.k_2(5), 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 261112)
            com.google.android.gms.internal.mlkit_common.a_2.r(composerImpl, true, modifier, largeSpacing, composerImpl)
            I2_2.c(androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2), 1f, md.c_2.o(composerImpl, 2131101186), composerImpl, 54, 0)
            composerImpl.r(true)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = Eh.Q_2(composeParams, changed, 7)
            }
        }
        // moved from d_2.5.kt
        @Composable
        @JvmStatic
        fun NutrientLevelBar(
            context: Context,
            info: NutrientInfo?
        ) {
            // RoundedCornerShape(8) means corners of 8 percent; the same shape is shared by the
            // labels and the bars.
            val shape = RoundedCornerShape(8)
            val sizeModifier = Modifier.width(15.dp).height(9.dp)
            // A null info falls back to MEDIUM.
            val level = info?.level ?: NutrientLevel.MEDIUM

            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The label row from l sits above the bars; both rows split the width into three
                // equal weights with 4 dp gaps, so each label lines up over its bar.
                l(context, shape, sizeModifier, level)

                Row {
                    // Each bar takes its own color only when level matches it (LOW, MEDIUM, HIGH
                    // from left to right); the other two take the shared neutral color.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(10.dp)
                            .background(
                                color = if (level == NutrientLevel.LOW)
                                    colorResource(2131101465)
                                else
                                    colorResource(2131100364),
                                shape = shape
                            )
                    ) {}
                    Spacer(Modifier.width(4.dp))
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(10.dp)
                            .background(
                                color = if (level == NutrientLevel.MEDIUM) colorResource(2131101782) else colorResource(2131100364),
                                shape = shape
                            )
                    ) {}
                    Spacer(Modifier.width(4.dp))
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(10.dp)
                            .background(
                                color = if (level == NutrientLevel.HIGH) colorResource(2131100459) else colorResource(2131100364),
                                shape = shape
                            )
                    ) {}
                }
            }
        }

        /**
         * Adds hashed values to a shared per-key store and hands the whole store, as JSON, to an
         * executor. Each value is trimmed of leading and trailing characters up to the space
         * character, passed with its key through the store's c method and hashed with SHA-256. Any
         * throwable is routed to CrashGuard.handleThrowable instead of reaching the caller.
         */
        @JvmStatic
        fun storeHashedUserData(map: HashMap<String, String>) {
            // Once CrashGuard marks the class as crashing, every later call returns at once.
            if (CrashGuard.isCrashing(com.facebook.appevents.t_2::class.java)) {
                return
            }
            try {
                val store = com.facebook.appevents.t_2.a
                // b() is called first whenever the flag in c reads false.
                if (!com.facebook.appevents.t_2.c.get()) {
                    store.b()
                }
                val hashedData = com.facebook.appevents.t_2.e
                for ((key, rawValue) in map) {
                    val value = com.facebook.internal.Utility.sha256hash(store.c(key, rawValue.trim { it <= ' ' }))
                    if (hashedData.containsKey(key)) {
                        val original = hashedData[key]
                        // Stored values are a comma-separated list per key; a null entry counts as
                        // an empty list.
                        val previous = original?.let { Regex(",").split(it, 0).toTypedArray() } ?: arrayOf()
                        val set = mutableSetOf(*previous)
                        // A value already stored under its key ends the whole call: later entries
                        // are not processed and no JSON is written.
                        if (set.contains(value)) {
                            return
                        }
                        val builder = StringBuilder()
                        // An empty previous list can only come from an empty stored string, which
                        // is replaced by the new value alone.
                        if (previous.isEmpty()) {
                            builder.append(value)
                        } else if (previous.size >= 5) {
                            // At most five values per key: the oldest one is dropped
                            for (i in 1 until 5) {
                                // Keeps entries 1 to 4 and appends the new one: a,b,c,d,e plus f
                                // becomes b,c,d,e,f. A list already longer than five is cut the
                                // same way, so everything past index 4 is dropped.
                                builder.append(previous[i])
                                builder.append(",")
                            }
                            builder.append(value)
                            set.remove(previous[0])
                        } else {
                            builder.append(original)
                            builder.append(",")
                            builder.append(value)
                        }
                        hashedData[key] = builder.toString()
                    } else {
                        hashedData[key] = value
                    }
                }
                // The whole store is serialized, not just this call's entries.
                val json = com.facebook.internal.Utility.mapToJsonStr(hashedData)
                // This second guard is checked against the store object rather than the class.
                if (CrashGuard.isCrashing(store)) {
                    return
                }
                try {
                    // The JSON is handed, wrapped in s_2, to the executor returned by z_2.c(); a
                    // failure to submit goes to CrashGuard with the store.
                    z_2.c().execute(com.facebook.appevents.s_2(json, 0))
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(store, e)
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(com.facebook.appevents.t_2::class.java, e)
            }
        }

        /**
         * Collapsible header for the recipe filter options: tapping the row reports the inverted
         * isExpanded through onChange, and the caller must pass the new flag back. The arrow sits
         * at 0 degrees when open and 180 when closed, turning over 300 ms.
         */
        @Composable
        @JvmStatic
        fun RecipeFiltersHeader(
            isExpanded: Boolean,
            composeParams: ComposeParams,
            recipeFiltersSelected: Set<*>,
            onChange: (Boolean) -> Unit
        ) {
            val context = LocalContext.current
            val density = LocalDensity.current
            val rotation by animateFloatAsState(
                targetValue = if (isExpanded) 0f else 180f,
                animationSpec = tween(300),
                label = ""
            )

            Spacer(Modifier.height(14.dp))

            // Keyed on isExpanded so the remembered click lambda is rebuilt with the current flag;
            // without the key it would keep reporting the inverse of the first value.
            val onRowClick = remember(isExpanded) { { onChange(!isExpanded) } }
            Row(
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 20.dp)
                    .clickableArea(onRowClick),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title keeps to one line and shrinks from 18 sp down to 11 sp in 0.25 sp
                // steps until it fits.
                BasicText(
                    text = stringResource(2132019594),
                    modifier = Modifier.weight(1f),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(2131099898),
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(2131296287))
                    ),
                    maxLines = 1,
                    autoSize = TextAutoSize.StepBased(11.sp, 18.sp, 0.25.sp)
                )
                Image(
                    painter = painterResource(2131232569),
                    contentDescription = "",
                    modifier = Modifier.size(30.dp).rotate(rotation)
                )
                Spacer(Modifier.width(5.dp))
            }

            // Keyed on density so the -20 dp start offset is converted again when density changes;
            // the lambda ignores the content height it is given.
            val initialOffset = remember(density) { { _: Int -> with(density) { -20.dp.roundToPx() } } }
            // Entering, the options slide down from 20 dp above, grow from the top and fade in
            // from 0.3 alpha; exiting uses the default slide, shrink and fade.
            AnimatedVisibility(
                visible = isExpanded,
                enter = slideInVertically(initialOffsetY = initialOffset) +
                    expandVertically(expandFrom = Alignment.Top) +
                    fadeIn(initialAlpha = 0.3f),
                exit = slideOutVertically() + shrinkVertically() + fadeOut()
            ) {
                // The options get the selected filters, the params and the context read from
                // LocalContext at the top.
                RecipeFilterOptions(recipeFiltersSelected, composeParams, context)
            }

            Spacer(Modifier.height(14.dp))
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
                thickness = 1.dp,
                color = colorResource(2131101190)
            )
        }

        // The meal suggestions' filter sections in the compiled form ComposeSectionRenderer (branch 0)
        // and their restart lambda (app.meal.actions.RecipeFilterContent) call them in: the open
        // flag, the parameters, the one set of active filters, the handler that gets the new open
        // flag, then the composer and the changed flags, in the order the compiled column calls them: t,
        // h, n (RecipeFilterRow), j (RecipeFiltersHeader) and b (RecipeFilterGroup); which written
        // section each letter is, is a reading of that order.

        @JvmStatic
        @JvmName("tCompiled")
        fun t(expanded: Boolean, composeParams: ComposeParams, recipeFiltersSelected: Set<*>, onChange: Function1<*, Unit>, composer: Composer, changed: Int) =
            app.compose.compiled.runComposable(composer, changed) {
                // Calls the four-argument t below; filterToggle only casts the handler, so
                // onChange must accept a Boolean.
                t(expanded, composeParams, recipeFiltersSelected, filterToggle(onChange))
            }

        @JvmStatic
        @JvmName("hCompiled")
        @Suppress("UNCHECKED_CAST")
        fun h(expanded: Boolean, composeParams: ComposeParams, recipeFiltersSelected: Set<*>, onChange: Function1<*, Unit>, composer: Composer, changed: Int) =
            app.compose.compiled.runComposable(composer, changed) {
                // The Set<String> cast is unchecked, so a set holding other types passes here and
                // fails only where an element is used as a String.
                h(expanded, composeParams, recipeFiltersSelected as Set<String>, filterToggle(onChange))
            }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun n(expanded: Boolean, composeParams: ComposeParams, recipeFiltersSelected: Set<*>, onChange: Function1<*, Unit>, composer: Composer, changed: Int) =
            app.compose.compiled.runComposable(composer, changed) {
                // Set<Any> accepts any element type, so no element check happens on this path.
                RecipeFilterRow(expanded, composeParams, recipeFiltersSelected as Set<Any>, filterToggle(onChange))
            }

        @JvmStatic
        fun j(expanded: Boolean, composeParams: ComposeParams, recipeFiltersSelected: Set<*>, onChange: Function1<*, Unit>, composer: Composer, changed: Int) =
            app.compose.compiled.runComposable(composer, changed) {
                RecipeFiltersHeader(expanded, composeParams, recipeFiltersSelected, filterToggle(onChange))
            }

        @JvmStatic
        fun b(expanded: Boolean, composeParams: ComposeParams, recipeFiltersSelected: Set<*>, onChange: Function1<*, Unit>, composer: Composer, changed: Int) =
            app.compose.compiled.runComposable(composer, changed) {
                RecipeFilterGroup(expanded, composeParams, recipeFiltersSelected, filterToggle(onChange))
            }

        /** The cooking-time section of the meal suggestions' settings ([com.bumptech.glide.c]) in compiled form. */
        @JvmStatic
        fun c(composeParams: ComposeParams, composer: Composer, changed: Int) =
            app.compose.compiled.runComposable(composer, changed) {
                com.bumptech.glide.c(composeParams)
            }

        /** A food's macro breakdown ([MacroBreakdownDashboard]: the label, the see-more flag) in compiled form. */
        @JvmStatic
        fun d(nutritionalLabel: NutritionLabel, isSeeMoreStateExpanded: Boolean, composer: Composer, changed: Int) =
            app.compose.compiled.runComposable(composer, changed) {
                MacroBreakdownDashboard(nutritionalLabel, isSeeMoreStateExpanded)
            }

        /** The nutrition label's rows in the user's macro order ([MacrosSection]) in compiled form. */
        @JvmStatic
        fun e(
            macrosOrder: List<*>,
            nutritionalLabel: NutritionLabel,
            isSeeMoreStateExpanded: Boolean,
            labelCaloriesOrKj: String,
            userCountry: String,
            servingSize: String,
            isPremium: Boolean,
            onClickLockPremiumFeature: () -> Any?,
            composer: Composer,
            changed: Int,
        ) = app.compose.compiled.runComposable(composer, changed) {
            // filterIsInstance drops every entry that is not a MacroPosition, so such entries are
            // never shown; the trailing lambda adapts the handler, whose result is ignored, to the
            // section's callback.
            MacrosSection(
                macrosOrder.filterIsInstance<com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.MacroPosition>(),
                nutritionalLabel, isSeeMoreStateExpanded, labelCaloriesOrKj, userCountry, servingSize, isPremium,
            ) { onClickLockPremiumFeature.invoke() }
        }

        /** The compiled code's untyped handler as the sections take it: it gets the new open flag. */
        @Suppress("UNCHECKED_CAST")
        private fun filterToggle(onChange: Function1<*, Unit>): (Boolean) -> Unit = onChange as (Boolean) -> Unit
        // moved from d_2.6.kt

        @JvmStatic
        fun v(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): RoundRect {
            // Unpack the packed x/y radius and repack it as one corner value used for all four corners.
            val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
            // The low 32 bits are y's raw float bits. Example: a packed 0x40000000_3F800000 gives
            // radiusX 2.0 and radiusY 1.0.
            val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
            val corner = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
            // All four corners get the same elliptical radius, radiusX by radiusY.
            return RoundRect(left, top, right, bottom, radiusX, radiusY)
        }

        /**
         * Same unpacking as v, with the bounds taken from rect.
         */
        @JvmStatic
        fun w(cornerRadius: Long, rect: Rect): RoundRect {
            val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
            val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
            val corner = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
            return RoundRect(rect.left, rect.top, rect.right, rect.bottom, radiusX, radiusY)
        }

        /**
         * Filter toggle card: it shows how many foods are selected, dims to half alpha and stops
         * taking clicks while filters are off, and carries a switch for them. Both view model
         * flows are collected here, so a change to the enabled flag or the selected ids recomposes
         * the card.
         */
        @JvmStatic
        fun x(composeParams: ComposeParams, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(985666046)
            // rechangeViewModel must be set; both collections read from it.
            val filtersState = ComposeUtils.collectAsState(composeParams.rechangeViewModel!!.filtersEnabled, composerImpl, 8)
            val selectionState = ComposeUtils.collectAsState(composeParams.rechangeViewModel!!.selectedFoodIds, composerImpl, 8)
            val context = composerImpl.consume(LocalContext) as Context
            // Target alpha is 1 with filters enabled and 0.5 otherwise, animated with a 300 ms
            // tween.
            val alphaState = f0.h_2.b(
                if (filtersState.value as Boolean) 1.0f else 0.5f,
                AnimationSpecs.tween(300, 0, null, 6),
                "",
                composerImpl,
                3120,
                20
            )
            val selection = selectionState.value as List<*>
            // ItemsExtractor turns the raw selected list into the items counted below.
            val items = ItemsExtractor.extract(selection).items
            composerImpl.startReplaceGroup(-434066961)
            val text: String
            // An empty item list shows the fixed string; otherwise the count is formatted into the
            // other string, so 3 items pass "3".
            if (items.isEmpty()) {
                text = StringResources.stringResource(composerImpl, 2132020900)
            } else {
                text = context.getString(2132021233, items.size.toString())
            }
            composerImpl.end(false)
            val enabled = filtersState.value as Boolean
            val modifier = ModifierCompanion.INSTANCE
            // Only the enabled card reacts to clicks.
            val cardModifier = androidx.compose.foundation.layout.c_2.f(
                if (enabled) ClickModifiers.throttledClick(
                    modifier.alpha((alphaState.value as Number).toFloat()),
                    1000L,
                    ParamsAction(composeParams, 24)
                ) else modifier.alpha((alphaState.value as Number).toFloat()),
                1.0f
            )
            val horizontalPadding = 20f
            val paddedModifier = androidx.compose.foundation.layout.b_2.m(cardModifier, horizontalPadding, 0.0f, 2)
            // Background and the 1 dp border share a 10 dp corner radius, so the border follows
            // the fill.
            val backgroundColor = ColorResources.colorResource(composerImpl, 2131099746)
            val cornerRadius = 10f
            val backgroundModifier = androidx.compose.foundation.a_2.b(paddedModifier, backgroundColor, CornerShapes.rounded(cornerRadius))
            val lineWidth = 1f
            val borderedModifier = Controls.border(
                backgroundModifier,
                lineWidth,
                ColorResources.colorResource(composerImpl, 2131099747),
                CornerShapes.rounded(cornerRadius)
            )
            val boxPolicy = Boxes.measurePolicy(Alignments.cardContentAlignment, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val boxModifier = ComposedModifiers.materialize(composerImpl, borderedModifier)
            val nodeFactory = NodeSetters.nodeFactory
            // Node setup order: a reusable node is created when inserting and reused otherwise,
            // then the measure policy, local map, key hash and modifier are set. The key hash is
            // written only when inserting or when it differs from the remembered value.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, boxPolicy)
            val setLocalMap = NodeSetters.setLocalMap
            ComposeUtils.setNodeValue(composerImpl, setLocalMap, localMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeHashes.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeUtils.setNodeValue(composerImpl, setModifier, boxModifier)
            val verticalPadding = 15.5f
            val textHorizontalPadding = 12f
            val textModifier = androidx.compose.foundation.layout.b_2.n(
                modifier,
                textHorizontalPadding,
                verticalPadding,
                textHorizontalPadding,
                verticalPadding
            )
            val fontSize = TextUnits.sp(16)
            Texts.text(
                text, textModifier, ColorResources.colorResource(composerImpl, 2131099898), fontSize, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262120
            )
            com.google.android.gms.internal.mlkit_common.a_2.r(composerImpl, true, modifier, horizontalPadding, composerImpl)
            val rowModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
            val verticalAlignment = Alignments.rowVerticalAlignment
            val rowPolicy = Rows.measurePolicy(Arrangements.rowArrangement, verticalAlignment, composerImpl, 48)
            val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowMaterialized = ComposedModifiers.materialize(composerImpl, rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.setNodeValue(composerImpl, setMeasurePolicy, rowPolicy)
            ComposeUtils.setNodeValue(composerImpl, setLocalMap, rowLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                NodeHashes.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            ComposeUtils.setNodeValue(composerImpl, setModifier, rowMaterialized)
            if (!(1.0f > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero")
            }
            val weightElement = LayoutWeightElement(1.0f, true)
            val labelSize = TextUnits.sp(14)
            Texts.text(
                StringResources.stringResource(composerImpl, 2132019606), weightElement,
                ColorResources.colorResource(composerImpl, 2131099898), labelSize, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composerImpl, 24576, 0, 262120
            )
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.t(modifier, 16f))
            // The switch shows the collected enabled flag and reports changes through
            // ParamsToggleAction; the card itself only follows the flow.
            Controls.switchToggle(
                null,
                filtersState.value as Boolean,
                ParamsToggleAction(composeParams, 6),
                ColorResources.colorResource(composerImpl, 2131099915),
                composerImpl,
                0,
                1
            )
            // Closes the row node opened above.
            composerImpl.end(true)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, 30f))
            Dividers.divider(
                androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2),
                lineWidth,
                ColorResources.colorResource(composerImpl, 2131101190),
                composerImpl,
                54,
                0
            )
            // Registers ParamsRestart as the block that reruns this function with the same params
            // and flags, so this scope can recompose on its own.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ParamsRestart(composeParams, changed, 10)
            }
        }

        /**
         * Progress tracker bottom sheet: a launched effect drives the sheet state from visible,
         * and only a visible call composes the sheet with the daily records of a
         * ProgressTrackerViewModel scoped to the hosting activity. Without an activity no view
         * model is created and the sheet content gets null records.
         */
        @JvmStatic
        fun y(visible: Boolean, onDismiss: Function0<Any?>?, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(394503207)
            // Change flags: 4 means visible changed and 2 that it did not; 32 and 16 do the same
            // for the onDismiss instance. Example: both unchanged with no caller bits give 2 | 16
            // = 18.
            val dirty = (if (composerImpl.changed(visible)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(onDismiss)) 32 else 16)
            // Under mask 0x5b, 18 is the only value that allows skipping, and only while the
            // composer is skipping too; a changed visible (4) or onDismiss (32) leaves bit 2 or 16
            // unset and forces a full run.
            if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The activity is looked up from LocalView's context and may be null.
                val activity = ActivityLookup.findActivity(
                    composerImpl.consume(LocalView) as View,
                    "getContext(...)"
                )
                val modelRef = ViewModelHelpers.startModelRef(-928950221, composerImpl)
                if (activity != null) {
                    // Scoped to the activity, so the same ProgressTrackerViewModel is shared with
                    // anything else that asks the activity for it.
                    val model: ViewModel = ViewModelKt.viewModel(
                        ProgressTrackerViewModel::class.java, activity, null,
                        ViewModelHelpers.rememberFactory(composerImpl, 1890788296, activity, composerImpl, 1729797275),
                        activity.defaultViewModelCreationExtras, composerImpl, 36936, 0
                    )
                    composerImpl.end(false)
                    composerImpl.end(false)
                    modelRef.d = model
                }
                composerImpl.end(false)
                val sheetState = ModalComponents.rememberSheetState(true, composerImpl, 6, 2)
                // Composer.Empty marks a slot with nothing remembered yet. The coroutine scope is
                // created once per slot and then reused, so it survives recomposition.
                var rememberedScope = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (rememberedScope === empty) {
                    rememberedScope = ComposeUtils.createScope(composerImpl)
                    composerImpl.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScope
                composerImpl.startReplaceGroup(-928942253)
                // Both checks must run, so the non-short-circuit "or" is used.
                val effectChanged = ((dirty and 0xe) == 4) or composerImpl.changed(sheetState)
                var rememberedEffect = composerImpl.rememberedValue()
                if (effectChanged || rememberedEffect === empty) {
                    rememberedEffect = FlagSuspendAction(visible, sheetState, null)
                    composerImpl.updateRememberedValue(rememberedEffect)
                }
                val showEffect = rememberedEffect as Function2<Any?, Any?, Any?>
                composerImpl.end(false)
                // Keyed on visible, so each flip restarts the effect; it is launched before the
                // hidden check, so it runs on the hidden path too.
                ComposeUtils.launchedEffect(composerImpl, showEffect, visible)
                // Hidden: the restart block is set and the function returns without composing the
                // sheet.
                if (!visible) {
                    val hiddenScope = composerImpl.endRestartGroup()
                    if (hiddenScope != null) {
                        hiddenScope.block = HostRestart(visible, onDismiss, changed, 2)
                    }
                    return
                }
                val trackerViewModel = modelRef.d as ProgressTrackerViewModel?
                val recordsFlow = if (trackerViewModel != null) trackerViewModel.dailyRecordList else null
                composerImpl.startReplaceGroup(-928935379)
                // No view model means no flow to collect, and the sheet content gets a null state.
                val recordsState = if (recordsFlow != null) ComposeUtils.collectAsState(recordsFlow, composerImpl, 8) else null
                composerImpl.end(false)
                val sheetModifier = ModifierCompanion.INSTANCE.navigationBarsPadding()
                val containerColor = ColorResources.colorResource(composerImpl, 2131099873)
                composerImpl.startReplaceGroup(-928929984)
                // The dismiss wrapper is rebuilt only when onDismiss is a different instance (bit
                // 32).
                val dismissChanged = (dirty and 0x70) == 32
                var rememberedDismiss = composerImpl.rememberedValue()
                if (dismissChanged || rememberedDismiss === empty) {
                    rememberedDismiss = ActionWrapperLambda(27, onDismiss)
                    composerImpl.updateRememberedValue(rememberedDismiss)
                }
                val onSheetDismiss = rememberedDismiss as Function0<Any?>
                composerImpl.end(false)
                // The sheet content gets the records state, the model holder, the remembered
                // coroutine scope, the sheet state and onDismiss.
                ModalComponents.modalBottomSheet(
                    onSheetDismiss, sheetModifier, sheetState, 0.0f, false, null, containerColor, 0L, 0.0f, 0L, null, null,
                    null,
                    ComposableLambdas.rememberLambda(
                        -1971015159,
                        SheetContent(recordsState, modelRef, coroutineScope, sheetState, onDismiss),
                        composerImpl
                    ),
                    composerImpl, 0, 3078, 7096
                )
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = HostRestart(visible, onDismiss, changed, 3)
            }
        }

        /** A line of text (TextComposableLambda's last kind) in compiled form. */
        @JvmStatic
        fun p(text: String, composer: Composer, changed: Int) =
            app.compose.compiled.runComposable(composer, changed) { Text(text) }

        /**
         * Pill-shaped chip: colors switch on selected, taps call onClick through a remembered
         * wrapper, and the label is auto-sized between 8 and 14 sp in 0.25 sp steps.
         */
        @JvmStatic
        fun z(label: String?, selected: Boolean, onClick: Function0<Any?>?, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(391074904)
            // Flags: 32 or 16 for selected changed or not, 256 or 128 for the onClick instance;
            // label gets no check here, so its bits come only from changed.
            val dirty = changed or (if (composerImpl.changed(selected)) 32 else 16) or
                (if (composerImpl.changedInstance(onClick)) 256 else 128)
            // Under mask 0x2db the skip value 146 is 2 + 16 + 128: the caller must report label
            // unchanged (2) and both checks here must find no change.
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val textColor = if (selected) AppHelpers.groupedColor(composerImpl, -220426808, 2131101756, composerImpl, false)
                else AppHelpers.groupedColor(composerImpl, -220372248, 2131099815, composerImpl, false)
                // The background uses roundedPercent(50), which gives fully rounded ends.
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    ModifierCompanion.INSTANCE,
                    if (selected) AppHelpers.groupedColor(composerImpl, 269990794, 2131099815, composerImpl, false)
                    else AppHelpers.groupedColor(composerImpl, 269992133, 2131101591, composerImpl, false),
                    CornerShapes.roundedPercent(50)
                )
                composerImpl.startReplaceGroup(269997200)
                // The click wrapper is rebuilt only when onClick is a new instance.
                val clickChanged = (dirty and 0x380) == 256
                var rememberedClick = composerImpl.rememberedValue()
                if (clickChanged || rememberedClick === Composer.Empty) {
                    rememberedClick = ActionWrapperLambda(26, onClick)
                    composerImpl.updateRememberedValue(rememberedClick)
                }
                val onChipClick = rememberedClick as () -> Unit
                composerImpl.end(false)
                val chipModifier = androidx.compose.foundation.layout.b_2.l(
                    ClickModifiers.clickable(backgroundModifier, onChipClick),
                    30f,
                    10f
                )
                val boxPolicy = Boxes.measurePolicy(Alignments.chipContentAlignment, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val boxModifier = ComposedModifiers.materialize(composerImpl, chipModifier)
                val nodeFactory = NodeSetters.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.setNodeValue(composerImpl, NodeSetters.setMeasurePolicy, boxPolicy)
                ComposeUtils.setNodeValue(composerImpl, NodeSetters.setLocalMap, localMap)
                val setKeyHash = NodeSetters.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeHashes.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeUtils.setNodeValue(composerImpl, NodeSetters.setModifier, boxModifier)
                val defaultStyle = TextStyle.Default
                val style = TextStyle.copyDefault(
                    defaultStyle, textColor, TextUnits.sp(14), null, null, 0L, null, 0, 0L, null, null,
                    16777212
                )
                val minFontSize = TextUnits.sp(8)
                val maxFontSize = TextUnits.sp(14)
                val stepSize = TextUnits.spOf(0.25)
                AutoSizeTexts.autoSizeText(
                    label, null, style, null, 2, false, 1, 0, null,
                    AutoSizeRange(minFontSize, maxFontSize, stepSize), composerImpl, 1075339270, 426
                )
                composerImpl.end(true)
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = LabelRestart(label, selected, onClick, changed, 7)
            }
        }
        // moved from d_2.3.kt
@Composable
fun f(
    macroName: String,
    macroValue: String,
    isFirst: Boolean,
    textStyle: TextStyle,
    showLock: Boolean = false,
    onLockClick: (() -> Unit)? = null
) {
    // One row of a macro table: the name on the left and the value or a lock icon on the right,
    // with a thin divider and a 14 dp gap above every row except the first.
    Column(modifier = Modifier.fillMaxWidth()) {

        if (!isFirst) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(2131101443))
            )
            Spacer(modifier = Modifier.height(14.dp))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Only the first row gets a 20 dp leading space.
            if (isFirst) {
                Spacer(modifier = Modifier.width(20.dp))
            }

            // The name takes weight 1.5 and the value weight 1 without filling, so a short value
            // keeps its own width and the name gets the rest.
            BasicText(
                text = macroName,
                modifier = Modifier.weight(1.5f),
                style = textStyle
            )

            Spacer(modifier = Modifier.width(5.dp))

            // A locked row shows the lock icon in place of the value; the icon is clickable only
            // when onLockClick is given.
            if (showLock) {
                Image(
                    painter = painterResource(id = 2131233475),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .let { mod ->
                            onLockClick?.let { mod.clickableItem { it() } } ?: mod
                        }
                )
            } else {
                Text(
                    text = macroValue,
                    modifier = Modifier.weight(1f, fill = false),
                    textAlign = TextAlign.End,
                    style = textStyle
                )
            }
        }

        Spacer(modifier = Modifier.height(14.dp))
    }
}

/**
 * Turns one MacroPosition into an f row by comparing its nameMacro with localized strings, so a
 * name that matches no branch draws nothing. Fats, carbs and proteins always show a value, while
 * the rows built from satFats, transFats, the salt label, fiber and sugars show a lock instead
 * when isPremium is false and "n.d" for null values. A row is marked first when its position is 1.
 */
@Composable
fun g(
    macroCod: MacroPosition,
    nutritionalLabel: NutritionLabel,
    useCalories: Boolean,
    textStyle: TextStyle,
    labelCaloriesOrKj: String,
    userCountry: String,
    isPremium: Boolean,
    onClickLockPremiumFeature: () -> Unit
) {

    // Both of these macro names are shown under the first one
    val finalNameMacro = if (macroCod.nameMacro == stringResource(2132017163) ||
        macroCod.nameMacro == stringResource(2132017165)
    ) {
        stringResource(2132017163)
    } else {
        macroCod.nameMacro
    }

    val isCalorias = finalNameMacro == stringResource(2132017158)

    if (isCalorias) {
        val title = (if (useCalories) stringResource(2132018278) else stringResource(2132017526))
            .toTitleCase()

        // With useCalories set the calories go through convertEnergy; otherwise they are formatted
        // as stored. Either way labelCaloriesOrKj is appended.
        val value = if (useCalories) {
            "${UnitConverter.formatNumber(UnitConverter.convertEnergy(nutritionalLabel.calories))} $labelCaloriesOrKj"
        } else {
            "${UnitConverter.formatNumber(nutritionalLabel.calories)} $labelCaloriesOrKj"
        }

        f(
            macroName = title,
            macroValue = value,
            isFirst = macroCod.position == 1,
            textStyle = textStyle
        )
        return
    }

    // when compares against each stringResource in order and takes the first equal one.
    when (finalNameMacro) {

        stringResource(2132017176) -> {
            f(
                macroName = stringResource(2132018595),
                macroValue = "${UnitConverter.roundValue(nutritionalLabel.fats)} g",
                isFirst = macroCod.position == 1,
                textStyle = textStyle
            )
        }

        stringResource(2132017160) -> {
            val sat = nutritionalLabel.satFats?.let { "${UnitConverter.roundValue(it)} g" } ?: "n.d"

            f(
                macroName = stringResource(2132020848),
                macroValue = sat,
                isFirst = macroCod.position == 1,
                textStyle = textStyle,
                showLock = !isPremium,
                onLockClick = onClickLockPremiumFeature
            )
        }

        stringResource(2132017162) -> {
            val trans = nutritionalLabel.transFats?.let { "${UnitConverter.roundValue(it)} g" } ?: "n.d"

            f(
                macroName = stringResource(2132018594),
                macroValue = trans,
                isFirst = macroCod.position == 1,
                textStyle = textStyle,
                showLock = !isPremium,
                onLockClick = onClickLockPremiumFeature
            )
        }

        stringResource(2132017170) -> {

            // The pair carries the value text first and its unit second; "n.d" marks no value.
            val saltData = nutritionalLabel.fetchSodiumOrSaltLabel(userCountry)
            val info = saltData.first
            val unit = saltData.second

            // Countries in this list show the label value as it is, the others get it rounded
            val countriesSalt = Countries.saltCountries()
            var found = false

            // Only the first 46 entries of saltCountries are checked, so the list must hold at
            // least that many.
            for (i in 0 until 46) {
                if (countriesSalt[i] == userCountry) {
                    found = true
                    break
                }
            }

            // Listed countries show the value unchanged with its unit under one title and return
            // here; the others get another title and rounded values.
            val displayValue = if (found) {
                val mgMacro = if (info != "n.d") "$info $unit" else info

                f(
                    macroName = stringResource(2132020823),
                    macroValue = mgMacro,
                    isFirst = macroCod.position == 1,
                    textStyle = textStyle,
                    showLock = !isPremium,
                    onLockClick = onClickLockPremiumFeature
                )
                return
            } else {
                val valueSaltStr = if (info != "n.d") {
                    val raw = info.toDoubleOrNull()

                    // Values of 1 or more round to the nearest whole number, while smaller or
                    // unparsable ones stay as written: "1.6" becomes "2" and "0.4" stays "0.4".
                    val valorFinal = if (raw != null && !(raw < 1.0)) {
                        raw.roundToInt().toString()
                    } else {
                        info
                    }

                    "$valorFinal $unit"
                } else {
                    info
                }

                valueSaltStr
            }

            f(
                macroName = stringResource(2132021127),
                macroValue = displayValue,
                isFirst = macroCod.position == 1,
                textStyle = textStyle,
                showLock = !isPremium,
                onLockClick = onClickLockPremiumFeature
            )
        }

        stringResource(2132017174) -> {
            f(
                macroName = stringResource(2132017578),
                macroValue = "${UnitConverter.roundValue(nutritionalLabel.carbs)} g",
                isFirst = macroCod.position == 1,
                textStyle = textStyle
            )
        }

        stringResource(2132017164) -> {
            val fiber = nutritionalLabel.fiber?.let {
                "${UnitConverter.roundValue(it)} g"
            } ?: "n.d"

            f(
                macroName = stringResource(2132018616),
                macroValue = fiber,
                isFirst = macroCod.position == 1,
                textStyle = textStyle,
                showLock = !isPremium,
                onLockClick = onClickLockPremiumFeature
            )
        }

        stringResource(2132017172) -> {
            val sugar = nutritionalLabel.sugars?.let {
                "${UnitConverter.roundValue(it)} g"
            } ?: "n.d"

            f(
                macroName = stringResource(2132021231),
                macroValue = sugar,
                isFirst = macroCod.position == 1,
                textStyle = textStyle,
                showLock = !isPremium,
                onLockClick = onClickLockPremiumFeature
            )
        }

        stringResource(2132017168) -> {
            f(
                macroName = stringResource(2132020521),
                macroValue = "${UnitConverter.roundValue(nutritionalLabel.proteins)} g",
                isFirst = macroCod.position == 1,
                textStyle = textStyle
            )
        }
    }
}

/**
 * Same header and options as t, with its own title string, a clickableItem row, and a 40 dp
 * slide-in from above that also fades in from 0.3 alpha.
 */
@Composable
fun h(
    aptoParaUso: Boolean,
    composeParams: ComposeParams,
    recipeFiltersSelected: Set<String>,
    onChange: (Boolean) -> Unit
) {
    val ctx = LocalContext.current
    val density = LocalDensity.current

    val rotation by animateFloatAsState(
        targetValue = if (aptoParaUso) 0f else 180f,
        animationSpec = tween(300),
        label = ""
    )

    Spacer(modifier = Modifier.height(14.dp))

    // Keyed on aptoParaUso so the toggle always reports the inverse of the current flag.
    val onToggle = remember(aptoParaUso) { { onChange(!aptoParaUso) } }

    Row(
        modifier = Modifier
            .height(50.dp)
            .padding(horizontal = 20.dp)
            .clickableItem(onToggle),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2132019591),
            color = colorResource(2131099898),
            modifier = Modifier.weight(1f),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(2131296287))
        )

        Image(
            painter = painterResource(id = 2131232569),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .rotate(rotation)
        )

        Spacer(modifier = Modifier.width(5.dp))
    }

    AnimatedVisibility(
        visible = aptoParaUso,
        enter = slideInVertically { with(density) { -40.dp.roundToPx() } } +
            expandVertically(expandFrom = Alignment.Top) +
            fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        RecipeFilterOptions(recipeFiltersSelected, composeParams, ctx)
    }

    Spacer(modifier = Modifier.height(14.dp))
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 20.dp),
        thickness = 1.dp,
        color = colorResource(2131101190)
    )

}

        // moved from CalorieBreakdownKt.4.kt
fun q0(
    modifier: Modifier,
    scrollState: ScrollState,
): Modifier {
    // Adds vertical scrolling driven by scrollState to the end of modifier.
    return modifier.verticalScroll(scrollState)
}

/**
 * Collapsible nutrition label section of a recipe: tapping anywhere in the column flips
 * isRecipeCalorieBreakdownVisible through the view model and then calls dialogAction. The arrow
 * sits at 0 degrees when open and 180 when closed.
 */
@Composable
fun r(
    uiState: RecipeUiState,
    recipeDetailViewModel: RecipeViewModel,
    openLabel: Boolean,
    macrosOrder: List<*>,
    nutritionalLabelCalculated: NutritionLabel,
    openNutritionLabel: Boolean,
    labelCaloriesOrKj: String,
    user: User?,
    servingSize: String,
    dialogAction: (() -> Unit)?,
    isPremium: Boolean,
    onClickPremiumFeature: () -> Unit,
) {
    val recipeCalorieBreakdownVisible = uiState.isRecipeCalorieBreakdownVisible
    val rotation by
        animateFloatAsState(
            targetValue =
                if (recipeCalorieBreakdownVisible) {
                    0.0f
                } else {
                    180.0f
                },
            animationSpec = tween(durationMillis = 300),
            label = "",
        )

    val baseModifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    // While loading, the section is covered by the shimmer effect
    val shimmerForeground =
        if (uiState.isLoading) {
            // The shimmer is added after the padding, so it covers the padded area only; the
            // column still takes taps while loading.
            baseModifier.then(Modifier.shimmerForegroundEffect())
        } else {
            baseModifier
        }

    val clickableModifier =
        shimmerForeground.clickableWithAction {
            // The toggle reads the flag from uiState at tap time; the section opens or closes only
            // once uiState comes back with the new value.
            recipeDetailViewModel.setRecipeCalorieBreakdownVisible(!uiState.isRecipeCalorieBreakdownVisible)
            dialogAction?.invoke()
        }
    Column(
        modifier = clickableModifier,
    ) {
        // The divider's modifier sets a 30 dp height around a 1 dp line, so it also serves as
        // spacing above the title.
        HorizontalDivider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(height = 30.dp),
            thickness = 1.dp,
            color = colorResource(id = 2131101544),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.weight(weight = 1.0f),
            ) {
                Text(
                    text = stringResource(R.string.label_nutrition_label),
                    style =
                        TextStyle(
                            color = colorResource(id = 2131099898),
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.montserrat_bold)),
                        ),
                )
            }

            Image(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(size = 30.dp)
                        .rotate(degrees = rotation)
                        .align(Alignment.CenterVertically),
            )
        }
        // Opens and closes with a fade and a spring of stiffness 200 on the height.
        AnimatedVisibility(
            visible = recipeCalorieBreakdownVisible,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 0.dp),
            enter = fadeIn() + expandVertically(animationSpec = spring(stiffness = 200.0f)),
            exit = fadeOut() + shrinkVertically(animationSpec = spring(stiffness = 200.0f)),
        ) {
            NutritionalValues(
                data = nutritionalLabelCalculated,
                openLabel = openLabel,
                openNutritionLabel = openNutritionLabel,
                macros = macrosOrder,
                isLoading = uiState.isLoading,
                user = user,
                servingSize = servingSize,
                kcalOrKj = labelCaloriesOrKj,
                isPremium = isPremium,
                onClickPremiumFeature = onClickPremiumFeature,
            )
        }

        Spacer(modifier = Modifier.height(height = 30.dp))
    }
}

/**
 * Collapsible cooking method section: when showCookingMethods is false a tap calls transition
 * instead of toggling; otherwise it flips isRecipeCookingStepsVisible through the view model.
 */
@Composable
fun s(
    uiState: RecipeUiState,
    recipeDetailViewModel: RecipeViewModel,
    cookingSteps: List<String>,
    showCookingMethods: Boolean,
    transition: (() -> Unit)?,
) {
    val recipeCookingStepsVisible = uiState.isRecipeCookingStepsVisible
    val rotation by
        animateFloatAsState(
            targetValue =
                if (recipeCookingStepsVisible) {
                    0.0f
                } else {
                    180.0f
                },
            animationSpec = tween(durationMillis = 300),
            label = "",
        )

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clickableWithAction {
                    if (!showCookingMethods) {
                        transition?.invoke()
                    } else {
                        recipeDetailViewModel.setRecipeCookingStepsVisible(!uiState.isRecipeCookingStepsVisible)
                    }
                },
    ) {
        HorizontalDivider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(height = 30.dp),
            thickness = 1.dp,
            color = colorResource(id = 2131101544),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.weight(weight = 1.0f),
            ) {
                Text(
                    text = stringResource(R.string.label_cooking_method),
                    style =
                        TextStyle(
                            color = colorResource(id = 2131099898),
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.montserrat_bold)),
                        ),
                )
                Spacer(modifier = Modifier.height(height = 8.dp))
                // A recipe without a preparation time passes an empty string into the cook_time
                // format.
                Text(
                    text = stringResource(R.string.cook_time, uiState.recipe?.preparationTime?.toString() ?: ""),
                    style =
                        TextStyle(
                            color = colorResource(id = 2131101506),
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(R.font.montserrat_regular)),
                        ),
                )
            }

            // No arrow is drawn when there are no cooking steps, though the section still reacts
            // to taps.
            if (cookingSteps.isNotEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .size(size = 30.dp)
                            .rotate(degrees = rotation)
                            .align(Alignment.CenterVertically),
                )
            }
        }
        AnimatedVisibility(
            visible = recipeCookingStepsVisible,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn() + expandVertically(animationSpec = spring(stiffness = 200.0f)),
            exit = fadeOut() + shrinkVertically(animationSpec = spring(stiffness = 200.0f)),
        ) {
            Body(
                cookingSteps = cookingSteps,
                uiState = uiState,
            )
        }

        Spacer(modifier = Modifier.height(height = 30.dp))
    }
}

/**
 * Filters header: tapping reports !expanded through onRecipeTypeVisible and the caller passes the
 * new flag back; the options slide in from 40 dp above while expanding and fading in.
 */
@Composable
fun t(
    expanded: Boolean,
    composeParams: ComposeParams,
    recipeFiltersSelected: Set<*>,
    onRecipeTypeVisible: (Boolean) -> Unit,
) {
    val context: Context = LocalContext.current
    val density = LocalDensity.current
    val rotation by
        animateFloatAsState(
            targetValue =
                if (expanded) {
                    0.0f
                } else {
                    180.0f
                },
            animationSpec = tween(durationMillis = 300),
            label = "",
        )
    Spacer(modifier = Modifier.height(height = 14.dp))
    // Keyed on expanded so the lambda always reports the inverse of the current value.
    val onRowClick = remember(expanded) { { onRecipeTypeVisible(!expanded) } }
    Row(
        modifier =
            Modifier
                .height(height = 50.dp)
                .padding(horizontal = 20.dp)
                .clickableWithAction(onRowClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.filters),
            modifier = Modifier.weight(weight = 1.0f),
            color = colorResource(id = 2131099898),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(2131296287)),
        )
        Image(
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = "",
            modifier =
                Modifier
                    .size(size = 30.dp)
                    .rotate(degrees = rotation),
        )
        Spacer(modifier = Modifier.width(width = 5.dp))
    }
    // The filter list slides in from above its final position
    val initialOffsetY =
        remember(density) {
            { _: Int -> with(density) { -40.dp.roundToPx() } }
        }
    AnimatedVisibility(
        visible = expanded,
        enter =
            slideInVertically(initialOffsetY = initialOffsetY) +
                expandVertically() +
                fadeIn(),
        exit =
            slideOutVertically() +
                shrinkVertically() +
                fadeOut(),
    ) {
        RecipeFilterOptions(
            recipeFiltersSelected = recipeFiltersSelected,
            composeParams = composeParams,
            context = context,
        )
    }
    Spacer(modifier = Modifier.height(height = 14.dp))
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 20.dp),
        thickness = 1.dp,
        color = colorResource(id = 2131101190),
    )
}

/**
 * Builds a RoundRect on rect's bounds with a separate radius per corner, given clockwise from
 * top-left.
 */
fun u(
    rect: Rect,
    topLeft: CornerRadius,
    topRight: CornerRadius,
    bottomRight: CornerRadius,
    bottomLeft: CornerRadius,
): RoundRect {
    return RoundRect(
        left = rect.left,
        top = rect.top,
        right = rect.right,
        bottom = rect.bottom,
        topLeftCornerRadius = topLeft,
        topRightCornerRadius = topRight,
        bottomRightCornerRadius = bottomRight,
        bottomLeftCornerRadius = bottomLeft,
    )
}

    }
    // moved from d_2.6.kt

    abstract fun V(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun a0(target: Any?): Float

    abstract fun c0(): Boolean

    abstract fun f0(code: Int)

    abstract fun g0(typeface: Typeface, flag: Boolean)

    abstract fun k0(value: Boolean)

    abstract fun l0(value: Boolean)

    abstract fun n0(value: Float, target: Any?)

    abstract fun r0(method: TransformationMethod): TransformationMethod
}


/**
 * Nutrition label card: a title row, then either an empty-state message when there is no data or
 * no cardColor, or the label drawn by m followed by an expandable description.
 */
@Composable
fun k(
    showHeader: Boolean,
    isExpanded: Boolean,
    nutritionLabelData: NutritionLabelData?,
    onAction: WeekAction
) {
    val context = LocalContext.current
    // The label itself is drawn in the language of the user's food database
    val localizedContext = createLocalizedContext(context, UserSession.currentUser?.databaseLanguage ?: "EN")

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(25.dp))
        // cardDecoration is applied before the background and border; fill and 0.5 dp border share
        // 10 dp corners.
        Column(modifier = Modifier.cardDecoration().background(color = colorResource(2131100355), shape = RoundedCornerShape(10.dp)).border(0.5.dp, color = colorResource(2131100356), shape = RoundedCornerShape(10.dp)).padding(horizontal = 12.dp)) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(id = R.drawable.ic_action_local_dining), contentDescription = "", modifier = Modifier.size(20.dp), colorFilter = ColorFilter.tint(colorResource(2131099815)))
                Spacer(modifier = Modifier.width(6.dp))
                // The title comes from the plain context, while the label below gets
                // localizedContext.
                Text(context.getString(R.string.nutrition_title), color = colorResource(2131099815), fontSize = 15.sp, fontWeight = FontWeight(510), fontFamily = FontFamily(Font(2131296257)), lineHeight = 20.sp)
            }
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider(thickness = 0.5.dp, color = colorResource(2131100357))
            Spacer(modifier = Modifier.height(15.dp))

            // A null nutritionLabelData also takes this branch, so the else branch can use it as
            // non-null.
            if (nutritionLabelData?.cardColor == null) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(modifier = Modifier.height(40.dp))
                    BasicText(stringResource(R.string.generate_tag), style = LocalTextStyle.current.copy(color = colorResource(2131100326), fontSize = 15.sp, fontFamily = FontFamily(Font(2131296257)), textAlign = TextAlign.Center, lineHeight = 20.sp))
                    Spacer(modifier = Modifier.height(8.dp))
                    BasicText(stringResource(R.string.tag_description), style = LocalTextStyle.current.copy(color = colorResource(2131100326), fontSize = 14.sp, fontFamily = FontFamily(Font(2131296258)), textAlign = TextAlign.Center))
                    Spacer(modifier = Modifier.height(60.dp))
                }
            } else {
                nutritionLabelData.let { m(localizedContext, it) }
                Spacer(modifier = Modifier.height(15.dp))
                HorizontalDivider(thickness = 0.5.dp, color = colorResource(2131100357))
                Spacer(modifier = Modifier.height(10.dp))
                // Link taps in the description go to onAction.onLinkClick, and isExpanded is
                // passed on to ClickableText.
                nutritionLabelData.let { label ->
                    ClickableText(text = AnnotatedText(label.description, colorResource(2131099815)), isExpanded = isExpanded, onClick = { onAction.onLinkClick(it) })
                }
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}

/**
 * Three level labels over three columns of equal weight, matching the bars in NutrientLevelBar.
 * Titles come from string resources, or from fixed literals when appPreferences.isDobby() is true.
 */
@Composable
fun l(context: Context, shape: RoundedCornerShape, sizeModifier: Modifier, priorityLevel: PriorityLevel) {
    val localContext = LocalContext.current
    // The preferences object is built only when first read, within this composition.
    val appPreferences by lazy { AppPreferences(localContext) }

    val priorityLevelTitle = if (appPreferences.isDobby()) {
        if (Random.nextInt(0, 10) <= 9) "Wack" else "Vegano"
    } else {
        context.getString(R.string.attack_high_level)
    }
    val priorityLevelTitleMid = if (appPreferences.isDobby()) {
        "Mid"
    } else {
        context.getString(R.string.attack_mid_level)
    }
    val priorityLevelTitleHigh = if (appPreferences.isDobby()) {
        if (Random.nextInt(0, 10) <= 9) "\uD83D\uDC4D" else "Todo bien máster"
    } else {
        context.getString(R.string.attack_low_level)
    }

    Row {
        // Only the column of the current level is visible; the others stay fully transparent
        Column(modifier = Modifier.weight(1f).wrapContentHeight().alpha(if (priorityLevel == PriorityLevel.LOW) 1f else 0f), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.background(color = colorResource(2131100358), shape = shape)) {
                // Label text
                Text(
                    text = priorityLevelTitle,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                    color = colorResource(2131100359),
                    fontSize = 14.nonScaledSp,
                    fontFamily = FontFamily(Font(2131296257)),
                )
            }
            com.facebook.appevents.g_2.k(sizeModifier.offset(x = 0.dp, y = (-1).dp), colorResource(2131100358), null)
            Spacer(modifier = Modifier.height(4.dp))
        }
        Spacer(modifier = Modifier.width(4.dp))
        Column(modifier = Modifier.weight(1f).wrapContentHeight().alpha(if (priorityLevel == PriorityLevel.MEDIUM) 1f else 0f), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.background(color = colorResource(2131100362), shape = shape)) {
                // Label text
                Text(
                    text = priorityLevelTitleMid,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                    color = colorResource(2131100363),
                    fontSize = 14.nonScaledSp,
                    fontFamily = FontFamily(Font(2131296257)),
                )
            }
            com.facebook.appevents.g_2.k(sizeModifier.offset(x = 0.dp, y = (-1).dp), colorResource(2131100362), null)
            Spacer(modifier = Modifier.height(4.dp))
        }
        Spacer(modifier = Modifier.width(4.dp))
        Column(modifier = Modifier.weight(1f).wrapContentHeight().alpha(if (priorityLevel == PriorityLevel.HIGH) 1f else 0f), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(modifier = Modifier.background(color = colorResource(2131100360), shape = shape)) {
                // Label text
                Text(
                    text = priorityLevelTitleHigh,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                    color = colorResource(2131100361),
                    fontSize = 14.nonScaledSp,
                    fontFamily = FontFamily(Font(2131296257)),
                )
            }
            com.facebook.appevents.g_2.k(sizeModifier.offset(x = 0.dp, y = (-1).dp), colorResource(2131100360), null)
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
