package app.util3

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.viewbinding.ViewBindings
import fonts.Painter
import java.nio.MappedByteBuffer

/**
 * The helpers that callers reach through the class name `AppUtilsKt` (Java bindings and the theme call
 * them as statics, Kotlin files `import app.util3.AppUtilsKt`). The Kotlin file AppUtilsKt.kt compiles to
 * the facade AppUtilsKtKt, which Kotlin callers can't name, so these members live in this object.
 */
object AppUtilsKt {

    /** ViewBindings.findChildViewById: the view with the id among root's descendants (root itself not searched). */
    @JvmStatic
    fun findChildViewById(root: View?, id: Int): View? =
        if (root == null) null else ViewBindings.findChildViewById<View>(root, id)

    /** FontFamily(font): a font family of the one font, in the form the theme's text styles take. */
    @JvmStatic
    fun createStableListOf(font: Font): Painter = Painter.of(font)

    /** FontFamily(fonts): a family of the given fonts. */
    @JvmStatic
    fun fontFamilyOf(vararg elements: Font): FontFamily = FontFamily(elements.asList())

    /** An unmodifiable copy: later changes to the argument are not seen through it. */
    @JvmStatic
    fun <T> toImmutableList(list: Collection<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(list))

    /** A new ArrayList with the list's elements, so it compares by list equality with stored lists. */
    @JvmStatic
    fun <T> copyToArrayList(list: Collection<T>): ArrayList<T> = ArrayList(list)

    /** The file behind the content uri mapped read-only into memory; null when it can't be opened. */
    @JvmStatic
    fun mapFileToBuffer(context: Context, uri: Uri): MappedByteBuffer? =
        try {
            context.contentResolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
                java.io.FileInputStream(descriptor.fileDescriptor).use { stream ->
                    val channel = stream.channel
                    // The mapping stays valid after the channel and descriptor are closed.
                    channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0L, channel.size())
                }
            }
        } catch (e: java.io.IOException) {
            null
        }
}
