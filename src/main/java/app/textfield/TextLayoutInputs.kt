package app.textfield

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/*
 * What TextLayoutCache (the app's copy of Compose foundation's TextFieldLayoutStateCache, whose input
 * and record classes are private to the library) is handed and keeps: plain stand-ins with only the
 * members the cache reads, doing the library's work.
 */

/** The text a field shows, as the cache measures it: its characters, annotations and composing range. */
class VisualText(
    val text: CharSequence,
    val annotations: List<AnnotatedString.Range<AnnotatedString.Annotation>>? = null,
    val extraAnnotations: List<AnnotatedString.Range<AnnotatedString.Annotation>>? = null,
    val composition: TextRange? = null,
) {
    /** Whether both hold the same characters (annotations and composition are compared apart). */
    fun contentEquals(other: VisualText): Boolean = text.toString() == other.text.toString()
}

/** The field's text state as the cache reads it: the text as shown (after any output transformation). */
fun interface VisualTextSource {
    fun visualText(): VisualText
}

/** The inputs that don't depend on measuring: the field's text, style and line settings. */
class TextFieldInput(
    val textFieldState: VisualTextSource,
    val textStyle: TextStyle,
    val singleLine: Boolean,
    val softWrap: Boolean,
    val isPhoneNumber: Boolean,
) {
    companion object {
        /** Two inputs are the same when they read the same text state with equal settings. */
        val mutationPolicy: SnapshotMutationPolicy<TextFieldInput?> = object : SnapshotMutationPolicy<TextFieldInput?> {
            override fun equivalent(a: TextFieldInput?, b: TextFieldInput?): Boolean =
                if (a != null && b != null) {
                    a.textFieldState === b.textFieldState && a.textStyle == b.textStyle &&
                        a.singleLine == b.singleLine && a.softWrap == b.softWrap && a.isPhoneNumber == b.isPhoneNumber
                } else {
                    (a == null) == (b == null)
                }
        }
    }
}

/** The inputs of measuring: density, direction, font resolver and constraints. */
class LayoutParams(
    val density: Density,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: FontFamily.Resolver,
    val constraints: Constraints,
) {
    /** The density's scale, read once. */
    val densityValue: Float = density.density

    /** The density's font scale, read once. */
    val fontScaleValue: Float = density.fontScale

    companion object {
        /** Two parameter sets are the same when every input is equal (the density by its values). */
        val mutationPolicy: SnapshotMutationPolicy<LayoutParams?> = object : SnapshotMutationPolicy<LayoutParams?> {
            override fun equivalent(a: LayoutParams?, b: LayoutParams?): Boolean =
                if (a != null && b != null) {
                    a.densityValue == b.densityValue && a.fontScaleValue == b.fontScaleValue &&
                        a.layoutDirection == b.layoutDirection && a.fontFamilyResolver == b.fontFamilyResolver &&
                        a.constraints == b.constraints
                } else {
                    (a == null) == (b == null)
                }
        }
    }
}

/** The cache's record in one snapshot: the inputs of the last measurement and its result. */
class CacheRecordWrapper(snapshotId: Long = Snapshot.current.snapshotId) : StateRecord(snapshotId) {
    var visualText: VisualText? = null
    var annotations: List<AnnotatedString.Range<AnnotatedString.Annotation>>? = null
    var composition: TextRange? = null
    var singleLine: Boolean = false
    var softWrap: Boolean = false
    var textStyle: TextStyle? = null
    var layoutDirection: LayoutDirection? = null
    var density: Float = Float.NaN
    var fontScale: Float = Float.NaN
    var constraints: Constraints? = null
    var fontFamilyResolver: FontFamily.Resolver? = null
    var result: TextLayoutResult? = null

    override fun assign(value: StateRecord) {
        value as CacheRecordWrapper
        visualText = value.visualText
        annotations = value.annotations
        composition = value.composition
        singleLine = value.singleLine
        softWrap = value.softWrap
        textStyle = value.textStyle
        layoutDirection = value.layoutDirection
        density = value.density
        fontScale = value.fontScale
        constraints = value.constraints
        fontFamilyResolver = value.fontFamilyResolver
        result = value.result
    }

    override fun create(): StateRecord = CacheRecordWrapper()

    override fun create(snapshotId: Long): StateRecord = CacheRecordWrapper(snapshotId)
}
