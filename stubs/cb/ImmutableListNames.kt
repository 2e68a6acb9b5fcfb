// Names the minifier left for Guava's ImmutableList (package cb), as the copy of media3-ui's track
// selection click uses them: i0_2 is ImmutableList (of track indices there), K_2.z(element)
// ImmutableList.of(element).
package cb

import com.google.common.collect.ImmutableList

/** com.google.common.collect.ImmutableList of Ints */
typealias i0_2 = ImmutableList<Int>

/** ImmutableList's factories under the minified name. */
object K_2 {
    /** ImmutableList.of(element) */
    @JvmStatic
    fun <E : Any> z(element: E): ImmutableList<E> = ImmutableList.of(element)
}
