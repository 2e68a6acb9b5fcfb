/*
 * Caches a text field's layout as a snapshot state object. The value getter reads the current text
 * input and layout parameters from two mutable states and passes them to computeLayout.
 * computeLayout compares them with the fields of the visible CacheRecordWrapper record. When
 * nothing that affects layout has changed, it returns the stored TextLayoutResult, or rebuilds
 * only its style if just drawing attributes differ. Otherwise it measures with a lazily created
 * TextMeasurer and writes the new key and result into a writable record of the current snapshot
 * under the global lock. Merges of concurrent writes always keep the applied record.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textfield

import android.icu.text.DecimalFormatSymbols
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.current
import androidx.compose.runtime.snapshots.currentSnapshot
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.notifyWrite
import androidx.compose.runtime.snapshots.writableRecord
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextDirection

class TextLayoutCache : State<TextLayoutResult?>, StateObject {

    /**
     * Created on the first full measurement from that call's font resolver, density and direction,
     * then reused; each measure call still passes those values explicitly.
     */
    var textMeasurer: TextMeasurer? = null

    /**
     * Text input read by the value getter; while it is null, value returns null without measuring.
     */
    val textState: MutableState<TextFieldInput?> =
        mutableStateOf(null, TextFieldInput.mutationPolicy)

    /**
     * Layout parameters read by the value getter; a null here also makes value null, and writes go
     * through LayoutParams.mutationPolicy.
     */
    val layoutInputState: MutableState<LayoutParams?> =
        mutableStateOf(null, LayoutParams.mutationPolicy)

    /**
     * Head of this state object's record chain; prependStateRecord replaces it, and
     * current(record) picks the version visible to the running snapshot.
     */
    var record: CacheRecordWrapper = CacheRecordWrapper()

    override val firstStateRecord: StateRecord
        get() = record

    /**
     * Returns the cached layout while its inputs are unchanged; otherwise measures the text again
     * and stores the new result in the current snapshot.
     */
    fun computeLayout(textInput: TextFieldInput, params: LayoutParams): TextLayoutResult {
        val transformed = textInput.textFieldState.visualText()
        val paragraphs = transformed.annotations
        val spans = transformed.extraAnnotations
        var annotated = paragraphs
        // Merges the two annotation lists: both null or empty gives null, only one non-empty gives
        // that list, and both non-empty gives paragraphs followed by spans, so one paragraph entry
        // and two span entries give a list of three.
        if (paragraphs.isNullOrEmpty() && spans.isNullOrEmpty()) {
            annotated = null
        } else if (!paragraphs.isNullOrEmpty()) {
            if (!spans.isNullOrEmpty()) {
                annotated = buildList {
                    addAll(paragraphs)
                    addAll(spans)
                }
            }
        } else {
            annotated = spans
        }
        // Reads the record version visible to the current snapshot, so a result written in another
        // snapshot that has not been applied is not seen here.
        val cached = current(record)

        val result = cached.result
        if (result != null) {
            val cachedText = cached.visualText
            // Every input that changes line breaking must match, and the measured fonts must not
            // be stale; any mismatch falls through to a full measurement.
            if (cachedText != null && cachedText.contentEquals(transformed) && cached.annotations == annotated &&
                cached.composition == transformed.composition && cached.singleLine == textInput.singleLine &&
                cached.softWrap == textInput.softWrap && cached.layoutDirection == params.layoutDirection &&
                cached.density == params.density.density && cached.fontScale == params.density.fontScale &&
                cached.constraints == params.constraints &&
                cached.fontFamilyResolver == params.fontFamilyResolver &&
                !result.multiParagraph.intrinsics.hasStaleResolvedFonts
            ) {
                val cachedStyle = cached.textStyle
                // A null cached style counts as a layout change, which forces a new measurement.
                val sameLayout = if (cachedStyle != null) cachedStyle.hasSameLayoutAffectingAttributes(textInput.textStyle) else false
                val newStyle = textInput.textStyle
                // Identity is checked first, so passing the same style object skips the attribute
                // comparison.
                val sameDraw = cachedStyle != null &&
                    (cachedStyle === newStyle || cachedStyle.hasSameDrawAffectingAttributes(newStyle))
                if (sameLayout && sameDraw) {
                    return result
                }
                if (sameLayout) {
                    // Only the drawing attributes changed: reuse the measured paragraphs with the new style.
                    val input = result.layoutInput
                    // The rebuilt input keeps everything from the old input except the style, and
                    // it is not written to the record, so the next call compares against the old
                    // style and rebuilds again.
                    val relaidInput = TextLayoutInput(
                        input.text, textInput.textStyle, input.placeholders, input.maxLines, input.softWrap,
                        input.overflow, input.density, input.layoutDirection, input.fontFamilyResolver,
                        input.constraints,
                    )
                    return TextLayoutResult(relaidInput, result.multiParagraph, result.size)
                }
            }
        }
        var measurer = textMeasurer
        if (measurer == null) {
            measurer = TextMeasurer(params.fontFamilyResolver, params.density, params.layoutDirection, 1)
            textMeasurer = measurer
        }
        var style = textInput.textStyle
        if (textInput.isPhoneNumber) {
            // Lay the text out in the direction of the locale's digits.
            val localeList = style.spanStyle.localeList
            // Uses the first locale of the style, falling back to the first entry of the current
            // locale list.
            val locale = localeList?.localeList?.get(0) ?: LocaleList.current[0]
            val directionality = Character.getDirectionality(
                Character.codePointAt(DecimalFormatSymbols.getInstance(locale.platformLocale).digitStrings[0], 0)
            )
            // Only the two right-to-left directionalities of the first digit select Rtl; every
            // other directionality selects Ltr.
            val textDirection = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
            ) TextDirection.Ltr else TextDirection.Rtl
            // merge keeps all other style attributes and overrides only the text direction.
            style = style.merge(TextStyle(textDirection = textDirection))
        }
        val annotatedString = AnnotatedString(transformed.text.toString(), annotated ?: emptyList())
        // Single-line input is capped at one line; otherwise the line count is unlimited.
        val maxLines = if (!textInput.singleLine) Int.MAX_VALUE else 1
        val layoutResult = measurer.measure(
            text = annotatedString, style = style, softWrap = textInput.softWrap, maxLines = maxLines,
            constraints = params.constraints, layoutDirection = params.layoutDirection,
            density = params.density, fontFamilyResolver = params.fontFamilyResolver,
        )
        if (layoutResult != result) {
            val snapshot = currentSnapshot()
            // A read-only snapshot cannot take writes, so the result is returned uncached and the
            // next call measures again.
            if (!snapshot.readOnly) {
                val current = record
                synchronized(lock) {
                    // The writable record is obtained under the global snapshot lock, so all
                    // fields of the cached key and its result change together.
                    val writable = current.writableRecord(this, snapshot)
                    writable.visualText = transformed
                    writable.annotations = annotated
                    writable.composition = transformed.composition
                    writable.singleLine = textInput.singleLine
                    writable.softWrap = textInput.softWrap
                    // The caller's style is stored, not the phone-number merged style, so the next
                    // comparison is made against the caller's style.
                    writable.textStyle = textInput.textStyle
                    writable.layoutDirection = params.layoutDirection
                    writable.density = params.densityValue
                    writable.fontScale = params.fontScaleValue
                    writable.constraints = params.constraints
                    writable.fontFamilyResolver = params.fontFamilyResolver
                    writable.result = layoutResult
                }
                // Informs the snapshot's write observers that this state object changed.
                notifyWrite(snapshot, this)
                return layoutResult
            }
        }
        return layoutResult
    }

    override fun prependStateRecord(value: StateRecord) {
        // Only CacheRecordWrapper records are accepted; a record of any other type makes the cast
        // throw ClassCastException.
        record = value as CacheRecordWrapper
    }

    /**
     * Reading value runs computeLayout, so a read can measure text and write a new record.
     */
    override val value: TextLayoutResult?
        get() {
            val textFieldInput = textState.value ?: return null
            val layoutParams = layoutInputState.value ?: return null
            return computeLayout(textFieldInput, layoutParams)
        }

    /**
     * Conflicting writes from concurrent snapshots resolve to the applied record, and the other
     * cached layouts are dropped.
     */
    override fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord = applied
}
