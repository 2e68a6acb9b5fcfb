// kotlin-reflect's class header under the names the minifier left (package Kk): a_2 is the header's
// kind, b_2 the header itself, built from the values a header reader (Kk.f_2) collected, with no
// package name and no serialized IR.
package Kk

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion

/** kotlin-reflect's KotlinClassHeader.Kind */
typealias a_2 = KotlinClassHeader.Kind

/** kotlin-reflect's KotlinClassHeader */
typealias b_2 = KotlinClassHeader

/** KotlinClassHeader(kind, metadataVersion, data, incompatibleData, strings, extraString, extraInt). */
fun b_2(
    kind: KotlinClassHeader.Kind,
    metadataVersion: MetadataVersion,
    data: Array<String>?,
    incompatibleData: Array<String>?,
    strings: Array<String>?,
    extraString: String?,
    extraInt: Int
): KotlinClassHeader = KotlinClassHeader(kind, metadataVersion, data, incompatibleData, strings, extraString, extraInt, null, null)
