// The name the decompiled FLAC frame check gives media3's FlacFrameReader.SampleNumberHolder (package
// holders: LongHolder, its sampleNumber as value).
package holders

import androidx.media3.extractor.FlacFrameReader

/** androidx.media3.extractor.FlacFrameReader.SampleNumberHolder */
typealias LongHolder = FlacFrameReader.SampleNumberHolder

/** sampleNumber */
var FlacFrameReader.SampleNumberHolder.value: Long
    get() = sampleNumber
    set(v) {
        sampleNumber = v
    }
