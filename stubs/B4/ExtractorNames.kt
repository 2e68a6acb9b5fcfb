// media3-extractor's wav package under the name the minifier left (B4, the package after ts): b_2 is
// read as WavExtractor (a reading: an extractor factory builds it with no arguments).
package B4

/** androidx.media3.extractor.wav.WavExtractor */
typealias b_2 = androidx.media3.extractor.wav.WavExtractor
