// kotlin-reflect's KotlinClassFinder and its result (kotlin-reflect is not on the class path) under the
// readable names the decompiled code of util/AppUtils.kt gives them.
package finder

import binary.BinaryClass
import metadata.MetadataVersion
import names.ClassId

/** Finds a compiled Kotlin class, or its raw bytes, by class id. */
interface ClassFinder {
    /** The class with [classId] readable under [jvmMetadataVersion], or null when there is none. */
    fun findKotlinClassOrContent(classId: ClassId, jvmMetadataVersion: MetadataVersion): ClassFinderResult?
}

/** A found class: the binary class and, where the finder read it, its bytes. */
class ClassFinderResult(val binaryClass: BinaryClass, val byteContent: ByteArray?)
