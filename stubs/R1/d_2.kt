// Compose UI's AnnotatedString.Builder under the name the minifier left (R1.d_2), with its renamed
// members as the compiled code calls them: c is append(text), h pushStyle(style) (the index to pop
// back to), e pop(index), i toAnnotatedString(). Each hands on to a Builder this class holds.
package R1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

class d_2 {
    private val builder = AnnotatedString.Builder()

    /** append(text) */
    fun c(text: String) {
        builder.append(text)
    }

    /** pushStyle(style): the index that pop takes back to */
    fun h(style: SpanStyle): Int = builder.pushStyle(style)

    /** pop(index) */
    fun e(index: Int) {
        builder.pop(index)
    }

    /** toAnnotatedString() */
    fun i(): AnnotatedString = builder.toAnnotatedString()
}
