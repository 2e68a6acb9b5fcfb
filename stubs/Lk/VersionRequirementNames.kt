// Name the minifier left for kotlin-reflect's metadata message ProtoBuf.VersionRequirementTable (Lk.e0_2),
// as the copy of VersionRequirementTable.create in com.facebook.appevents.AppUtils names it; its renamed
// member e (the requirement list) is in hl/members/VersionRequirementMembers.kt. kotlin-reflect's own class.
package Lk

/** kotlin-reflect's ProtoBuf.VersionRequirementTable */
typealias e0_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirementTable
