// kotlin-reflect's Variance (kotlin-reflect is not on the class path) under the readable name the
// decompiled code of util/AppUtils.kt gives it: invariant, in and out, in that order.
package types

enum class Variance(val label: String) {
    INVARIANT(""),
    IN_VARIANCE("in"),
    OUT_VARIANCE("out"),
}
