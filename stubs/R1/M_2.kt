// Stand-in for Compose UI text's savers (androidx.compose.ui.text.SaversKt, left as R1.M_2), which the
// library keeps internal: the function a is its save(value, saver, scope); the field a is the
// AnnotatedString saver (its text and its annotation ranges), b the saver of the annotation ranges and
// p TextRange's saver (start and end). The library's range saver also turns each style into saveable
// parts through more private savers; this one keeps each range as [item, start, end, tag].
package R1

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

object M_2 {
    /** The annotation ranges' saver. */
    @JvmField
    val b: Saver<List<AnnotatedString.Range<out AnnotatedString.Annotation>>, Any> = Saver(
        save = { ranges -> ArrayList(ranges.map { arrayListOf(it.item, it.start, it.end, it.tag) }) },
        restore = { saved ->
            @Suppress("UNCHECKED_CAST")
            (saved as List<List<Any>>).map {
                AnnotatedString.Range(it[0] as AnnotatedString.Annotation, it[1] as Int, it[2] as Int, it[3] as String)
            }
        }
    )

    /** The AnnotatedString saver: [text, saved annotation ranges]. */
    @JvmField
    val a: Saver<AnnotatedString, Any> = Saver(
        save = { text -> arrayListOf(text.text, a(text.d, b, this)) },
        restore = { saved ->
            val parts = saved as List<*>
            val ranges = (parts[1])?.let { b.restore(it) }
            AnnotatedString(parts[0] as String, ranges ?: emptyList())
        }
    )

    /** TextRange's saver: [start, end]. */
    @JvmField
    val p: Saver<TextRange, Any> = Saver(
        save = { range -> arrayListOf(range.start, range.end) },
        restore = { saved ->
            val parts = saved as List<*>
            TextRange(parts[0] as Int, parts[1] as Int)
        }
    )

    /** Saves [value] with [saver] in [scope]; null stays null. */
    @JvmStatic
    fun <T : Any> a(value: T?, saver: Saver<T, Any>, scope: SaverScope): Any? =
        if (value == null) null else with(saver) { scope.save(value) }
}
