// Name the minifier left for kotlin-reflect's TypeParameterDescriptor (package sk, Q_2), with I() its
// variance, as the copy of createCapturedIfNeeded reads it.
package sk

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

/** TypeParameterDescriptor */
typealias Q_2 = TypeParameterDescriptor

/** TypeParameterDescriptor.variance */
fun TypeParameterDescriptor.I(): kotlin.reflect.jvm.internal.impl.types.Variance = variance
