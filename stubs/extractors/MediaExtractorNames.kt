// media3-extractor's single-format extractor that app.dispatch5.DispatchAdapter's ExtractorsFactory
// (getModules: one new extractor per call) builds, under the name the code imports. Which format can't
// be told from the one call (a no-argument constructor); the tree's other single-extractor factories
// name Mp4, WAV and the TS family, so this is read as Mp3Extractor (a reading).
package extractors

/** androidx.media3.extractor.mp3.Mp3Extractor */
typealias MediaExtractorImpl = androidx.media3.extractor.mp3.Mp3Extractor
