// A role interface the decompiled code names (package app.contract, a readable name the decompiler
// gave it): a scaled, offset position that app.compat.TypefaceMealHelper's empty form implements.
// Its members are the ones that class overrides; no file shows the library type behind it.
package app.contract

interface Contract {
    fun getOffset(): Float

    fun getScale(): Float

    fun isScalingAllowed(value: Float): Boolean

    /** Moves to [value]; false when it can't. */
    fun skipTo(value: Float): Boolean
}
