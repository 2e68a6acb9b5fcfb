// Name the minifier left for kotlin-reflect's TypeParameterDescriptor (package sk, Q_2), as the copy of
// createCapturedIfNeeded reads it; its I() (variance) is in sk/members/DescriptorMembers.kt.
package sk

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

/** TypeParameterDescriptor */
typealias Q_2 = TypeParameterDescriptor
