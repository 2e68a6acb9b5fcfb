// Readable names the decompiled Compose code of util/AppUtils.kt gives to Compose UI unit types in their
// packed (compiled) form (package unit).
package unit

/** TextUnitType, packed: the type bits of a packed TextUnit (4294967296 sp, 8589934592 em). */
object TextUnitType {
    /** TextUnitType.equals: two packed types are the same type. */
    @JvmStatic fun isEqual(type: Long, other: Long): Boolean = type == other
}
