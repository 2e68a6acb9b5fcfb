// kotlin-reflect's metadata version under the name the minifier left (Pk.f_2).
package Pk

/** kotlin-reflect's MetadataVersion */
typealias f_2 = kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
