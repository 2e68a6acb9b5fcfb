// kotlin-reflect's StandardNames of Kotlin's annotation classes under the name the minifier left.
package app.builtins

object BuiltinNames {
    const val retentionType = "kotlin.annotation.AnnotationRetention"
    const val targetType = "kotlin.annotation.AnnotationTarget"
}
