package app.navigation

import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection

// The Java reflection types UiHelpers builds when it turns a Kotlin type into a java.lang.reflect.Type
// (kTypeToJavaType, projectionToJavaType, createParameterizedType), as Kotlin's KType.javaType does.
// The standard library keeps its own implementations private to kotlin.reflect, so they are written
// here with the same behaviour: equal by content, printed the way Java prints generic types.

/** A Kotlin type read through kotlin.reflect. */
typealias ReflectedType = KType

/** A type parameter of a Kotlin class or function. */
typealias TypeParameterRef = KTypeParameter

/** A Kotlin class reference. */
typealias ClassReference = KClass<*>

/** A type argument with its variance (null variance for a star projection). */
typealias TypeProjection = KTypeProjection

/** KType.classifier, read the way the decompiled code calls it. */
fun KType.classifier(): KClassifier? = this.classifier

/** KType.arguments, read the way the decompiled code calls it. */
fun KType.arguments(): List<KTypeProjection> = this.arguments

/** Name of a type as Java writes it: arrays as their element class followed by one "[]" per level. */
private fun typeName(type: Type): String = UiHelpers.typeToName(type)

/** The generic class type Outer<A>.Inner<B>: raw class, owner type (or null) and type arguments. */
class ParameterizedTypeSpec(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: List<Type>
) : ParameterizedType {
    private val typeArguments: Array<Type> = typeArguments.toTypedArray()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()

    override fun getTypeName(): String = buildString {
        if (ownerType != null) {
            append(typeName(ownerType))
            append("$")
            append(rawType.simpleName)
        } else {
            append(typeName(rawType))
        }
        if (typeArguments.isNotEmpty()) {
            typeArguments.joinTo(this, ", ", "<", ">") { typeName(it) }
        }
    }

    override fun equals(other: Any?): Boolean =
        other is ParameterizedType && rawType == other.rawType && ownerType == other.ownerType &&
            typeArguments.contentEquals(other.actualTypeArguments)

    override fun hashCode(): Int = rawType.hashCode() xor ownerType.hashCode() xor typeArguments.contentHashCode()

    override fun toString(): String = typeName
}

/** A wildcard: "? extends upperBound", "? super lowerBound", or "?" (STAR). */
class WildcardTypeSpec(private val upperBound: Type?, private val lowerBound: Type?) : WildcardType {

    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)

    override fun getLowerBounds(): Array<Type> = if (lowerBound == null) emptyArray() else arrayOf(lowerBound)

    override fun getTypeName(): String = when {
        lowerBound != null -> "? super ${typeName(lowerBound)}"
        upperBound != null && upperBound != Any::class.java -> "? extends ${typeName(upperBound)}"
        else -> "?"
    }

    override fun equals(other: Any?): Boolean =
        other is WildcardType && upperBounds.contentEquals(other.upperBounds) &&
            lowerBounds.contentEquals(other.lowerBounds)

    override fun hashCode(): Int = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString(): String = typeName

    companion object {
        /** The unbounded wildcard "?", a star projection. */
        @JvmField
        val STAR = WildcardTypeSpec(null, null)
    }
}

/** An array of a generic element type, e.g. List<String>[]. */
class GenericArraySpec(private val elementType: Type) : GenericArrayType {

    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName(): String = typeName(elementType) + "[]"

    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && elementType == other.genericComponentType

    override fun hashCode(): Int = elementType.hashCode()

    override fun toString(): String = typeName
}

/** A type variable for a Kotlin type parameter; its bounds are the parameter's upper bounds. */
class TypeVariableSpec(private val typeParameter: KTypeParameter) : TypeVariable<GenericDeclaration> {

    override fun getName(): String = typeParameter.name

    override fun getGenericDeclaration(): GenericDeclaration =
        throw UnsupportedOperationException("getGenericDeclaration() is not supported for $typeParameter")

    override fun getBounds(): Array<Type> =
        typeParameter.upperBounds.map { UiHelpers.kTypeToJavaType(it, true) }.toTypedArray()

    override fun getAnnotatedBounds() = emptyArray<java.lang.reflect.AnnotatedType>()

    override fun <T : Annotation?> getAnnotation(annotationClass: Class<T>): T? = null

    override fun getAnnotations(): Array<Annotation> = emptyArray()

    override fun getDeclaredAnnotations(): Array<Annotation> = emptyArray()

    override fun getTypeName(): String = name

    override fun equals(other: Any?): Boolean = other is TypeVariableSpec && typeParameter == other.typeParameter

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = typeName
}

/** One step down an array type: the component type of an array class, null for any other type. */
class ArrayUnwrapStep private constructor() : (Type) -> Type? {

    companion object {
        @JvmField
        val INSTANCE = ArrayUnwrapStep()
    }

    override fun invoke(type: Type): Type? = (type as? Class<*>)?.takeIf { it.isArray }?.componentType
}
