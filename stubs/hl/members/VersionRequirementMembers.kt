// The member the minifier renamed on kotlin-reflect's ProtoBuf.VersionRequirementTable: e is
// its requirement list. In this package so that AppUtils' star import of the members brings it.
package hl.members

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/** ProtoBuf.VersionRequirementTable.requirementList */
val ProtoBuf.VersionRequirementTable.e: List<ProtoBuf.VersionRequirement> get() = requirementList
