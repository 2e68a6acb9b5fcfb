// The lambda the minifier merged from several (package O3, g_2, built as (value, kind)); kind 10 is
// kotlin-reflect's createCapturedIfNeeded computation { typeProjection.type } that a LazyWrappedType
// runs once.
package O3

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

class g_2(private val value: Any?, private val kind: Int) : () -> KotlinType {
    override fun invoke(): KotlinType = when (kind) {
        10 -> (value as TypeProjection).type
        else -> throw IllegalArgumentException("No computation of kind $kind")
    }
}
