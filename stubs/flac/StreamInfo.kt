// media3's FlacFrameReader block size lookup as the decompiled FLAC frame check (com.bumptech.glide's
// matchesFrameHeader) calls it (package flac): readBlockSize takes the key before the data.
package flac

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.FlacFrameReader

/** FlacFrameReader.readFrameBlockSizeSamplesFromKey(data, key): -1 for a reserved key. */
fun readBlockSize(blockSizeKey: Int, data: ParsableByteArray): Int =
    FlacFrameReader.readFrameBlockSizeSamplesFromKey(data, blockSizeKey)
