// kotlin-reflect's JavaAnnotationTargetMapper and the Java @Retention/@Target descriptors in the
// shape the minifier left them (package app.annotations): a Java retention policy or element type
// becomes Kotlin's AnnotationRetention or AnnotationTarget constants.
package app.annotations

import app.arguments.EnumArgument
import app.builtins.BuiltinNames
import app.constants.EnumConstant
import app.names.ClassRef
import app.names.Identifier
import app.retention.RetentionKind

/** A Java @Retention annotation: its one argument. */
class RetentionDescriptor(val argument: Any?)

/** A Java @Target annotation: its one argument (an array or a single element type). */
class TargetDescriptor(val argument: Any?)

object ArgumentNames {
    @JvmField val retentionValueName: Identifier = Identifier.of("value")
    @JvmField val allowedTargetsName: Identifier = Identifier.of("allowedTargets")
}

object TargetMapper {
    /** Java's RetentionPolicy names and Kotlin's retention for each. */
    @JvmField
    val retentionNames: Map<String, RetentionKind?> = mapOf(
        "RUNTIME" to RetentionKind.RUNTIME,
        "CLASS" to RetentionKind.BINARY,
        "SOURCE" to RetentionKind.SOURCE,
    )

    /** Java's ElementType names and the Kotlin targets each stands for. */
    private val targetNames: Map<String, List<String>> = mapOf(
        "PACKAGE" to emptyList(),
        "TYPE" to listOf("CLASS", "FILE"),
        "ANNOTATION_TYPE" to listOf("ANNOTATION_CLASS"),
        "TYPE_PARAMETER" to listOf("TYPE_PARAMETER"),
        "FIELD" to listOf("FIELD"),
        "LOCAL_VARIABLE" to listOf("LOCAL_VARIABLE"),
        "PARAMETER" to listOf("VALUE_PARAMETER"),
        "CONSTRUCTOR" to listOf("CONSTRUCTOR"),
        "METHOD" to listOf("FUNCTION", "PROPERTY_GETTER", "PROPERTY_SETTER"),
        "TYPE_USE" to listOf("TYPE"),
    )

    /** The Kotlin targets of the given Java element-type arguments, each once, in order. */
    @JvmStatic
    fun mapTargets(arguments: List<*>): List<EnumConstant> =
        arguments.filterIsInstance<EnumArgument>()
            .flatMap { targetNames[it.value.name].orEmpty() }
            .distinct()
            .map { EnumConstant(ClassRef.topLevel(BuiltinNames.targetType), Identifier.of(it)) }
}
