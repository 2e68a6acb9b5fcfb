// Kotlin's AnnotationRetention values as kotlin-reflect maps Java's retention policies to them
// (package app.retention, the name the minifier left).
package app.retention

enum class RetentionKind { RUNTIME, BINARY, SOURCE }
