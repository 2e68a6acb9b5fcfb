// kotlin-reflect's VersionRequirementTable (metadata.deserialization) under the name the minifier left
// (Nk.h_2), as the copy of VersionRequirementTable.create builds it: from the requirement list of a
// table, or b, the empty table. kotlin-reflect keeps the table's constructor private (and its shrunk jar
// has no public way to build one from a list), so this is a plain stand-in holding the list; get(id) is
// the table's own lookup.
package Nk

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class h_2(private val infos: List<ProtoBuf.VersionRequirement>) {
    /** The requirement at [id], or null (VersionRequirementTable.get). */
    operator fun get(id: Int): ProtoBuf.VersionRequirement? = infos.getOrNull(id)

    companion object {
        /** VersionRequirementTable.EMPTY */
        @JvmField
        val b = h_2(emptyList())
    }
}
