// The names the decompiled FLAC frame check (com.bumptech.glide's matchesFrameHeader) gives media3's
// FLAC classes (package flac): StreamInfo is FlacStreamMetadata, with its lookup keys and maximum
// block size under shorter names; readBlockSize is FlacFrameReader's block size from its key.
package flac

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.FlacFrameReader
import androidx.media3.extractor.FlacStreamMetadata

/** androidx.media3.extractor.FlacStreamMetadata */
typealias StreamInfo = FlacStreamMetadata

/** maxBlockSizeSamples */
val FlacStreamMetadata.maxBlockSize: Int get() = maxBlockSizeSamples

/** bitsPerSampleLookupKey */
val FlacStreamMetadata.bitsPerSampleKey: Int get() = bitsPerSampleLookupKey

/** sampleRateLookupKey */
val FlacStreamMetadata.sampleRateKey: Int get() = sampleRateLookupKey

/** FlacFrameReader.readFrameBlockSizeSamplesFromKey(data, key): -1 for a reserved key. */
fun readBlockSize(blockSizeKey: Int, data: ParsableByteArray): Int =
    FlacFrameReader.readFrameBlockSizeSamplesFromKey(data, blockSizeKey)
