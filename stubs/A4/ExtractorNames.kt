// media3-extractor's ts package under the names the minifier left (A4): c_2 is read as PsExtractor,
// the program-stream extractor beside the PsBinarySearchSeeker helper A4.b_2 (a reading: one
// extractor factory builds it with no arguments, which fits every extractor of the package).
package A4

/** androidx.media3.extractor.ts.PsExtractor */
typealias c_2 = androidx.media3.extractor.ts.PsExtractor
