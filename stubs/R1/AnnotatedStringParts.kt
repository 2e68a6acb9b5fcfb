// Member the minifier left on Compose UI's AnnotatedString, as its saver reads it: d its
// annotation ranges (the library keeps that list internal; its public flatMapAnnotations visits each
// range). e, its text, is in TextDirectionNames.kt.
package R1

import androidx.compose.ui.text.AnnotatedString

/** AnnotatedString's annotation ranges. */
val AnnotatedString.d: List<AnnotatedString.Range<out AnnotatedString.Annotation>>
    get() {
        val ranges = ArrayList<AnnotatedString.Range<out AnnotatedString.Annotation>>()
        flatMapAnnotations { range -> ranges.add(range); listOf(range) }
        return ranges
    }
