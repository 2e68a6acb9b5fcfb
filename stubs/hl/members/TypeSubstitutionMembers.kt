// The members the minifier renamed on kotlin-reflect's substitution classes (see ../TypeSubstitutionNames.kt):
// an IndexedParametersSubstitution's b is its parameters and c its arguments; a TypeProjection's a() is
// its projectionKind, b() its type, c() isStarProjection; TypeAttributes' e is its companion and f the
// empty attributes.
package hl.members

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/** IndexedParametersSubstitution.parameters */
val IndexedParametersSubstitution.b: Array<TypeParameterDescriptor> get() = parameters

/** IndexedParametersSubstitution.arguments */
val IndexedParametersSubstitution.c: Array<TypeProjection> get() = arguments

/** TypeProjection.projectionKind */
fun TypeProjection.a(): kotlin.reflect.jvm.internal.impl.types.Variance = projectionKind

/** TypeProjection.type */
fun TypeProjection.b(): KotlinType = type

/** TypeProjection.isStarProjection */
fun TypeProjection.c(): Boolean = isStarProjection

/** TypeAttributes.Companion */
val TypeAttributes.Companion.e: TypeAttributes.Companion get() = this

/** TypeAttributes.Empty */
val TypeAttributes.Companion.f: TypeAttributes get() = getEmpty()
