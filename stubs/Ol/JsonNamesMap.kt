// Stands in for a kotlinx-serialization-json internal (package Ol), which the registry does not serve:
// m_2.n(descriptor, json) is namingStrategy(json), the naming strategy that applies to a class
// descriptor's elements (none for enums and without one in the configuration).
package Ol

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

object m_2 {
    /** The naming strategy of [json] for [descriptor]'s elements; enum values are never renamed. */
    @JvmStatic
    fun n(descriptor: SerialDescriptor, json: Nl.b_2): ((String) -> String)? =
        if (descriptor.kind == SerialKind.ENUM) null else json.namingStrategy
}
