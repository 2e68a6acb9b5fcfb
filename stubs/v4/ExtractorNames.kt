// Names the minifier left for media3-extractor types in package v4: m_2 is Extractor.
package v4

/** androidx.media3.extractor.Extractor */
typealias m_2 = androidx.media3.extractor.Extractor
