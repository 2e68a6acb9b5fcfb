// The member the minifier renamed on kotlin-reflect's TypeParameterDescriptor (sk.Q_2): I() is its
// variance. In its own package, so a star import of it brings no type names along.
package sk.members

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

/** TypeParameterDescriptor.variance */
fun TypeParameterDescriptor.I(): kotlin.reflect.jvm.internal.impl.types.Variance = variance
