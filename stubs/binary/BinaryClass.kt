// kotlin-reflect's KotlinJvmBinaryClass (kotlin-reflect is not on the class path) under the readable name
// the decompiled code of util/AppUtils.kt gives it: a compiled Kotlin class found by a class finder.
package binary

import names.ClassId

interface BinaryClass {
    /** The id of the class. */
    val classId: ClassId
}
