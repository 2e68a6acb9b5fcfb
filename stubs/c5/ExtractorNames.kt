// Names the minifier left for media3-extractor's MPEG-TS family (package c5), each the extractor one
// of the library's ExtractorsFactory constants makes: a_2 Ac3Extractor, c_2 Ac4Extractor, d_2
// AdtsExtractor, t_2 PsExtractor, y_2 TsExtractor.
package c5

/** androidx.media3.extractor.ts.Ac3Extractor */
typealias a_2 = androidx.media3.extractor.ts.Ac3Extractor

/** androidx.media3.extractor.ts.Ac4Extractor */
typealias c_2 = androidx.media3.extractor.ts.Ac4Extractor

/** androidx.media3.extractor.ts.AdtsExtractor */
typealias d_2 = androidx.media3.extractor.ts.AdtsExtractor

/** androidx.media3.extractor.ts.PsExtractor */
typealias t_2 = androidx.media3.extractor.ts.PsExtractor

/** androidx.media3.extractor.ts.TsExtractor */
typealias y_2 = androidx.media3.extractor.ts.TsExtractor
