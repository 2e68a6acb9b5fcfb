// Names the minifier left for kotlin-reflect's type substitution classes (package hl), as the copy of
// kotlin-reflect's CapturedTypeConstructorKt (wrapWithCapturingSubstitution, createCapturedIfNeeded) in
// com.facebook.appevents.AppUtils uses them: O_2 is TypeProjection (a() its projectionKind, b() its type,
// c() isStarProjection), Q_2 TypeSubstitution, t_2 IndexedParametersSubstitution (b its parameters, c its
// arguments), a0_2 Variance, y_2 LazyWrappedType, F_2 TypeProjectionImpl, H_2 TypeAttributes (e its
// companion, f the empty attributes). Each is kotlin-reflect's own class (kotlin-reflect 2.2.21). The
// members are in hl/members/TypeSubstitutionMembers.kt (their own package, so a star import of them
// doesn't bring these type names along).
package hl

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/** TypeProjection */
typealias O_2 = TypeProjection

/** TypeSubstitution */
typealias Q_2 = kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

/** IndexedParametersSubstitution */
typealias t_2 = IndexedParametersSubstitution

/** Variance */
typealias a0_2 = kotlin.reflect.jvm.internal.impl.types.Variance

/** LazyWrappedType */
typealias y_2 = kotlin.reflect.jvm.internal.impl.types.LazyWrappedType

/** TypeProjectionImpl */
typealias F_2 = kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl

/** TypeAttributes */
typealias H_2 = TypeAttributes
