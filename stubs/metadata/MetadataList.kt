// media3's Metadata (a list of metadata entries) under the name the minifier left.
package metadata

typealias MetadataList = androidx.media3.common.Metadata
