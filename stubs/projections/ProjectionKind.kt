// kotlin-reflect's projection kinds of a type argument (kotlin-reflect is not on the class path) under
// the readable name the decompiled code of util/AppUtils.kt gives them.
package projections

enum class ProjectionKind {
    IN,
    OUT,
    INV,
    STAR,
}
