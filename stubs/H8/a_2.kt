// media3's PictureFrame statics under the name the minifier left (H8.a_2): a(data) is
// PictureFrame.fromPictureBlock, reading a FLAC/Vorbis METADATA_BLOCK_PICTURE.
package H8

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.metadata.flac.PictureFrame

object a_2 {
    /** PictureFrame.fromPictureBlock(data) */
    @JvmStatic
    fun a(data: ParsableByteArray): PictureFrame = PictureFrame.fromPictureBlock(data)
}
