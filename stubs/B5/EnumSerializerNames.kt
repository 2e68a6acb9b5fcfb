// Names the minifier left for kotlinx.serialization's EnumSerializer (package B5): a_2 is
// kotlinx.serialization.internal.EnumSerializer, whose renamed b is its (private) array of enum
// constants, read from the serializer's own field.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package B5

import kotlinx.serialization.internal.EnumSerializer

/** kotlinx.serialization.internal.EnumSerializer */
typealias a_2 = EnumSerializer<*>

/** EnumSerializer.values (private in the library, read through its field) */
val EnumSerializer<*>.b: Array<*>
    get() = EnumSerializer::class.java.getDeclaredField("values").let {
        it.isAccessible = true
        it.get(this) as Array<*>
    }
