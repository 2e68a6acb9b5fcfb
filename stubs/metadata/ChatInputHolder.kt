// emoji2's MetadataListReader (package-private in emoji2) under the name the decompiled dispatcher gives
// it (package metadata): reads the emoji metadata table of a mapped emoji font. Reached by reflection.
package metadata

import java.nio.ByteBuffer

object ChatInputHolder {
    private val read by lazy {
        Class.forName("androidx.emoji2.text.MetadataListReader")
            .getDeclaredMethod("read", ByteBuffer::class.java)
            .apply { isAccessible = true }
    }

    /** The font's emoji metadata (an androidx.emoji2.text.flatbuffer.MetadataList). */
    @JvmStatic
    fun encode(buffer: ByteBuffer): Any = read.invoke(null, buffer)!!
}
