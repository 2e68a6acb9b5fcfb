// The Facebook SDK's MetadataIndexer under the name the minifier left (x7.a_2).
package x7

/** com.facebook.appevents.aam.MetadataIndexer */
typealias a_2 = com.facebook.appevents.aam.MetadataIndexer
