// Names the minifier left for kotlin-reflect's captured types (package Uk): c_2 is
// CapturedTypeConstructorImpl, a_2 CapturedType, and d_2(substitution, kind) the capturing substitution
// wrapWithCapturingSubstitution builds around a substitution that is not indexed (the minifier merged
// that object with others; kind picks it). Each hands on to kotlin-reflect 2.2.21.
package Uk

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

/** CapturedTypeConstructorImpl */
typealias c_2 = CapturedTypeConstructorImpl

/** CapturedType */
typealias a_2 = CapturedType

/** substitution.wrapWithCapturingSubstitution() (approximating contravariant captured types) */
@Suppress("UNUSED_PARAMETER")
fun d_2(substitution: TypeSubstitution, kind: Int): TypeSubstitution = CapturedTypeConstructorKt.wrapWithCapturingSubstitution(substitution, true)
