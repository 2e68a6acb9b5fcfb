// Names the minifier left for media3's datasource types (package l9), for the Kotlin files that still use
// them.
package l9

/** androidx.media3.datasource.DataSource */
typealias m_2 = androidx.media3.datasource.DataSource
